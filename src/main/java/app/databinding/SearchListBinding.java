/*
 * Abstract binding base for a search list layout. It exposes a RecyclerView, header and footer
 * containers, the search input, an empty-state text and a clear button. It also holds three click
 * listeners plus a results view model and a filter view model, which a subclass binds through the
 * five setters.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import viewmodels.ChatRoomViewModel;
import viewmodels.ContactItemViewModel;

public abstract class SearchListBinding extends ViewDataBinding {

    /**
     * Each variable field is null until its setter runs.
     */
    protected View.OnClickListener mSearchClickListener;
    protected View.OnClickListener mClearClickListener;
    protected View.OnClickListener mItemClickListener;
    protected ChatRoomViewModel mSearchResults;
    protected ContactItemViewModel mSearchFilter;
    public final RecyclerView recyclerView;
    public final LinearLayout headerLayout;
    public final EditText searchInput;
    public final TextView emptyTextView;
    public final ImageView clearButton;
    public final LinearLayout footerLayout;

    /**
     * The views are assigned by position, so the subclass must pass them in exactly this order.
     */
    protected SearchListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , LinearLayout headerLayout
        , EditText searchInput
        , TextView emptyTextView
        , ImageView clearButton
        , LinearLayout footerLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.headerLayout = headerLayout;
        this.searchInput = searchInput;
        this.emptyTextView = emptyTextView;
        this.clearButton = clearButton;
        this.footerLayout = footerLayout;
    }
    public abstract void setSearchClickListener(View.OnClickListener searchClickListener);
    public abstract void setClearClickListener(View.OnClickListener clearClickListener);
    public abstract void setItemClickListener(View.OnClickListener itemClickListener);
    public abstract void setSearchFilter(ContactItemViewModel searchFilter);
    public abstract void setSearchResults(ChatRoomViewModel searchResults);
}
