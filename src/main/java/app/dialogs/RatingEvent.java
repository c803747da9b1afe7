package app.dialogs;

import network.Event;

/**
 * Empty type. SendRating implements it and is the event passed to sendEvent.
 */
public interface RatingEvent extends Event {
}
