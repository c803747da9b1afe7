package org.linphone.activities;

/**
 * Base of the app's own activities, on the injecting BaseActivity.
 */
public abstract class GenericActivity extends BaseActivity {
}
