package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import viewmodel.CallViewModel;

/**
 * Base of the payment options binding: no views of its own; the options model and the back, card,
 * PayPal and in-app listeners are its variables.
 */
public abstract class PaymentOptionsBindingBase extends ViewDataBinding {
    @Nullable
    protected View.OnClickListener backListener;

    @Nullable
    protected View.OnClickListener cardListener;

    @Nullable
    protected View.OnClickListener payPalListener;

    @Nullable
    protected View.OnClickListener inAppListener;

    @Nullable
    protected CallViewModel viewModel;

    protected PaymentOptionsBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setBackListener(@Nullable View.OnClickListener backListener);

    public abstract void setCardListener(@Nullable View.OnClickListener cardListener);

    public abstract void setPayPalListener(@Nullable View.OnClickListener payPalListener);

    public abstract void setInAppListener(@Nullable View.OnClickListener inAppListener);

    public abstract void setViewModel(@Nullable CallViewModel viewModel);
}
