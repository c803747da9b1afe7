package app.di;

import dagger.hilt.components.SingletonComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Application-level component type (Hilt's singleton component): it injects the application,
 * builds the retained components the activities' managers ask for and answers the fragments'
 * context-fix lookup.
 */
public abstract class AppComponent implements SingletonComponent, GeneratedComponent, AppInjector,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint {
}
