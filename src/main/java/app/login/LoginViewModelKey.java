package app.login;

import org.linphone.activities.main.login.viewmodels.LoginViewModel;

/**
 * The key of LoginViewModel in the app graph's view-model map: its class name.
 */
public final class LoginViewModelKey {
    private LoginViewModelKey() {
    }

    public static String provide() {
        return LoginViewModel.class.getName();
    }
}
