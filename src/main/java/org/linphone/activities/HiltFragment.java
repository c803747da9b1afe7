/*
 * Gives a data-bound screen its Hilt wiring: a lazily built fragment component manager, a context
 * wrapper bound to this fragment, a view-model factory from the graph and a single injection on
 * attach. Subclasses supply only inject(), which receives the generated component. Both onAttach
 * overloads set up the context wrapper before injecting, and the injected flag keeps them from
 * injecting twice.
 */
package org.linphone.activities;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

/**
 * What every Hilt_*Fragment base of a screen does, as Hilt_SideMenuFragment does it: a fragment
 * component from the activity's, a context tied to it, view models from the graph, and one
 * injection when attached. Each base only names its screen's inject call.
 */
public abstract class HiltFragment<B extends ViewDataBinding> extends GenericFragment<B> implements GeneratedComponentManagerHolder {
    private final Object componentManagerLock = new Object();
    /**
     * volatile together with the lock in componentManager() gives double-checked creation, so only
     * one manager is made even if several threads ask at once.
     */
    private volatile FragmentComponentManager componentManager;
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    private boolean injected = false;

    /** Hands this screen to its own inject method of the fragment component. */
    protected abstract void inject(Object fragmentComponent);

    private void initializeComponentContext() {
        if (componentContext == null) {
            // Created once per fragment instance; the flag read alongside it decides how
            // getContext behaves once the base context is gone.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public GeneratedComponentManager<?> componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Once the base context is null this returns null, unless the fix flag is disabled, in
        // which case the kept wrapper is returned.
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

    private void injectOnce() {
        if (!injected) {
            // Set before inject, so that when both onAttach overloads run, only the first one
            // injects.
            injected = true;
            inject(generatedComponent());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        injectOnce();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Re-attaching to a different activity fails here, since the wrapper and component were
        // made for the first one.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned onto a component-aware wrapper so that views inflated for this
        // screen can reach the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
