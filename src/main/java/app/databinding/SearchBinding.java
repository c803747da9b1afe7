/*
 * Declares a search screen's views, an EditText, a RecyclerView, an ImageView and a
 * HorizontalScrollView. A click listener and a SearchModel are held as protected variables. Both
 * variables have abstract setters, so subclass code decides when changes reach the views.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.search.SearchModel;

public abstract class SearchBinding extends ViewDataBinding  {

    // views
    public final android.widget.EditText searchInput;
    public final androidx.recyclerview.widget.RecyclerView resultsList;
    public final ImageView searchIcon;
    public final HorizontalScrollView chipScroll;
    // variables
    protected View.OnClickListener mClickListener;
    protected SearchModel mSearchModel;

    protected SearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView searchIcon
        , androidx.recyclerview.widget.RecyclerView resultsList
        , HorizontalScrollView chipScroll
        , android.widget.EditText searchInput
    ) {
        // Arguments are matched by position, not by name. The EditText is the last view argument
        // though it is the first field, so callers must follow this order.
        super(_bindingComponent, _root, _localFieldCount);
        this.searchIcon = searchIcon;
        this.resultsList = resultsList;
        this.chipScroll = chipScroll;
        this.searchInput = searchInput;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);

    public abstract void setSearchModel(SearchModel searchModel);

}
