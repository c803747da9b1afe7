/*
 * Marker type for the main activity's one-off effects; it declares no members.
 */
package com.taltario.ui.activities.main.viewmodel;

import com.taltario.base.UIEffect;

public interface MainActivityTaltarioEffect extends UIEffect {
}
