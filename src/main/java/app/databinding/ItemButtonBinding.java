/*
 * Keeps one root view reference and two protected variables, an item model and a click listener,
 * for a subclass to fill through the two abstract setters. This class reads neither variable
 * itself.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.models.ChatMessageData;

public abstract class ItemButtonBinding extends ViewDataBinding  {
    // variables
    protected ChatMessageData mItemModel;
    public final android.view.View rootView;
    protected View.OnClickListener mClickListener;


    protected ItemButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, View rootView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootView = rootView;
    }


    public abstract void setItemModel(ChatMessageData userModel);
    public abstract void setClickListener(View.OnClickListener clickListener);

}
