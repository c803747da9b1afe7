package app.di;

import app.main.MainActivityInjector;

import components.ActivityScopedComponent;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import factories.ViewModelFactories;

import generated.ComponentMarker;

import org.linphone.activities.ActivityInjector;

/**
 * Activity-level component type. ActivityComponentImpl extends it, and each activity build gets
 * its own instance with its own cached bindings.
 */
public abstract class BaseActivity implements ActivityScopedComponent, ViewModelFactories.ActivityFactoryEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint, ComponentMarker, ActivityInjector,
        MainActivityInjector {
}
