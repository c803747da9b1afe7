package org.linphone.activities;

/**
 * What BaseActivity passes to its component's inject: the activity itself.
 */
public interface ActivityEntryPoint {
}
