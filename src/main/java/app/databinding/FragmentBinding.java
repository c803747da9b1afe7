/*
 * Declares the abstract binding base for a layout that holds a FragmentContainerView. It exposes
 * that container as a public field and keeps a SipAccountViewModel slot, which concrete subclasses
 * fill through setSettingsState.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.viewmodels.SipAccountViewModel;

public abstract class FragmentBinding extends ViewDataBinding {

    public final FragmentContainerView fragmentContainer;

    protected SipAccountViewModel settingsState;

    protected FragmentBinding(Object bindingComponent, View root, int localFieldCount,
                               FragmentContainerView fragmentContainer
    ) {
        super(bindingComponent, root, localFieldCount
        );
        this.fragmentContainer = fragmentContainer;
    }

    public abstract void setSettingsState(@Nullable SipAccountViewModel settingsState);
}
