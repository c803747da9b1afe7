/*
 * Abstract binding for a row of three icon images inside a linear layout container, with protected
 * slots for a call-controls view model and an Integer count for subclasses to fill. The
 * constructor takes the container first, then the three icons in order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import call.CallControlsViewModel;

public abstract class ToolbarIconsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView firstIcon;
    @NonNull
    public final ImageView secondIcon;
    @NonNull
    public final ImageView thirdIcon;
    protected CallControlsViewModel mViewModel;

    @NonNull
    public final LinearLayout iconsContainer;
    protected Integer mCount;

    protected ToolbarIconsBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout iconsContainer, ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconsContainer = iconsContainer;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
    }

}
