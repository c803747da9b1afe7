package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import adapters.CheckBoxBindingAdapters;
import adapters.TextBindingAdapter;
import app.callback.ClickCallback;
import app.contact.ContactViewModel;
import app.view.BindingAdapters;
import selection.CallViewModel;

import com.taltario.R;

import java.util.ArrayList;

import org.linphone.core.Friend;
import org.linphone.views.MarqueeTextView;

/**
 * Binds one contact row with a selection checkbox. Each bit of dirtyFlags marks one input: 0x1
 * contact, 0x2 selected ids, 0x4 selection enabled, 0x8 display name and 0x10 selectable are the
 * five LiveData slots. 0x20 is the long-click listener, 0x40 the badge count, 0x80 the call model,
 * 0x100 the click listener, 0x200 the contact model and 0x400 a full rebind. Bits from 0x800 up
 * are set only inside executeBindings, to record which branch was taken.
 */
public class ContactCheckItemBinding extends ContactItemBinding implements ClickCallback.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // R.id.right has no binding tag, so it is found by id and stored in slot 6 of the
        // seven-slot bindings array.
        sViewsWithIds.put(R.id.right, 6);
    }
    // views
    private final RelativeLayout rootLayout;
    private final ImageView avatarView;
    private final CheckBox selectionCheckBox;
    private final View.OnClickListener checkClickListener;
    // runtime
    private long dirtyFlags = -1L;

    public ContactCheckItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ContactCheckItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of LiveData slots. onFieldChange and every updateLiveDataRegistration
        // call use slot ids 0 to 4, so a new observed value needs this count raised.
        super(bindingComponent, root, 5
            , (ImageView) bindings[1]
            , (MarqueeTextView) bindings[5]
            , (MarqueeTextView) bindings[4]
            , (LinearLayout) bindings[6]
            );
        // mapBindings has already used the layout tags to find these views. They are cleared so
        // the views carry no binding tags afterwards.
        this.avatarImage.setTag(null);
        this.nameText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarView = (ImageView) bindings[2];
        this.avatarView.setTag(null);
        this.selectionCheckBox = (CheckBox) bindings[3];
        this.selectionCheckBox.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        checkClickListener = new ClickCallback(this, 1);
        // Starts with a full rebind pending, so the first executeBindings sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x400 is in every input mask tested in executeBindings,
                // so it alone refreshes all views and any earlier bits add nothing.
                dirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any input or full-rebind bit is still waiting for executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Unknown ids return false, so the caller can tell this layout has no such variable. Each
        // accepted id equals the one its setter passes to notifyPropertyChanged.
        boolean variableSet = true;
            if (87 == variableId) {
                setLongClickListener((View.OnLongClickListener) variable);
            }
            else if (104 == variableId) {
                setBadgeCount((Integer) variable);
            }
            else if (124 == variableId) {
                setCallModel((CallViewModel) variable);
            }
            else if (24 == variableId) {
                setClickListener((View.OnClickListener) variable);
            }
            else if (148 == variableId) {
                setContactModel((ContactViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        // Each setter stores the value, marks its own bit, notifies property observers and
        // schedules a rebind. The views change only later, in executeBindings.
        this.clickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setLongClickListener(View.OnLongClickListener LongClickListener) {
        this.longClickListener = LongClickListener;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }
    @Override
    public void setBadgeCount(Integer BadgeCount) {
        this.badgeCount = BadgeCount;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }
    @Override
    public void setCallModel(CallViewModel CallModel) {
        this.callModel = CallModel;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }
    @Override
    public void setContactModel(ContactViewModel ContactModel) {
        this.contactModel = ContactModel;
        synchronized(this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(148);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings, so
        // these cases must match those slots. Returning true marks the row for rebinding.
        switch (localFieldId) {
            case 0:
                return onChangeContactModelContact((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1:
                return onChangeCallModelSelectedIds((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2:
                return onChangeCallModelSelectionEnabled((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3:
                return onChangeContactModelDisplayName((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4:
                return onChangeContactModelSelectable((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCallModelSelectionEnabled(androidx.lifecycle.MutableLiveData selectionEnabled, int fieldId) {
        // Only fieldId 0 sets the bit. Any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeCallModelSelectedIds(androidx.lifecycle.MutableLiveData selectedIds, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeContactModelContact(androidx.lifecycle.MutableLiveData contact, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeContactModelDisplayName(androidx.lifecycle.MutableLiveData displayName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeContactModelSelectable(androidx.lifecycle.MutableLiveData selectable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        Integer badgeCount = this.badgeCount;
        // Fields are read once into locals, so a setter running meanwhile cannot swap the model
        // between the null check and the call.
        CallViewModel callModel = this.callModel;
        // callModel != null
        boolean callModelJavaLangObjectNull = false;

        callModelJavaLangObjectNull = (callModel) != (null);
        // With no call model a click does nothing. The badge count is passed as the id to toggle
        // and may be null.
        if (callModelJavaLangObjectNull) {
            callModel.toggleSelection(badgeCount);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. Changes that arrive during binding then set fresh
        // bits and schedule another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        View.OnLongClickListener longClickListener = this.longClickListener;
        Integer badgeCount = this.badgeCount;
        CallViewModel callModel = this.callModel;
        View.OnClickListener clickListener = this.clickListener;
        ContactViewModel contactModel = this.contactModel;
        int avatarVisibility = 0;
        boolean selected = false;
        boolean selectionEnabled = false;

        // 0x6d6 joins two masks. 0x4c2 feeds selected: call model, badge count, selected ids and
        // full rebind. 0x694 feeds selection enabled: contact model, call model, selectable,
        // selection enabled and full rebind.
        if ((dirtyFlags & 0x6d6L) != 0) {
            if ((dirtyFlags & 0x4c2L) != 0) {
                LiveData selectedIdsData = callModel != null ? callModel.getSelectedIds() : null;
                updateLiveDataRegistration(1, selectedIdsData);
                ArrayList selectedIds = selectedIdsData != null ? (ArrayList) selectedIdsData.getValue() : null;
                if (selectedIds != null) {
                    // selected is true only when the list holds the badge count. A missing model,
                    // LiveData or list leaves it false.
                    selected = selectedIds.contains(badgeCount);
                }
            }
            if ((dirtyFlags & 0x694L) != 0) {
                LiveData selectionEnabledData = callModel != null ? callModel.getSelectionEnabled() : null;
                updateLiveDataRegistration(2, selectionEnabledData);
                // safeUnbox turns a null Boolean into false, so an unset value hides the checkbox.
                selectionEnabled = ViewDataBinding.safeUnbox(selectionEnabledData != null ? (Boolean) selectionEnabledData.getValue() : null);
                if ((dirtyFlags & 0x694L) != 0) {
                    if (selectionEnabled) {
                        // 0x400000 records that selection is enabled. Only then is the selectable
                        // LiveData read and observed below.
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
            }
        }

        String name = null;
        String organization = null;
        boolean nameMissing = false;
        boolean organizationShown = false;
        if ((dirtyFlags & 0x609L) != 0) {
            LiveData contactData = contactModel != null ? contactModel.getContact() : null;
            // Slot 0 is re-registered on each pass, so a new contact model moves the observer to
            // its contact LiveData.
            updateLiveDataRegistration(0, contactData);
            Friend contact = contactData != null ? (Friend) contactData.getValue() : null;
            // Read only under 0x601 (contact, contact model, full rebind). A display-name change
            // (0x8) alone leaves this null, and nameText is not touched in that pass.
            organization = (dirtyFlags & 0x601L) != 0 && contact != null ? contact.getOrganization() : null;
            name = contact != null ? contact.getName() : null;
            nameMissing = name == null;
            if ((dirtyFlags & 0x609L) != 0) {
                if (nameMissing) {
                    // 0x1000 records a missing contact name. Only then is the display name
                    // LiveData read below.
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x601L) != 0) {
                organizationShown = contactModel != null ? contactModel.showOrganization() : false;
                if ((dirtyFlags & 0x601L) != 0) {
                    if (organizationShown) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
            }
            if ((dirtyFlags & 0x600L) != 0) {
                boolean avatarVisible = contactModel != null ? contactModel.getAvatarVisible() : false;
                if ((dirtyFlags & 0x600L) != 0) {
                    dirtyFlags |= avatarVisible ? 0x4000L : 0x2000L;
                }
                // 0 is View.VISIBLE and 8 is View.GONE.
                avatarVisibility = avatarVisible ? 0 : 8;
            }
        }

        // Needs organization display on (0x100000) and a non-empty string. For example, "" has
        // length 0, so the view is hidden.
        boolean hasOrganization = (dirtyFlags & 0x100000L) != 0 && (organization != null ? organization.length() : 0) > 0;

        String displayedName = null;
        boolean selectable = false;
        // Must run after the blocks above, because 0x1000 and 0x400000 are set only there. Moving
        // it earlier would skip both reads.
        if ((dirtyFlags & 0x401000L) != 0) {
            if ((dirtyFlags & 0x1000L) != 0) {
                LiveData displayNameData = contactModel != null ? contactModel.getDisplayName() : null;
                updateLiveDataRegistration(3, displayNameData);
                displayedName = displayNameData != null ? (String) displayNameData.getValue() : null;
            }
            if ((dirtyFlags & 0x400000L) != 0) {
                LiveData selectableData = contactModel != null ? contactModel.getSelectable() : null;
                updateLiveDataRegistration(4, selectableData);
                selectable = ViewDataBinding.safeUnbox(selectableData != null ? (Boolean) selectableData.getValue() : null);
            }
        }
        // the contact's own name wins over the display name
        if ((dirtyFlags & 0x609L) != 0) {
            if (!nameMissing) {
                displayedName = name;
            }
        } else {
            // subtitleText is written only under 0x609, so this null is never shown.
            displayedName = null;
        }

        int organizationVisibility = 0;
        if ((dirtyFlags & 0x601L) != 0) {
            if (!organizationShown) {
                // With organization display off, the view is hidden even when the contact has an
                // organization.
                hasOrganization = false;
            }
            if ((dirtyFlags & 0x601L) != 0) {
                dirtyFlags |= hasOrganization ? 0x10000L : 0x8000L;
            }
            organizationVisibility = hasOrganization ? 0 : 8;
        }

        int checkBoxVisibility = 0;
        if ((dirtyFlags & 0x694L) != 0) {
            if (!selectionEnabled) {
                // The checkbox shows only when selection is enabled and the contact is selectable;
                // otherwise it is GONE.
                selectable = false;
            }
            if ((dirtyFlags & 0x694L) != 0) {
                dirtyFlags |= selectable ? 0x40000L : 0x20000L;
            }
            checkBoxVisibility = selectable ? 0 : 8;
        }

        if ((dirtyFlags & 0x600L) != 0) {
            BindingAdapters.loadContactAvatar(avatarImage, contactModel);
            avatarView.setVisibility(avatarVisibility);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            TextBindingAdapter.setText(nameText, organization);
            nameText.setVisibility(organizationVisibility);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            // 0x500 is the click listener or a full rebind.
            rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x420L) != 0) {
            rootLayout.setOnLongClickListener(longClickListener);
        }
        if((dirtyFlags & 0x400L) != 0) {
            // The checkbox listener never changes, so it is attached only on a full rebind.
            this.selectionCheckBox.setOnClickListener(checkClickListener);
        }
        if((dirtyFlags & 0x694L) != 0) {
            this.selectionCheckBox.setVisibility(checkBoxVisibility);
        }
        if((dirtyFlags & 0x4c2L) != 0) {
            // 0x4c2 covers every input of selected, so the checked state follows the list, the
            // badge count and the model.
            CheckBoxBindingAdapters.setChecked(this.selectionCheckBox, selected);
        }
        if ((dirtyFlags & 0x609L) != 0) {
            TextBindingAdapter.setText(subtitleText, displayedName);
        }
    }
}
