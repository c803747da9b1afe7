/*
 * Binds one call-list row to a ContactViewModel (avatar, labels, icons, count) and a CallViewModel
 * (selection mode and selected items), plus click, long-click, selected and badgeCount values.
 * Each setter marks one bit from 0x1000 to 0x20000 and requests a rebind. Each of the twelve
 * LiveData values read in executeBindings is registered in an observer slot from 0 to 11, and a
 * change in slot n reaches onFieldChange and sets bit 1<<n. executeBindings snapshots the bits,
 * recomputes only the values whose masks are hit and pushes them into the views. A checkbox tap
 * toggles the row's badgeCount in the call model's selection.
 */
package app.databinding;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import adapters.CheckBoxBindingAdapters;
import adapters.TextBindingAdapter;
import app.models.ContactViewModel;
import app.view.BindingAdapters;
import com.taltario.R;
import selection.CallViewModel;
import listeners.ClickCallback;

import java.util.ArrayList;

import org.linphone.core.Friend;

public class ContactCallBinding extends CallLogItemBinding
        implements ClickCallback.ClickHandler {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * These views are found by id rather than by binding tag. The three barriers land in slots 11
     * to 13 of the fourteen-slot array built in the public constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.endBarrier, 11);
        sViewsWithIds.put(R.id.endBarrier3, 12);
        sViewsWithIds.put(R.id.endBarrier2, 13);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener mCallback;

    /**
     * All bits are set at first until invalidateAll narrows them to 0x40000. Bits 0x1 to 0x800
     * mirror observer slots 0 to 11, bits 0x1000 to 0x20000 mirror the six variables, and 0x40000
     * means a full rebind.
     */
    private long mDirtyFlags = -1L;

    public ContactCallBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includes, sViewsWithIds));
    }
    private ContactCallBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 12 is the number of observer slots the superclass keeps for the LiveData
        // registrations made in executeBindings. The barriers are passed from slots 11, 13 and 12
        // in that order.
        super(bindingComponent, root, 12
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (androidx.constraintlayout.widget.Barrier) bindings[11]
                , (androidx.constraintlayout.widget.Barrier) bindings[13]
                , (androidx.constraintlayout.widget.Barrier) bindings[12]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.TextView) bindings[5]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.CheckBox) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[8]
                );
        // bind
        this.avatarImage.setTag(null);
        this.nameText.setTag(null);
        this.iconImage.setTag(null);
        this.photoImage.setTag(null);
        this.durationText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.directionIcon.setTag(null);
        this.typeIcon.setTag(null);
        this.selectionCheckBox.setTag(null);
        this.timeText.setTag(null);
        this.dateText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ClickCallback(this, 1);
        // bind variables
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40000 is part of every mask tested directly against the dirty bits, apart from
                // the name-branch bits derived during a pass. Setting it alone therefore refreshes
                // every view and attaches the checkbox listener.
                mDirtyFlags = 0x40000L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used with updateLiveDataRegistration: 0 duration, 1 display
        // name, 2 icon resource, 3 selected items, 4 selection mode, 5 label, 6 icon visibility, 7
        // direction visibility, 8 icon style, 9 count, 10 contact, 11 alternate name. Each handler
        // below sets bit 1 << slot, whatever its name says.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelCallFlag((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 1: {
                return onChangeViewModelDisplayFlag((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 2: {
                return onChangeViewModelNameFlag((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 3: {
                return onChangeViewModelPresenceFlag((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 4: {
                return onChangeViewModelLabelFlag((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 5: {
                return onChangeViewModelMuteFlag((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 6: {
                return onChangeViewModelStatusFlag((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 7: {
                return onChangeViewModelVideoFlag((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 8: {
                return onChangeViewModelAvatarFlag((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 9: {
                return onChangeViewModelSecureFlag((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 10: {
                return onChangeViewModelContactFlag((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 11: {
                return onChangeViewModelCountFlag((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeViewModelCallFlag(androidx.lifecycle.MutableLiveData ViewModelCallFlag, int fieldId) {
        // Only fieldId 0 marks the bit and returns true so the superclass schedules a rebind. Any
        // other id leaves the binding clean, and every handler below follows this pattern with its
        // own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 holds the display-name LiveData, which is registered only when the contact has no
     * name of its own.
     */
    private boolean onChangeViewModelDisplayFlag(androidx.lifecycle.MutableLiveData ViewModelDisplayFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNameFlag(androidx.lifecycle.MutableLiveData ViewModelNameFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPresenceFlag(androidx.lifecycle.MutableLiveData ViewModelPresenceFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLabelFlag(androidx.lifecycle.MutableLiveData ViewModelLabelFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMuteFlag(androidx.lifecycle.MutableLiveData ViewModelMuteFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatusFlag(androidx.lifecycle.MutableLiveData ViewModelStatusFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVideoFlag(androidx.lifecycle.MutableLiveData ViewModelVideoFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAvatarFlag(androidx.lifecycle.MutableLiveData ViewModelAvatarFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecureFlag(androidx.lifecycle.MutableLiveData ViewModelSecureFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 holds the contact LiveData, which is registered only when the show-name decision
     * picks the contact path.
     */
    private boolean onChangeViewModelContactFlag(androidx.lifecycle.MutableLiveData ViewModelContactFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 holds the alternate-name LiveData, which is registered only when the show-name
     * decision rejects the contact path.
     */
    private boolean onChangeViewModelCountFlag(androidx.lifecycle.MutableLiveData ViewModelCountFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps the six variable ids to their setters, and any other id returns false. A value of
        // the wrong type fails its cast with ClassCastException.
        boolean variableSet = true;
        if (124 == variableId) {
            setCallModel((CallViewModel) variable);
        }
        else if (37 == variableId) {
            setContactModel((ContactViewModel) variable);
        }
        else if (24 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (59 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else if (87 == variableId) {
            setLongClickListener((android.view.View.OnLongClickListener) variable);
        }
        else if (104 == variableId) {
            setBadgeCount((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        // Only the root layout's click listener depends on bit 0x4000, so a new listener rebinds
        // just that view.
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setContactModel(@Nullable ContactViewModel ContactModel) {
        // Bit 0x2000 is in every contact-derived mask, so a new contact model re-reads and
        // re-registers all of its LiveData values and redraws the avatar.
        this.contactModel = ContactModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable Boolean Selected) {
        // Bit 0x8000 drives only photoImage's visibility.
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    @Override
    public void setLongClickListener(@Nullable View.OnLongClickListener LongClickListener) {
        // Bit 0x10000 drives only the root layout's long-click listener.
        this.longClickListener = LongClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }
    @Override
    public void setBadgeCount(@Nullable Integer BadgeCount) {
        // Bit 0x20000 is in the selected-items mask because the checked state tests whether the
        // selection contains this badgeCount. The same value is what a checkbox tap toggles.
        this.badgeCount = BadgeCount;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }
    @Override
    public void setCallModel(@Nullable CallViewModel CallModel) {
        // Bit 0x1000 re-reads both the selected-items and selection-mode LiveData from the new
        // call model.
        this.callModel = CallModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }
    @Override
    public final void onClickInternal(int adapterId, android.view.View callbackArg_0) {
        // adapterId is not consulted because the checkbox callback is the only one. badgeCount may
        // be null and is passed on as it is, and with no call model the tap does nothing.
        Integer numberId = badgeCount;
        CallViewModel modelFlag = callModel;
        // callModel != null
        boolean callModelJavaLangObjectNull = (modelFlag) != (null);
        if (callModelJavaLangObjectNull) {
            modelFlag.toggleSelection(numberId);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits together means a change arriving mid-pass sets fresh bits
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        CallViewModel callModelValue = callModel;
        ContactViewModel contactModelValue = contactModel;
        View.OnClickListener clickListenerValue = clickListener;
        Boolean selectedValue = selected;
        View.OnLongClickListener longClickListenerValue = longClickListener;
        Integer badgeCountValue = badgeCount;
        ArrayList selectedItems;
        int selectionVisibility;
        // Mask 0x61018 covers everything the selection state depends on. Inside it, items and mode
        // are refreshed separately, so a selection-mode change alone does not re-read the list.
        if ((0x61018L & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x61008L) != 0L) {
                LiveData selectedItemsData;
                if (callModelValue != null) {
                    selectedItemsData = callModelValue.getSelectedItems();
                } else {
                    selectedItemsData = null;
                }
                // Re-pointing slot 3 at the current model's list means a later change to it sets
                // bit 0x8. With no call model the slot gets null and selectedItems stays null,
                // which leaves the box unchecked.
                updateLiveDataRegistration(3, selectedItemsData);
                if (selectedItemsData != null) {
                    selectedItems = (ArrayList) selectedItemsData.getValue();
                } else {
                    selectedItems = null;
                }
            } else {
                selectedItems = null;
            }
            long selectionModeFlags = dirtyFlags & 0x41010L;
            if (selectionModeFlags != 0L) {
                LiveData selectionModeData;
                if (callModelValue != null) {
                    selectionModeData = callModelValue.getSelectionMode();
                } else {
                    selectionModeData = null;
                }
                updateLiveDataRegistration(4, selectionModeData);
                // safeUnbox turns a null Boolean into false. An unset selection mode therefore
                // hides the checkbox with visibility 8 (View.GONE), and only true gives 0.
                boolean selectionMode = ViewDataBinding.safeUnbox(selectionModeData != null ? (Boolean) selectionModeData.getValue() : null);
                if (selectionModeFlags != 0L) {
                    dirtyFlags |= selectionMode ? 1048576L : 524288L;
                }
                if (!selectionMode) {
                    selectionVisibility = 8;
                } else {
                    selectionVisibility = 0;
                }
            } else {
                selectionVisibility = 0;
            }
        } else {
            selectionVisibility = 0;
            selectedItems = null;
        }
        boolean showContactName;
        int countVisibility;
        String countText;
        int iconVisibility;
        String labelText;
        int directionVisibility;
        int typeIconVisibility;
        int iconResource;
        SpannableStringBuilder durationValue;
        int iconStyle;
        // Mask 0x42fe7 is the union of every contact-derived mask below. When none is hit, the
        // contact outputs fall back to defaults that no later view update reads, because each
        // write is guarded by one of those masks.
        if ((0x42fe7L & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x42001L) != 0L) {
                LiveData durationData;
                if (contactModelValue != null) {
                    durationData = contactModelValue.getDuration();
                } else {
                    durationData = null;
                }
                updateLiveDataRegistration(0, durationData);
                if (durationData != null) {
                    durationValue = (SpannableStringBuilder) durationData.getValue();
                } else {
                    durationValue = null;
                }
            } else {
                durationValue = null;
            }
            // Whether to show a name is re-decided when the contact model, contact, display name
            // or alternate name changes. The result sets bit 0x1000000 (use the contact or display
            // name) or 0x800000 (use the alternate name), and these bits steer the name section
            // further down.
            long showNameFlags = dirtyFlags & 0x42c02L;
            if (showNameFlags != 0L) {
                if (contactModelValue != null) {
                    showContactName = contactModelValue.shouldShowName();
                } else {
                    showContactName = false;
                }
                if (showNameFlags != 0L) {
                    if (showContactName) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
            } else {
                showContactName = false;
            }
            if ((dirtyFlags & 0x42004L) != 0L) {
                LiveData iconResourceData;
                if (contactModelValue != null) {
                    iconResourceData = contactModelValue.getIconResource();
                } else {
                    iconResourceData = null;
                }
                updateLiveDataRegistration(2, iconResourceData);
                iconResource = ViewDataBinding.safeUnbox(iconResourceData != null ? (Integer) iconResourceData.getValue() : null);
            } else {
                iconResource = 0;
            }
            if ((dirtyFlags & 0x42020L) != 0L) {
                LiveData labelData;
                if (contactModelValue != null) {
                    labelData = contactModelValue.getLabel();
                } else {
                    labelData = null;
                }
                updateLiveDataRegistration(5, labelData);
                if (labelData != null) {
                    labelText = (String) labelData.getValue();
                } else {
                    labelText = null;
                }
            } else {
                labelText = null;
            }
            long iconVisibleFlags = dirtyFlags & 0x42040L;
            if (iconVisibleFlags != 0L) {
                LiveData iconVisibleData;
                if (contactModelValue != null) {
                    iconVisibleData = contactModelValue.getIconVisible();
                } else {
                    iconVisibleData = null;
                }
                updateLiveDataRegistration(6, iconVisibleData);
                boolean iconVisible = ViewDataBinding.safeUnbox(iconVisibleData != null ? (Boolean) iconVisibleData.getValue() : null);
                if (iconVisibleFlags != 0L) {
                    dirtyFlags |= iconVisible ? 268435456L : 134217728L;
                }
                if (!iconVisible) {
                    iconVisibility = 8;
                } else {
                    iconVisibility = 0;
                }
            } else {
                iconVisibility = 0;
            }
            // hasType is a plain method call rather than LiveData, so it is re-read only when the
            // contact model changes or on a full rebind.
            long typeFlags = dirtyFlags & 0x42000L;
            if (typeFlags != 0L) {
                boolean hasType;
                if (contactModelValue != null) {
                    hasType = contactModelValue.hasType();
                } else {
                    hasType = false;
                }
                if (typeFlags != 0L) {
                    dirtyFlags |= hasType ? 4294967296L : 2147483648L;
                }
                // A missing type sets typeIcon to 4 (View.INVISIBLE), so it keeps its space in the
                // layout. The other icons use 8 (View.GONE) instead.
                if (!hasType) {
                    typeIconVisibility = 4;
                } else {
                    typeIconVisibility = 0;
                }
            } else {
                typeIconVisibility = 0;
            }
            long directionFlags = dirtyFlags & 0x42080L;
            if (directionFlags != 0L) {
                LiveData directionVisibleData;
                if (contactModelValue != null) {
                    directionVisibleData = contactModelValue.getDirectionVisible();
                } else {
                    directionVisibleData = null;
                }
                updateLiveDataRegistration(7, directionVisibleData);
                boolean directionVisible = ViewDataBinding.safeUnbox(directionVisibleData != null ? (Boolean) directionVisibleData.getValue() : null);
                if (directionFlags != 0L) {
                    dirtyFlags |= directionVisible ? 67108864L : 33554432L;
                }
                if (!directionVisible) {
                    directionVisibility = 8;
                } else {
                    directionVisibility = 0;
                }
            } else {
                directionVisibility = 0;
            }
            if ((dirtyFlags & 0x42100L) != 0L) {
                LiveData iconStyleData;
                if (contactModelValue != null) {
                    iconStyleData = contactModelValue.getIconStyle();
                } else {
                    iconStyleData = null;
                }
                updateLiveDataRegistration(8, iconStyleData);
                iconStyle = ViewDataBinding.safeUnbox(iconStyleData != null ? (Integer) iconStyleData.getValue() : null);
            } else {
                iconStyle = 0;
            }
            long countFlags = dirtyFlags & 0x42200L;
            if (countFlags != 0L) {
                LiveData countData;
                if (contactModelValue != null) {
                    countData = contactModelValue.getCount();
                } else {
                    countData = null;
                }
                updateLiveDataRegistration(9, countData);
                // A null count unboxes to 0. For example, count 3 gives the text "3" with
                // visibility 0, while count 0 still produces "0" but the view is set to 8
                // (View.GONE).
                int count = ViewDataBinding.safeUnbox(countData != null ? (Integer) countData.getValue() : null);
                countText = String.valueOf(count);
                boolean countIsZero = count == 0;
                if (countFlags != 0L) {
                    dirtyFlags |= countIsZero ? 1073741824L : 536870912L;
                }
                countVisibility = countIsZero ? 8 : 0;
            } else {
                countText = null;
                countVisibility = 0;
            }
        } else {
            durationValue = null;
            labelText = null;
            countText = null;
            typeIconVisibility = 0;
            iconVisibility = 0;
            directionVisibility = 0;
            iconStyle = 0;
            iconResource = 0;
            countVisibility = 0;
            showContactName = false;
        }
        long selectedFlags = dirtyFlags & 0x48000L;
        int photoVisibility;
        if (selectedFlags != 0L) {
            // selected may be null, and safeUnbox treats that as false. photoImage is therefore
            // shown (0) only for Boolean.TRUE and gone (8) otherwise.
            boolean isSelectedValue = ViewDataBinding.safeUnbox(selectedValue);
            if (selectedFlags != 0L) {
                dirtyFlags |= isSelectedValue ? 17179869184L : 8589934592L;
            }
            photoVisibility = isSelectedValue ? 0 : 8;
        } else {
            photoVisibility = 0;
        }
        boolean checked;
        // The row is checked when the selection list contains this row's badgeCount, compared with
        // equals. A null list leaves the row unchecked.
        if ((dirtyFlags & 0x61008L) != 0L && selectedItems != null) {
            checked = selectedItems.contains(badgeCountValue);
        } else {
            checked = false;
        }
        boolean contactNameMissing;
        String alternateName;
        String contactName;
        // This section runs only when the show-name decision above set one of its two branch bits
        // during this pass.
        if ((dirtyFlags & 0x1800000L) != 0L) {
            long contactFlags = dirtyFlags & 0x1000000L;
            if (contactFlags != 0L) {
                LiveData contact;
                if (contactModelValue != null) {
                    contact = contactModelValue.getContact();
                } else {
                    contact = null;
                }
                // Example: a Friend whose getName() returns "Front desk" gives contactName "Front
                // desk" and sets bit 0x200000. A null Friend or a null name sets bit 0x400000
                // instead, which makes the next section fetch the display name.
                updateLiveDataRegistration(10, contact);
                Friend friend;
                if (contact != null) {
                    friend = (Friend) contact.getValue();
                } else {
                    friend = null;
                }
                if (friend != null) {
                    contactName = friend.getName();
                } else {
                    contactName = null;
                }
                contactNameMissing = contactName == null;
                if (contactFlags != 0L) {
                    if (contactNameMissing) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
            } else {
                contactName = null;
                contactNameMissing = false;
            }
            if ((dirtyFlags & 0x800000L) != 0L) {
                LiveData alternateNameData;
                if (contactModelValue != null) {
                    alternateNameData = contactModelValue.getAlternateName();
                } else {
                    alternateNameData = null;
                }
                updateLiveDataRegistration(11, alternateNameData);
                if (alternateNameData != null) {
                    alternateName = (String) alternateNameData.getValue();
                } else {
                    alternateName = null;
                }
            } else {
                alternateName = null;
            }
        } else {
            contactName = null;
            alternateName = null;
            contactNameMissing = false;
        }
        String displayNameValue;
        // The display name is read, and slot 1 registered, only when the contact has no name of
        // its own.
        if ((dirtyFlags & 0x400000L) != 0L) {
            LiveData displayName;
            if (contactModelValue != null) {
                displayName = contactModelValue.getDisplayName();
            } else {
                displayName = null;
            }
            updateLiveDataRegistration(1, displayName);
            if (displayName != null) {
                displayNameValue = (String) displayName.getValue();
            } else {
                displayNameValue = null;
            }
        } else {
            displayNameValue = null;
        }
        // the contact's own name wins over the display name when it is known
        if ((dirtyFlags & 0x1000000L) != 0L) {
            if (!contactNameMissing) {
                displayNameValue = contactName;
            }
        } else {
            // Outside the contact path this value is never used, because nameTextValue then takes
            // the alternate name.
            displayNameValue = null;
        }
        long nameTextFlags = dirtyFlags & 0x42c02L;
        // Example: showContactName true with a named contact puts that name in timeText.
        // showContactName false puts the alternate name there, and that value may be null.
        String nameTextValue = nameTextFlags != 0L ? (showContactName ? displayNameValue : alternateName) : null;
        if ((dirtyFlags & 0x42000L) != 0L) {
            // The avatar is redrawn only on bit 0x2000 or 0x40000, and never on any LiveData
            // change. nameText receives the label below, timeText receives the chosen name, and
            // dateText receives the count.
            BindingAdapters.setContactAvatar(this.avatarImage, contactModelValue);
            this.typeIcon.setVisibility(typeIconVisibility);
        }
        if ((dirtyFlags & 0x42020L) != 0L) {
            TextBindingAdapter.setText(this.nameText, labelText);
        }
        if ((dirtyFlags & 0x42040L) != 0L) {
            this.iconImage.setVisibility(iconVisibility);
        }
        if ((dirtyFlags & 0x48000L) != 0L) {
            this.photoImage.setVisibility(photoVisibility);
        }
        if ((dirtyFlags & 0x42001L) != 0L) {
            TextBindingAdapter.setText(this.durationText, durationValue);
        }
        if ((0x44000L & dirtyFlags) != 0L) {
            // The listeners are reassigned only when they themselves change or on a full rebind. A
            // null value clears the previous listener.
            this.rootLayout.setOnClickListener(clickListenerValue);
        }
        if ((0x50000L & dirtyFlags) != 0L) {
            this.rootLayout.setOnLongClickListener(longClickListenerValue);
        }
        if ((dirtyFlags & 0x42080L) != 0L) {
            this.directionIcon.setVisibility(directionVisibility);
        }
        if ((dirtyFlags & 0x42004L) != 0L) {
            // typeIcon takes three separate inputs, each updated under its own mask: visibility
            // from hasType, the image from the icon-resource LiveData and the tint from the
            // icon-style LiveData.
            BindingAdapters.setImageSource(this.typeIcon, iconResource);
        }
        if ((dirtyFlags & 0x42100L) != 0L) {
            BindingAdapters.setImageTint(this.typeIcon, iconStyle);
        }
        if ((0x61008L & dirtyFlags) != 0L) {
            CheckBoxBindingAdapters.setChecked(this.selectionCheckBox, checked);
        }
        if ((0x40000L & dirtyFlags) != 0L) {
            // mCallback is fixed for the life of the binding, so it is attached only on a full
            // rebind.
            this.selectionCheckBox.setOnClickListener(mCallback);
        }
        if ((0x41010L & dirtyFlags) != 0L) {
            this.selectionCheckBox.setVisibility(selectionVisibility);
        }
        if (nameTextFlags != 0L) {
            TextBindingAdapter.setText(this.timeText, nameTextValue);
        }
        if ((dirtyFlags & 0x42200L) != 0L) {
            TextBindingAdapter.setText(this.dateText, countText);
            this.dateText.setVisibility(countVisibility);
        }
    }
}
