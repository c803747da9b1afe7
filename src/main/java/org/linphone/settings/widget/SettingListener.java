package org.linphone.settings.widget;

/** What a settings row reports: a switch turned, a row tapped. */
public interface SettingListener {
    default void onValueChanged(boolean newValue) {
    }

    default void onClicked() {
    }
}
