/*
 * Single method through which the application component injects the running LinphoneApplication.
 */
package app.di;

import org.linphone.LinphoneApplication;

public interface AppInjector {
    void inject(LinphoneApplication linphoneApplication);
}
