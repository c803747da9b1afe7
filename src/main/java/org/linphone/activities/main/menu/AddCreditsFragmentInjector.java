/*
 * Declares a hook that receives an AddCreditsFragment for member injection.
 */
package org.linphone.activities.main.menu;

public interface AddCreditsFragmentInjector {
    void inject(AddCreditsFragment fragment);
}
