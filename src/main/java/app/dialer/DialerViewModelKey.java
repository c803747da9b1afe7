package app.dialer;

import org.linphone.activities.main.dialer.viewmodels.DialerViewModel;

/**
 * The key of DialerViewModel in the app graph's view-model map: its class name.
 */
public final class DialerViewModelKey {
    private DialerViewModelKey() {
    }

    public static String provide() {
        return DialerViewModel.class.getName();
    }
}
