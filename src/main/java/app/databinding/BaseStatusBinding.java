package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import org.linphone.activities.voip.viewmodels.StatusViewModel;

/** Base of the in-call status bar: its action and status icons, a click listener and the view model. */
public abstract class BaseStatusBinding extends ViewDataBinding {
    public final ImageView actionIcon;
    public final ImageView statusIcon;

    protected View.OnClickListener mListener;
    protected StatusViewModel mViewModel;

    protected BaseStatusBinding(Object bindingComponent, View root, int localFieldCount, ImageView actionIcon, ImageView statusIcon) {
        super(bindingComponent, root, localFieldCount);
        this.actionIcon = actionIcon;
        this.statusIcon = statusIcon;
    }

    public abstract void setListener(View.OnClickListener listener);

    public abstract void setViewModel(StatusViewModel viewModel);
}
