package app.databinding;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the accounts list binding: the list and the click listener given to it.
 */
public abstract class AccountsListBindingBase extends ViewDataBinding {
    @NonNull
    public final ListView accountsList;

    @Nullable
    protected View.OnClickListener clickListener;

    protected AccountsListBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            ListView accountsList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountsList = accountsList;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
