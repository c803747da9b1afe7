/*
 * One-method contract for injecting dependencies into a SettingsFragment.
 */
package org.linphone.activities.main.settings.fragments;

public interface SettingsFragmentInjector {
  void inject(SettingsFragment fragment);
}
