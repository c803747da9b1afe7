/*
 * Marker type for the main activity's events; it declares no members.
 */
package com.taltario.ui.activities.main.viewmodel;

import com.taltario.base.UiEvent;

public interface MainActivityTaltarioEvent extends UiEvent {
}
