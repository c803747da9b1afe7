package app.di;

import components.RetainedScopedComponent;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;

import generated.ComponentMarker;

/**
 * Retained-scope component type. It hands out activity component builders and caches its lifecycle
 * binding per instance.
 */
public abstract class ActivityRetainedBase implements RetainedScopedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint, ComponentMarker {
}
