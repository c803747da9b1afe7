/*
 * Gathers the eight views and five variables of the generated contacts list binding. The
 * constructor stores views found in the inflated layout into final fields: the search field with
 * its clear button, the list, two fragment containers, the sliding pane and the top bar. The list
 * model and four click listeners stay nullable, for a concrete subclass to store through the
 * abstract setters and push into those views. Each listener has its own setter, so one can be
 * replaced without resetting the others.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;

import contacts.ContactsListViewModel;

/**
 * Base of the contacts list binding: the clear button of the search, the list, the detail and top bar
 * containers, the search field and bar, the sliding pane and the top bar; the list model and the back,
 * done, edit and clear listeners are its variables.
 */
public abstract class ContactsEditBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView btnClearEdit;

    @NonNull
    public final RecyclerView contactsList;

    /**
     * Two fields share the FragmentContainerView type, so their order in the constructor arguments
     * alone decides which container is which.
     */
    @NonNull
    public final FragmentContainerView contactsNavContainer;

    @NonNull
    public final FragmentContainerView listEditTopBarFragment;

    @NonNull
    public final EditText searchText;

    @NonNull
    public final ConstraintLayout searchBarLayout;

    @NonNull
    public final SlidingPaneLayout listPane;

    @NonNull
    public final LinearLayout topBar;

    /**
     * Null until setViewModel is called, so the subclass must bind the list and search views with
     * no model present.
     */
    @Nullable
    protected ContactsListViewModel viewModel;

    @Nullable
    protected View.OnClickListener backListener;

    @Nullable
    protected View.OnClickListener doneListener;

    @Nullable
    protected View.OnClickListener editListener;

    @Nullable
    protected View.OnClickListener clearListener;

    /**
     * Views arrive already cast by the subclass; the order must match the field order below, as
     * the compiler catches only mismatched types.
     */
    protected ContactsEditBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView btnClearEdit, RecyclerView contactsList, FragmentContainerView contactsNavContainer,
            FragmentContainerView listEditTopBarFragment, EditText searchText,
            ConstraintLayout searchBarLayout, SlidingPaneLayout listPane, LinearLayout topBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClearEdit = btnClearEdit;
        this.contactsList = contactsList;
        this.contactsNavContainer = contactsNavContainer;
        this.listEditTopBarFragment = listEditTopBarFragment;
        this.searchText = searchText;
        this.searchBarLayout = searchBarLayout;
        this.listPane = listPane;
        this.topBar = topBar;
    }

    /**
     * Abstract, so the subclass decides how storing the model schedules a rebind of the list
     * views.
     */
    public abstract void setViewModel(@Nullable ContactsListViewModel viewModel);

    public abstract void setBackListener(@Nullable View.OnClickListener backListener);

    public abstract void setDoneListener(@Nullable View.OnClickListener doneListener);

    public abstract void setEditListener(@Nullable View.OnClickListener editListener);

    public abstract void setClearListener(@Nullable View.OnClickListener clearListener);
}
