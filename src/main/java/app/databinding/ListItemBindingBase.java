/*
 * Base for a list row binding that holds four views and two nullable variable fields, a CallInfo
 * and a position. It declares no setters, so subclasses assign and bind both fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import calls.CallInfo;

public abstract class ListItemBindingBase extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.ImageView iconImage;

    protected ListItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.constraintlayout.widget.ConstraintLayout rootLayout, android.widget.TextView titleText, android.widget.TextView subtitleText, android.widget.ImageView iconImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
    }

    @Nullable
    protected CallInfo itemViewModel;

    /**
     * Boxed Integer, so null can stand for no position rather than some chosen number.
     */
    @Nullable
    protected java.lang.Integer itemPosition;
}
