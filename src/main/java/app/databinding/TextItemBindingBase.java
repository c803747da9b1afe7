package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/** Base of the one-label header (layout generic_list_header): the label's text as its one variable. */
public abstract class TextItemBindingBase extends ViewDataBinding {
    @Nullable
    protected String text;

    protected TextItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setText(@Nullable String text);
}
