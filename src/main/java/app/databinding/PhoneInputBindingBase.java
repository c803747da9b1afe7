package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import phoneinput.PhoneInputViewModel;

/**
 * Base of the phone or SIP-address field binding: its action icon; the field model is its variable.
 */
public abstract class PhoneInputBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView actionIcon;

    @Nullable
    protected PhoneInputViewModel viewModel;

    protected PhoneInputBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ImageView actionIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionIcon = actionIcon;
    }

    public abstract void setViewModel(@Nullable PhoneInputViewModel viewModel);
}
