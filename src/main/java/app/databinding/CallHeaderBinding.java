/*
 * Keeps the in-call header, its pause, record, action and menu controls, the menu overlay, five
 * view stubs and three included layouts in step with four view models and the LiveData values they
 * expose. Setters and LiveData change callbacks only set bits in two dirty-flag words under a
 * lock. The setters request a rebind, and a change callback that returns true leads the base class
 * to request one too. executeBindings then snapshots and clears those bits, reads only the values
 * whose bits are set, and derives visibilities, enabled states, text and sizes from them. It
 * writes only the views that those bits gate. Reading a LiveData also registers it in a numbered
 * observer slot, and onFieldChange maps each slot back to its bit, so later changes feed the next
 * pass. Clicks arrive in onClick through five ClickCallback ids and are forwarded to the current
 * call or to the controls view model.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.taltario.R;

import org.linphone.core.Friend;

import callback.ClickCallback;
import calls.CallInfo;
import app.view.BindingAdapters;
import call.CallControlsViewModel;
import voip.CallHeaderModel;
import app.voip.CallModel;
import app.details.DetailViewModel;

/**
 * The views and the four view-model fields it writes come from HeaderBindingBase. This class adds
 * the dirty-flag bookkeeping, the per-slot change handlers, the variable setters and click
 * dispatch. As a ClickHandler it receives every click routed through the five ClickCallback
 * listeners built in the constructor.
 */
public class CallHeaderBinding extends HeaderBindingBase implements ClickCallback.ClickHandler {

    /**
     * Describes the three layouts included under binding slot 1 and the slots 20 to 22 their
     * bindings occupy. It is built once and shared by every instance.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that carry no bound expression to their binding slots, so mapBindings can
     * find the stubs, guidelines, barriers and timer by id.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Click listeners for sources 1 to 5. Each carries its own id, which onClick switches on, and
     * all five are attached only during a full invalidation pass.
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback5;
    /**
     * Bits 0 to 22 mirror the observer slots of the same number, and bits 23 to 26 mark the four
     * view-model setters. Bit 27 means rebind everything. Higher bits record, during a pass, which
     * branch a derived boolean took so that later steps know what to read. Guarded by
     * synchronized(this).
     */
    private long mDirtyFlags;
    /**
     * Second word for branch bits recorded during a pass. hasPendingBindings checks it together
     * with mDirtyFlags, and executeBindings clears the two together.
     */
    private long mDirtyFlags2;

