package org.linphone.settings;

import org.linphone.MySettingsActivity;

/** The settings screen under its other name. */
public class SettingsActivity extends MySettingsActivity {
}
