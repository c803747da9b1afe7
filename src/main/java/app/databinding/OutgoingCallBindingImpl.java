/*
 * Binds the outgoing-call screen's views to a CallModel and a CallControlsViewModel, and redraws
 * only the parts whose inputs changed. Setters and LiveData callbacks set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits, reads the current LiveData
 * values, registers observers on them under local ids 0 to 7, and pushes the results into the
 * views. The included button grid (statusBar) and the lazily inflated numpad stub (overlay)
 * receive the same models and are bound at the end of each pass. Bit 0x400, set by invalidateAll,
 * is part of every mask, so it forces a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import adapters.TextBindingAdapter;
import calls.CallInfo;
import com.taltario.R;
import app.address.AbstractAddressItem;
import app.view.BindingAdapters;
import call.CallControlsViewModel;
import app.voip.CallModel;

import org.linphone.core.Friend;

public class OutgoingCallBindingImpl extends CallControlsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    /**
     * Starting at -1 sets every bit, so the binding counts as dirty even before the constructor's
     * invalidateAll narrows the flags to 0x400.
     */
    private long mDirtyFlags = -1;

    static {
        // There are ten view slots; slot 0, the root, includes the voip_buttons_outgoing layout,
        // whose binding fills slot 6.
        sIncludes =  new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[] {"voip_buttons_outgoing"}, new int[] {6}, new int[] {R.layout.voip_buttons_outgoing});
        // Views that have ids but no expressions go to fixed slots: the numpad stub to 5, the
        // progress bar to 7, the title to 8 and the timer to 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stub_numpad, 5);
        sViewsWithIds.put(R.id.progress, 7);
        sViewsWithIds.put(R.id.outgoing_call_title, 8);
        sViewsWithIds.put(R.id.outgoing_call_timer, 9);
    }

    public OutgoingCallBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and returns the slot array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private OutgoingCallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the count of local observable ids, 0 to 7, that onFieldChange and
        // updateLiveDataRegistration use.
        super(bindingComponent, root, 8
                , (ImageView) bindings[1]
                , (IconGridBinding) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (ImageView) bindings[2]
                , (Chronometer) bindings[9]
                , (TextView) bindings[8]
                , (ProgressBar) bindings[7]
                , new ViewStubProxy((ViewStub) bindings[5]));
        this.callIcon.setTag(null);
        // Registers the included button grid as a child binding, so it is bound together with this
        // one.
        setContainedBinding(this.statusBar);
        this.remoteName.setTag(null);
        this.addressText.setTag(null);
        this.avatarImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links the numpad stub back to this binding, so its binding can be reached through
        // overlay once the stub is inflated.
        this.overlay.setContainingBinding(this);
        setRootTag(root);
        // Schedules the first full bind; the views show no model data until executeBindings runs.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if this binding has dirty bits of its own or if the included grid still
        // has bindings to run.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return statusBar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the flags rather than ORing into them, because 0x400 alone is in every
            // mask used by executeBindings and so re-evaluates everything.
            mDirtyFlags = 0x400L;
        }
        // The grid is invalidated as well, because it is bound only through executeBindingsOn at
        // the end of this binding's pass.
        statusBar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateLiveDataRegistration, so each case maps one
        // observed source to one dirty bit: 0 mute 0x01, 1 grid 0x02, 2 contact 0x04, 3 display
        // name 0x08, 4 status 0x10, 5 call info 0x20, 6 status text 0x40, 7 numpad visibility
        // 0x80.
        switch (localFieldId) {
            case 0:
                return onChangeMuteState((LiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeButtonsBinding((IconGridBinding) object, fieldId);
            case 2:
                return onChangeContactLiveData((MutableLiveData<Friend>) object, fieldId);
            case 3:
                return onChangeDisplayNameLiveData((MutableLiveData<String>) object, fieldId);
            case 4:
                return onChangeStatusLiveData((MutableLiveData<String>) object, fieldId);
            case 5:
                return onChangeCallInfo((MutableLiveData<CallInfo>) object, fieldId);
            case 6:
                return onChangeStatusTextLiveData((MutableLiveData<String>) object, fieldId);
            case 7:
                return onChangeVisibilityLiveData((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Only a change reported with field id 0 sets the bit; any other field id returns false. The
     * handlers below follow the same pattern, each with its own bit.
     */
    private boolean onChangeMuteState(LiveData<Boolean> object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x01L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeButtonsBinding(IconGridBinding object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x02L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeContactLiveData(MutableLiveData<Friend> object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x04L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeDisplayNameLiveData(MutableLiveData<String> object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x08L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeStatusLiveData(MutableLiveData<String> object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeCallInfo(MutableLiveData<CallInfo> object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeStatusTextLiveData(MutableLiveData<String> object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeVisibilityLiveData(MutableLiveData<Boolean> object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The grid observes LiveData of its own, so it needs the same owner to start and stop
        // observing along with this screen.
        statusBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable ids 15 and 31 are accepted; any other id returns false, so the caller can
        // tell the value was not applied.
        boolean variableSet = true;
        if (15 == variableId) {
            setCallModel((CallModel) variable);
        } else if (31 == variableId) {
            setStatsModel((CallControlsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCallModel(CallModel callModel) {
        this.callModel = callModel;
        synchronized (this) {
            // 0x100 marks everything derived from the call model: call info, mute, status,
            // contact, the names, the avatar and the grid's first item.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setStatsModel(CallControlsViewModel statsModel) {
        this.statsModel = statsModel;
        synchronized (this) {
            // 0x200 drives the grid's second item, the numpad binding's variable and, together
            // with 0x80, the numpad visibility.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives while the
            // views are being updated sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CallModel callModel = this.callModel;
        CallControlsViewModel statsModel = this.statsModel;
        LiveData callInfoLiveData;
        CallInfo callInfo;
        boolean muteState;
        LiveData statusLiveData;
        String statusValue;
        boolean statusIsNull;
        int callIconVisibility;
        int avatarImageVisibility;
        // 0x57d covers the call model, call info, mute, status, contact, display name, status text
        // and full invalidation; the numpad bit 0x80 and the stats model bit 0x200 are handled
        // further down.
        if ((dirtyFlags & 0x57dL) != 0) {
            if (callModel != null) {
                callInfoLiveData = callModel.getCallInfo();
            } else {
                callInfoLiveData = null;
            }
            // Registering again under id 5 moves the observer to the current call info LiveData,
            // or drops it when the model is null.
            updateLiveDataRegistration(5, callInfoLiveData);
            if (callInfoLiveData != null) {
                callInfo = (CallInfo) callInfoLiveData.getValue();
            } else {
                callInfo = null;
            }
            long muteDirtyFlags = dirtyFlags & 0x571L;
            if (muteDirtyFlags != 0) {
                LiveData muteStateLiveData;
                if (callInfo != null) {
                    muteStateLiveData = callInfo.getMuteState();
                } else {
                    muteStateLiveData = null;
                }
                updateLiveDataRegistration(0, muteStateLiveData);
                // safeUnbox turns a null Boolean into false, so a missing call info or an unset
                // value counts as not muted.
                muteState = ViewDataBinding.safeUnbox(muteStateLiveData != null ? (Boolean) muteStateLiveData.getValue() : null);
                if (muteDirtyFlags != 0) {
                    // Bits 0x10000 (muted) and 0x8000 (not muted) exist only within this pass and
                    // steer the second stage: when muted, the status is reused as the remote name;
                    // otherwise the status text LiveData is read.
                    if (muteState) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                if ((dirtyFlags & 0x521L) != 0) {
                    if (muteState) {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                    }
                }
                if ((dirtyFlags & 0x521L) != 0) {
                    // Muted shows the avatar and hides the call icon. Example: muteState false
                    // gives callIcon VISIBLE and avatarImage GONE.
                    callIconVisibility = muteState ? View.GONE : View.VISIBLE;
                    avatarImageVisibility = muteState ? View.VISIBLE : View.GONE;
                } else {
                    callIconVisibility = 0;
                    avatarImageVisibility = 0;
                }
            } else {
                muteState = false;
                callIconVisibility = 0;
                avatarImageVisibility = 0;
            }
            if ((dirtyFlags & 0x53cL) != 0) {
                if (callInfo != null) {
                    statusLiveData = callInfo.getStatus();
                } else {
                    statusLiveData = null;
                }
                updateLiveDataRegistration(4, statusLiveData);
                if (statusLiveData != null) {
                    statusValue = (String) statusLiveData.getValue();
                } else {
                    statusValue = null;
                }
                // Whether the status is null picks the source of the address line: 0x800 marks a
                // non-null status, 0x1000 marks that the contact's name is needed.
                statusIsNull = statusValue == null;
                if ((dirtyFlags & 0x20053cL) != 0) {
                    if (statusIsNull) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
            } else {
                statusLiveData = null;
                statusValue = null;
                statusIsNull = false;
            }
        } else {
            callInfoLiveData = null;
            statusLiveData = null;
            muteState = false;
            callInfo = null;
            statusValue = null;
            statusIsNull = false;
            callIconVisibility = 0;
            avatarImageVisibility = 0;
        }
        // 0x680 combines the numpad bit, the stats model and full invalidation.
        long numpadDirtyFlags = dirtyFlags & 0x680L;
        int numpadVisibility;
        if (numpadDirtyFlags != 0) {
            LiveData numpadVisibleLiveData;
            if (statsModel != null) {
                numpadVisibleLiveData = statsModel.getNumpadVisible();
            } else {
                numpadVisibleLiveData = null;
            }
            updateLiveDataRegistration(7, numpadVisibleLiveData);
            // A null model or value counts as hidden, which gives GONE.
            boolean numpadVisible = ViewDataBinding.safeUnbox(numpadVisibleLiveData != null ? (Boolean) numpadVisibleLiveData.getValue() : null);
            if (numpadDirtyFlags != 0) {
                dirtyFlags |= numpadVisible ? 0x4000L : 0x2000L;
            }
            numpadVisibility = numpadVisible ? View.VISIBLE : View.GONE;
        } else {
            numpadVisibility = 0;
        }
        String addressTextValue;
        String remoteNameValue;
        // 0x19800 is the union of the four branch bits set above, so this stage runs whenever
        // either status case or either mute case was decided.
        if ((dirtyFlags & 0x19800L) != 0) {
            if (callModel != null) {
                callInfoLiveData = callModel.getCallInfo();
            }
            updateLiveDataRegistration(5, callInfoLiveData);
            if (callInfoLiveData != null) {
                callInfo = (CallInfo) callInfoLiveData.getValue();
            }
            // The contact's name is read only when the status is null, since a non-null status
            // replaces it anyway.
            if ((dirtyFlags & 0x1000L) != 0) {
                LiveData contactLiveData;
                if (callInfo != null) {
                    contactLiveData = callInfo.getContact();
                } else {
                    contactLiveData = null;
                }
                updateLiveDataRegistration(2, contactLiveData);
                Friend contact;
                if (contactLiveData != null) {
                    contact = (Friend) contactLiveData.getValue();
                } else {
                    contact = null;
                }
                if (contact != null) {
                    addressTextValue = contact.getName();
                } else {
                    addressTextValue = null;
                }
            } else {
                addressTextValue = null;
            }
            // The status is read again when it is non-null (0x800) or when muted (0x10000),
            // because both cases use statusValue below.
            if ((dirtyFlags & 0x10800L) != 0) {
                if (callInfo != null) {
                    statusLiveData = callInfo.getStatus();
                }
                updateLiveDataRegistration(4, statusLiveData);
                if (statusLiveData != null) {
                    statusValue = (String) statusLiveData.getValue();
                }
            }
            // The status text is observed only when not muted; when muted, the remote name comes
            // from the status instead.
            if ((dirtyFlags & 0x8000L) != 0) {
                LiveData statusTextLiveData;
                if (callInfo != null) {
                    statusTextLiveData = callInfo.getStatusText();
                } else {
                    statusTextLiveData = null;
                }
                updateLiveDataRegistration(6, statusTextLiveData);
                if (statusTextLiveData != null) {
                    remoteNameValue = (String) statusTextLiveData.getValue();
                } else {
                    remoteNameValue = null;
                }
            } else {
                remoteNameValue = null;
            }
        } else {
            addressTextValue = null;
            remoteNameValue = null;
        }
        // CallInfo is used here as an AbstractAddressItem, both for the avatar and for the
        // display-name fallback.
        AbstractAddressItem contactItem = callInfo;
        long addressDirtyFlags = dirtyFlags & 0x53cL;
        boolean addressIsNull;
        if (addressDirtyFlags != 0) {
            // the status text takes precedence over the contact's name
            if (!statusIsNull) {
                addressTextValue = statusValue;
            }
            // A null result sets 0x400000, so the display name is fetched as the last fallback.
            addressIsNull = addressTextValue == null;
            if (addressDirtyFlags != 0) {
                if (addressIsNull) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
        } else {
            addressTextValue = null;
            addressIsNull = false;
        }
        long remoteNameDirtyFlags = dirtyFlags & 0x571L;
        // Example: when muted with the status "Calling", the remote name shows "Calling"; when not
        // muted, it keeps the status text read above, which is null if that LiveData has no value.
        if (remoteNameDirtyFlags != 0) {
            if (muteState) {
                remoteNameValue = statusValue;
            }
        } else {
            remoteNameValue = null;
        }
        String displayName;
        // The display name is observed only when both the status and the contact's name are null,
        // so the registration under id 3 exists just for that case.
        if ((dirtyFlags & 0x400000L) != 0) {
            LiveData displayNameLiveData;
            if (contactItem != null) {
                displayNameLiveData = contactItem.getDisplayName();
            } else {
                displayNameLiveData = null;
            }
            updateLiveDataRegistration(3, displayNameLiveData);
            if (displayNameLiveData != null) {
                displayName = (String) displayNameLiveData.getValue();
            } else {
                displayName = null;
            }
        } else {
            displayName = null;
        }
        long addressTextDirtyFlags = dirtyFlags & 0x53cL;
        // The address line takes, in order, the status, then the contact's name, then the call
        // info's display name. Example: with a null status and a contact named "Reception", it
        // shows "Reception"; with no contact either, it shows the display name.
        String addressText = addressTextDirtyFlags != 0 ? addressIsNull ? displayName : addressTextValue : null;
        if ((dirtyFlags & 0x520L) != 0) {
            // The avatar is reloaded only on changes to the call model or the call info, or on a
            // full rebind.
            BindingAdapters.loadAvatar(this.avatarImage, contactItem);
        }
        if ((dirtyFlags & 0x521L) != 0) {
            this.callIcon.setVisibility(callIconVisibility);
            this.avatarImage.setVisibility(avatarImageVisibility);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            this.statusBar.setFirstItem(callModel);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            this.statusBar.setSecondItem(statsModel);
            // Before the stub is inflated there is no binding to receive the stats model, so it is
            // passed only once overlay reports it inflated.
            if (overlay.isInflated()) {
                overlay.getBinding().setVariable(31, statsModel);
            }
        }
        if (remoteNameDirtyFlags != 0) {
            TextBindingAdapter.setText(this.remoteName, remoteNameValue);
        }
        if (addressTextDirtyFlags != 0) {
            TextBindingAdapter.setText(this.addressText, addressText);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            // Until the stub is inflated, only its visibility can be set, and setting it VISIBLE
            // inflates the ViewStub; once inflated, the numpad binding receives the visibility
            // through variable 76.
            if (!overlay.isInflated())
                overlay.getViewStub().setVisibility(numpadVisibility);
            if (overlay.isInflated()) {
                overlay.getBinding().setVariable(76, numpadVisibility);
            }
        }
        // The child bindings run after this binding's views are set, so they see the items
        // assigned in this pass.
        ViewDataBinding.executeBindingsOn(this.statusBar);
        if (overlay.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(overlay.getBinding());
        }
    }

}