    static {
        // 28 slots, matching the count passed to mapBindings; indexes 0 to 27 are the positions
        // the private constructor casts.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        String[] layouts = new String[]{"voip_remote_recording", "voip_buttons", "voip_buttons_extra"};
        int[] indexes = new int[]{20, 21, 22};
        int[] layoutIds = new int[]{R.layout.voip_remote_recording, R.layout.voip_buttons, R.layout.voip_buttons_extra};
        // All three includes sit inside the view in slot 1, the ConstraintLayout passed on as
        // callLayout. Their bindings land in slots 20, 21 and 22.
        sIncludes.setIncludes(1, layouts, indexes, layoutIds);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stubbed_audio_routes, 14);
        sViewsWithIds.put(R.id.stubbed_remotely_paused_call, 15);
        sViewsWithIds.put(R.id.stubbed_paused_call, 16);
        sViewsWithIds.put(R.id.stubbed_call_stats, 18);
        sViewsWithIds.put(R.id.stubbed_numpad, 19);
        sViewsWithIds.put(R.id.hinge_top, 23);
        sViewsWithIds.put(R.id.hinge_bottom, 24);
        sViewsWithIds.put(R.id.active_call_timer, 25);
        sViewsWithIds.put(R.id.call_header_barrier, 26);
        sViewsWithIds.put(R.id.bottom_barrier, 27);
    }

    /**
     * mapBindings walks the inflated tree once and fills a 28-entry array from view tags, the
     * include table and sViewsWithIds. The private constructor then unpacks that array.
     */
    public CallHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    private CallHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 23 reserves one observer slot per case 0 to 22 in onFieldChange. Slot 0 is the
        // CoordinatorLayout root. Each ViewStub is wrapped in a ViewStubProxy so its binding can
        // be reached once it is inflated.
        super(bindingComponent, root, 23, (Chronometer) bindings[25], (ImageView) bindings[7], (View) bindings[6], (Barrier) bindings[27], (Barrier) bindings[26], (ConstraintLayout) bindings[1], (CoordinatorLayout) bindings[0], (TextView) bindings[8], (PaymentSummaryBinding) bindings[22], (Group) bindings[3], (Guideline) bindings[24], (Guideline) bindings[23], (ImageView) bindings[11], (View) bindings[17], (VoipButtonsBinding) bindings[21], (ImageView) bindings[9], (TextView) bindings[5], (TextView) bindings[4], (CallOverlayBinding) bindings[20], new ViewStubProxy((ViewStub) bindings[14]), new ViewStubProxy((ViewStub) bindings[18]), new ViewStubProxy((ViewStub) bindings[19]), new ViewStubProxy((ViewStub) bindings[16]), new ViewStubProxy((ViewStub) bindings[15]), (ImageView) bindings[13], (ImageView) bindings[10], (View) bindings[2], (Group) bindings[12]);
        // Marks everything dirty until invalidateAll, at the end of this constructor, replaces the
        // value with the single full-rebind bit.
        this.mDirtyFlags = -1L;
        this.mDirtyFlags2 = -1L;
        // The tags only served to locate bound views during mapping, so each is cleared once its
        // view is held in a field.
        this.avatarView.setTag(null);
        this.backgroundView.setTag(null);
        this.callLayout.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.displayNameText.setTag(null);
        // Makes this binding the container of the included binding; cases 14, 16 and 19 of
        // onFieldChange handle changes reported by the three includes.
        this.setContainedBinding(this.extraButtons);
        this.headerGroup.setTag(null);
        this.pauseButton.setTag(null);
        this.overlayView.setTag(null);
        this.setContainedBinding(this.voipButtons);
        this.recordButton.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.setContainedBinding(this.remoteRecording);
        // Lets each stub's binding, once inflated, know this binding as its container.
        this.stubbedAudioRoutes.setContainingBinding(this);
        this.stubbedCallStats.setContainingBinding(this);
        this.stubbedNumpad.setContainingBinding(this);
        this.stubbedPausedCall.setContainingBinding(this);
        this.stubbedRemotelyPausedCall.setContainingBinding(this);
        this.headerActionButton.setTag(null);
        this.headerMenuButton.setTag(null);
        this.headerView.setTag(null);
        this.actionsGroup.setTag(null);
        // Associates this binding with the root view so it can be looked up from that view later.
        this.setRootTag(root);
        // Ids 1 to 5 are the sourceId values onClick switches on. Creation order does not matter
        // because each listener carries its own id.
        this.mCallback4 = new ClickCallback(this, 4);
        this.mCallback5 = new ClickCallback(this, 5);
        this.mCallback2 = new ClickCallback(this, 2);
        this.mCallback1 = new ClickCallback(this, 1);
        this.mCallback3 = new ClickCallback(this, 3);
        // Must come after every field is assigned, since it touches the three included bindings
        // and schedules the first pass.
        this.invalidateAll();
    }

    /**
     * Every change handler has this shape. Only fieldId 0, the id a whole-value change reports,
     * sets the handler's bit under the lock and returns true. Any other id returns false, so no
     * rebind follows. Slot 0, the extra-buttons menu state, owns bit 1.
     */
    private boolean onChangeCallViewModelExtraButtonsMenuOpen(androidx.lifecycle.MutableLiveData observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
    }

    /**
     * Slot 1, bit 2: header reduced. It is in the compact-header mask, but its value is read only
     * when the header is neither full screen nor hidden.
     */
    private boolean onChangeCallViewModelHeaderReduced(androidx.lifecycle.MutableLiveData observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
    }

    /**
     * Slot 10, bit 1024: header action available, which decides the header action button's
     * visibility.
     */
    private boolean onChangeCallViewModelHeaderActionAvailable(androidx.lifecycle.MutableLiveData observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 1024L;
                return true;
            }
        }
    }

    /**
     * Slot 11, bit 2048: stats visible, which drives the call-stats stub.
     */
    private boolean onChangeCallViewModelStatsVisible(androidx.lifecycle.MutableLiveData observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 2048L;
                return true;
            }
        }
    }

    /**
     * Slot 12, bit 4096: pause allowed, which feeds only the pause button's enabled state.
     */
    private boolean onChangeCurrentCallPauseAllowed(androidx.lifecycle.MutableLiveData observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 4096L;
                return true;
            }
        }
    }

    /**
     * Slot 13, bit 8192: remotely paused. It drives the remotely-paused stub, the enabled state of
     * the record and header menu buttons, and the actions group.
     */
    private boolean onChangeCurrentCallRemotelyPaused(androidx.lifecycle.MutableLiveData observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 8192L;
                return true;
            }
        }
    }

    /**
     * Slot 14, bit 16384, for the included remote-recording binding. No mask in executeBindings
     * tests this bit, so it causes a pass without a header view write; the include runs its own
     * bindings at the end of that pass.
     */
    private boolean onChangeRemoteRecording(CallOverlayBinding binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 16384L;
                return true;
            }
        }
    }

    /**
     * Slot 15, bit 32768: translation of the extra buttons.
     */
    private boolean onChangeCallViewModelExtraButtonsTranslationY(androidx.lifecycle.MutableLiveData observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 32768L;
                return true;
            }
        }
    }

    /**
     * Slot 16, bit 65536, for the included VoIP buttons binding. Like bit 16384 it is tested by no
     * mask in executeBindings.
     */
    private boolean onChangeVoipButtons(VoipButtonsBinding binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 65536L;
                return true;
            }
        }
    }

    /**
     * Slot 17, bit 131072: actions available. It is combined with paused and remotely paused for
     * the actions group.
     */
    private boolean onChangeCallViewModelActionsAvailable(androidx.lifecycle.MutableLiveData observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 131072L;
                return true;
            }
        }
    }

    /**
     * Slot 18, bit 262144: remotely recorded. It drives the recording include's visibility and the
     * header height.
     */
    private boolean onChangeCurrentCallRemotelyRecorded(androidx.lifecycle.MutableLiveData observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 262144L;
                return true;
            }
        }
    }

    /**
     * Slot 19, bit 524288, for the included extra-buttons binding. No mask in executeBindings
     * tests it either.
     */
    private boolean onChangeExtraButtons(PaymentSummaryBinding binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 524288L;
                return true;
            }
        }
    }

    /**
     * Slot 2, bit 4: the current call's subtitle text.
     */
    private boolean onChangeCurrentCallSubtitle(androidx.lifecycle.MutableLiveData observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
    }

    /**
     * Slot 20, bit 1048576: the current call's contact, whose name takes priority for the title.
     */
    private boolean onChangeCurrentCallContact(androidx.lifecycle.MutableLiveData observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 1048576L;
                return true;
            }
        }
    }

    /**
     * Slot 21, bit 2097152: display name, used for the title only when there is no contact name.
     */
    private boolean onChangeCurrentCallDisplayName(androidx.lifecycle.MutableLiveData observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 2097152L;
                return true;
            }
        }
    }

    /**
     * Slot 22, bit 4194304: numpad visible, which drives the numpad stub.
     */
    private boolean onChangeCallViewModelNumpadVisible(androidx.lifecycle.MutableLiveData observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 4194304L;
                return true;
            }
        }
    }

    /**
     * Slot 3, bit 8: audio routes visible, which drives the audio-routes stub.
     */
    private boolean onChangeCallViewModelAudioRoutesVisible(androidx.lifecycle.MutableLiveData observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        }
    }

    /**
     * Slot 4, bit 16: paused. It feeds the pause button, the paused stub, control enabled state
     * and the actions group.
     */
    private boolean onChangeCurrentCallPaused(androidx.lifecycle.MutableLiveData observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
                return true;
            }
        }
    }

    /**
     * Slot 5, bit 32: full screen. It feeds the background colour, margins, header visibility,
     * header height and the header menu.
     */
    private boolean onChangeCallViewModelFullScreen(androidx.lifecycle.MutableLiveData observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
                return true;
            }
        }
    }

    /**
     * Slot 6, bit 64: recording, shown as the record button's selected state.
     */
    private boolean onChangeCurrentCallRecording(androidx.lifecycle.MutableLiveData observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
                return true;
            }
        }
    }

    /**
     * Slot 7, bit 128: header menu available, which decides the header menu button's visibility
     * together with full screen and header hidden.
     */
    private boolean onChangeCallViewModelHeaderMenuAvailable(androidx.lifecycle.MutableLiveData observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 128L;
                return true;
            }
        }
    }

    /**
     * Slot 8, bit 256: the current call itself. This bit is in every per-call mask, because a new
     * call object means every per-call LiveData must be fetched and registered again.
     */
    private boolean onChangeCurrentCallData(androidx.lifecycle.MutableLiveData observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 256L;
                return true;
            }
        }
    }

    /**
     * Slot 9, bit 512: header hidden. It feeds the compact header, the header action button and
     * the header menu button.
     */
    private boolean onChangeCallViewModelHeaderHidden(androidx.lifecycle.MutableLiveData observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 512L;
                return true;
            }
        }
    }

    /**
     * Bindings are pending when either dirty word has a bit set or when any of the three included
     * bindings still has work. Stub bindings are not consulted here.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L || this.mDirtyFlags2 != 0L) {
                return true;
            }
        }

        if (this.remoteRecording.hasPendingBindings()) {
            return true;
        } else if (this.voipButtons.hasPendingBindings()) {
            return true;
        } else if (this.extraButtons.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Resets the words to bit 27 alone. Every mask built from bits 0 to 27 in executeBindings
     * includes bit 27, so the next pass re-reads every value, re-registers every observer and
     * rewrites every view. The three includes are invalidated too before a pass is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 134217728L;
            this.mDirtyFlags2 = 0L;
        }

        this.remoteRecording.invalidateAll();
        this.voipButtons.invalidateAll();
        this.extraButtons.invalidateAll();
        this.requestRebind();
    }

    /**
     * Routes a change from observer slot localFieldId to its handler, and each handler sets bit 1
     * << slot. For LiveData, the slot is the first argument given to updateLiveDataRegistration in
     * executeBindings. A true result leads the base class to request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeCallViewModelExtraButtonsMenuOpen((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1:
                return this.onChangeCallViewModelHeaderReduced((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2:
                return this.onChangeCurrentCallSubtitle((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3:
                return this.onChangeCallViewModelAudioRoutesVisible((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4:
                return this.onChangeCurrentCallPaused((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 5:
                return this.onChangeCallViewModelFullScreen((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 6:
                return this.onChangeCurrentCallRecording((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 7:
                return this.onChangeCallViewModelHeaderMenuAvailable((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 8:
                return this.onChangeCurrentCallData((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 9:
                return this.onChangeCallViewModelHeaderHidden((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 10:
                return this.onChangeCallViewModelHeaderActionAvailable((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 11:
                return this.onChangeCallViewModelStatsVisible((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 12:
                return this.onChangeCurrentCallPauseAllowed((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 13:
                return this.onChangeCurrentCallRemotelyPaused((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 14:
                return this.onChangeRemoteRecording((CallOverlayBinding) object, fieldId);
            case 15:
                return this.onChangeCallViewModelExtraButtonsTranslationY((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 16:
                return this.onChangeVoipButtons((VoipButtonsBinding) object, fieldId);
            case 17:
                return this.onChangeCallViewModelActionsAvailable((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 18:
                return this.onChangeCurrentCallRemotelyRecorded((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 19:
                return this.onChangeExtraButtons((PaymentSummaryBinding) object, fieldId);
            case 20:
                return this.onChangeCurrentCallContact((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 21:
                return this.onChangeCurrentCallDisplayName((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 22:
                return this.onChangeCallViewModelNumpadVisible((androidx.lifecycle.MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Passes the owner on to the three included bindings, so the LiveData they observe follows the
     * same lifecycle.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.remoteRecording.setLifecycleOwner(lifecycleOwner);
        this.voipButtons.setLifecycleOwner(lifecycleOwner);
        this.extraButtons.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Ids 15, 130, 26 and 31 select the four view-model setters; 31 and 130 are also the ids used
     * to hand callViewModel and videoViewModel to stub bindings. Any other id returns false so the
     * caller knows the variable is not held here. A value of the wrong type fails its cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {

        if (15 == variableId) {
            this.setCallRecordingViewModel((CallModel) variable);
        } else if (130 == variableId) {
            this.setVideoViewModel((DetailViewModel) variable);
        } else if (26 == variableId) {
            this.setRemoteViewModel((CallHeaderModel) variable);
        } else {
            if (31 != variableId) {
                return false;
            }

            this.setCallViewModel((CallControlsViewModel) variable);
        }

        return true;
    }

    /**
     * Every setter follows this order: store the field, set its bit under the lock, announce the
     * property, then request a pass. Several setter calls before that pass merge into one. Bit 26
     * drives the controls section and forwards the model to both included button bindings and to
     * the inflated audio-routes, stats and numpad stubs.
     */
    @Override
    public void setCallViewModel(CallControlsViewModel callViewModel) {
        this.callViewModel = callViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 67108864L;
        }

        notifyPropertyChanged(31);
        super.requestRebind();
    }

    /**
     * Bit 23 is in every per-call mask, so a new model makes the pass fetch its current-call
     * LiveData and everything derived from it.
     */
    @Override
    public void setCallRecordingViewModel(CallModel callRecordingViewModel) {
        this.callRecordingViewModel = callRecordingViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8388608L;
        }

        notifyPropertyChanged(15);
        super.requestRebind();
    }

    /**
     * Bit 25 only forwards the model to the two included button bindings.
     */
    @Override
    public void setRemoteViewModel(CallHeaderModel remoteViewModel) {
        this.remoteViewModel = remoteViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 33554432L;
        }

        notifyPropertyChanged(26);
        super.requestRebind();
    }

    /**
     * Bit 24 only forwards the model to the stats stub, and only once that stub is inflated.
     */
    @Override
    public void setVideoViewModel(DetailViewModel videoViewModel) {
        this.videoViewModel = videoViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16777216L;
        }

        notifyPropertyChanged(130);
        super.requestRebind();
    }

    /**
     * Source 1 toggles recording and source 3 toggles pause on the current call. Sources 2 and 4
     * report header menu and header action clicks, and source 5 hides the extra buttons. Every
     * step is null-checked, so a click before the view models or a current call exist does
     * nothing.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg) {
        LiveData currentCallData;
        switch (sourceId) {
            case 1:
                // The call is read from the LiveData at click time, not taken from the last bound
                // value, so the toggle reaches whichever call is current now.
                CallModel recordingCallModel = this.callRecordingViewModel;
                if (recordingCallModel != null) {
                    currentCallData = recordingCallModel.getCurrentCallData();
                    if (currentCallData != null) {
                        CallInfo recordingCall = (CallInfo) currentCallData.getValue();
                        if (recordingCall != null) {
                            recordingCall.toggleRecording();
                        }
                    }
                }
                break;
            case 2:
                // Sources 2, 4 and 5 go to the controls view model and need no current call.
                CallControlsViewModel menuControls = this.callViewModel;
                if (menuControls != null) {
                    menuControls.onHeaderMenuClick();
                }
                break;
            case 3:
                CallModel pauseCallModel = this.callRecordingViewModel;
                if (pauseCallModel != null) {
                    currentCallData = pauseCallModel.getCurrentCallData();
                    if (currentCallData != null) {
                        CallInfo pauseCall = (CallInfo) currentCallData.getValue();
                        if (pauseCall != null) {
                            pauseCall.togglePause();
                        }
                    }
                }
                break;
            case 4:
                CallControlsViewModel actionControls = this.callViewModel;
                if (actionControls != null) {
                    actionControls.onHeaderActionClick();
                }
                break;
            case 5:
                // Source 5 is the overlay, which is visible only while the extra-buttons menu is
                // open; tapping it passes false to showExtraButtons.
                CallControlsViewModel overlayControls = this.callViewModel;
                if (overlayControls != null) {
                    overlayControls.showExtraButtons(false);
                }
                break;
        }

    }

    // Each bit of the dirty flags marks an observed value that changed since the last pass.
    @Override
    protected void executeBindings() {
        // Both words are copied and zeroed inside the lock. A change that arrives while views are
        // being written then sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags;
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
            dirtyFlags2 = this.mDirtyFlags2;
            this.mDirtyFlags2 = 0L;
        }
        // The view-model fields are read once into locals, so the whole pass works from one set
        // even if a setter runs meanwhile.
        CallModel callRecordingViewModel = this.callRecordingViewModel;
        DetailViewModel videoViewModel = this.videoViewModel;
        CallHeaderModel remoteViewModel = this.remoteViewModel;
        CallControlsViewModel callViewModel = this.callViewModel;
        // Values read in the first section stay in these locals. Later sections, entered through
        // branch bits, fall back to them when the object that owns a getter is null.
        Boolean remotelyRecordedValue;
        LiveData remotelyRecordedData;
        String contactName;
        boolean contactNameMissing;
        boolean notPaused;
        LiveData pausedData;
        Boolean pausedValue;
        LiveData remotelyPausedData;
        Boolean remotelyPausedValue;
        int remoteRecordingVisibility;
        boolean paused;
        String subtitle;
        boolean recording;
        LiveData currentCallData;
        CallInfo currentCall;
        int pausedStubVisibility;
        int remotelyPausedStubVisibility;
        // The first section covers everything derived from the current call. Its mask joins bit
        // 27, the call-model bit 23, the current-call bit 8 and each per-call value bit, so any of
        // them leads to the current call being fetched again.
        if ((0x8b43154L & dirtyFlags) != 0L) {
            if (callRecordingViewModel != null) {
                currentCallData = callRecordingViewModel.getCurrentCallData();
            } else {
                currentCallData = null;
            }
            // Slot 8 now observes this LiveData, or nothing when it is null. A later change of
            // current call lands in onChangeCurrentCallData, and bit 8 brings this whole section
            // back.
            updateLiveDataRegistration(8, currentCallData);
            if (currentCallData != null) {
                currentCall = (CallInfo) currentCallData.getValue();
            } else {
                currentCall = null;
            }
            // Each nested mask pairs the value's own bit with bits 27, 23 and 8, because a new
            // model or a new call object makes the old subtitle LiveData stale.
            if ((dirtyFlags & 0x8800104L) != 0L) {
                LiveData subtitleData;
                if (currentCall != null) {
                    subtitleData = currentCall.getSubtitle();
                } else {
                    subtitleData = null;
                }
                updateLiveDataRegistration(2, subtitleData);
                if (subtitleData != null) {
                    subtitle = (String) subtitleData.getValue();
                } else {
                    subtitle = null;
                }
            } else {
                subtitle = null;
            }
            // Paused is read even when only pause allowed (bit 12) or remotely paused (bit 13)
            // changed, because the pause button's enabled state and controlsEnabled combine it
            // with those values.
            if ((dirtyFlags & 0x8803110L) != 0L) {
                if (currentCall != null) {
                    pausedData = currentCall.getPaused();
                } else {
                    pausedData = null;
                }
                updateLiveDataRegistration(4, pausedData);
                if (pausedData != null) {
                    pausedValue = (Boolean) pausedData.getValue();
                } else {
                    pausedValue = null;
                }
                // safeUnbox turns a null Boolean into false, so a call with no paused value yet
                // counts as not paused.
                paused = ViewDataBinding.safeUnbox(pausedValue);
                // Bit 43 records paused and bit 42 not paused. Bit 42 later makes the pass read
                // pause allowed, which matters only when the call is not paused.
                if ((dirtyFlags & 0x8801110L) != 0L) {
                    if (paused) {
                        dirtyFlags |= 0x80000000000L;
                    } else {
                        dirtyFlags |= 0x40000000000L;
                    }
                }
                // Bits 49 and 48 record the same outcome for the paused-stub branch.
                if ((dirtyFlags & 0x8800110L) != 0L) {
                    dirtyFlags |= paused ? 562949953421312L : 281474976710656L;
                }
                // Bit 41 marks not paused and bit 40 paused. Bit 41 later makes the pass read
                // remotely paused again for controlsEnabled.
                long pausedDirty = dirtyFlags & 0x8802110L;
                if (pausedDirty != 0L) {
                    notPaused = !paused;
                    if (pausedDirty != 0L) {
                        dirtyFlags |= notPaused ? 2199023255552L : 1099511627776L;
                    }
                } else {
                    notPaused = false;
                }
                // The paused stub is shown (0) only while paused and hidden otherwise (8,
                // View.GONE). When only bit 12 or 13 is dirty this default is computed but not
                // applied, because the stub write is gated by mask 0x8800110.
                if ((dirtyFlags & 0x8800110L) != 0L && !paused) {
                    pausedStubVisibility = 8;
                } else {
                    pausedStubVisibility = 0;
                }
            } else {
                pausedValue = null;
                pausedData = null;
                paused = false;
                pausedStubVisibility = 0;
                notPaused = false;
            }
            // Recording only selects the record button's selected state; a null LiveData or null
            // value gives false.
            if ((dirtyFlags & 0x8800140L) != 0L) {
                LiveData recordingData;
                if (currentCall != null) {
                    recordingData = currentCall.getRecording();
                } else {
                    recordingData = null;
                }
                updateLiveDataRegistration(6, recordingData);
                recording = ViewDataBinding.safeUnbox(recordingData != null ? (Boolean) recordingData.getValue() : null);
            } else {
                recording = false;
            }
            // Remotely paused drives the remotely-paused stub here, and it is read again later for
            // the actions group and control enabled state.
            long remotelyPausedDirty = dirtyFlags & 0x8802100L;
            if (remotelyPausedDirty != 0L) {
                if (currentCall != null) {
                    remotelyPausedData = currentCall.getRemotelyPaused();
                } else {
                    remotelyPausedData = null;
                }
                updateLiveDataRegistration(13, remotelyPausedData);
                if (remotelyPausedData != null) {
                    remotelyPausedValue = (Boolean) remotelyPausedData.getValue();
                } else {
                    remotelyPausedValue = null;
                }
                boolean remotelyPaused = ViewDataBinding.safeUnbox(remotelyPausedValue);
                if (remotelyPausedDirty != 0L) {
                    // Second-word bits 32 (remotely paused) and 16 (not remotely paused) record
                    // this branch.
                    dirtyFlags2 |= remotelyPaused ? 32L : 16L;
                }
                // Example: remotely paused true gives 0 and the stub appears; false gives 8 and it
                // is hidden.
                if (!remotelyPaused) {
                    remotelyPausedStubVisibility = 8;
                } else {
                    remotelyPausedStubVisibility = 0;
                }
            } else {
                remotelyPausedData = null;
                remotelyPausedValue = null;
                remotelyPausedStubVisibility = 0;
            }
            // Remotely recorded decides the recording include's visibility. When the header is not
            // reduced, it also picks the header height dimension.
            long remotelyRecordedDirty = dirtyFlags & 0x8840100L;
            if (remotelyRecordedDirty != 0L) {
                if (currentCall != null) {
                    remotelyRecordedData = currentCall.getRemotelyRecorded();
                } else {
                    remotelyRecordedData = null;
                }
                updateLiveDataRegistration(18, remotelyRecordedData);
                if (remotelyRecordedData != null) {
                    remotelyRecordedValue = (Boolean) remotelyRecordedData.getValue();
                } else {
                    remotelyRecordedValue = null;
                }
                boolean remotelyRecorded = ViewDataBinding.safeUnbox(remotelyRecordedValue);
                if (remotelyRecordedDirty != 0L) {
                    // Bits 61 and 60 record the outcome.
                    dirtyFlags |= remotelyRecorded ? 2305843009213693952L : 1152921504606846976L;
                }
                if ((dirtyFlags & 0x1000000000L) != 0L) {
                    dirtyFlags2 |= remotelyRecorded ? 2L : 1L;
                }
                // Example: remotely recorded true gives 0, showing the included recording layout;
                // false or null gives 8.
                if (remotelyRecorded) {
                    remoteRecordingVisibility = 0;
                } else {
                    remoteRecordingVisibility = 8;
                }
            } else {
                remotelyRecordedData = null;
                remotelyRecordedValue = null;
                remoteRecordingVisibility = 0;
            }
            // The contact name takes priority over the display name in the title. Bit 51 marks a
            // missing contact name so that the display name is fetched later, and bit 50 marks
            // that the contact name will be used.
            long contactDirty = dirtyFlags & 0x8b00100L;
            if (contactDirty != 0L) {
                LiveData contactData;
                if (currentCall != null) {
                    contactData = currentCall.getContact();
                } else {
                    contactData = null;
                }
                updateLiveDataRegistration(20, contactData);
                Friend contact;
                if (contactData != null) {
                    contact = (Friend) contactData.getValue();
                } else {
                    contact = null;
                }
                if (contact != null) {
                    contactName = contact.getName();
                } else {
                    contactName = null;
                }
                // A contact whose name is null counts as missing, the same as having no contact at
                // all.
                contactNameMissing = contactName == null;
                if (contactDirty != 0L) {
                    dirtyFlags |= contactNameMissing ? 2251799813685248L : 1125899906842624L;
                }
            } else {
                contactName = null;
                contactNameMissing = false;
            }
        } else {
            // Nothing call-related is dirty. These defaults are computed, but the call-gated
            // writes that would use them do not run.
            subtitle = null;
            pausedValue = null;
            remotelyPausedData = null;
            pausedData = null;
            currentCall = null;
            currentCallData = null;
            contactName = null;
            remotelyPausedValue = null;
            remotelyRecordedData = null;
            remotelyRecordedValue = null;
            pausedStubVisibility = 0;
            recording = false;
            contactNameMissing = false;
            remotelyPausedStubVisibility = 0;
            remoteRecordingVisibility = 0;
            paused = false;
            notPaused = false;
        }
        // headerHeight is written only under mask 0xc840322, the same mask under which it is
        // computed, so this initial 0 is never applied on its own.
        float headerHeight = 0.0F;
        Boolean fullScreenValue;
        int backgroundColor;
        boolean headerMenuUnavailable;
        boolean actionsAvailable;
        boolean headerActionAvailable;
        float extraButtonsTranslationY;
        LiveData fullScreenData;
        boolean fullScreen;
        int overlayVisibility;
        int audioRoutesVisibility;
        int statsVisibility;
        int numpadVisibility;
        // The second section covers values from the controls view model. Its mask joins bit 27,
        // the model's bit 26 and every bit the controls-gated writes below test.
        if ((dirtyFlags & 0xcc6afbbL) != 0L) {
            // Each controls value is tested against its own bit together with bits 26 and 27, so a
            // new controls model re-reads every one of them.
            long menuOpenDirty = dirtyFlags & 0xc000001L;
            if (menuOpenDirty != 0L) {
                LiveData menuOpenData;
                if (callViewModel != null) {
                    menuOpenData = callViewModel.getExtraButtonsMenuOpen();
                } else {
                    menuOpenData = null;
                }
                updateLiveDataRegistration(0, menuOpenData);
                boolean menuOpen = ViewDataBinding.safeUnbox(menuOpenData != null ? (Boolean) menuOpenData.getValue() : null);
                if (menuOpenDirty != 0L) {
                    dirtyFlags |= menuOpen ? 2147483648L : 1073741824L;
                }
                // The overlay is shown only while the extra-buttons menu is open: open gives 0,
                // closed or null gives 8.
                if (!menuOpen) {
                    overlayVisibility = 8;
                } else {
                    overlayVisibility = 0;
                }
            } else {
                overlayVisibility = 0;
            }
            long audioRoutesDirty = dirtyFlags & 0xc000008L;
            if (audioRoutesDirty != 0L) {
                LiveData audioRoutesData;
                if (callViewModel != null) {
                    audioRoutesData = callViewModel.getAudioRoutesVisible();
                } else {
                    audioRoutesData = null;
                }
                updateLiveDataRegistration(3, audioRoutesData);
                boolean audioRoutesVisible = ViewDataBinding.safeUnbox(audioRoutesData != null ? (Boolean) audioRoutesData.getValue() : null);
                if (audioRoutesDirty != 0L) {
                    dirtyFlags |= audioRoutesVisible ? 549755813888L : 274877906944L;
                }
                // A true flag gives 0 and shows the audio-routes stub; false gives 8.
                audioRoutesVisibility = audioRoutesVisible ? 0 : 8;
            } else {
                audioRoutesVisibility = 0;
            }
            // Full screen is needed beyond the background, by the compact-header logic as well.
            // Its mask therefore also covers header hidden, header reduced, remotely recorded, the
            // current call and the call model.
            long fullScreenDirty = dirtyFlags & 0xc840322L;
            if (fullScreenDirty != 0L) {
                if (callViewModel != null) {
                    fullScreenData = callViewModel.getFullScreen();
                } else {
                    fullScreenData = null;
                }
                updateLiveDataRegistration(5, fullScreenData);
                if (fullScreenData != null) {
                    fullScreenValue = (Boolean) fullScreenData.getValue();
                } else {
                    fullScreenValue = null;
                }
                fullScreen = ViewDataBinding.safeUnbox(fullScreenValue);
                // Bits 55 (full screen) and 54 (not full screen) record the outcome. Bit 54 later
                // lets the pass read header hidden, which can only matter when the view is not
                // full screen.
                if (fullScreenDirty != 0L) {
                    if (fullScreen) {
                        dirtyFlags |= 0x80000000000000L;
                    } else {
                        dirtyFlags |= 0x40000000000000L;
                    }
                }
                // The background colour is resolved only when full screen or the controls model
                // changed. It is black in full screen and transparent otherwise, and second-word
                // bits 8 and 4 record which.
                long backgroundDirty = dirtyFlags & 0xc000020L;
                if (backgroundDirty != 0L) {
                    dirtyFlags2 |= fullScreen ? 8L : 4L;
                }
                if (backgroundDirty != 0L) {
                    if (fullScreen) {
                        backgroundColor = ViewDataBinding.getColorFromResource(callLayout, R.color.black_color);
                    } else {
                        backgroundColor = ViewDataBinding.getColorFromResource(callLayout, R.color.transparent_color);
                    }
                } else {
                    backgroundColor = 0;
                }
            } else {
                fullScreenValue = null;
                fullScreenData = null;
                backgroundColor = 0;
                fullScreen = false;
            }
            long headerMenuDirty = dirtyFlags & 0xc0002a0L;
            if (headerMenuDirty != 0L) {
                LiveData headerMenuData;
                if (callViewModel != null) {
                    headerMenuData = callViewModel.getHeaderMenuAvailable();
                } else {
                    headerMenuData = null;
                }
                updateLiveDataRegistration(7, headerMenuData);
                // The flag is stored inverted: true means the header menu is not available.
                headerMenuUnavailable = !ViewDataBinding.safeUnbox(headerMenuData != null ? (Boolean) headerMenuData.getValue() : null);
                if (headerMenuDirty != 0L) {
                    // Bit 53 marks unavailable. Bit 52 (available) later leads to full screen
                    // being read again, since hiding the menu then depends on it.
                    dirtyFlags |= headerMenuUnavailable ? 9007199254740992L : 4503599627370496L;
                }
            } else {
                headerMenuUnavailable = false;
            }
            long headerActionDirty = dirtyFlags & 0xc000600L;
            if (headerActionDirty != 0L) {
                LiveData headerActionData;
                if (callViewModel != null) {
                    headerActionData = callViewModel.getHeaderActionAvailable();
                } else {
                    headerActionData = null;
                }
                updateLiveDataRegistration(10, headerActionData);
                // Bit 33 (available) later makes the pass read header hidden for the action
                // button. Bit 32 leaves the button hidden without that read.
                headerActionAvailable = ViewDataBinding.safeUnbox(headerActionData != null ? (Boolean) headerActionData.getValue() : null);
                if (headerActionDirty != 0L) {
                    dirtyFlags |= headerActionAvailable ? 8589934592L : 4294967296L;
                }
            } else {
                headerActionAvailable = false;
            }
            long statsDirty = 0xc000800L & dirtyFlags;
            if (statsDirty != 0L) {
                LiveData statsData;
                if (callViewModel != null) {
                    statsData = callViewModel.getStatsVisible();
                } else {
                    statsData = null;
                }
                updateLiveDataRegistration(11, statsData);
                boolean statsVisible = ViewDataBinding.safeUnbox(statsData != null ? (Boolean) statsData.getValue() : null);
                if (statsDirty != 0L) {
                    dirtyFlags |= statsVisible ? 144115188075855872L : 72057594037927936L;
                }
                // Example: stats visible true gives 0; false or null gives 8.
                if (!statsVisible) {
                    statsVisibility = 8;
                } else {
                    statsVisibility = 0;
                }
            } else {
                statsVisibility = 0;
            }
            if ((0xc008000L & dirtyFlags) != 0L) {
                LiveData translationData;
                if (callViewModel != null) {
                    translationData = callViewModel.getExtraButtonsTranslationY();
                } else {
                    translationData = null;
                }
                updateLiveDataRegistration(15, translationData);
                // A null Float unboxes to 0, which leaves the extra buttons untranslated.
                extraButtonsTranslationY = ViewDataBinding.safeUnbox(translationData != null ? (Float) translationData.getValue() : null);
            } else {
                extraButtonsTranslationY = 0.0F;
            }
            // Actions availability shares mask 0xc822110 with paused, remotely paused and the
            // current call, because the actions group depends on all three.
            long actionsDirty = dirtyFlags & 0xc822110L;
            if (actionsDirty != 0L) {
                LiveData actionsData;
                if (callViewModel != null) {
                    actionsData = callViewModel.getActionsAvailable();
                } else {
                    actionsData = null;
                }
                updateLiveDataRegistration(17, actionsData);
                actionsAvailable = ViewDataBinding.safeUnbox(actionsData != null ? (Boolean) actionsData.getValue() : null);
                if (actionsDirty != 0L) {
                    // Bit 35 (available) later makes the pass read remotely paused. Bit 34 keeps
                    // the group hidden whatever the call state.
                    dirtyFlags |= actionsAvailable ? 34359738368L : 17179869184L;
                }
            } else {
                actionsAvailable = false;
            }
            long numpadDirty = dirtyFlags & 0xc400000L;
            if (numpadDirty != 0L) {
                LiveData numpadData;
                if (callViewModel != null) {
                    numpadData = callViewModel.getNumpadVisible();
                } else {
                    numpadData = null;
                }
                updateLiveDataRegistration(22, numpadData);
                boolean numpadVisible = ViewDataBinding.safeUnbox(numpadData != null ? (Boolean) numpadData.getValue() : null);
                if (numpadDirty != 0L) {
                    dirtyFlags |= numpadVisible ? 536870912L : 268435456L;
                }
                // A true flag gives 0 and shows the numpad stub; false or null gives 8.
                numpadVisibility = numpadVisible ? 0 : 8;
            } else {
                numpadVisibility = 0;
            }
        } else {
            // No controls value is dirty. These defaults are never written, because every write
            // that uses them is gated by a mask whose bits all lie within this section's mask.
            fullScreenData = null;
            fullScreenValue = null;
            extraButtonsTranslationY = 0.0F;
            overlayVisibility = 0;
            headerActionAvailable = false;
            audioRoutesVisibility = 0;
            statsVisibility = 0;
            numpadVisibility = 0;
            fullScreen = false;
            headerMenuUnavailable = false;
            backgroundColor = 0;
            actionsAvailable = false;
        }
        boolean notRemotelyPaused;
        String displayName;
        // This section is entered through branch bits: bit 35 (actions available) asks for
        // remotely paused, and bit 51 (contact name missing) asks for the display name. The
        // current call is fetched again because the first section may have been skipped, for
        // example when only actions availability changed.
        if ((dirtyFlags & 0x8000800000000L) != 0L) {
            if (callRecordingViewModel != null) {
                currentCallData = callRecordingViewModel.getCurrentCallData();
            }
            updateLiveDataRegistration(8, currentCallData);
            if (currentCallData != null) {
                currentCall = (CallInfo) currentCallData.getValue();
            }
            if ((dirtyFlags & 0x800000000L) != 0L) {
                if (currentCall != null) {
                    remotelyPausedData = currentCall.getRemotelyPaused();
                }
                updateLiveDataRegistration(13, remotelyPausedData);
                if (remotelyPausedData != null) {
                    remotelyPausedValue = (Boolean) remotelyPausedData.getValue();
                }
                boolean remotelyPaused = ViewDataBinding.safeUnbox(remotelyPausedValue);
                if ((dirtyFlags & 0x8802100L) != 0L) {
                    dirtyFlags2 |= remotelyPaused ? 32L : 16L;
                }
                // Example: remotely paused false gives true here, which lets the actions group
                // show when the other conditions also hold.
                notRemotelyPaused = !remotelyPaused;
            } else {
                notRemotelyPaused = false;
            }
            // The display name is fetched only when there is no contact name; otherwise the
            // contact name replaces it when the title is built.
            if ((dirtyFlags & 0x8000000000000L) != 0L) {
                LiveData displayNameData;
                if (currentCall != null) {
                    displayNameData = currentCall.getDisplayName();
                } else {
                    displayNameData = null;
                }
                updateLiveDataRegistration(21, displayNameData);
                if (displayNameData != null) {
                    displayName = (String) displayNameData.getValue();
                } else {
                    displayName = null;
                }
            } else {
                displayName = null;
            }
        } else {
            displayName = null;
            notRemotelyPaused = false;
        }
        // Bit 52 (header menu available) makes full screen decide whether the menu is hidden, so
        // full screen is read here. The earlier LiveData and value serve as fallbacks when the
        // controls model is null.
        if ((dirtyFlags & 0x10000000000000L) != 0L) {
            LiveData data = callViewModel != null ? callViewModel.getFullScreen() : fullScreenData;
            updateLiveDataRegistration(5, data);
            fullScreen = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : fullScreenValue);
            if ((dirtyFlags & 0xc840322L) != 0L) {
                if (fullScreen) {
                    dirtyFlags |= 0x80000000000000L;
                } else {
                    dirtyFlags |= 0x40000000000000L;
                }
            }
            if ((dirtyFlags & 0xc000020L) != 0L) {
                dirtyFlags2 |= fullScreen ? 8L : 4L;
            }
        }
        boolean notHeaderHidden;
        Boolean headerHiddenValue;
        LiveData headerHiddenData;
        boolean headerHidden;
        // Header hidden is read here only when the header action is available (bit 33); otherwise
        // the action button is hidden without it.
        if ((dirtyFlags & 0x200000000L) != 0L) {
            if (callViewModel != null) {
                headerHiddenData = callViewModel.getHeaderHidden();
            } else {
                headerHiddenData = null;
            }
            updateLiveDataRegistration(9, headerHiddenData);
            if (headerHiddenData != null) {
                headerHiddenValue = (Boolean) headerHiddenData.getValue();
            } else {
                headerHiddenValue = null;
            }
            headerHidden = ViewDataBinding.safeUnbox(headerHiddenValue);
            notHeaderHidden = !headerHidden;
        } else {
            headerHiddenData = null;
            headerHiddenValue = null;
            headerHidden = false;
            notHeaderHidden = false;
        }
        // The action button shows only when it is available and the header is not hidden. Example:
        // available and not hidden gives 0; unavailable forces notHeaderHidden to false and gives
        // 8.
        long headerActionVisibilityDirty = dirtyFlags & 0xc000600L;
        int headerActionVisibility;
        if (headerActionVisibilityDirty != 0L) {
            if (!headerActionAvailable) {
                notHeaderHidden = false;
            }
            if (headerActionVisibilityDirty != 0L) {
                // Bits 47 and 46 record the outcome.
                dirtyFlags |= notHeaderHidden ? 140737488355328L : 70368744177664L;
            }
            if (!notHeaderHidden) {
                headerActionVisibility = 8;
            } else {
                headerActionVisibility = 0;
            }
        } else {
            headerActionVisibility = 0;
        }
        // actionsShown is true only when actions are available and the call is not remotely
        // paused. Bits 63 and 62 record it, and bit 63 leads to paused being read again below.
        long actionsShownDirty = dirtyFlags & 0xc822110L;
        boolean actionsShown;
        if (actionsShownDirty != 0L) {
            if (actionsAvailable) {
                actionsShown = notRemotelyPaused;
            } else {
                actionsShown = false;
            }
            if (actionsShownDirty != 0L) {
                dirtyFlags |= actionsShown ? Long.MIN_VALUE : 4611686018427387904L;
            }
        } else {
            actionsShown = false;
        }
        String titleWithSeparator;
        // The title uses the contact name when present and the display name otherwise. The title
        // line adds a " - " separator. Example: contact name "Desk" gives "Desk" in
        // displayNameText and "Desk - " in titleText.
        if ((dirtyFlags & 0x8b00100L) != 0L) {
            if (!contactNameMissing) {
                displayName = contactName;
            }
            titleWithSeparator = displayName + " - ";
        } else {
            titleWithSeparator = null;
            displayName = null;
        }
        long hideHeaderMenuDirty = dirtyFlags & 0xc0002a0L;
        boolean hideHeaderMenu;
        // The header menu is hidden when it is unavailable or the view is full screen; for
        // example, available but full screen gives true. Second-word bit 1024 (not hidden this
        // way) later lets header hidden decide.
        if (hideHeaderMenuDirty != 0L) {
            if (headerMenuUnavailable) {
                hideHeaderMenu = true;
            } else {
                hideHeaderMenu = fullScreen;
            }
            if (hideHeaderMenuDirty != 0L) {
                dirtyFlags2 |= hideHeaderMenu ? 2048L : 1024L;
            }
        } else {
            hideHeaderMenu = false;
        }
        // Bit 63 (actions shown) needs paused to finish the actions-group check. The call and its
        // paused value are fetched again because the first section may not have run, for example
        // when only the controls model changed.
        if ((dirtyFlags & 0x8000000000000000L) != 0L) {
            if (callRecordingViewModel != null) {
                currentCallData = callRecordingViewModel.getCurrentCallData();
            }
            updateLiveDataRegistration(8, currentCallData);
            if (currentCallData != null) {
                currentCall = (CallInfo) currentCallData.getValue();
            }
            LiveData data = currentCall != null ? currentCall.getPaused() : pausedData;
            updateLiveDataRegistration(4, data);
            paused = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : pausedValue);
            if ((dirtyFlags & 0x8801110L) != 0L) {
                if (paused) {
                    dirtyFlags |= 0x80000000000L;
                } else {
                    dirtyFlags |= 0x40000000000L;
                }
            }
            if ((dirtyFlags & 0x8800110L) != 0L) {
                dirtyFlags |= paused ? 562949953421312L : 281474976710656L;
            }
            notPaused = !paused;
            if ((dirtyFlags & 0x8802110L) != 0L) {
                dirtyFlags |= notPaused ? 2199023255552L : 1099511627776L;
            }
        }
        // Header hidden is read when the view is not full screen (bit 54) or the menu is not
        // already hidden by hideHeaderMenu (second-word bit 1024), the cases in which its value
        // can change a result.
        if ((dirtyFlags & 0x40000000000000L) != 0L || (dirtyFlags2 & 0x400L) != 0L) {
            if (callViewModel != null) {
                headerHiddenData = callViewModel.getHeaderHidden();
            }
            updateLiveDataRegistration(9, headerHiddenData);
            headerHidden = ViewDataBinding.safeUnbox(headerHiddenData != null ? (Boolean) headerHiddenData.getValue() : headerHiddenValue);
        }
        // A full-screen view or a hidden header collapses the header. Bits 45 and 44 record this,
        // and bit 44 lets the header-reduced LiveData be read below.
        long compactDirty = dirtyFlags & 0xc840322L;
        boolean fullScreenOrHeaderHidden;
        float remoteMargin;
        int headerVisibility;
        if (compactDirty != 0L) {
            if (fullScreen) {
                fullScreenOrHeaderHidden = true;
            } else {
                fullScreenOrHeaderHidden = headerHidden;
            }
            if (compactDirty != 0L) {
                dirtyFlags |= fullScreenOrHeaderHidden ? 35184372088832L : 17592186044416L;
            }
            // Example: full screen true gives margin_0dp and 8, which hides the header group, the
            // included VoIP buttons and the record button. Otherwise the margin is
            // voip_remote_margin and visibility is 0.
            if ((dirtyFlags & 0xc000220L) != 0L) {
                if (fullScreenOrHeaderHidden) {
                    remoteMargin = backgroundView.getResources().getDimension(R.dimen.margin_0dp);
                } else {
                    remoteMargin = backgroundView.getResources().getDimension(R.dimen.voip_remote_margin);
                }
                headerVisibility = fullScreenOrHeaderHidden ? 8 : 0;
            } else {
                remoteMargin = 0.0F;
                headerVisibility = 0;
            }
        } else {
            remoteMargin = 0.0F;
            headerVisibility = 0;
            fullScreenOrHeaderHidden = false;
        }
        // The actions group shows (0) only when actions are shown and the call is not paused. For
        // example, available and not remotely paused but paused gives 8.
        int actionsGroupVisibility = (dirtyFlags & 0xc822110L) != 0L ? (actionsShown ? notPaused : false) ? 0 : 8 : 0;
        long headerMenuVisibilityDirty = dirtyFlags & 0xc0002a0L;
        int headerMenuVisibility;
        // The header menu button is hidden when hideHeaderMenu is true or the header is hidden;
        // bits 59 and 58 record the result.
        if (headerMenuVisibilityDirty != 0L) {
            if (hideHeaderMenu) {
                headerHidden = true;
            }
            if (headerMenuVisibilityDirty != 0L) {
                dirtyFlags |= headerHidden ? 576460752303423488L : 288230376151711744L;
            }
            headerMenuVisibility = headerHidden ? 8 : 0;
        } else {
            headerMenuVisibility = 0;
        }
        boolean pauseAllowed;
        // Bit 42 (not paused) asks for pause allowed and bit 41 (not paused) for remotely paused.
        // Both are read from a freshly fetched current call, with earlier locals as fallbacks.
        if ((dirtyFlags & 0x60000000000L) != 0L) {
            if (callRecordingViewModel != null) {
                currentCallData = callRecordingViewModel.getCurrentCallData();
            }
            updateLiveDataRegistration(8, currentCallData);
            if (currentCallData != null) {
                currentCall = (CallInfo) currentCallData.getValue();
            }
            if ((dirtyFlags & 0x40000000000L) != 0L) {
                LiveData pauseAllowedData;
                if (currentCall != null) {
                    pauseAllowedData = currentCall.getPauseAllowed();
                } else {
                    pauseAllowedData = null;
                }
                updateLiveDataRegistration(12, pauseAllowedData);
                pauseAllowed = ViewDataBinding.safeUnbox(pauseAllowedData != null ? (Boolean) pauseAllowedData.getValue() : null);
            } else {
                pauseAllowed = false;
            }
            if ((dirtyFlags & 0x20000000000L) != 0L) {
                LiveData data = currentCall != null ? currentCall.getRemotelyPaused() : remotelyPausedData;
                updateLiveDataRegistration(13, data);
                boolean remotelyPaused = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : remotelyPausedValue);
                notRemotelyPaused = !remotelyPaused;
            }
        } else {
            pauseAllowed = false;
        }
        boolean headerReduced;
        // Header reduced is read only when the header is neither full screen nor hidden (bit 44),
        // since otherwise it is forced true below.
        if ((dirtyFlags & 0x100000000000L) != 0L) {
            LiveData headerReducedData;
            if (callViewModel != null) {
                headerReducedData = callViewModel.getHeaderReduced();
            } else {
                headerReducedData = null;
            }
            updateLiveDataRegistration(1, headerReducedData);
            headerReduced = ViewDataBinding.safeUnbox(headerReducedData != null ? (Boolean) headerReducedData.getValue() : null);
        } else {
            headerReduced = false;
        }
        boolean controlsEnabled;
        if ((dirtyFlags & 0x8802110L) != 0L) {
            // The record and header menu buttons are enabled only when the call is neither paused
            // nor remotely paused. Example: not paused but remotely paused gives false.
            controlsEnabled = !notPaused ? false : notRemotelyPaused;
        } else {
            controlsEnabled = false;
        }
        boolean pauseButtonEnabled;
        if ((dirtyFlags & 0x8801110L) != 0L) {
            // The pause button stays enabled while paused, whatever pause allowed says; otherwise
            // it follows pause allowed. Example: not paused with pause allowed false gives a
            // disabled button.
            pauseButtonEnabled = paused ? true : pauseAllowed;
        } else {
            pauseButtonEnabled = false;
        }
        long headerReducedDirty = dirtyFlags & 0xc840322L;
        // Full screen or a hidden header forces the reduced state. Bits 37 and 36 record the
        // result, and bit 36 leads to the header size being looked up.
        if (headerReducedDirty != 0L) {
            if (fullScreenOrHeaderHidden) {
                headerReduced = true;
            }
            if (headerReducedDirty != 0L) {
                if (headerReduced) {
                    dirtyFlags |= 0x2000000000L;
                } else {
                    dirtyFlags |= 0x1000000000L;
                }
            }
        } else {
            headerReduced = false;
        }
        float headerSize;
        // For a header that is not reduced, the size depends on remotely recorded: true picks the
        // dimension with room for the record info, false the plain header size.
        if ((dirtyFlags & 0x1000000000L) != 0L) {
            LiveData callData = callRecordingViewModel != null ? callRecordingViewModel.getCurrentCallData() : currentCallData;
            updateLiveDataRegistration(8, callData);
            if (callData != null) {
                currentCall = (CallInfo) callData.getValue();
            }
            LiveData data = currentCall != null ? currentCall.getRemotelyRecorded() : remotelyRecordedData;
            updateLiveDataRegistration(18, data);
            boolean remotelyRecorded = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : remotelyRecordedValue);
            if ((dirtyFlags & 0x8840100L) != 0L) {
                dirtyFlags |= remotelyRecorded ? 2305843009213693952L : 1152921504606846976L;
            }
            Resources resources;
            int sizeId;
            if (remotelyRecorded) {
                resources = headerView.getResources();
                sizeId = R.dimen.voip_single_call_header_size_with_record_info;
            } else {
                resources = headerView.getResources();
                sizeId = R.dimen.voip_single_call_header_size;
            }
            headerSize = resources.getDimension(sizeId);
        } else {
            headerSize = 0.0F;
        }
        long headerHeightDirty = dirtyFlags & 0xc840322L;
        if (headerHeightDirty != 0L) {
            // A reduced header gets the margin_0dp height, otherwise headerSize. headerSize is
            // left at 0 only when bit 36 is clear, and then reduced is true, so that 0 is never
            // used.
            if (headerReduced) {
                headerHeight = headerView.getResources().getDimension(R.dimen.margin_0dp);
            } else {
                headerHeight = headerSize;
            }
        }
        // The avatar and the paused-call stub follow the current call object; the stub receives it
        // only once inflated.
        if ((dirtyFlags & 0x8800100L) != 0L) {
            BindingAdapters.setCallAvatar(avatarView, currentCall);
            if (stubbedPausedCall.isInflated()) {
                stubbedPausedCall.getBinding().setVariable(37, currentCall);
            }
        }
        // This is the same mask that produced remoteMargin and headerVisibility, so their defaults
        // are never applied.
        if ((dirtyFlags & 0xc000220L) != 0L) {
            BindingAdapters.setMargin(backgroundView, remoteMargin);
            headerGroup.setVisibility(headerVisibility);
            voipButtons.getRoot().setVisibility(headerVisibility);
            recordButton.setVisibility(headerVisibility);
        }
        if ((dirtyFlags & 0xc000020L) != 0L) {
            // Wraps the resolved colour in a drawable for the call layout's background.
            ViewBindingAdapter.setBackground(callLayout, Converters.convertColorToDrawable(backgroundColor));
        }
        if ((0x8b00100L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(displayNameText, displayName);
            TextViewBindingAdapter.setText(titleText, titleWithSeparator);
        }
        // setTranslationY exists only from API 11 on, hence the SDK check.
        if ((0xc008000L & dirtyFlags) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            extraButtons.getRoot().setTranslationY(extraButtonsTranslationY);
        }
        // Runs only on a full invalidation: the five listeners are attached once, and the
        // extra-buttons root is set visible (0).
        if ((0x8000000L & dirtyFlags) != 0L) {
            extraButtons.getRoot().setVisibility(0);
            pauseButton.setOnClickListener(mCallback3);
            overlayView.setOnClickListener(mCallback5);
            recordButton.setOnClickListener(mCallback1);
            headerActionButton.setOnClickListener(mCallback4);
            headerMenuButton.setOnClickListener(mCallback2);
        }
        // Forwards each view model to the included bindings whenever it was set or everything was
        // invalidated; those bindings run their own passes at the end of this one.
        if ((0x8800000L & dirtyFlags) != 0L) {
            extraButtons.setCallRecordingViewModel(callRecordingViewModel);
            voipButtons.setCallRecordingViewModel(callRecordingViewModel);
        }
        if ((0xa000000L & dirtyFlags) != 0L) {
            extraButtons.setRemoteViewModel(remoteViewModel);
            voipButtons.setRemoteViewModel(remoteViewModel);
        }
        if ((0xc000000L & dirtyFlags) != 0L) {
            extraButtons.setCallViewModel(callViewModel);
            voipButtons.setCallViewModel(callViewModel);
            // A stub has no binding before inflation, so an uninflated stub is skipped here.
            if (stubbedAudioRoutes.isInflated()) {
                stubbedAudioRoutes.getBinding().setVariable(31, callViewModel);
            }
            if (stubbedCallStats.isInflated()) {
                stubbedCallStats.getBinding().setVariable(31, callViewModel);
            }
            if (stubbedNumpad.isInflated()) {
                stubbedNumpad.getBinding().setVariable(31, callViewModel);
            }
        }
        // pauseButtonEnabled was computed under this same mask.
        if ((dirtyFlags & 0x8801110L) != 0L) {
            pauseButton.setEnabled(pauseButtonEnabled);
        }
        if ((dirtyFlags & 0x8800110L) != 0L) {
            // The button's selected state mirrors paused.
            pauseButton.setSelected(paused);
            // Before inflation the stub's own visibility is set, and setting a ViewStub visible
            // inflates it. After inflation the stub has left the hierarchy, so the value goes to
            // the inflated binding instead.
            if (!stubbedPausedCall.isInflated()) {
                stubbedPausedCall.getViewStub().setVisibility(pausedStubVisibility);
            }
            if (stubbedPausedCall.isInflated()) {
                stubbedPausedCall.getBinding().setVariable(76, pausedStubVisibility);
            }
        }
        if ((0xc000001L & dirtyFlags) != 0L) {
            overlayView.setVisibility(overlayVisibility);
        }
        // The record and header menu buttons share controlsEnabled.
        if ((dirtyFlags & 0x8802110L) != 0L) {
            recordButton.setEnabled(controlsEnabled);
            headerMenuButton.setEnabled(controlsEnabled);
        }
        // The record button's selected state mirrors recording.
        if ((0x8800140L & dirtyFlags) != 0L) {
            recordButton.setSelected(recording);
        }
        if ((0x8800104L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(subtitleText, subtitle);
        }
        if ((dirtyFlags & 0x8840100L) != 0L) {
            remoteRecording.getRoot().setVisibility(remoteRecordingVisibility);
        }
        // The audio-routes, stats, numpad and remotely-paused stubs all follow the same pattern:
        // they set the stub's visibility before inflation and pass the value to the stub binding
        // afterwards.
        if ((0xc000008L & dirtyFlags) != 0L) {
            if (!stubbedAudioRoutes.isInflated()) {
                stubbedAudioRoutes.getViewStub().setVisibility(audioRoutesVisibility);
            }
            if (stubbedAudioRoutes.isInflated()) {
                stubbedAudioRoutes.getBinding().setVariable(76, audioRoutesVisibility);
            }
        }
        if ((0xc000800L & dirtyFlags) != 0L) {
            if (!stubbedCallStats.isInflated()) {
                stubbedCallStats.getViewStub().setVisibility(statsVisibility);
            }
            if (stubbedCallStats.isInflated()) {
                stubbedCallStats.getBinding().setVariable(76, statsVisibility);
            }
        }
        // The stats stub also receives the video model, under bit 24 or a full invalidation, but
        // only once inflated.
        if ((0x9000000L & dirtyFlags) != 0L && stubbedCallStats.isInflated()) {
            stubbedCallStats.getBinding().setVariable(130, videoViewModel);
        }
        if ((0xc400000L & dirtyFlags) != 0L) {
            if (!stubbedNumpad.isInflated()) {
                stubbedNumpad.getViewStub().setVisibility(numpadVisibility);
            }
            if (stubbedNumpad.isInflated()) {
                stubbedNumpad.getBinding().setVariable(76, numpadVisibility);
            }
        }
        if ((dirtyFlags & 0x8802100L) != 0L) {
            if (!stubbedRemotelyPausedCall.isInflated()) {
                stubbedRemotelyPausedCall.getViewStub().setVisibility(remotelyPausedStubVisibility);
            }
            if (stubbedRemotelyPausedCall.isInflated()) {
                stubbedRemotelyPausedCall.getBinding().setVariable(76, remotelyPausedStubVisibility);
            }
        }
        // headerActionVisibility was computed under this same mask.
        if ((dirtyFlags & 0xc000600L) != 0L) {
            headerActionButton.setVisibility(headerActionVisibility);
        }
        if ((dirtyFlags & 0xc0002a0L) != 0L) {
            headerMenuButton.setVisibility(headerMenuVisibility);
        }
        // Reuses the mask captured when headerHeight was computed.
        if (headerHeightDirty != 0L) {
            BindingAdapters.setLayoutHeight(headerView, headerHeight);
        }
        // actionsGroupVisibility was computed under this same mask, so its 0 default is never
        // applied.
        if ((dirtyFlags & 0xc822110L) != 0L) {
            actionsGroup.setVisibility(actionsGroupVisibility);
        }
        // Included bindings and inflated stub bindings run their pending work now, so nested views
        // update in the same pass as the header; uninflated stubs have no binding and are skipped.
        ViewDataBinding.executeBindingsOn(remoteRecording);
        ViewDataBinding.executeBindingsOn(voipButtons);
        ViewDataBinding.executeBindingsOn(extraButtons);
        if (stubbedAudioRoutes.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(stubbedAudioRoutes.getBinding());
        }
        if (stubbedCallStats.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(stubbedCallStats.getBinding());
        }
        if (stubbedNumpad.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(stubbedNumpad.getBinding());
        }
        if (stubbedPausedCall.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(stubbedPausedCall.getBinding());
        }
        if (stubbedRemotelyPausedCall.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(stubbedRemotelyPausedCall.getBinding());
        }
    }
}
