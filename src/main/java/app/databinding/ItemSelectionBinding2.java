/*
 * Abstract binding base that pairs an icon, a label and a container with an ItemSelectionViewModel
 * and a ChatViewModel handler. Both bindable values start null and are stored through abstract
 * setters that a subclass supplies.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.chat.ChatViewModel;
import app.models.ItemSelectionViewModel;

public abstract class ItemSelectionBinding2 extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView label;
    @NonNull
    public final LinearLayout container;

    @Bindable
    protected ItemSelectionViewModel mViewModel;
    @Bindable
    protected ChatViewModel mHandler;

    protected ItemSelectionBinding2(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon,
                                    TextView label, LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.label = label;
        this.container = container;
    }

    /**
     * Both setters accept null, so the binding code has to handle a missing view model or handler.
     */
    public abstract void setViewModel(@Nullable ItemSelectionViewModel viewModel);
    public abstract void setHandler(@Nullable ChatViewModel handler);

}
