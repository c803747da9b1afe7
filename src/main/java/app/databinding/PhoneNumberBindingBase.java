package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.models.PhoneNumberViewModel;

/**
 * Base of the contact phone form binding: the phone number label, the country text and the top bar
 * container; the form model and the back and next listeners are its variables.
 */
public abstract class PhoneNumberBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView phoneNumberLabel;

    @NonNull
    public final TextView countryText;

    @NonNull
    public final FragmentContainerView topBarFragment;

    @Nullable
    protected PhoneNumberViewModel viewModel;

    @Nullable
    protected View.OnClickListener backClickListener;

    @Nullable
    protected View.OnClickListener nextClickListener;

    protected PhoneNumberBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            TextView phoneNumberLabel, TextView countryText, FragmentContainerView topBarFragment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.phoneNumberLabel = phoneNumberLabel;
        this.countryText = countryText;
        this.topBarFragment = topBarFragment;
    }

    public abstract void setViewModel(@Nullable PhoneNumberViewModel viewModel);

    public abstract void setOnBackClickListener(@Nullable View.OnClickListener backClickListener);

    public abstract void setOnNextClickListener(@Nullable View.OnClickListener nextClickListener);
}
