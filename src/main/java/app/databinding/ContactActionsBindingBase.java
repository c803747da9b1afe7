package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import actions.CallActions;

/**
 * Base of the contact actions row (call, video call, chat); no views of its own, the call actions are
 * its variable.
 */
public abstract class ContactActionsBindingBase extends ViewDataBinding {
    @Nullable
    protected CallActions mCallViewModel;

    protected ContactActionsBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setCallActions(@Nullable CallActions callViewModel);
}
