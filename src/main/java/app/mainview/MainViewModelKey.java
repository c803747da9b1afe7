package app.mainview;

import org.linphone.activities.main.mainactivity.viewmodel.MainViewModel;

/**
 * The key of MainViewModel in the app graph's view-model map: its class name.
 */
public final class MainViewModelKey {
    private MainViewModelKey() {
    }

    public static String provide() {
        return MainViewModel.class.getName();
    }
}
