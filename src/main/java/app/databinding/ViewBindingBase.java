package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.textfield.TextInputLayout;

import model.PhoneEntryModel;

/**
 * Base of the phone login form binding: the phone number description, the continue text (rootView),
 * the country label, the top bar container and the user name field; the form model and the label,
 * close and continue listeners are its variables.
 */
public abstract class ViewBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView phoneNumberDesc;

    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView selectCountryLabel;

    @NonNull
    public final FragmentContainerView topBarFragment;

    @NonNull
    public final TextInputLayout usernameLayout;

    @Nullable
    protected PhoneEntryModel mModel;

    @Nullable
    protected View.OnClickListener mLabelClickListener;

    @Nullable
    protected View.OnClickListener mCloseClickListener;

    @Nullable
    protected View.OnClickListener mRootClickListener;

    protected ViewBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            TextView phoneNumberDesc, TextView rootView, TextView selectCountryLabel,
            FragmentContainerView topBarFragment, TextInputLayout usernameLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.phoneNumberDesc = phoneNumberDesc;
        this.rootView = rootView;
        this.selectCountryLabel = selectCountryLabel;
        this.topBarFragment = topBarFragment;
        this.usernameLayout = usernameLayout;
    }

    public abstract void setModel(@Nullable PhoneEntryModel model);

    public abstract void setLabelClickListener(@Nullable View.OnClickListener labelClickListener);

    public abstract void setCloseClickListener(@Nullable View.OnClickListener closeClickListener);

    public abstract void setRootClickListener(@Nullable View.OnClickListener rootClickListener);
}
