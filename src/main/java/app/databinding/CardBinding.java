/*
 * Abstract binding base that exposes an icon, a content layout and a container, with a
 * ChatRoomViewModel and an Integer position as bindable state.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import viewmodels.ChatRoomViewModel;

public abstract class CardBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final LinearLayout content;
    @NonNull
    public final RelativeLayout container;

    /**
     * Both bindable fields start null, and this class declares no setter for them, so assigning
     * them is left to subclasses.
     */
    @Bindable
    protected ChatRoomViewModel mViewModel;
    @Bindable
    protected Integer mPosition;

    protected CardBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, LinearLayout content,
                          RelativeLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.content = content;
        this.container = container;
    }

}
