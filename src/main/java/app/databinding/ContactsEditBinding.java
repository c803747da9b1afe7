/*
 * Binds a contacts editing screen to a ContactsListViewModel and an included wait layout. The
 * done, back and model setters store their value, set a dirty bit and request a rebind.
 * executeBindings later reads the model's LiveData, registers each source under local fields 0 to
 * 4, and updates only the views whose bits are set. A change in any registered LiveData reaches
 * onFieldChange, which turns its slot into a dirty bit for the next pass. The search field is
 * two-way: the model's search filter fills it, and a watcher attached on full rebinds writes typed
 * text back through searchTextReference.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;

import contacts.ContactsListViewModel;

import java.util.ArrayList;

public class ContactsEditBinding
        extends ContactsEditBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private final ImageView editButton;

    private final ImageView doneButton;

    private final RelativeLayout rootLayout;

    private final WaitLayoutBinding waitLayout;

    private final TextView emptyText;

    private final TextView titleText;

    // Writes text typed into the search field back into the view model
    private InverseBindingListener searchTextReference = new InverseBindingListener() {
        @Override
        public void onChange() {
            String searchValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(ContactsEditBinding.this.searchText);
            ContactsListViewModel viewModel = ContactsEditBinding.this.viewModel;
            // With no model or no search-filter LiveData, the typed text is simply dropped;
            // nothing is kept for later.
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData search = viewModel.getSearchFilter();
                if (search != null) {
                    search.setValue(searchValue);
                }
            }
        }
    };
    /**
     * -1L sets every bit, but the constructor's invalidateAll overwrites it with 0x400.
     */
    private long dirtyFlags = -1L;

    public ContactsEditBinding(DataBindingComponent bindingComponent, View root) {
        // The array has 14 slots. Slots 0 to 6 are the views this class or its base sets up
        // directly, slot 7 is the included wait layout, and slots 8 to 13 are the views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ContactsEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of LiveData slots, matching the five cases of onFieldChange and
        // registration ids 0 to 4 in executeBindings.
        super(bindingComponent, root, 5
                , (ImageView) bindings[11]
                , (RecyclerView) bindings[12]
                , (FragmentContainerView) bindings[13]
                , (FragmentContainerView) bindings[9]
                , (EditText) bindings[3]
                , (ConstraintLayout) bindings[10]
                , (SlidingPaneLayout) bindings[0]
                , (LinearLayout) bindings[8]
        );
        this.editButton = (ImageView) bindings[1];
        this.editButton.setTag(null);
        this.doneButton = (ImageView) bindings[2];
        this.doneButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[4];
        this.rootLayout.setTag(null);
        setContainedBinding(this.waitLayout = (WaitLayoutBinding) bindings[7]);
        this.emptyText = (TextView) bindings[5];
        this.emptyText.setTag(null);
        this.titleText = (TextView) bindings[6];
        this.titleText.setTag(null);
        this.searchText.setTag(null);
        this.listPane.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only fieldId 0 marks the flag; any other id returns false and leaves the flags alone.
     */
    private boolean onChangeListState(androidx.lifecycle.MutableLiveData LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchState(androidx.lifecycle.MutableLiveData LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleState(androidx.lifecycle.MutableLiveData LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitleState(androidx.lifecycle.MutableLiveData LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEditState(androidx.lifecycle.MutableLiveData LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The included wait layout counts too, so a pending pass there makes this binding report
        // pending even with its own flags clear.
        if (waitLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x400L;
        }
        // The full invalidation cascades, so both this binding and the wait layout rebind every
        // view on the next pass.
        waitLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Slot n sets bit 1<<n. Slot 0 is the edit-state LiveData (0x1), 1 the search filter (0x2), 2
     * the show-edit-button data (0x4), 3 the wait state (0x8) and 4 the list items (0x10),
     * matching the updateLiveDataRegistration ids in executeBindings. An unknown slot returns
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEditState((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeTitleState((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeSubtitleState((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3 :
                return onChangeSearchState((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4 :
                return onChangeListState((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout's LiveData is observed with the same lifecycle owner.
        waitLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids without a case leave variableSet false, telling the caller this layout has no such
        // variable.
        if (49 == variableId) {
            setDoneListener((View.OnClickListener) variable);
        }
        else if (95 == variableId) {
            setBackListener((View.OnClickListener) variable);
        }
        else if (8 == variableId) {
            setEditListener((View.OnClickListener) variable);
        }
        else if (129 == variableId) {
            setClearListener((View.OnClickListener) variable);
        }
        else if (148 == variableId) {
            setViewModel((ContactsListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEditListener(View.OnClickListener editListener) {
        this.editListener = editListener;
    }
    @Override
    public void setDoneListener(View.OnClickListener doneListener) {
        this.doneListener = doneListener;
        synchronized (this) {
            // Bit 0x20 makes the next pass re-set only the done button's click listener (mask
            // 0x420).
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    @Override
    public void setBackListener(View.OnClickListener backListener) {
        this.backListener = backListener;
        synchronized (this) {
            // Bit 0x40 makes the next pass apply this listener to editButton (mask 0x440).
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setClearListener(View.OnClickListener clearListener) {
        this.clearListener = clearListener;
    }

    @Override
    public void setViewModel(ContactsListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x200 appears in every model-dependent mask (0x611, 0x602, 0x604, 0x608, 0x610), so
            // a new model re-reads and re-registers all five LiveData sources.
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(148);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A setter or LiveData change that lands
        // mid-pass therefore sets fresh bits and triggers another pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener doneListener = this.doneListener;
        View.OnClickListener backListener = this.backListener;
        ContactsListViewModel viewModel = this.viewModel;

        boolean editState;
        boolean notEditState;
        String searchValue;
        int editButtonVisibility;
        Boolean waitState;
        LiveData listState;
        ArrayList listValue;
        boolean listEmpty;
        boolean listNotEmpty;

        // 0x61f is the union of the per-source masks. When none of those bits is set, every
        // derived value keeps the default from the else branch.
        if ((dirtyFlags & 0x61fL) != 0) {
            // Edit state also depends on the list bit 0x10, because the empty and title
            // visibilities combine edit state with list emptiness.
            long editStateDirty = dirtyFlags & 0x611L;
            if (editStateDirty != 0) {
                LiveData editStateData;
                if (viewModel != null) {
                    editStateData = viewModel.getEditState();
                } else {
                    editStateData = null;
                }
                // Registering under id 0 replaces whatever slot 0 observed before. With a null
                // model, null is passed, which stops observing the old LiveData.
                updateLiveDataRegistration(0, editStateData);
                // safeUnbox turns a null LiveData or null value into false, so with no model the
                // screen acts as if not editing.
                editState = ViewDataBinding.safeUnbox(editStateData != null ? (Boolean) editStateData.getValue() : null);
                if (editStateDirty != 0) {
                    // Records the branch taken in high bits (0x100000 for editing, 0x80000 for not
                    // editing); 0x10000 and 0x8000 do the same for the negation. The list re-read
                    // below keys off these bits.
                    dirtyFlags |= editState ? 0x100000L : 0x80000L;
                }
                notEditState = !editState;
                if ((dirtyFlags & 0x611L) != 0) {
                    dirtyFlags |= notEditState ? 0x10000L : 0x8000L;
                }
            } else {
                notEditState = false;
                editState = false;
            }

            if ((dirtyFlags & 0x602L) != 0) {
                LiveData searchData;
                if (viewModel != null) {
                    searchData = viewModel.getSearchFilter();
                } else {
                    searchData = null;
                }
                updateLiveDataRegistration(1, searchData);
                if (searchData != null) {
                    searchValue = (String) searchData.getValue();
                } else {
                    searchValue = null;
                }
            } else {
                searchValue = null;
            }

            long editButtonDirty = dirtyFlags & 0x604L;
            if (editButtonDirty != 0) {
                LiveData editButtonData;
                if (viewModel != null) {
                    editButtonData = viewModel.getShowEditButton();
                } else {
                    editButtonData = null;
                }
                updateLiveDataRegistration(2, editButtonData);
                boolean showEditButton = ViewDataBinding.safeUnbox(editButtonData != null ? (Boolean) editButtonData.getValue() : null);
                if (editButtonDirty != 0) {
                    dirtyFlags |= showEditButton ? 0x40000L : 0x20000L;
                }
                // A false or missing show flag gives GONE, so the edit button takes no layout
                // space; true gives VISIBLE.
                if (!showEditButton) {
                    editButtonVisibility = View.GONE;
                } else {
                    editButtonVisibility = View.VISIBLE;
                }
            } else {
                // 0 equals View.VISIBLE but is never applied, because setVisibility runs only
                // under the same 0x604 mask that computes the real value.
                editButtonVisibility = 0;
            }

            if ((dirtyFlags & 0x608L) != 0) {
                LiveData waitData;
                if (viewModel != null) {
                    waitData = viewModel.getWaitState();
                } else {
                    waitData = null;
                }
                updateLiveDataRegistration(3, waitData);
                if (waitData != null) {
                    waitState = (Boolean) waitData.getValue();
                } else {
                    waitState = null;
                }
            } else {
                waitState = null;
            }

            if ((dirtyFlags & 0x610L) != 0) {
                if (viewModel != null) {
                    listState = viewModel.getListItems();
                } else {
                    listState = null;
                }
                updateLiveDataRegistration(4, listState);
                if (listState != null) {
                    listValue = (ArrayList) listState.getValue();
                } else {
                    listValue = null;
                }
                // A null list counts as not empty. With no items loaded, the done button stays
                // enabled and neither the empty text nor the title shows.
                if (listValue != null) {
                    listEmpty = listValue.isEmpty();
                } else {
                    listEmpty = false;
                }
                listNotEmpty = !listEmpty;
            } else {
                listValue = null;
                listEmpty = false;
                listState = null;
                listNotEmpty = false;
            }
        } else {
            notEditState = false;
            searchValue = null;
            editState = false;
            listValue = null;
            listEmpty = false;
            editButtonVisibility = 0;
            waitState = null;
            listState = null;
            listNotEmpty = false;
        }

        // Either edit-state branch needs to know whether the list is empty
        if ((dirtyFlags & 0x110000L) != 0) {
            // This runs whenever the edit block ran, since exactly one of 0x100000 and 0x10000 is
            // then set. When only the edit bit 0x1 changed, the list block above was skipped, so
            // this read is what supplies listEmpty.
            if (viewModel != null) {
                listState = viewModel.getListItems();
            }
            updateLiveDataRegistration(4, listState);
            if (listState != null) {
                listValue = (ArrayList) listState.getValue();
            }
            if (listValue != null) {
                listEmpty = listValue.isEmpty();
            }
        }

        long emptyDirty = dirtyFlags & 0x611L;
        int titleVisibility;
        int emptyVisibility;
        // The title shows only when not editing and the list is empty; the empty text shows only
        // when editing and the list is empty. For example, editing with an empty list keeps
        // showTitle false and listEmpty true, so emptyText is VISIBLE and titleText is GONE.
        // Leaving edit mode flips them.
        if (emptyDirty != 0) {
            boolean showTitle;
            if (notEditState) {
                showTitle = listEmpty;
            } else {
                showTitle = false;
            }
            if (!editState) {
                // From here on, listEmpty means editing and empty.
                listEmpty = false;
            }
            if (emptyDirty != 0) {
                dirtyFlags |= showTitle ? 0x4000L : 0x2000L;
            }
            if ((dirtyFlags & 0x611L) != 0) {
                dirtyFlags |= listEmpty ? 0x1000L : 0x800L;
            }
            titleVisibility = showTitle ? View.VISIBLE : View.GONE;
            emptyVisibility = listEmpty ? View.VISIBLE : View.GONE;
        } else {
            titleVisibility = 0;
            emptyVisibility = 0;
        }

        if ((dirtyFlags & 0x440L) != 0) {
            // Re-applied only on a back-listener change or a full invalidation.
            this.editButton.setOnClickListener(backListener);
        }

        if ((dirtyFlags & 0x604L) != 0) {
            this.editButton.setVisibility(editButtonVisibility);
        }

        if ((dirtyFlags & 0x610L) != 0) {
            // Done is enabled unless a loaded list is empty.
            this.doneButton.setEnabled(listNotEmpty);
        }

        if ((dirtyFlags & 0x420L) != 0) {
            this.doneButton.setOnClickListener(doneListener);
        }

        if ((dirtyFlags & 0x608L) != 0) {
            // A null model or value reaches setLoading as null, not false.
            this.waitLayout.setLoading(waitState);
        }

        if ((dirtyFlags & 0x611L) != 0) {
            this.emptyText.setVisibility(emptyVisibility);
            this.titleText.setVisibility(titleVisibility);
        }

        if ((dirtyFlags & 0x602L) != 0) {
            // Pushes the model's search filter into the field whenever that LiveData or the model
            // changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchText, searchValue);
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // Only invalidateAll sets 0x400, so the watcher feeding searchTextReference is
            // attached on full rebinds, such as the first pass, and not on every text change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchText, null, null, null, searchTextReference);
        }

        // Flushes the included wait layout's own pending bindings in this same pass, after
        // setLoading has handed it the new value.
        ViewDataBinding.executeBindingsOn(this.waitLayout);
    }
    static {
        // Fourteen slots; the include places wait_layout's binding in slot 7, under the view in
        // slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(4, new String[]{"wait_layout"}, new int[]{7}, new int[]{ com.taltario.R.layout.wait_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.taltario.R.id.top_bar, 8);
        sViewsWithIds.put(com.taltario.R.id.list_edit_top_bar_fragment, 9);
        sViewsWithIds.put(com.taltario.R.id.searchBarLayout, 10);
        sViewsWithIds.put(com.taltario.R.id.btnClearEdit, 11);
        sViewsWithIds.put(com.taltario.R.id.contactsList, 12);
        sViewsWithIds.put(com.taltario.R.id.contacts_nav_container, 13);
    }
}
