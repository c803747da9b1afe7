/*
 * Holds the four views of an overlay layout as public final fields: a plain View, an ImageView, a
 * ConstraintLayout and a TextView. It has no variables or binding logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CallOverlayBinding extends ViewDataBinding {
    // views
    public final View dimView;
    public final ImageView closeIcon;
    public final androidx.constraintlayout.widget.ConstraintLayout overlayLayout;
    public final TextView overlayText;

    protected CallOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View dimView
        , ImageView closeIcon
        , androidx.constraintlayout.widget.ConstraintLayout overlayLayout
        , TextView overlayText
    ) {
        // CallGridBinding holds an instance of this type as its overlay field, so any change to
        // these fields reaches that class too.
        super(_bindingComponent, _root, _localFieldCount);
        this.dimView = dimView;
        this.closeIcon = closeIcon;
        this.overlayLayout = overlayLayout;
        this.overlayText = overlayText;
    }

}
