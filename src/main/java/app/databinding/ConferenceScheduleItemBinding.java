/*
 * Keeps one schedule-item row in sync with two models: a ScheduleItemViewModel, which holds the
 * item's LiveData fields, and a CallViewModel, which holds the selection list and the
 * selection-mode flag. Setters and LiveData change callbacks only set bits in a shared dirty mask
 * and request a rebind. executeBindings later takes and clears that mask under the lock, re-reads
 * each LiveData whose bit is set, re-registers its observer slot, and writes only the views
 * guarded by those bits. A checkbox click goes back through ClickCallback to toggle this row's
 * count in the CallViewModel selection.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import java.util.ArrayList;

import app.callback.ClickCallback;
import selection.CallViewModel;
import app.schedule.ScheduleItemViewModel;
import app.view.BindingAdapters;
import com.taltario.R;

/**
 * Binds the row's views to two models, using a long dirty mask guarded by synchronized(this). Bits
 * 0x1 to 0x4000 come from the LiveData slot handlers, 0x8000 to 0x800000 come from the variable
 * setters, and 0x1000000 means rebind everything. Every guard in executeBindings includes
 * 0x1000000, so a full invalidation refreshes every view.
 */
public class ConferenceScheduleItemBinding extends ConferenceBindingBase implements ClickCallback.ClickHandler {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id that has no binding expression to a fixed slot in the bindings array, so that
     * mapBindings still finds that view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 25 is the layout that the base class receives as its fourth view, the one later
        // used as timeLayout.
        sViewsWithIds.put(R.id.time, 25);
    }
    // views
    private final LinearLayout containerLayout;
    /**
     * Each view field is taken from a fixed index of the bindings array, so the field name and the
     * index must stay paired as they are in the constructor.
     */
    private final LinearLayout avatarLayout;
    private final ImageView stateImage;
    private final RelativeLayout headerLayout;
    private final TextView nameView;
    private final LinearLayout footerLayout;
    private final TextView firstLabelView;
    private final TextView secondLabelView;
    private final TextView organizerView;
    private final LinearLayout detailsLayout;
    private final TextView subtitleView;
    private final TextView notesView;
    private final ImageView moreButton;
    private final TextView actionView;
    private final ImageView deleteButton;
    private final ImageView editButton;
    private final TextView timeView;
    private final TextView locationView;
    private final TextView statusView;
    private final TextView countView;
    private final LinearLayout extraLayout;
    private final TextView durationView;
    // click handlers
    private final View.OnClickListener clickListener;
    // state
    private long mDirtyFlags = -1;

    /**
     * Public entry point; collects the layout's views into an array of 26 slots (indices 0 to 25)
     * and passes that array to the private constructor.
     */
    public ConferenceScheduleItemBinding(DataBindingComponent bindingComponent, View root) {
        // The slot count must cover the highest index used below, which is 25; a smaller count
        // would leave that slot empty when the view is cast.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    /**
     * Runs once per row: it caches the views, clears their tags, installs the click callback and
     * schedules the first full bind.
     */
    private ConferenceScheduleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 15 is the number of LiveData observer slots, matching local field ids 0 to 14 handled in
        // onFieldChange; the four views passed here become fields of the base class.
        super(bindingComponent, root, 15
                , (ImageView) bindings[13]
                , (CheckBox) bindings[4]
                , (ImageView) bindings[12]
                , (LinearLayout) bindings[25]
        );
        // Each view's tag is cleared after it is cached, so the tags used to locate views during
        // mapping do not remain on the live views.
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.avatarLayout = (LinearLayout) bindings[1];
        this.avatarLayout.setTag(null);
        this.stateImage = (ImageView) bindings[10];
        this.stateImage.setTag(null);
        this.headerLayout = (RelativeLayout) bindings[11];
        this.headerLayout.setTag(null);
        this.nameView = (TextView) bindings[14];
        this.nameView.setTag(null);
        this.footerLayout = (LinearLayout) bindings[15];
        this.footerLayout.setTag(null);
        this.firstLabelView = (TextView) bindings[16];
        this.firstLabelView.setTag(null);
        this.secondLabelView = (TextView) bindings[17];
        this.secondLabelView.setTag(null);
        this.organizerView = (TextView) bindings[18];
        this.organizerView.setTag(null);
        this.detailsLayout = (LinearLayout) bindings[19];
        this.detailsLayout.setTag(null);
        this.subtitleView = (TextView) bindings[2];
        this.subtitleView.setTag(null);
        this.notesView = (TextView) bindings[20];
        this.notesView.setTag(null);
        this.moreButton = (ImageView) bindings[21];
        this.moreButton.setTag(null);
        this.actionView = (TextView) bindings[22];
        this.actionView.setTag(null);
        this.deleteButton = (ImageView) bindings[23];
        this.deleteButton.setTag(null);
        this.editButton = (ImageView) bindings[24];
        this.editButton.setTag(null);
        this.timeView = (TextView) bindings[3];
        this.timeView.setTag(null);
        this.locationView = (TextView) bindings[5];
        this.locationView.setTag(null);
        this.statusView = (TextView) bindings[6];
        this.statusView.setTag(null);
        this.countView = (TextView) bindings[7];
        this.countView.setTag(null);
        this.extraLayout = (LinearLayout) bindings[8];
        this.extraLayout.setTag(null);
        this.durationView = (TextView) bindings[9];
        this.durationView.setTag(null);
        // The three views held by the base class are cleared the same way as the views held here.
        this.timeLayout.setTag(null);
        this.checkBox.setTag(null);
        this.selectedImage.setTag(null);
        // Attaches this binding to the root view so it can be looked up from the row later.
        setRootTag(root);
        // listeners
        clickListener = new ClickCallback(this, 1);
        // Replaces the initial all-ones mask with only the full-rebind bit and schedules
        // executeBindings, so the first pass writes every view.
        invalidateAll();
    }

    /**
     * Reports work only while some dirty bit is set; executeBindings resets the mask to 0, so this
     * returns false right after a bind until a setter or observer marks something again.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns the mask, rather than OR-ing into it, because the single 0x1000000 bit already
     * passes every guard in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1000000L;
        }
        requestRebind();
    }

    /**
     * Routes a LiveData change to its handler by the slot id given to updateLiveDataRegistration.
     * For example, slot 10 holds viewModel.getCancelled() and reaches
     * onChangeViewModelCancelled... through case 10, which sets 0x400. Returning true asks for a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelName((androidx.lifecycle.MutableLiveData) observable, fieldId);
            case 1 :
                return onChangeViewModelSubtitle((androidx.lifecycle.MutableLiveData) observable, fieldId);
            case 2 :
                return onChangeViewModelDetails((androidx.lifecycle.MutableLiveData) observable, fieldId);
            case 3 :
                return onChangeViewModelAvatar((androidx.lifecycle.MutableLiveData) observable, fieldId);
            case 4 :
                return onChangeViewModelTime((androidx.lifecycle.MutableLiveData) observable, fieldId);
            case 5 :
                return onChangeViewModelSelected((androidx.lifecycle.MutableLiveData) observable, fieldId);
            case 6 :
                return onChangeViewModelCancelled((androidx.lifecycle.MutableLiveData) observable, fieldId);
            case 7 :
                return onChangeViewModelEnabled((androidx.lifecycle.MutableLiveData) observable, fieldId);
            case 8 :
                return onChangeViewModelCount((androidx.lifecycle.MutableLiveData) observable, fieldId);
            case 9 :
                return onChangeViewModelStatus((androidx.lifecycle.MutableLiveData) observable, fieldId);
            case 10 :
                return onChangeViewModelOrganizer((androidx.lifecycle.MutableLiveData) observable, fieldId);
            case 11 :
                return onChangeViewModelLocation((androidx.lifecycle.MutableLiveData) observable, fieldId);
            case 12 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData) observable, fieldId);
            case 13 :
                return onChangeViewModelAttendees((androidx.lifecycle.MutableLiveData) observable, fieldId);
            case 14 :
                return onChangeViewModelNotes((androidx.lifecycle.MutableLiveData) observable, fieldId);
        }
        // Slot ids outside 0 to 14 are not observed by this binding, so they report no change.
        return false;
    }

    /**
     * Each handler follows the same rule: only fieldId 0, meaning the LiveData value itself, marks
     * its bit. The bit is OR-ed under the lock so that concurrent changes collect into one pending
     * pass.
     */
    private boolean onChangeViewModelNotes(androidx.lifecycle.MutableLiveData observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x4000L;
        }
        return true;
    }
    /**
     * Slot 2 is registered with viewModel.getAvatar() in executeBindings, so this 0x4 bit is what
     * re-reads the avatar value.
     */
    private boolean onChangeViewModelDetails(androidx.lifecycle.MutableLiveData observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    private boolean onChangeViewModelStatus(androidx.lifecycle.MutableLiveData observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        return true;
    }
    private boolean onChangeViewModelCount(androidx.lifecycle.MutableLiveData observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        return true;
    }
    private boolean onChangeViewModelTime(androidx.lifecycle.MutableLiveData observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }
    private boolean onChangeViewModelLocation(androidx.lifecycle.MutableLiveData observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        return true;
    }
    private boolean onChangeViewModelOrganizer(androidx.lifecycle.MutableLiveData observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        return true;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        return true;
    }
    private boolean onChangeViewModelName(androidx.lifecycle.MutableLiveData observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    /**
     * Slot 3 is registered with viewModel.getDuration(), so this 0x8 bit re-reads the duration
     * text.
     */
    private boolean onChangeViewModelAvatar(androidx.lifecycle.MutableLiveData observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    /**
     * Slot 6 holds viewModel.getTimeVisible(); its 0x40 bit drives the time view's visibility.
     */
    private boolean onChangeViewModelCancelled(androidx.lifecycle.MutableLiveData observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        return true;
    }
    private boolean onChangeViewModelAttendees(androidx.lifecycle.MutableLiveData observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        return true;
    }
    private boolean onChangeViewModelSubtitle(androidx.lifecycle.MutableLiveData observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    /**
     * Slot 7 holds conferenceViewModel.getSelectionMode(); its 0x80 bit re-evaluates the checkbox
     * visibility and the enabled state of the two images.
     */
    private boolean onChangeViewModelEnabled(androidx.lifecycle.MutableLiveData observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        return true;
    }
    private boolean onChangeViewModelSelected(androidx.lifecycle.MutableLiveData observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
    }

    /**
     * Dispatches a variable by its numeric id to the typed setter. Unknown ids return false so the
     * caller knows the variable does not belong to this layout, and a value of the wrong type
     * fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (41 == variableId) {
            setEditClickListener((View.OnClickListener) variable);
        }
        else if (124 == variableId) {
            setConferenceViewModel((CallViewModel) variable);
        }
        else if (37 == variableId) {
            setViewModel((ScheduleItemViewModel) variable);
        }
        else if (24 == variableId) {
            setMoreClickListener((View.OnClickListener) variable);
        }
        else if (50 == variableId) {
            setDeleteClickListener((View.OnClickListener) variable);
        }
        else if (32 == variableId) {
            setActionClickListener((View.OnClickListener) variable);
        }
        else if (87 == variableId) {
            setLongClickListener((View.OnLongClickListener) variable);
        }
        else if (104 == variableId) {
            setCount((Integer) variable);
        }
        else if (80 == variableId) {
            setStatusClickListener((View.OnClickListener) variable);
        }
        else {
            // Reached for any id not listed above; no state changes and no rebind is requested.
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Every setter stores the value in the base-class field, marks its own dirty bit, notifies
     * observers of this binding under the same id used in setVariable, and requests a rebind. The
     * new value takes effect on the next executeBindings pass, not immediately.
     */
    @Override
    public void setMoreClickListener(View.OnClickListener moreClickListener) {
        this.moreClickListener = moreClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setActionClickListener(View.OnClickListener actionClickListener) {
        this.actionClickListener = actionClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public void setViewModel(ScheduleItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setEditClickListener(View.OnClickListener editClickListener) {
        this.editClickListener = editClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setDeleteClickListener(View.OnClickListener deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public void setStatusClickListener(View.OnClickListener statusClickListener) {
        this.statusClickListener = statusClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x800000L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }
    @Override
    public void setLongClickListener(View.OnLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    /**
     * Runs when the checkbox is clicked through the ClickCallback built with source id 1; sourceId
     * is not consulted because this binding has only one such callback.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        Integer _count = this.count;
        CallViewModel _conferenceViewModel = this.conferenceViewModel;
        // The model and count are copied to locals before use, so the click toggles whatever was
        // set when it fired; with no CallViewModel the click does nothing.
        boolean conferenceViewModelNotNull = _conferenceViewModel != null;
        if ((conferenceViewModelNotNull)) {
            _conferenceViewModel.toggleSelection(_count);
        }
    }
    /**
     * The count identifies this row inside the selection list; changing it (bit 0x400000) re-runs
     * the contains check that drives the checkbox.
     */
    @Override
    public void setCount(Integer count) {
        this.count = count;
        synchronized (this) {
            mDirtyFlags |= 0x400000L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }
    /**
     * Changing the CallViewModel (bit 0x10000) re-reads both the selection list and the
     * selection-mode flag, because the two guards in executeBindings include that bit.
     */
    @Override
    public void setConferenceViewModel(CallViewModel conferenceViewModel) {
        this.conferenceViewModel = conferenceViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }

    /**
     * Takes and clears the dirty mask under the lock, then computes values in blocks guarded by
     * bit masks and applies them to views under the same masks. A value left at its default in a
     * skipped block is never written, because its apply guard uses the same mask as the block that
     * computes it.
     */
    @Override
    protected void executeBindings() {
        // Copying and zeroing in one synchronized step means changes that arrive during this pass
        // set fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener editClickListener = this.editClickListener;
        CallViewModel conferenceViewModel = this.conferenceViewModel;
        ScheduleItemViewModel viewModel = this.viewModel;
        View.OnClickListener moreClickListener = this.moreClickListener;
        View.OnClickListener deleteClickListener = this.deleteClickListener;
        View.OnClickListener actionClickListener = this.actionClickListener;
        View.OnLongClickListener longClickListener = this.longClickListener;
        Integer count = this.count;
        View.OnClickListener statusClickListener = this.statusClickListener;
        String notesValue = null;
        ArrayList selectionValue;
        int checkBoxVisibility;
        boolean notSelectionMode;

        // 0x14100a0 joins the selection-list mask 0x1410020 and the selection-mode mask 0x1010080;
        // if neither applies, the selection locals keep defaults that are never used.
        if ((dirtyFlags & 0x14100a0L) != 0) {
            // The list depends on a full rebind, the count, the CallViewModel or slot 5, because
            // any of these can change whether this row's count is in the selection.
            if ((dirtyFlags & 0x1410020L) != 0) {
                LiveData selection;
                if (conferenceViewModel != null) {
                    // read conferenceViewModel.selection
                    selection = conferenceViewModel.getSelection();
                } else {
                    selection = null;
                }
                // Registration moves slot 5's observer to the current list LiveData, or drops it
                // when the model is null, so a replaced model stops driving this row.
                updateLiveDataRegistration(5, selection);
                if (selection != null) {
                    selectionValue = (ArrayList) selection.getValue();
                } else {
                    selectionValue = null;
                }
            } else {
                selectionValue = null;
            }
            // Selection mode depends only on a full rebind, the CallViewModel and slot 7, so
            // changing only the count does not re-read it.
            long selectionModeDirty = dirtyFlags & 0x1010080L;
            if (selectionModeDirty != 0) {
                LiveData selectionMode;
                if (conferenceViewModel != null) {
                    // read conferenceViewModel.selectionMode
                    selectionMode = conferenceViewModel.getSelectionMode();
                } else {
                    selectionMode = null;
                }
                updateLiveDataRegistration(7, selectionMode);
                // safeUnbox turns a missing or null flag into false, so with no CallViewModel the
                // row behaves as if it is not in selection mode.
                boolean selectionModeValue = safeUnbox(selectionMode != null ? (Boolean) selectionMode.getValue() : null);
                if (selectionModeDirty != 0) {
                    dirtyFlags |= selectionModeValue ? 0x10000000L : 0x8000000L;
                }
                // In selection mode the checkbox is VISIBLE and both images are disabled;
                // otherwise the checkbox is GONE and the images are enabled.
                checkBoxVisibility = selectionModeValue ? View.VISIBLE : View.GONE;
                notSelectionMode = safeUnbox(!selectionModeValue);
            } else {
                notSelectionMode = false;
                checkBoxVisibility = 0;
            }
        } else {
            // Neither selection mask is dirty here, so these defaults are never applied to the
            // views.
            selectionValue = null;
            notSelectionMode = false;
            checkBoxVisibility = 0;
        }

        int timeVisibility;
        Boolean cancelledValue;
        LiveData cancelled;
        String organizerText;
        String attendeesValue;
        String subtitleValue;
        int avatarValue;
        String durationValue;
        String timeText;
        boolean cancelledByMe;
        int extraVisibility;
        String cancelledText;
        int headerVisibility;
        String labelValue;
        int durationVisibility;
        int activeVisibility;
        int statusVisibility;
        String nameValue;
        int labelVisibility;
        // 0x1027f5f covers a full rebind, the ScheduleItemViewModel bit 0x20000 and every item
        // slot bit except 0x20 and 0x80, which belong to the CallViewModel.
        if ((dirtyFlags & 0x1027f5fL) != 0) {
            if ((dirtyFlags & 0x1020001L) != 0) {
                LiveData name;
                if (viewModel != null) {
                    // read viewModel.name
                    name = viewModel.getName();
                } else {
                    name = null;
                }
                // Each item read re-registers its slot even when the LiveData is unchanged, so the
                // observer stays attached to the object currently returned by the view model.
                updateLiveDataRegistration(0, name);
                if (name != null) {
                    nameValue = (String) name.getValue();
                } else {
                    nameValue = null;
                }
            } else {
                nameValue = null;
            }
            if ((dirtyFlags & 0x1020002L) != 0) {
                LiveData subtitle;
                if (viewModel != null) {
                    // read viewModel.subtitle
                    subtitle = viewModel.getSubtitle();
                } else {
                    subtitle = null;
                }
                updateLiveDataRegistration(1, subtitle);
                if (subtitle != null) {
                    subtitleValue = (String) subtitle.getValue();
                } else {
                    subtitleValue = null;
                }
            } else {
                subtitleValue = null;
            }
            if ((dirtyFlags & 0x1020004L) != 0) {
                LiveData avatar;
                if (viewModel != null) {
                    // read viewModel.avatar
                    avatar = viewModel.getAvatar();
                } else {
                    avatar = null;
                }
                updateLiveDataRegistration(2, avatar);
                // A null avatar value becomes 0 through safeUnbox before it is passed to
                // BindingAdapters.setAvatar.
                avatarValue = safeUnbox(avatar != null ? (Integer) avatar.getValue() : null);
            } else {
                avatarValue = 0;
            }
            if ((dirtyFlags & 0x1020008L) != 0) {
                LiveData duration;
                if (viewModel != null) {
                    // read viewModel.duration
                    duration = viewModel.getDuration();
                } else {
                    duration = null;
                }
                updateLiveDataRegistration(3, duration);
                if (duration != null) {
                    durationValue = (String) duration.getValue();
                } else {
                    durationValue = null;
                }
            } else {
                durationValue = null;
            }
            if ((dirtyFlags & 0x1020010L) != 0) {
                LiveData time;
                if (viewModel != null) {
                    // read viewModel.time
                    time = viewModel.getTime();
                } else {
                    time = null;
                }
                updateLiveDataRegistration(4, time);
                // The time text is built with string concatenation inside parentheses; for
                // example, a value of 9:30 is shown as (9:30).
                String timeValue = time != null ? (String) time.getValue() : null;
                // shown in parentheses
                timeText = "(" + timeValue + ")";
            } else {
                timeText = null;
            }
            long timeVisibleDirty = dirtyFlags & 0x1020040L;
            if (timeVisibleDirty != 0) {
                LiveData timeVisible;
                if (viewModel != null) {
                    // read viewModel.timeVisible
                    timeVisible = viewModel.getTimeVisible();
                } else {
                    timeVisible = null;
                }
                updateLiveDataRegistration(6, timeVisible);
                // A null timeVisible counts as false, which hides the time view with GONE.
                boolean timeVisibleValue = safeUnbox(timeVisible != null ? (Boolean) timeVisible.getValue() : null);
                if (timeVisibleDirty != 0) {
                    dirtyFlags |= timeVisibleValue ? 0x100000000000L : 0x80000000000L;
                }
                if (!timeVisibleValue) {
                    timeVisibility = View.GONE;
                } else {
                    timeVisibility = View.VISIBLE;
                }
            } else {
                timeVisibility = 0;
            }
            long labelDirty = dirtyFlags & 0x1020100L;
            if (labelDirty != 0) {
                LiveData label;
                if (viewModel != null) {
                    // read viewModel.label
                    label = viewModel.getLabel();
                } else {
                    label = null;
                }
                updateLiveDataRegistration(8, label);
                if (label != null) {
                    labelValue = (String) label.getValue();
                } else {
                    labelValue = null;
                }
                // Null and empty labels both count as empty. For example, an empty string has
                // length 0, so both label views become GONE; a label of "A" has length 1, so both
                // become VISIBLE and the text goes to the second view.
                boolean labelEmpty = (labelValue != null ? labelValue.length() : 0) == 0;
                if (labelDirty != 0) {
                    dirtyFlags |= labelEmpty ? 0x10000000000L : 0x8000000000L;
                }
                if (labelEmpty) {
                    labelVisibility = View.GONE;
                } else {
                    labelVisibility = View.VISIBLE;
                }
            } else {
                labelValue = null;
                labelVisibility = 0;
            }
            // 0x1020600 includes the cancelled bit 0x400 as well as 0x200, because the
            // delete-button rule below needs cancelledByMe whenever either flag changes.
            if ((dirtyFlags & 0x1020600L) != 0) {
                LiveData cancelledByMeData;
                if (viewModel != null) {
                    // read viewModel.cancelledByMe
                    cancelledByMeData = viewModel.getCancelledByMe();
                } else {
                    cancelledByMeData = null;
                }
                updateLiveDataRegistration(9, cancelledByMeData);
                // A null value counts as false, meaning the item is not treated as cancelled by
                // this user.
                cancelledByMe = safeUnbox(cancelledByMeData != null ? (Boolean) cancelledByMeData.getValue() : null);
                if ((dirtyFlags & 0x1020200L) != 0) {
                    dirtyFlags |= cancelledByMe ? 0x40000000L : 0x20000000L;
                }
                // Bit 0x400000000 records that cancelledByMe is true; the delete block below reads
                // this bit to decide whether it must read the cancelled flag.
                if ((dirtyFlags & 0x1020600L) != 0) {
                    if (cancelledByMe) {
                        dirtyFlags |= 0x400000000L;
                    } else {
                        dirtyFlags |= 0x200000000L;
                    }
                }
                // The status wording is picked from two string resources depending on who
                // cancelled, and is computed only when slot 9 or a rebind makes it dirty.
                if ((dirtyFlags & 0x1020200L) != 0) {
                    if (cancelledByMe) {
                        cancelledText = statusView.getResources().getString(R.string.conference_scheduled_cancelled_by_me);
                    } else {
                        cancelledText = statusView.getResources()
                                .getString(R.string.conference_scheduled_cancelled_by_organizer);
                    }
                } else {
                    cancelledText = null;
                }
            } else {
                cancelledText = null;
                cancelledByMe = false;
            }
            // The cancelled LiveData object and its value are kept in locals because the
            // delete-visibility step reuses them as fallbacks.
            long cancelledDirty = dirtyFlags & 0x1020400L;
            if (cancelledDirty != 0) {
                if (viewModel != null) {
                    // read viewModel.cancelled
                    cancelled = viewModel.getCancelled();
                } else {
                    cancelled = null;
                }
                updateLiveDataRegistration(10, cancelled);
                if (cancelled != null) {
                    cancelledValue = (Boolean) cancelled.getValue();
                } else {
                    cancelledValue = null;
                }
                // A null cancelled value counts as not cancelled, which shows the normal row.
                boolean cancelledFlag = safeUnbox(cancelledValue);
                if (cancelledDirty != 0) {
                    dirtyFlags |= cancelledFlag
                            ? 0x4000000L | 0x100000000L | 0x40000000000L
                            : 0x2000000L | 0x80000000L | 0x20000000000L;
                }
                // A cancelled item makes the duration INVISIBLE, so it keeps its space, shows the
                // status text, and hides the name, organizer, details, action and time layout with
                // GONE; a non-cancelled item does the reverse.
                durationVisibility = cancelledFlag ? View.INVISIBLE : View.VISIBLE;
                if (cancelledFlag) {
                    statusVisibility = View.VISIBLE;
                } else {
                    statusVisibility = View.GONE;
                }
                if (cancelledFlag) {
                    activeVisibility = View.GONE;
                } else {
                    activeVisibility = View.VISIBLE;
                }
            } else {
                cancelledValue = null;
                cancelled = null;
                statusVisibility = 0;
                durationVisibility = 0;
                activeVisibility = 0;
            }
            // headerVisible switches between two arrangements: header and footer are VISIBLE with
            // the extra layout GONE, or the reverse. Null counts as false, which shows only the
            // extra layout.
            long headerDirty = dirtyFlags & 0x1020800L;
            if (headerDirty != 0) {
                LiveData headerVisible;
                if (viewModel != null) {
                    // read viewModel.headerVisible
                    headerVisible = viewModel.getHeaderVisible();
                } else {
                    headerVisible = null;
                }
                updateLiveDataRegistration(11, headerVisible);
                boolean headerShown = safeUnbox(headerVisible != null ? (Boolean) headerVisible.getValue() : null);
                if (headerDirty != 0) {
                    dirtyFlags |= headerShown
                            ? 0x1000000000L | 0x4000000000L
                            : 0x800000000L | 0x2000000000L;
                }
                if (headerShown) {
                    headerVisibility = View.VISIBLE;
                } else {
                    headerVisibility = View.GONE;
                }
                if (headerShown) {
                    extraVisibility = View.GONE;
                } else {
                    extraVisibility = View.VISIBLE;
                }
            } else {
                extraVisibility = 0;
                headerVisibility = 0;
            }
            if ((dirtyFlags & 0x1021000L) != 0) {
                LiveData organizer;
                if (viewModel != null) {
                    // read viewModel.organizer
                    organizer = viewModel.getOrganizer();
                } else {
                    organizer = null;
                }
                updateLiveDataRegistration(12, organizer);
                String organizerValue = organizer != null ? (String) organizer.getValue() : null;
                // The organizer text is the resource prefix, a space and the value, and it is
                // later written to locationView.
                organizerText = locationView.getResources().getString(R.string.conference_schedule_organizer) + " " + organizerValue;
            } else {
                organizerText = null;
            }
            if ((dirtyFlags & 0x1022000L) != 0) {
                LiveData attendees;
                if (viewModel != null) {
                    // read viewModel.attendees
                    attendees = viewModel.getAttendees();
                } else {
                    attendees = null;
                }
                updateLiveDataRegistration(13, attendees);
                if (attendees != null) {
                    attendeesValue = (String) attendees.getValue();
                } else {
                    attendeesValue = null;
                }
            } else {
                attendeesValue = null;
            }
            if ((dirtyFlags & 0x1024000L) != 0) {
                LiveData notes;
                if (viewModel != null) {
                    // read viewModel.notes
                    notes = viewModel.getNotes();
                } else {
                    notes = null;
                }
                updateLiveDataRegistration(14, notes);
                if (notes != null) {
                    // notesValue starts as null where it is declared, so a missing view model or
                    // LiveData leaves the notes view empty.
                    notesValue = (String) notes.getValue();
                }
            }
        } else {
            // No item-related bit is dirty, so every item value stays at a default that the apply
            // guards below skip.
            nameValue = null;
            labelValue = null;
            cancelledValue = null;
            cancelled = null;
            subtitleValue = null;
            notesValue = null;
            timeText = null;
            organizerText = null;
            cancelledText = null;
            attendeesValue = null;
            durationValue = null;
            cancelledByMe = false;
            extraVisibility = 0;
            avatarValue = 0;
            headerVisibility = 0;
            durationVisibility = 0;
            statusVisibility = 0;
            timeVisibility = 0;
            labelVisibility = 0;
            activeVisibility = 0;
        }
        // Checked only when the selection list exists and contains this row's count, compared with
        // Integer equality; for example, a selection of [2, 5] with count 5 checks the box.
        boolean checked = ((dirtyFlags & 0x1410020L) != 0 && selectionValue != null) ? selectionValue.contains(count) : false;
        // delete is offered only for meetings cancelled by me that are not marked cancelled
        boolean deleteVisible;
        // Entered only when cancelledByMe was true in this pass. The cancelled LiveData is read
        // again so the result does not depend on whether the cancelled block above ran.
        if ((dirtyFlags & 0x400000000L) != 0) {
            LiveData cancelledData = viewModel != null ? viewModel.getCancelled() : cancelled;
            updateLiveDataRegistration(10, cancelledData);
            // If the view model is null, the cancelled value captured earlier is the fallback; a
            // null result then unboxes to false.
            boolean cancelledFlag = safeUnbox(cancelledData != null ? (Boolean) cancelledData.getValue() : cancelledValue);
            if ((dirtyFlags & 0x1020400L) != 0) {
                dirtyFlags |= cancelledFlag
                        ? 0x4000000L | 0x100000000L | 0x40000000000L
                        : 0x2000000L | 0x80000000L | 0x20000000000L;
            }
            deleteVisible = !cancelledFlag;
        } else {
            deleteVisible = false;
        }
        // The delete button shows only when cancelledByMe is true and cancelled is false. For
        // example, cancelledByMe=true with cancelled=true gives GONE, and cancelledByMe=false
        // always gives GONE, whatever the cancelled value.
        long deleteDirty = dirtyFlags & 0x1020600L;
        int deleteVisibility;
        if (deleteDirty != 0) {
            // cancelledByMe is false whenever its block was skipped, but in that case deleteDirty
            // is also 0, so this override only acts on a value read in this pass.
            if (!cancelledByMe) {
                deleteVisible = false;
            }
            if (deleteDirty != 0) {
                dirtyFlags |= deleteVisible ? 0x400000000000L : 0x200000000000L;
            }
            deleteVisibility = deleteVisible ? View.VISIBLE : View.GONE;
        } else {
            deleteVisibility = 0;
        }

        // Listener masks contain only their setter bit and the full-rebind bit, so a LiveData
        // change never rewires click handlers.
        if ((dirtyFlags & 0x1040000L) != 0) {
            this.containerLayout.setOnClickListener(moreClickListener);
        }
        if ((dirtyFlags & 0x1200000L) != 0) {
            this.containerLayout.setOnLongClickListener(longClickListener);
        }
        // The avatar drawing is delegated to the app's BindingAdapters with the unboxed integer
        // value.
        if ((dirtyFlags & 0x1020004L) != 0) {
            BindingAdapters.setAvatar(this.avatarLayout, avatarValue);
        }
        // The stateImage and selectedImage enabled states and the checkbox visibility all follow
        // the selection-mode flag, so they are written together.
        if ((dirtyFlags & 0x1010080L) != 0) {
            this.stateImage.setEnabled(notSelectionMode);
            this.checkBox.setVisibility(checkBoxVisibility);
            this.selectedImage.setEnabled(notSelectionMode);
        }
        // The footer shares the header's visibility, and the extra layout always takes the
        // opposite value.
        if ((dirtyFlags & 0x1020800L) != 0) {
            this.headerLayout.setVisibility(headerVisibility);
            this.footerLayout.setVisibility(headerVisibility);
            this.extraLayout.setVisibility(extraVisibility);
        }
        // The views in this group switch together on the cancelled flag, so their visibilities are
        // always written in the same pass.
        if ((dirtyFlags & 0x1020400L) != 0) {
            this.nameView.setVisibility(activeVisibility);
            this.organizerView.setVisibility(activeVisibility);
            this.detailsLayout.setVisibility(activeVisibility);
            this.actionView.setVisibility(activeVisibility);
            this.statusView.setVisibility(statusVisibility);
            this.durationView.setVisibility(durationVisibility);
            this.timeLayout.setVisibility(activeVisibility);
        }
        if ((dirtyFlags & 0x1020001L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, nameValue);
        }
        // Both label views share one visibility, but only the second view receives the label text.
        if ((dirtyFlags & 0x1020100L) != 0) {
            this.firstLabelView.setVisibility(labelVisibility);
            this.secondLabelView.setVisibility(labelVisibility);
            TextViewBindingAdapter.setText(this.secondLabelView, labelValue);
        }
        if ((dirtyFlags & 0x1020002L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitleValue);
        }
        if ((dirtyFlags & 0x1024000L) != 0) {
            TextViewBindingAdapter.setText(this.notesView, notesValue);
        }
        // Each clickable view is wired to the listener variable shown here; for example, the
        // container uses moreClickListener and moreButton uses actionClickListener.
        if ((dirtyFlags & 0x1100000L) != 0) {
            this.moreButton.setOnClickListener(actionClickListener);
        }
        if ((dirtyFlags & 0x1800000L) != 0) {
            this.actionView.setOnClickListener(statusClickListener);
        }
        if ((dirtyFlags & 0x1080000L) != 0) {
            this.deleteButton.setOnClickListener(deleteClickListener);
        }
        // Guarded by 0x1020600, so the delete visibility updates when either the cancelledByMe
        // slot or the cancelled slot changes.
        if ((dirtyFlags & 0x1020600L) != 0) {
            this.deleteButton.setVisibility(deleteVisibility);
        }
        if ((dirtyFlags & 0x1008000L) != 0) {
            this.editButton.setOnClickListener(editClickListener);
        }
        if ((dirtyFlags & 0x1020040L) != 0) {
            this.timeView.setVisibility(timeVisibility);
        }
        if ((dirtyFlags & 0x1020010L) != 0) {
            TextViewBindingAdapter.setText(this.timeView, timeText);
        }
        if ((dirtyFlags & 0x1021000L) != 0) {
            // locationView receives the combined organizer text built from the string resource and
            // the organizer value.
            TextViewBindingAdapter.setText(this.locationView, organizerText);
        }
        if ((dirtyFlags & 0x1020200L) != 0) {
            TextViewBindingAdapter.setText(this.statusView, cancelledText);
        }
        if ((dirtyFlags & 0x1022000L) != 0) {
            TextViewBindingAdapter.setText(this.countView, attendeesValue);
        }
        if ((dirtyFlags & 0x1020008L) != 0) {
            TextViewBindingAdapter.setText(this.durationView, durationValue);
        }
        // The checkbox state is written through CompoundButtonBindingAdapter under the same mask
        // that computed checked.
        if ((dirtyFlags & 0x1410020L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, checked);
        }
        // Applied only on a full rebind: the checkbox gets the ClickCallback that toggles
        // selection, and selectedImage is marked selected; no later setter or LiveData change
        // repeats this step.
        if ((dirtyFlags & 0x1000000L) != 0) {
            this.checkBox.setOnClickListener(clickListener);
            this.selectedImage.setSelected(true);
        }
    }
}
