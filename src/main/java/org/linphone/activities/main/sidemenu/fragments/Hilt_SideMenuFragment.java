/*
 * Base class that gives a data-binding fragment Hilt injection. On attach it wraps the host
 * context in a component-aware wrapper, gets the generated component from a lazily built manager,
 * and casts it to SideMenuFragmentInjector to inject the concrete SideMenuFragment. The same
 * wrapper backs getContext and the inflater. View models come from a Hilt factory layered over the
 * default one.
 */
package org.linphone.activities.main.sidemenu.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import org.linphone.activities.GenericFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

@SuppressWarnings("deprecation")
public abstract class Hilt_SideMenuFragment<T extends ViewDataBinding> extends GenericFragment<T> implements GeneratedComponentManagerHolder {
  /**
   * Guards the first creation of componentManager; the volatile field lets the unsynchronized
   * check see a fully built manager.
   */
  private final Object componentManagerLock = new Object();

  private volatile FragmentComponentManager componentManager;

  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private boolean injected = false;

  /**
   * Builds the wrapper only once, so later attaches keep the first one, which onAttach(Activity)
   * checks against.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public GeneratedComponentManager componentManager() {
    return componentManagerInternal();
  }

  @Override
  public final Object generatedComponent() {
    return componentManagerInternal().generatedComponent();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public Context getContext() {
    // While detached the base context is null, and this returns null unless the fix is disabled,
    // in which case it falls through to the cached wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // Both onAttach overloads call this and both can run for one attach, so the flag keeps
    // injection to a single run.
    if (!injected) {
      injected = true;
      ((SideMenuFragmentInjector) generatedComponent())
          .inject((SideMenuFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning with the wrapper makes views inflated by this fragment see the component-aware
    // context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    // A wrapper from an earlier attach must belong to this same activity, so a retained fragment
    // moved to a new activity fails the check.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  public final FragmentComponentManager componentManagerInternal() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
