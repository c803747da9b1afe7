/*
 * Holds the six views a generated contact row binding finds in its layout, stored once by the
 * constructor in final fields. Of the three nullable variables, only the row model and the click
 * listener have setters declared here, so a concrete binding receives those through setViewModel
 * and setClickListener.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.models.ContactItemViewModel;
import org.linphone.views.MarqueeTextView;

/**
 * Base of a contact row with favourite and call buttons: the favourite mark, the avatar, the call
 * icon, the two buttons and the number; the row model and its click listener are its variables.
 */
public abstract class ContactItemBindingBase2 extends ViewDataBinding {
    @NonNull
    public final LinearLayout favoriteView;

    @NonNull
    public final RelativeLayout avatar;

    @NonNull
    public final ImageView callView;

    @NonNull
    public final LinearLayout firstButton;

    @NonNull
    public final LinearLayout secondButton;

    @NonNull
    public final MarqueeTextView numberView;

    @Nullable
    protected ContactItemViewModel viewModel;

    @Nullable
    protected View.OnClickListener clickListener;

    /**
     * Boxed, so it can be null as well as true or false, and no setter for it is declared in this
     * class.
     */
    @Nullable
    protected Boolean isFavoriteInt;

    /**
     * favoriteView, firstButton and secondButton share the LinearLayout type, so only the argument
     * order keeps each in its right field.
     */
    protected ContactItemBindingBase2(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout favoriteView, RelativeLayout avatar, ImageView callView, LinearLayout firstButton,
            LinearLayout secondButton, MarqueeTextView numberView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.favoriteView = favoriteView;
        this.avatar = avatar;
        this.callView = callView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.numberView = numberView;
    }

    public abstract void setViewModel(@Nullable ContactItemViewModel viewModel);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
