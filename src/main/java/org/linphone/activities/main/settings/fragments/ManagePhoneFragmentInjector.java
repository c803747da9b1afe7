/*
 * One-method contract for injecting dependencies into a ManagePhoneFragment.
 */
package org.linphone.activities.main.settings.fragments;

public interface ManagePhoneFragmentInjector {
  void inject(ManagePhoneFragment fragment);
}
