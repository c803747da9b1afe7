/*
 * Gathers the activity component contracts, the view model factory and fragment builder entry
 * points, and two injector interfaces into one abstract type that the activity component
 * implementation extends.
 */
package app.di;

import app.main.MainActivityInjector;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponent;

import org.linphone.activities.ActivityInjector;

public abstract class BaseActivity implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent, ActivityInjector,
        MainActivityInjector {
}
