/*
 * Contract the generated component is cast to so Hilt_SideMenuFragment.inject can populate a
 * SideMenuFragment.
 */
package org.linphone.activities.main.sidemenu.fragments;

public interface SideMenuFragmentInjector {
  void inject(SideMenuFragment fragment);
}
