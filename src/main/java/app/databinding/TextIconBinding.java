/*
 * Abstract binding that holds a title, a subtitle and an icon view, together with a call header
 * model and a boxed index; both are protected and start null for subclasses to assign.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import voip.CallHeaderModel;

public abstract class TextIconBinding extends ViewDataBinding {

    public final TextView titleText;

    public final TextView subtitleText;

    public final ImageView iconImage;

    protected CallHeaderModel viewModel;

    /**
     * An Integer rather than an int, so an unset index is null, not 0.
     */
    protected Integer index;

    protected TextIconBinding(Object bindingComponent, View root, int localFieldCount

            , TextView titleText
            , TextView subtitleText
            , ImageView iconImage
    ) {
        super(bindingComponent, root, localFieldCount
        );
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
    }

}
