/*
 * Abstract view-data binding for a settings row with a left icon, a right icon, a title and a
 * subtitle. A concrete subclass implements the abstract setters. setEnabledFlag and setListener
 * are thin aliases that route into setEnabled and setViewModel.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import settings.SettingItem;

public abstract class AccountInfoBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    protected Boolean mEnabled;

    protected String mSubtitle;

    protected String mTitle;

    protected Drawable mIcon;

    protected SettingItem mViewModel;

    /**
     * Views arrive already resolved. The rightAction argument is stored as rightIcon, and the
     * first three arguments go straight to ViewDataBinding.
     */
    protected AccountInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView leftIcon, ImageView rightAction, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightAction;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    public abstract void setEnabled(@Nullable Boolean enabled);

    /** The enabled flag, as the advanced settings screen passes it. */
    public void setEnabledFlag(@Nullable Boolean enabled) {
        // Delegates unchanged, so a null flag reaches the subclass's setEnabled as null.
        setEnabled(enabled);
    }

    /** The row's item, as the advanced settings screen passes it. */
    public void setListener(@Nullable SettingItem listener) {
        // Forwards to setViewModel, so the same item serves as the row's listener and its view
        // model.
        setViewModel(listener);
    }

    public abstract void setIcon(@Nullable Drawable icon);

    public abstract void setViewModel(@Nullable SettingItem viewModel);

    public abstract void setSubtitle(@Nullable String subtitle);

    public abstract void setTitle(@Nullable String leftButtonLabel);

}
