/*
 * Marker type for UI events of the rating flow; SendRating implements it.
 */
package app.dialogs;

import com.taltario.base.UiEvent;

public interface RatingEvent extends UiEvent {
}
