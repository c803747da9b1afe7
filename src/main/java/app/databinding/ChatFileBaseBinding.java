package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.models.FileMessageViewModel;

/**
 * Base of a chat file bubble; no views of its own, the file message is its variable.
 */
public abstract class ChatFileBaseBinding extends ViewDataBinding {
    @Nullable
    protected FileMessageViewModel viewModel;

    protected ChatFileBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable FileMessageViewModel viewModel);
}
