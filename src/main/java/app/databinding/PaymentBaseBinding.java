/*
 * Abstract data-binding holder for a payment item layout. It keeps the icon image view and the
 * content layout handed to its constructor. It also has two protected slots, one for a payment
 * item model and one for a chat view model, which subclasses fill through the two abstract
 * setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import payment.PaymentItemModel;
import app.chat.ChatViewModel;

public abstract class PaymentBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final LinearLayout contentLayout;

    protected PaymentItemModel primaryItem;

    protected ChatViewModel secondaryItem;

    protected PaymentBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                 ImageView iconView, LinearLayout contentLayout) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.contentLayout = contentLayout;
    }

    public abstract void setPrimaryItem(@Nullable PaymentItemModel model);

    public abstract void setSecondaryItem(@Nullable ChatViewModel item);
}
