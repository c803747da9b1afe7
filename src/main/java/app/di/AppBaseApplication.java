/*
 * Builds the app-wide dependency component on demand through a component manager and injects the
 * running application's fields once, at the start of onCreate.
 */
package app.di;

import android.app.Application;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import org.linphone.LinphoneApplication;

public abstract class AppBaseApplication extends Application implements GeneratedComponentManagerHolder {
    private boolean injected = false;
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            // Called by the manager when it first needs the component; the application itself is
            // the context source for every binding.
            return DaggerAppComponent.newBuilder().applicationModule(new ApplicationContextModule(AppBaseApplication.this)).build();
        }
    });

    public final ApplicationComponentManager getComponentManager() {
        return this.componentManager;
    }

    @Override
    public final GeneratedComponentManager<?> componentManager() {
        return getComponentManager();
    }

    protected void inject() {
        if (!this.injected) {
            // The flag is set before injecting, so if injection throws it is not retried on a
            // later call. The cast throws ClassCastException unless the running application is a
            // LinphoneApplication.
            this.injected = true;
            ((AppInjector) generatedComponent()).inject((LinphoneApplication) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        // Members are injected before Application.onCreate, so a subclass can use them as soon as
        // its own call to super.onCreate returns.
        inject();
        super.onCreate();
    }
}
