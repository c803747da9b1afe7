/*
 * Abstract data-binding base for four icon views tied to two variables, a CallModel and a
 * CallControlsViewModel. The constructor stores the icons, and the two abstract setters let a
 * subclass receive each variable and keep it in the matching protected field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import call.CallControlsViewModel;
import app.voip.CallModel;

public abstract class IconGridBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconOne;

    @NonNull
    public final ImageView iconFour;

    @NonNull
    public final ImageView iconThree;

    @NonNull
    public final ImageView iconTwo;

    protected CallModel firstItem;

    protected CallControlsViewModel secondItem;

    /**
     * Icons arrive in one, two, three, four order, unlike the field declaration order, so a
     * subclass must keep that sequence.
     */
    protected IconGridBinding(Object bindingComponent, View root, int localFieldCount,
                              ImageView iconOne, ImageView iconTwo, ImageView iconThree,
                              ImageView iconFour) {
        super(bindingComponent, root, localFieldCount);
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
    }

    public abstract void setFirstItem(@Nullable CallModel item);

    public abstract void setSecondItem(@Nullable CallControlsViewModel model);
}
