/*
 * Base for an item layout binding that holds an icon, a button, a RecyclerView and a
 * ConstraintLayout handed in by a subclass constructor. It declares no variables or setters, so
 * all binding logic lives in subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ItemBindingBase extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final android.widget.Button actionButton;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView itemList;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout itemLayout;

    /**
     * Forwards the component, root and LiveData slot count to ViewDataBinding and stores the views
     * as given.
     */
    protected ItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView iconImage, android.widget.Button actionButton, androidx.recyclerview.widget.RecyclerView itemList, androidx.constraintlayout.widget.ConstraintLayout itemLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.actionButton = actionButton;
        this.itemList = itemList;
        this.itemLayout = itemLayout;
    }

}
