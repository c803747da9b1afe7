/*
 * Abstract binding for a single avatar image with a protected call view model slot; the
 * constructor only stores the resolved image view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import calls.CallInfo;

public abstract class AvatarBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatar;

    protected CallInfo mViewModel;

    protected AvatarBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView avatar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;

    }
}
