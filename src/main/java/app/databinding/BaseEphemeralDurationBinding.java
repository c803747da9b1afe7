package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ephemeral.EphemeralViewModel;

/**
 * Base of the ephemeral duration chooser: back button and top bar; the durations view model and the
 * click listener are its variables.
 */
public abstract class BaseEphemeralDurationBinding extends ViewDataBinding {
    @NonNull
    public final ImageView back;

    @NonNull
    public final LinearLayout topBar;

    @Nullable
    protected View.OnClickListener mCallbackListener;

    @Nullable
    protected EphemeralViewModel mViewModel;

    protected BaseEphemeralDurationBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView back, LinearLayout topBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.topBar = topBar;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener callbackListener);

    public abstract void setViewModel(@Nullable EphemeralViewModel viewModel);
}
