/*
 * Contract for performing injection into an activity entry point.
 */
package org.linphone.activities;

public interface ActivityInjector {
  void inject(ActivityEntryPoint activityEntryPoint);
}
