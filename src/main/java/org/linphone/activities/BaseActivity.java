/*
 * Wires Hilt field injection into activities. A listener registered at construction calls inject
 * once a context is available, and inject hands this activity to the generated component, which
 * the lazily built component manager supplies. View models requested from the activity come from
 * Hilt's activity factory, which wraps the default factory.
 */
package org.linphone.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class BaseActivity extends AppCompatActivity implements
    dagger.hilt.internal.GeneratedComponentManagerHolder, ActivityEntryPoint {

  /**
   * Volatile plus the lock gives double-checked creation, so each activity gets one manager even
   * if several threads ask at once.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  private boolean injected = false;

  public BaseActivity() {
    registerContextListener();
  }

  /**
   * Registered from the constructor so injection runs while the activity's onCreate dispatches
   * context availability, which makes injected fields usable once super.onCreate returns in a
   * subclass.
   */
  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Overridable hook that getComponentManager calls at most once per activity.
   */
  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  /**
   * The injected flag turns repeat calls into no-ops, so an activity is injected at most once.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ActivityInjector injector = ((ActivityInjector) generatedComponent());
      ActivityEntryPoint accessorEntryPoint =
          (ActivityEntryPoint) dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
      injector.inject(accessorEntryPoint);
    }
  }

  @Override
  public dagger.hilt.internal.GeneratedComponentManager<?> componentManager() {
    return getComponentManager();
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(/* activity */ this, super.getDefaultViewModelProviderFactory());
  }
}
