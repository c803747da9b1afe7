package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

/**
 * Base of the warning screen binding (layout warning_fragment): the top-bar container and the warning
 * text, and the action button's click listener as its one variable.
 */
public abstract class WarningTextBindingBase extends ViewDataBinding {
    @NonNull
    public final FragmentContainerView topBarFragment;

    @NonNull
    public final TextView warningText;

    @Nullable
    protected View.OnClickListener clickListener;

    protected WarningTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            FragmentContainerView topBarFragment, TextView warningText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topBarFragment = topBarFragment;
        this.warningText = warningText;
    }

    public abstract void setOnActionClickListener(@Nullable View.OnClickListener onActionClickListener);
}
