package org.linphone.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class BaseActivity extends AppCompatActivity implements
    db.c_2 {

  private volatile dagger.hilt.android.internal.managers.a_2 componentManager;
  private final Object componentManagerLock = new Object();
  private boolean injected = false;

  BaseActivity() {
    // Injection runs when the context becomes available, which AndroidX signals during onCreate.
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void a(Context context) {
        inject();
      }
    });
  }

  /**
   * Double-checked locking: the volatile field lets the unlocked read see a fully built manager,
   * and at most one manager is created.
   */
  public final dagger.hilt.android.internal.managers.a_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected dagger.hilt.android.internal.managers.a_2 createComponentManager() {
    return new dagger.hilt.android.internal.managers.a_2(this);
  }

  protected void inject() {
    // The flag makes injection happen at most once per activity instance.
    if (!injected) {
      injected = true;
      ActivityInjector injector = ((ActivityInjector) generatedComponent());
      ActivityEntryPoint accessorEntryPoint =
          (ActivityEntryPoint) db.e_2.a(this);
      injector.inject(accessorEntryPoint);
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return bb.a_2.a(/* activity */ this, super.getDefaultViewModelProviderFactory());
  }
}
