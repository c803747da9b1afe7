package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.textviewer.TextViewerViewModel;

/**
 * Base of the text viewer binding (its wait screen): the top bar container; the text viewer model is
 * its variable.
 */
public abstract class WaitFragmentBindingBase extends ViewDataBinding {
    @NonNull
    public final FragmentContainerView topBarFragment;

    @Nullable
    protected TextViewerViewModel viewModel;

    protected WaitFragmentBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            FragmentContainerView topBarFragment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topBarFragment = topBarFragment;
    }

    public abstract void setViewModel(@Nullable TextViewerViewModel viewModel);
}
