/*
 * Abstract data-binding base that holds an icon view and a linear content container; a subclass
 * constructor passes the root and both views up, and they stay as final public references for
 * callers to use directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final LinearLayout contentLayout;

    protected BaseLayoutBinding(Object bindingComponent, View root, int localFieldCount,
                                ImageView iconView, LinearLayout contentLayout) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.contentLayout = contentLayout;
    }
}
