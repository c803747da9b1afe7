package app.main;

import org.linphone.activities.main.MainActivity;

/**
 * The activity component is cast to this type so it can inject MainActivity.
 */
public interface MainActivityInjector {
    void inject(MainActivity mainActivity);
}
