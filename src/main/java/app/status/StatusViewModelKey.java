package app.status;

import org.linphone.activities.main.viewmodels.StatusViewModel;

/**
 * The key of StatusViewModel in the app graph's view-model map: its class name.
 */
public final class StatusViewModelKey {
    private StatusViewModelKey() {
    }

    public static String provide() {
        return StatusViewModel.class.getName();
    }
}
