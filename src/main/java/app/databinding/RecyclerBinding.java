/*
 * Declares the views of a list screen, a RecyclerView, an ImageView, a TextView and a
 * LinearLayout. It adds four protected variables: a ListModel and three click listeners. Only
 * setListModel is declared abstract here, so filling the listeners is left to subclass code.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.lists.ListModel;

public abstract class RecyclerBinding extends ViewDataBinding {
    // views
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final TextView emptyText;
    public final android.widget.LinearLayout container;
    public final ImageView emptyIcon;
    // variables
    protected View.OnClickListener mSecondClickListener;
    protected ListModel mListModel;
    protected View.OnClickListener mThirdClickListener;
    protected View.OnClickListener mFirstClickListener;

    protected RecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView emptyIcon
        , TextView emptyText
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.LinearLayout container
    ) {
        // View arguments come by position in an order unlike the field order, with the icon first
        // and the container last, so callers must follow this list.
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyIcon = emptyIcon;
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
        this.container = container;
    }

    public abstract void setListModel(ListModel listModel);

}
