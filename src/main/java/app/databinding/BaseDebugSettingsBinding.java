package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import advanced.AdvancedViewModel;
import app.chat.ChatViewModel;

/**
 * Base of the advanced settings binding: the back button and the top bar; the shared model and the
 * advanced settings model are its variables.
 */
public abstract class BaseDebugSettingsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView back;

    @NonNull
    public final ConstraintLayout topBar;

    @Nullable
    protected ChatViewModel mainViewModel;

    @Nullable
    protected AdvancedViewModel advancedViewModel;

    protected BaseDebugSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView back, ConstraintLayout topBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.topBar = topBar;
    }

    public abstract void setMainViewModel(@Nullable ChatViewModel mainViewModel);

    public abstract void setAdvancedViewModel(@Nullable AdvancedViewModel advancedViewModel);
}
