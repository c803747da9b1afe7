package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ie.HistoryActionsViewModel;

/**
 * Base of the history actions binding; no views of its own, the actions model is its variable.
 */
public abstract class HistoryActionsBindingBase extends ViewDataBinding {
    @Nullable
    protected HistoryActionsViewModel viewModel;

    protected HistoryActionsBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable HistoryActionsViewModel viewModel);
}
