package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.viewmodels.SipAccountViewModel;

/**
 * Base of the SIP account form binding: the top bar container; the account form is its variable.
 */
public abstract class BaseBinding extends ViewDataBinding {
    @NonNull
    public final FragmentContainerView topBarFragment;

    @Nullable
    protected SipAccountViewModel mViewModel;

    protected BaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FragmentContainerView topBarFragment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topBarFragment = topBarFragment;
    }

    public abstract void setSettingsState(@Nullable SipAccountViewModel viewModel);
}
