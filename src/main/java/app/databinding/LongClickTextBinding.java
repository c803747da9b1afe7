/*
 * Abstract binding base for a single text label bound to a FileMessageViewModel, an Integer
 * position and a long-click listener.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.models.FileMessageViewModel;

public abstract class LongClickTextBinding extends ViewDataBinding {
    @NonNull
    public final TextView label;

    /**
     * All three start null and have no setters here, so a subclass assigns them.
     */
    @Bindable
    protected FileMessageViewModel mViewModel;
    @Bindable
    protected Integer mPosition;
    @Bindable
    protected View.OnLongClickListener mLongClickListener;

    protected LongClickTextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
    }

}
