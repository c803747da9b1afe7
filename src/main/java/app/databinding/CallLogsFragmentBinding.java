/*
 * Binds a call-history layout to a CallLogsListViewModel. It observes the view model's filter and
 * list LiveData and turns them into enabled states and visibilities for two filter buttons, a
 * delete-all button and three empty-state labels. Clicks on the two filter buttons are routed back
 * to the view model. Setters and LiveData callbacks only OR bits into mDirtyFlags and request a
 * rebind. executeBindings later copies and clears those bits under the lock and updates only the
 * views whose inputs changed. Bit 0x1 marks a filter change, 0x2 a list change, 0x4 the click
 * listener, 0x8 the view model and 0x10 a full invalidate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;

import java.util.List;

import app.calls.CallFilter;
import callback.ClickCallback;
import com.taltario.R;
import org.linphone.activities.main.history.viewmodels.CallLogsListViewModel;

public class CallLogsFragmentBinding extends CallLogsBinding implements ClickCallback.ClickHandler {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Indexes 9 to 12 of the mapBindings array come from this table, and the constructor also
     * reads indexes 0 to 8, so the array holds 13 entries.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.top_bar, 9);
        viewIdMap.put(R.id.list_edit_top_bar_fragment, 10);
        viewIdMap.put(R.id.callLogsList, 11);
        viewIdMap.put(R.id.history_nav_container, 12);
    }

    @NonNull
    private final ImageView removeAllButton;
    @NonNull
    private final View removeAllContainer;
    @NonNull
    private final ImageView deleteButton;
    @NonNull
    private final View deleteContainer;
    @NonNull
    private final ImageView deleteAllButton;
    @NonNull
    private final TextView allCallsLabel;
    @NonNull
    private final TextView missedCallsLabel;
    @NonNull
    private final TextView conferenceLabel;
    /**
     * Both are built once in the constructor. The ids 2 and 1 given to ClickCallback select the
     * matching case in onClick.
     */
    private final View.OnClickListener deleteClickListener;
    private final View.OnClickListener removeAllClickListener;

    public CallLogsFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, viewIdMap));
    }

    private CallLogsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 counts observed fields: slot 0 for the filter LiveData and slot 1 for the list
        // LiveData, matching the cases of onFieldChange.
        super(bindingComponent, root, 2
                , (RecyclerView) bindings[11]
                , (FragmentContainerView) bindings[12]
                , (FragmentContainerView) bindings[10]
                , (SlidingPaneLayout) bindings[0]
                , (LinearLayout) bindings[9]
        );
        this.removeAllButton = (ImageView) bindings[1];
        this.removeAllButton.setTag(null);
        this.removeAllContainer = (View) bindings[2];
        this.removeAllContainer.setTag(null);
        this.deleteButton = (ImageView) bindings[3];
        this.deleteButton.setTag(null);
        this.deleteContainer = (View) bindings[4];
        this.deleteContainer.setTag(null);
        this.deleteAllButton = (ImageView) bindings[5];
        this.deleteAllButton.setTag(null);
        this.allCallsLabel = (TextView) bindings[6];
        this.allCallsLabel.setTag(null);
        this.missedCallsLabel = (TextView) bindings[7];
        this.missedCallsLabel.setTag(null);
        this.conferenceLabel = (TextView) bindings[8];
        this.conferenceLabel.setTag(null);
        this.slidingPane.setTag(null);
        setRootTag(root);
        // The listeners must exist before invalidateAll, because the full pass that follows
        // attaches them to the two filter buttons.
        deleteClickListener = new ClickCallback(this, 2);
        removeAllClickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are read under the same lock the setters use. Any nonzero bit means a binding
        // pass is still due.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment rather than an OR, because 0x10 alone satisfies every mask
            // tested in executeBindings. It also replaces the all-bits-set starting value of
            // mDirtyFlags once the constructor calls it.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onFilterChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1:
                return onListChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onListChanged(androidx.lifecycle.MutableLiveData ViewModelList, int fieldId) {
        // Only field id 0 marks the list dirty with bit 0x2 and returns true to report a change.
        // Other field ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onFilterChanged(androidx.lifecycle.MutableLiveData ViewModelFilter, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (49 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (148 == variableId) {
            setViewModel((CallLogsListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable CallLogsListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(148);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared in one locked step. A setter running during the
            // pass leaves fresh bits for a later pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        CallLogsListViewModel viewModel = this.viewModel;
        List list = null;
        androidx.lifecycle.MutableLiveData viewModelFilter = null;
        // In every visibility below, 8 is View.GONE and 0 is View.VISIBLE.
        int gone = 8;
        CallFilter filterValue;
        boolean filterIsNotMissed;
        boolean filterIsAll;
        boolean filterIsNotAll;
        boolean filterIsMissed;
        int allIndicatorVisibility;
        boolean listEmpty;
        int missedIndicatorVisibility;
        boolean listNotEmpty;
        // Mask 0x1b covers the filter, list, view model and full-invalidate bits. Only a
        // click-listener change (0x4) skips this block.
        if ((dirtyFlags & 0x1bL) != 0) {
            long filterDirty = dirtyFlags & 0x19L;
            if (filterDirty != 0) {
                // read viewModel.filter
                viewModelFilter = viewModel != null ? viewModel.getFilter() : null;
                // Slot 0 is moved to the current filter LiveData. With a null view model it is
                // registered with null and no filter is observed.
                updateLiveDataRegistration(0, viewModelFilter);
                filterValue = viewModelFilter != null ? (CallFilter) viewModelFilter.getValue() : null;
                // A null view model or filter value counts as neither ALL nor MISSED, so both
                // filter buttons end up enabled and both indicators hidden.
                filterIsNotMissed = filterValue != CallFilter.MISSED;
                filterIsAll = filterValue == CallFilter.ALL;
                filterIsNotAll = filterValue != CallFilter.ALL;
                filterIsMissed = filterValue == CallFilter.MISSED;
                if (filterDirty != 0) {
                    if (filterIsAll) {
                        // Bits above 0x10 are set only on the local copy and record which branch
                        // was taken during this pass. They never reach mDirtyFlags.
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    if (filterIsMissed) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                allIndicatorVisibility = filterIsAll ? 0 : 8;
                missedIndicatorVisibility = filterIsMissed ? 0 : 8;
            } else {
                // These defaults never reach the buttons or indicators, because that update needs
                // mask 0x19, which is unset on this path.
                viewModelFilter = null;
                filterValue = null;
                allIndicatorVisibility = 0;
                filterIsNotAll = false;
                filterIsAll = false;
                filterIsMissed = false;
                filterIsNotMissed = false;
                missedIndicatorVisibility = 0;
            }
            // read viewModel.list
            LiveData viewModelList = viewModel != null ? viewModel.getList() : null;
            updateLiveDataRegistration(1, viewModelList);
            if (viewModelList != null) {
                list = (List) viewModelList.getValue();
            }
            // A null list counts as not empty. The empty-state labels stay GONE and the delete-all
            // button is enabled until a real list arrives.
            listEmpty = list != null ? list.isEmpty() : false;
            if ((dirtyFlags & 0x1bL) != 0) {
                if (listEmpty) {
                    // An empty list sets 0x40, 0x10000 and 0x100000, which ask the next block to
                    // work out whether the ALL, MISSED and CONFERENCE labels apply.
                    dirtyFlags = dirtyFlags | 0x40L | 0x10000L | 0x100000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x20L | 0x8000L | 0x80000L;
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                listNotEmpty = !listEmpty;
            } else {
                listNotEmpty = false;
            }
        } else {
            filterValue = null;
            listNotEmpty = false;
            allIndicatorVisibility = 0;
            filterIsNotAll = false;
            filterIsAll = false;
            filterIsMissed = false;
            filterIsNotMissed = false;
            listEmpty = false;
            missedIndicatorVisibility = 0;
        }

        int missedLabelVisibility;
        boolean filterIsConference;
        if ((dirtyFlags & 0x110040L) != 0) {
            // the filter is read again when the list is empty
            LiveData filterData = viewModel != null ? viewModel.getFilter() : viewModelFilter;
            // This block runs only for an empty list. After a list-only change the filter was not
            // read above, so it is fetched again here and slot 0 is re-registered to keep it
            // observed. With a null view model the fallback is also null and the filter value
            // stays null.
            missedLabelVisibility = 0;
            updateLiveDataRegistration(0, filterData);
            if (filterData != null) {
                filterValue = (CallFilter) filterData.getValue();
            }
            if ((dirtyFlags & 0x40L) != 0) {
                filterIsAll = filterValue == CallFilter.ALL;
                if ((dirtyFlags & 0x19L) != 0) {
                    if (filterIsAll) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
            }
            if ((dirtyFlags & 0x10000L) != 0) {
                filterIsMissed = filterValue == CallFilter.MISSED;
                if ((dirtyFlags & 0x19L) != 0) {
                    dirtyFlags |= filterIsMissed ? 0x100L : 0x80L;
                }
            }
            // CONFERENCE is tested only here, so the conference label can show only for an empty
            // list.
            filterIsConference = (dirtyFlags & 0x100000L) != 0 && filterValue == CallFilter.CONFERENCE;
        } else {
            missedLabelVisibility = 0;
            filterIsConference = false;
        }

        long labelsDirty = dirtyFlags & 0x1bL;
        int allLabelVisibility;
        int conferenceLabelVisibility;
        if (labelsDirty != 0) {
            // the empty-list labels are only shown when the list is empty
            if (!listEmpty) {
                filterIsAll = false;
            }
            if (!listEmpty) {
                filterIsMissed = false;
            }
            if (!listEmpty) {
                filterIsConference = false;
            }
            if (labelsDirty != 0) {
                dirtyFlags |= filterIsAll ? 0x1000L : 0x800L;
            }
            if ((dirtyFlags & 0x1bL) != 0) {
                dirtyFlags |= filterIsMissed ? 0x400L : 0x200L;
            }
            if ((dirtyFlags & 0x1bL) != 0) {
                dirtyFlags |= filterIsConference ? 0x40000L : 0x20000L;
            }
            allLabelVisibility = filterIsAll ? 0 : 8;
            missedLabelVisibility = filterIsMissed ? 0 : 8;
            conferenceLabelVisibility = filterIsConference ? 0 : gone;
        } else {
            conferenceLabelVisibility = 0;
            allLabelVisibility = 0;
        }

        // Each button is enabled when its filter is not the active one. With filter ALL, the
        // remove-all button is disabled and its container shown, while the delete button stays
        // enabled and its container is GONE.
        if ((dirtyFlags & 0x19L) != 0) {
            this.removeAllButton.setEnabled(filterIsNotAll);
            this.removeAllContainer.setVisibility(allIndicatorVisibility);
            this.deleteButton.setEnabled(filterIsNotMissed);
            this.deleteContainer.setVisibility(missedIndicatorVisibility);
        }
        // Only a full invalidate attaches the two fixed filter listeners, since they never change
        // after construction.
        if ((dirtyFlags & 0x10L) != 0) {
            this.removeAllButton.setOnClickListener(removeAllClickListener);
            this.deleteButton.setOnClickListener(deleteClickListener);
        }
        // The delete-all button gets the caller's listener when the listener changes or on a full
        // invalidate. A null listener leaves it without one.
        if ((dirtyFlags & 0x14L) != 0) {
            this.deleteAllButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.deleteAllButton.setEnabled(listNotEmpty);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            this.allCallsLabel.setVisibility(allLabelVisibility);
            this.missedCallsLabel.setVisibility(missedLabelVisibility);
            this.conferenceLabel.setVisibility(conferenceLabelVisibility);
        }
    }

    @Override
    public final void onClick(int ViewModel, View callbackArg_0) {
        switch(ViewModel) {
            case 1: {
                // viewModel
                CallLogsListViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.showAllCallLogs();
                }
                break;
            }
            case 2: {
                // viewModel
                CallLogsListViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.showMissedCallLogs();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
