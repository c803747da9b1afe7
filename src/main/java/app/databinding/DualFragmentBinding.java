/*
 * Abstract binding base that holds two fragment containers and a CallControlsViewModel. The
 * containers are fixed at construction, and the view model is set through the abstract setter.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import call.CallControlsViewModel;

public abstract class DualFragmentBinding extends ViewDataBinding {

    @NonNull
    public final FragmentContainerView firstFragment;
    @NonNull
    public final FragmentContainerView secondFragment;

    @Bindable
    protected CallControlsViewModel mViewModel;

    protected DualFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, FragmentContainerView firstFragment,
                                  FragmentContainerView secondFragment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstFragment = firstFragment;
        this.secondFragment = secondFragment;
    }

    /**
     * Accepts null, so a subclass has to cope with a missing view model when it binds.
     */
    public abstract void setViewModel(@Nullable CallControlsViewModel viewModel);
}
