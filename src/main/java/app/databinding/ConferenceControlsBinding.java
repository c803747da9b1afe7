/*
 * Binds a conference control panel to a viewmodel.ConferenceViewModel, keeping button states,
 * labels, visibilities and translations in step with the model's LiveData values. The constructor
 * resolves twenty-four views, wraps fourteen of them in numbered click callbacks and asks for a
 * first full rebind. Each LiveData is registered under a local field id from 0 to 15. A change to
 * it sets bit 1 << id in mDirtyFlags through onFieldChange. executeBindings then takes and clears
 * those bits, re-reads only the affected LiveData, derives combined values and applies them to the
 * views. Clicks return through onClick, which forwards to whatever view model is current at that
 * moment.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import org.linphone.activities.voip.views.RoundCornersTextureView;

/**
 * Serves as its own click handler: every ClickCallback created in the constructor carries a
 * numeric source id and calls back into onClick, so one switch routes all fourteen clickable
 * views.
 */
public class ConferenceControlsBinding extends ConferenceControlsBindingBase implements callback.ClickCallback.ClickHandler {

    /**
     * Null because the layout holds no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding array slots 20 to 23. mapBindings locates these views by id rather
     * than by tag, and the constructor passes all four to the base class instead of keeping them
     * here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.taltario.R.id.local_preview_video_surface, 20);
        sViewsWithIds.put(com.taltario.R.id.conference_controls, 21);
        sViewsWithIds.put(com.taltario.R.id.buttons, 22);
        sViewsWithIds.put(com.taltario.R.id.speaker, 23);
    }

    /**
     * Views from slots 0 to 19 of the bindings array. The constructor casts each one once and
     * keeps it for executeBindings to update.
     */
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final ImageView speakerOptionButton;
    @NonNull
    private final LinearLayout overlayLayout;
    @NonNull
    private final ImageView gridLayoutButton;
    @NonNull
    private final ImageView activeSpeakerButton;
    @NonNull
    private final ImageView audioOnlyButton;
    @NonNull
    private final ImageView micButton;
    @NonNull
    private final ImageView speakerButton;
    @NonNull
    private final ImageView cameraButton;
    @NonNull
    private final ImageView videoButton;
    @NonNull
    private final ImageView layoutButton;
    @NonNull
    private final TextView videoStatusText;
    @NonNull
    private final ConstraintLayout videoContainer;
    @NonNull
    private final ImageView moreButton;
    @NonNull
    private final LinearLayout bottomBarLayout;
    @NonNull
    private final ImageView screenShareButton;
    @NonNull
    private final ImageView optionsButton;
    /**
     * One listener per clickable view, created once in the constructor. They are attached only
     * when a pass sees the full-invalidate bit 0x20000, and they stay valid across view model
     * changes because onClick reads mViewModel at click time.
     */
    @Nullable
    private final View.OnClickListener gridClickListener;
    @Nullable
    private final View.OnClickListener micClickListener;
    @Nullable
    private final View.OnClickListener speakerClickListener;
    @Nullable
    private final View.OnClickListener optionsClickListener;
    @Nullable
    private final View.OnClickListener activeSpeakerClickListener;
    @Nullable
    private final View.OnClickListener speakerOptionClickListener;
    @Nullable
    private final View.OnClickListener audioOnlyClickListener;
    @Nullable
    private final View.OnClickListener toggleClickListener;
    @Nullable
    private final View.OnClickListener layoutClickListener;
    @Nullable
    private final View.OnClickListener screenShareClickListener;
    @Nullable
    private final View.OnClickListener toolbarClickListener;
    @Nullable
    private final View.OnClickListener cameraClickListener;
    @Nullable
    private final View.OnClickListener videoClickListener;
    @Nullable
    private final View.OnClickListener moreClickListener;
    /**
     * Pending-change bits, guarded by synchronized(this). Bits 0x1 through 0x8000 mean that the
     * LiveData under local field ids 0 to 15 changed, 0x10000 means the view model was replaced,
     * and 0x20000 means everything, click listeners included, must be rebound. Higher bits appear
     * only in the local copy inside executeBindings.
     */
    private long mDirtyFlags;

    /**
     * mapBindings walks root and fills a 24-slot array: tagged views at their binding index, and
     * the sViewsWithIds views at slots 20 to 23. The private constructor then casts those slots
     * into fields.
     */
    public ConferenceControlsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    /**
     * The 16 tells the base class how many local field ids to track for LiveData registrations,
     * matching cases 0 to 15 in onFieldChange. Each cast below assumes the layout's view types; a
     * type change in the layout surfaces here as a ClassCastException.
     */
    private ConferenceControlsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 16
            , (ConstraintLayout) bindings[22]
            , (TextView) bindings[5]
            , (ConstraintLayout) bindings[21]
            , (TextView) bindings[1]
            , (RoundCornersTextureView) bindings[20]
            , (RelativeLayout) bindings[23]
            , (TextView) bindings[6]
            );
        // Starts with every bit set. invalidateAll at the end of the constructor replaces this
        // with 0x20000 before the first pass reads it.
        this.mDirtyFlags = -1L;
        // The tags only served mapBindings in finding these views. Clearing them leaves each
        // view's tag free for other code.
        this.toggleLabel.setTag(null);
        this.historyLabel.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.speakerOptionButton = (ImageView) bindings[10];
        this.speakerOptionButton.setTag(null);
        this.overlayLayout = (LinearLayout) bindings[11];
        this.overlayLayout.setTag(null);
        this.gridLayoutButton = (ImageView) bindings[12];
        this.gridLayoutButton.setTag(null);
        this.activeSpeakerButton = (ImageView) bindings[13];
        this.activeSpeakerButton.setTag(null);
        this.audioOnlyButton = (ImageView) bindings[14];
        this.audioOnlyButton.setTag(null);
        this.micButton = (ImageView) bindings[15];
        this.micButton.setTag(null);
        this.speakerButton = (ImageView) bindings[16];
        this.speakerButton.setTag(null);
        this.cameraButton = (ImageView) bindings[17];
        this.cameraButton.setTag(null);
        this.videoButton = (ImageView) bindings[18];
        this.videoButton.setTag(null);
        this.layoutButton = (ImageView) bindings[19];
        this.layoutButton.setTag(null);
        this.videoStatusText = (TextView) bindings[2];
        this.videoStatusText.setTag(null);
        this.videoContainer = (ConstraintLayout) bindings[3];
        this.videoContainer.setTag(null);
        this.moreButton = (ImageView) bindings[4];
        this.moreButton.setTag(null);
        this.bottomBarLayout = (LinearLayout) bindings[7];
        this.bottomBarLayout.setTag(null);
        this.screenShareButton = (ImageView) bindings[8];
        this.screenShareButton.setTag(null);
        this.optionsButton = (ImageView) bindings[9];
        this.optionsButton.setTag(null);
        this.toolbarLabel.setTag(null);
        // Attaches this binding to the root view, so the binding can be retrieved from that view
        // later.
        setRootTag(root);
        // Source ids given here must agree with the cases in onClick. For example, id 7 becomes
        // the grid button's listener and reaches onGridLayoutClick.
        this.gridClickListener = new callback.ClickCallback(this, 7);
        this.micClickListener = new callback.ClickCallback(this, 10);
        this.speakerClickListener = new callback.ClickCallback(this, 11);
        this.optionsClickListener = new callback.ClickCallback(this, 5);
        this.activeSpeakerClickListener = new callback.ClickCallback(this, 8);
        this.speakerOptionClickListener = new callback.ClickCallback(this, 6);
        this.audioOnlyClickListener = new callback.ClickCallback(this, 9);
        this.toggleClickListener = new callback.ClickCallback(this, 2);
        this.layoutClickListener = new callback.ClickCallback(this, 14);
        this.screenShareClickListener = new callback.ClickCallback(this, 4);
        this.toolbarClickListener = new callback.ClickCallback(this, 3);
        this.cameraClickListener = new callback.ClickCallback(this, 12);
        this.videoClickListener = new callback.ClickCallback(this, 13);
        this.moreClickListener = new callback.ClickCallback(this, 1);
        // Runs last so that the first pass finds every field assigned. Its 0x20000 bit matches
        // every block mask, so every value is computed and all listeners are attached.
        invalidateAll();
    }

    /**
     * Handles local field 10, which executeBindings registers for isRaisedHand(). A whole-value
     * change (field id 0) sets 0x400 so the raised-hand block reruns; any other field id returns
     * false and requests nothing.
     */
    private boolean onSpeakingChanged(MutableLiveData owner, int fieldId) {
        switch (fieldId) {
        case 0: {
            synchronized (this) {
                this.mDirtyFlags |= 0x400L;
            }
            return true;
        }
        }
        return false;
    }
    /**
     * Handles local field 13, registered for getBottomBarTranslation(). Bit 0x2000 reruns the
     * bottom-bar block and reapplies its Y translation.
     */
    private boolean onRecordingEnabledChanged(MutableLiveData owner, int fieldId) {
        switch (fieldId) {
        case 0: {
            synchronized (this) {
                this.mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        }
        return false;
    }
    /**
     * Handles local field 1, registered for isLocalVideoEnabled(). Bit 0x2 reruns the read that
     * sets the camera button's selected state.
     */
    private boolean onVideoStateChanged(MutableLiveData owner, int fieldId) {
        switch (fieldId) {
        case 0: {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        }
        return false;
    }
    /**
     * Handles local field 7, registered for getOverlayTranslation(). Bit 0x80 recomputes the
     * overlay layout's Y translation.
     */
    private boolean onLayoutStateChanged(MutableLiveData owner, int fieldId) {
        switch (fieldId) {
        case 0: {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
            }
            return true;
        }
        }
        return false;
    }
    /**
     * Handles local field 12, registered for isRecording(). Bit 0x1000 lies in both the recording
     * mask 0x31000 and the speaker mask 0x31100, so the screen share button and the options button
     * selection are both recomputed.
     */
    private boolean onChatChanged(MutableLiveData owner, int fieldId) {
        switch (fieldId) {
        case 0: {
            synchronized (this) {
                this.mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        }
        return false;
    }
    /**
     * Handles local field 0, registered for isControlsLocked(). Bit 0x1 lies in the masks 0x3000d
     * and 0x30009, so the mute state is re-read and the layout and video buttons' enabled states
     * are recomputed.
     */
    private boolean onAudioOnlyStateChanged(MutableLiveData owner, int fieldId) {
        switch (fieldId) {
        case 0: {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        }
        return false;
    }
    /**
     * Handles local field 15, registered for isMicEnabled(). Bit 0x8000 refreshes the mic button's
     * description and selected state.
     */
    private boolean onDrawerChanged(MutableLiveData owner, int fieldId) {
        switch (fieldId) {
        case 0: {
            synchronized (this) {
                this.mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        }
        return false;
    }
    /**
     * Handles local field 8, registered for isSpeakerEnabled(). Bit 0x100 refreshes the speaker
     * buttons and the options button selection.
     */
    private boolean onParticipantsChanged(MutableLiveData owner, int fieldId) {
        switch (fieldId) {
        case 0: {
            synchronized (this) {
                this.mDirtyFlags |= 0x100L;
            }
            return true;
        }
        }
        return false;
    }
    /**
     * Handles local field 11, registered for isMicrophoneMuted(). Bit 0x800 recomputes the more
     * button's visibility.
     */
    private boolean onScreenShareChanged(MutableLiveData owner, int fieldId) {
        switch (fieldId) {
        case 0: {
            synchronized (this) {
                this.mDirtyFlags |= 0x800L;
            }
            return true;
        }
        }
        return false;
    }
    /**
     * Handles local field 2, registered for isChatEnabled(). Bit 0x4 is in mask 0x3000d, so the
     * pass re-reads the mute state first, because chat is only read while not muted.
     */
    private boolean onRecordingStateChanged(MutableLiveData owner, int fieldId) {
        switch (fieldId) {
        case 0: {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        }
        return false;
    }
    /**
     * Handles local field 5, registered for isVideoAvailable(). Bit 0x20 refreshes the video
     * button, the video status text and the video container.
     */
    private boolean onMoreStateChanged(MutableLiveData owner, int fieldId) {
        switch (fieldId) {
        case 0: {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        }
        return false;
    }
    /**
     * Handles local field 3, registered for isMuted(). Bit 0x8 reaches the most blocks: button
     * enabling, the layout and video buttons, and the toolbar label.
     */
    private boolean onMuteStateChanged(MutableLiveData owner, int fieldId) {
        switch (fieldId) {
        case 0: {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        }
        return false;
    }
    /**
     * Handles local field 6, registered for getCanSwitchBackFrontCamera(). Bit 0x40 recomputes the
     * layout button's selected state.
     */
    private boolean onVideoEnabledChanged(MutableLiveData owner, int fieldId) {
        switch (fieldId) {
        case 0: {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        }
        return false;
    }
    /**
     * Handles local field 14, registered for isScreenshareEnabled(). Bit 0x4000 recomputes whether
     * the toolbar label is enabled.
     */
    private boolean onCallStateChanged(MutableLiveData owner, int fieldId) {
        switch (fieldId) {
        case 0: {
            synchronized (this) {
                this.mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        }
        return false;
    }
    /**
     * Handles local field 9, registered for getLayoutMode(). Bit 0x200 reselects the three layout
     * buttons and picks the layout icon.
     */
    private boolean onHandRaisedChanged(MutableLiveData owner, int fieldId) {
        switch (fieldId) {
        case 0: {
            synchronized (this) {
                this.mDirtyFlags |= 0x200L;
            }
            return true;
        }
        }
        return false;
    }
    /**
     * Handles local field 4, registered for getHistoryText(). Bit 0x10 reapplies the history
     * label's text.
     */
    private boolean onSpeakerStateChanged(MutableLiveData owner, int fieldId) {
        switch (fieldId) {
        case 0: {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        }
        return false;
    }

    /**
     * True while any bit remains, including the start-up and view model bits. executeBindings
     * clears all of them at once at the start of a pass.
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
     * Assigns rather than ORs. 0x20000 alone is enough because every block mask in executeBindings
     * includes it, so all values recompute and the listeners are reattached on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    /**
     * Routes a LiveData change by the local field id it was registered under. The bit set is 1
     * shifted left by that id; for example, id 3 sets 0x8. Ids outside 0 to 15 return false, so
     * nothing is scheduled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onAudioOnlyStateChanged((MutableLiveData) object, fieldId);
            case 1 :
                return onVideoStateChanged((MutableLiveData) object, fieldId);
            case 2 :
                return onRecordingStateChanged((MutableLiveData) object, fieldId);
            case 3 :
                return onMuteStateChanged((MutableLiveData) object, fieldId);
            case 4 :
                return onSpeakerStateChanged((MutableLiveData) object, fieldId);
            case 5 :
                return onMoreStateChanged((MutableLiveData) object, fieldId);
            case 6 :
                return onVideoEnabledChanged((MutableLiveData) object, fieldId);
            case 7 :
                return onLayoutStateChanged((MutableLiveData) object, fieldId);
            case 8 :
                return onParticipantsChanged((MutableLiveData) object, fieldId);
            case 9 :
                return onHandRaisedChanged((MutableLiveData) object, fieldId);
            case 10 :
                return onSpeakingChanged((MutableLiveData) object, fieldId);
            case 11 :
                return onScreenShareChanged((MutableLiveData) object, fieldId);
            case 12 :
                return onChatChanged((MutableLiveData) object, fieldId);
            case 13 :
                return onRecordingEnabledChanged((MutableLiveData) object, fieldId);
            case 14 :
                return onCallStateChanged((MutableLiveData) object, fieldId);
            case 15 :
                return onDrawerChanged((MutableLiveData) object, fieldId);
        }
        return false;
    }

    /**
     * Accepts only variable id 148, which must hold a ConferenceViewModel or the cast throws. Any
     * other id leaves the binding unchanged and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (148 == variableId) {
            setViewModel((viewmodel.ConferenceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before raising 0x10000, so the scheduled pass reads the new instance. That
     * bit lies in every block mask, so every LiveData is fetched again from the new model and
     * re-registered under its field id. Passing null makes every read null, and the next pass
     * resets values to false, null, 0 or 0.0.
     */
    @Override
    public void setViewModel(@Nullable viewmodel.ConferenceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(148);
        super.requestRebind();
    }

    /**
     * Receives the source id that each ClickCallback was built with. The view model is read at
     * click time, so clicks before setViewModel, or after it is set to null, do nothing.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            // Id 1 is the more button.
            case 1: {
                viewmodel.ConferenceViewModel viewModel = this.mViewModel;

                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onMoreClick();
                }
                break;
            }
            // Id 2 is the toggle label.
            case 2: {
                viewmodel.ConferenceViewModel viewModel = this.mViewModel;

                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onToggleClick();
                }
                break;
            }
            // Id 3 is the toolbar label, which calls start() on the model.
            case 3: {
                viewmodel.ConferenceViewModel viewModel = this.mViewModel;

                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.start();
                }
                break;
            }
            // Id 4 is the screen share button.
            case 4: {
                viewmodel.ConferenceViewModel viewModel = this.mViewModel;

                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onScreenShareClick();
                }
                break;
            }
            // Id 5 is the options button.
            case 5: {
                viewmodel.ConferenceViewModel viewModel = this.mViewModel;

                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onOptionsClick();
                }
                break;
            }
            // Id 6 is the speaker option button.
            case 6: {
                viewmodel.ConferenceViewModel viewModel = this.mViewModel;

                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onSpeakerOptionClick();
                }
                break;
            }
            // Ids 7 to 9 are the three layout selector buttons: grid, active speaker and audio
            // only.
            case 7: {
                viewmodel.ConferenceViewModel viewModel = this.mViewModel;

                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onGridLayoutClick();
                }
                break;
            }
            case 8: {
                viewmodel.ConferenceViewModel viewModel = this.mViewModel;

                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onActiveSpeakerClick();
                }
                break;
            }
            case 9: {
                viewmodel.ConferenceViewModel viewModel = this.mViewModel;

                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onAudioOnlyClick();
                }
                break;
            }
            // Ids 10 to 13 are the mic, speaker, camera and video buttons.
            case 10: {
                viewmodel.ConferenceViewModel viewModel = this.mViewModel;

                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onMicClick();
                }
                break;
            }
            case 11: {
                viewmodel.ConferenceViewModel viewModel = this.mViewModel;

                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onSpeakerClick();
                }
                break;
            }
            case 12: {
                viewmodel.ConferenceViewModel viewModel = this.mViewModel;

                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onCameraClick();
                }
                break;
            }
            case 13: {
                viewmodel.ConferenceViewModel viewModel = this.mViewModel;

                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onVideoClick();
                }
                break;
            }
            // Id 14 is the layout button.
            case 14: {
                viewmodel.ConferenceViewModel viewModel = this.mViewModel;

                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onLayoutClick();
                }
                break;
            }
        }
    }

    /**
     * Snapshots and clears the bits under the lock, so a change arriving mid-pass sets fresh bits
     * and triggers another pass instead of being lost. The pass runs in three phases: reads gated
     * by change-bit masks, combined values gated by branch bits that those reads add, and view
     * updates gated by the same masks.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once for the whole pass. A null model makes every LiveData lookup null, and each
        // value falls back to its default.
        viewmodel.ConferenceViewModel viewModel = this.mViewModel;
        float bottomBarTranslation = 0.0F;
        LiveData recordingData;
        Boolean recordingValue;
        boolean screenshareEnabled;
        String micDescription;
        boolean videoAvailable;
        LiveData mutedData;
        int videoStatusVisibility;
        int videoContainerVisibility;
        int moreButtonVisibility;
        float overlayTranslation;
        boolean audioOnlyLayout;
        boolean localVideoEnabled;
        boolean gridLayout;
        boolean micEnabled;
        String videoDescription;
        boolean canSwitchCamera;
        boolean speakerDisabled;
        boolean notMuted;
        String speakerDescription;
        boolean speakerEnabled;
        boolean activeSpeakerLayout;
        Boolean mutedValue;
        String historyText;
        int cameraButtonVisibility;
        int speakerButtonVisibility;
        boolean recording;
        boolean buttonsEnabled;
        // Bits above 0x20000 only steer the branches of this pass.
        if ((dirtyFlags & 0x3ffffL) != 0L) {
            // Mask 0x30002 matches a local-video change, a new model or a full invalidate.
            // Registering under id 1 routes later changes back to bit 0x2, and safeUnbox turns a
            // null value into false.
            if ((dirtyFlags & 0x30002L) != 0L) {
                LiveData localVideoData;
                if (viewModel != null) {
                    localVideoData = viewModel.isLocalVideoEnabled();
                } else {
                    localVideoData = null;
                }
                updateLiveDataRegistration(1, localVideoData);
                localVideoEnabled = ViewDataBinding.safeUnbox(localVideoData != null ? (Boolean) localVideoData.getValue() : null);
            } else {
                localVideoEnabled = false;
            }
            // Mask 0x3000d covers the mute bit 0x8 and also the chat bit 0x4 and the controls bit
            // 0x1, because the values derived from those two both need notMuted.
            long mutedFlags = dirtyFlags & 0x3000dL;
            if (mutedFlags != 0L) {
                if (viewModel != null) {
                    mutedData = viewModel.isMuted();
                } else {
                    mutedData = null;
                }
                updateLiveDataRegistration(3, mutedData);
                if (mutedData != null) {
                    mutedValue = (Boolean) mutedData.getValue();
                } else {
                    mutedValue = null;
                }
                notMuted = !ViewDataBinding.safeUnbox(mutedValue);
                // Branch bit 0x2000000 marks not muted and gates the chat read further down;
                // 0x1000000 marks muted.
                if (mutedFlags != 0L) {
                    if (notMuted) {
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
                // Branch bit 0x20000000 requests the controls-locked read further down only when
                // not muted and mask 0x30009 matched.
                if ((dirtyFlags & 0x30009L) != 0L) {
                    if (notMuted) {
                        dirtyFlags |= 0x20000000L;
                    } else {
                        dirtyFlags |= 0x10000000L;
                    }
                }
                // Example: isMuted holding false gives notMuted true, so the mic, speaker, camera
                // and more buttons become enabled. A null value also unboxes to false and enables
                // them.
                buttonsEnabled = (dirtyFlags & 0x30008L) != 0L ? ViewDataBinding.safeUnbox(Boolean.valueOf(notMuted)) : false;
            } else {
                mutedData = null;
                mutedValue = null;
                buttonsEnabled = false;
                notMuted = false;
            }
            // The history text is passed to historyLabel as is, null included.
            if ((dirtyFlags & 0x30010L) != 0L) {
                LiveData historyData;
                if (viewModel != null) {
                    historyData = viewModel.getHistoryText();
                } else {
                    historyData = null;
                }
                updateLiveDataRegistration(4, historyData);
                if (historyData != null) {
                    historyText = (String) historyData.getValue();
                } else {
                    historyText = null;
                }
            } else {
                historyText = null;
            }
            // Mask 0x30020 covers video availability, which drives three views at once.
            long videoFlags = dirtyFlags & 0x30020L;
            if (videoFlags != 0L) {
                LiveData videoData;
                if (viewModel != null) {
                    videoData = viewModel.isVideoAvailable();
                } else {
                    videoData = null;
                }
                updateLiveDataRegistration(5, videoData);
                videoAvailable = ViewDataBinding.safeUnbox(videoData != null ? (Boolean) videoData.getValue() : null);
                if (videoFlags != 0L) {
                    long flags;
                    long extraFlags;
                    if (videoAvailable) {
                        flags = dirtyFlags | 0x200000000L | 0x2000000000L;
                        extraFlags = 2199023255552L;
                    } else {
                        flags = dirtyFlags | 0x100000000L | 0x1000000000L;
                        extraFlags = 1099511627776L;
                    }
                    dirtyFlags = flags | extraFlags;
                }
                // Example: videoAvailable true picks the disable-video description, hides
                // videoStatusText (8, View.GONE) and shows videoContainer (0, View.VISIBLE). False
                // picks the enable-video description and swaps the two visibilities.
                videoDescription = videoButton.getResources()
                        .getString(videoAvailable ? com.taltario.R.string.content_description_disable_video
                        : com.taltario.R.string.content_description_enable_video);
                if (videoAvailable) {
                    videoStatusVisibility = 8;
                } else {
                    videoStatusVisibility = 0;
                }
                if (!videoAvailable) {
                    videoContainerVisibility = 8;
                } else {
                    videoContainerVisibility = 0;
                }
            } else {
                videoDescription = null;
                videoAvailable = false;
                videoStatusVisibility = 0;
                videoContainerVisibility = 0;
            }
            // The back/front camera switch capability drives the layout button's selected state,
            // not the camera button's.
            if ((dirtyFlags & 0x30040L) != 0L) {
                LiveData cameraSwitchData;
                if (viewModel != null) {
                    cameraSwitchData = viewModel.getCanSwitchBackFrontCamera();
                } else {
                    cameraSwitchData = null;
                }
                updateLiveDataRegistration(6, cameraSwitchData);
                canSwitchCamera = ViewDataBinding.safeUnbox(cameraSwitchData != null ? (Boolean) cameraSwitchData.getValue() : null);
            } else {
                canSwitchCamera = false;
            }
            // A null translation unboxes to 0.0.
            if ((dirtyFlags & 0x30080L) != 0L) {
                LiveData overlayData;
                if (viewModel != null) {
                    overlayData = viewModel.getOverlayTranslation();
                } else {
                    overlayData = null;
                }
                updateLiveDataRegistration(7, overlayData);
                overlayTranslation = ViewDataBinding.safeUnbox(overlayData != null ? (Float) overlayData.getValue() : null);
            } else {
                overlayTranslation = 0.0F;
            }
            // Runs for speaker changes (0x100) and for recording changes (0x1000), because
            // optionsSelected combines the two. The speaker description is rebuilt only under
            // 0x30100.
            if ((dirtyFlags & 0x31100L) != 0L) {
                LiveData speakerData;
                if (viewModel != null) {
                    speakerData = viewModel.isSpeakerEnabled();
                } else {
                    speakerData = null;
                }
                updateLiveDataRegistration(8, speakerData);
                speakerEnabled = ViewDataBinding.safeUnbox(speakerData != null ? (Boolean) speakerData.getValue() : null);
                if ((dirtyFlags & 0x30100L) != 0L) {
                    dirtyFlags |= speakerEnabled ? 2097152L : 1048576L;
                }
                if ((dirtyFlags & 0x30100L) != 0L) {
                    if (speakerEnabled) {
                        speakerDescription = speakerButton.getResources().getString(com.taltario.R.string.content_description_disable_speaker);
                    } else {
                        speakerDescription = speakerButton.getResources().getString(com.taltario.R.string.content_description_enable_speaker);
                    }
                } else {
                    speakerDescription = null;
                }
                speakerDisabled = !speakerEnabled;
                // Branch bit 0x200000000000 marks the speaker as off and triggers the recording
                // re-read after this section.
                if ((dirtyFlags & 0x31100L) != 0L) {
                    if (speakerDisabled) {
                        dirtyFlags |= 0x200000000000L;
                    } else {
                        dirtyFlags |= 0x100000000000L;
                    }
                }
            } else {
                speakerDescription = null;
                speakerEnabled = false;
                speakerDisabled = false;
            }
            // Mask 0x30200 covers the layout mode, an enum value compared by identity.
            long layoutFlags = dirtyFlags & 0x30200L;
            if (layoutFlags != 0L) {
                LiveData layoutData;
                if (viewModel != null) {
                    layoutData = viewModel.getLayoutMode();
                } else {
                    layoutData = null;
                }
                updateLiveDataRegistration(9, layoutData);
                conference.LayoutMode layoutMode;
                if (layoutData != null) {
                    layoutMode = (conference.LayoutMode) layoutData.getValue();
                } else {
                    layoutMode = null;
                }
                // A null or unrecognised mode leaves all three flags false.
                if (layoutMode == conference.LayoutMode.ACTIVE_SPEAKER) {
                    activeSpeakerLayout = true;
                } else {
                    activeSpeakerLayout = false;
                }
                if (layoutMode == conference.LayoutMode.GRID) {
                    gridLayout = true;
                } else {
                    gridLayout = false;
                }
                if (layoutMode == conference.LayoutMode.AUDIO_ONLY) {
                    audioOnlyLayout = true;
                } else {
                    audioOnlyLayout = false;
                }
                // Not being active speaker sets 0x40000000000. Within that case, the next branch
                // records whether the mode is audio only, which picks between the two icons chosen
                // later.
                if (layoutFlags != 0L) {
                    if (activeSpeakerLayout) {
                        dirtyFlags |= 0x80000000000L;
                    } else {
                        dirtyFlags |= 0x40000000000L;
                    }
                }
                if ((dirtyFlags & 0x40000000000L) != 0L) {
                    dirtyFlags |= audioOnlyLayout ? 549755813888L : 274877906944L;
                }
            } else {
                audioOnlyLayout = false;
                activeSpeakerLayout = false;
                gridLayout = false;
            }
            // Mask 0x30400 covers the raised-hand state, which swaps which of the speaker and
            // camera buttons is shown.
            long raisedHandFlags = dirtyFlags & 0x30400L;
            if (raisedHandFlags != 0L) {
                LiveData raisedHandData;
                if (viewModel != null) {
                    raisedHandData = viewModel.isRaisedHand();
                } else {
                    raisedHandData = null;
                }
                updateLiveDataRegistration(10, raisedHandData);
                boolean raisedHand = ViewDataBinding.safeUnbox(raisedHandData != null ? (Boolean) raisedHandData.getValue() : null);
                if (raisedHandFlags != 0L) {
                    long flags;
                    long extraFlags;
                    if (raisedHand) {
                        flags = dirtyFlags | 0x80000L;
                        extraFlags = 8388608L;
                    } else {
                        flags = dirtyFlags | 0x40000L;
                        extraFlags = 4194304L;
                    }
                    dirtyFlags = flags | extraFlags;
                }
                // Example: raised true hides the speaker button (8) and shows the camera button
                // (0). False, or a null value, shows the speaker and hides the camera.
                if (raisedHand) {
                    speakerButtonVisibility = 8;
                } else {
                    speakerButtonVisibility = 0;
                }
                if (raisedHand) {
                    cameraButtonVisibility = 0;
                } else {
                    cameraButtonVisibility = 8;
                }
            } else {
                cameraButtonVisibility = 0;
                speakerButtonVisibility = 0;
            }
            // Mask 0x30800 covers the microphone-muted value read here.
            long microphoneFlags = dirtyFlags & 0x30800L;
            if (microphoneFlags != 0L) {
                LiveData microphoneData;
                if (viewModel != null) {
                    microphoneData = viewModel.isMicrophoneMuted();
                } else {
                    microphoneData = null;
                }
                updateLiveDataRegistration(11, microphoneData);
                boolean microphoneMuted = ViewDataBinding.safeUnbox(microphoneData != null ? (Boolean) microphoneData.getValue() : null);
                if (microphoneFlags != 0L) {
                    dirtyFlags |= microphoneMuted ? 2147483648L : 1073741824L;
                }
                // A muted microphone shows the more button. Unmuted or null hides it (8,
                // View.GONE).
                if (!microphoneMuted) {
                    moreButtonVisibility = 8;
                } else {
                    moreButtonVisibility = 0;
                }
            } else {
                moreButtonVisibility = 0;
            }
            // The LiveData and its raw value are kept in locals so the later re-read can fall back
            // to them when the model is null.
            if ((0x31000L & dirtyFlags) != 0L) {
                if (viewModel != null) {
                    recordingData = viewModel.isRecording();
                } else {
                    recordingData = null;
                }
                updateLiveDataRegistration(12, recordingData);
                if (recordingData != null) {
                    recordingValue = (Boolean) recordingData.getValue();
                } else {
                    recordingValue = null;
                }
                recording = ViewDataBinding.safeUnbox(recordingValue);
            } else {
                recordingData = null;
                recordingValue = null;
                recording = false;
            }
            // No else branch is needed: bottomBarTranslation already holds its 0.0 default from
            // its declaration.
            if ((dirtyFlags & 0x32000L) != 0L) {
                LiveData bottomBarData;
                if (viewModel != null) {
                    bottomBarData = viewModel.getBottomBarTranslation();
                } else {
                    bottomBarData = null;
                }
                updateLiveDataRegistration(13, bottomBarData);
                bottomBarTranslation = ViewDataBinding.safeUnbox(bottomBarData != null ? (Float) bottomBarData.getValue() : null);
            }
            // Mask 0x34008 includes the mute bit because toolbarEnabled also needs notMuted.
            long screenshareFlags = dirtyFlags & 0x34008L;
            if (screenshareFlags != 0L) {
                LiveData screenshareData;
                if (viewModel != null) {
                    screenshareData = viewModel.isScreenshareEnabled();
                } else {
                    screenshareData = null;
                }
                updateLiveDataRegistration(14, screenshareData);
                screenshareEnabled = ViewDataBinding.safeUnbox(screenshareData != null ? (Boolean) screenshareData.getValue() : null);
                if (screenshareFlags != 0L) {
                    if (screenshareEnabled) {
                        // Enabled sets 0x800000000000, which forces a fresh mute read after this
                        // section.
                        dirtyFlags |= 0x800000000000L;
                    } else {
                        dirtyFlags |= 0x400000000000L;
                    }
                }
            } else {
                screenshareEnabled = false;
            }
            // Mask 0x38000 covers the mic-enabled value, which picks both the description and the
            // selected state.
            long micFlags = dirtyFlags & 0x38000L;
            if (micFlags != 0L) {
                LiveData micData;
                if (viewModel != null) {
                    micData = viewModel.isMicEnabled();
                } else {
                    micData = null;
                }
                updateLiveDataRegistration(15, micData);
                micEnabled = ViewDataBinding.safeUnbox(micData != null ? (Boolean) micData.getValue() : null);
                if (micFlags != 0L) {
                    dirtyFlags |= micEnabled ? 34359738368L : 17179869184L;
                }
                micDescription = micButton.getResources()
                        .getString(micEnabled ? com.taltario.R.string.content_description_disable_mic_mute
                        : com.taltario.R.string.content_description_enable_mic_mute);
            } else {
                micDescription = null;
                micEnabled = false;
            }
        } else {
            overlayTranslation = 0.0F;
            bottomBarTranslation = 0.0F;
            speakerDescription = null;
            micDescription = null;
            historyText = null;
            mutedData = null;
            mutedValue = null;
            videoDescription = null;
            recordingData = null;
            recordingValue = null;
            audioOnlyLayout = false;
            cameraButtonVisibility = 0;
            activeSpeakerLayout = false;
            speakerEnabled = false;
            micEnabled = false;
            speakerButtonVisibility = 0;
            gridLayout = false;
            buttonsEnabled = false;
            canSwitchCamera = false;
            videoAvailable = false;
            notMuted = false;
            speakerDisabled = false;
            localVideoEnabled = false;
            recording = false;
            screenshareEnabled = false;
            videoStatusVisibility = 0;
            videoContainerVisibility = 0;
            moreButtonVisibility = 0;
        }
        // notMuted was computed only when mask 0x3000d matched; when screen share alone changed,
        // it is still false. Example: screen share turns on while isMuted is false. The first read
        // was skipped, this one gives notMuted true, and the toolbar label becomes enabled.
        if ((dirtyFlags & 0x800000000000L) != 0L) {
            LiveData currentMutedData = viewModel != null ? viewModel.isMuted() : mutedData;
            updateLiveDataRegistration(3, currentMutedData);
            notMuted = !ViewDataBinding.safeUnbox(currentMutedData != null ? (Boolean) currentMutedData.getValue() : mutedValue);
            if ((dirtyFlags & 0x3000dL) != 0L) {
                if (notMuted) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }
            if ((dirtyFlags & 0x30009L) != 0L) {
                if (notMuted) {
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                }
            }
        }
        Drawable layoutIcon;
        // Not active speaker: audio-only mode gets its own icon, and grid or null mode gets the
        // grid icon.
        if ((dirtyFlags & 0x40000000000L) != 0L) {
            layoutIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(layoutButton.getContext(),
                    audioOnlyLayout ? com.taltario.R.drawable.icon_conference_layout_audio_only
                    : com.taltario.R.drawable.icon_conference_layout_grid);
        } else {
            layoutIcon = null;
        }
        boolean notRecording;
        // Reached only when the speaker is off. Recording is re-read, falling back to the earlier
        // value when the model is null, so notRecording is current even when the recording block
        // did not run.
        if ((dirtyFlags & 0x200000000000L) != 0L) {
            LiveData currentRecordingData = viewModel != null ? viewModel.isRecording() : recordingData;
            updateLiveDataRegistration(12, currentRecordingData);
            recording = ViewDataBinding.safeUnbox(currentRecordingData != null ? (Boolean) currentRecordingData.getValue() : recordingValue);
            notRecording = !recording;
        } else {
            notRecording = false;
        }
        // The active-speaker icon overrides the earlier choice. When the layout bits did not
        // match, the icon is reset to null, but it is then not applied.
        if ((dirtyFlags & 0x30200L) != 0L) {
            if (activeSpeakerLayout) {
                layoutIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(layoutButton.getContext(), com.taltario.R.drawable.icon_conference_layout_active_speaker);
            }
        } else {
            layoutIcon = null;
        }
        boolean optionsSelected;
        if ((dirtyFlags & 0x31100L) != 0L) {
            // Example: speaker false and recording false give true. A speaker that is on always
            // gives false.
            optionsSelected = !speakerDisabled ? false : notRecording;
        } else {
            optionsSelected = false;
        }
        // True only when screen share is enabled and the user is not muted, and only evaluated
        // under mask 0x34008.
        boolean toolbarEnabled = (dirtyFlags & 0x34008L) != 0L ? screenshareEnabled ? notMuted : false : false;
        boolean controlsUnlocked;
        Boolean controlsLockedValue;
        LiveData controlsLockedData;
        // Read only under branch bit 0x20000000, that is, when not muted and mask 0x30009 matched.
        // A null value unboxes to false, which counts as unlocked.
        if ((dirtyFlags & 0x20000000L) != 0L) {
            if (viewModel != null) {
                controlsLockedData = viewModel.isControlsLocked();
            } else {
                controlsLockedData = null;
            }
            updateLiveDataRegistration(0, controlsLockedData);
            if (controlsLockedData != null) {
                controlsLockedValue = (Boolean) controlsLockedData.getValue();
            } else {
                controlsLockedValue = null;
            }
            controlsUnlocked = !ViewDataBinding.safeUnbox(controlsLockedValue);
        } else {
            controlsLockedData = null;
            controlsLockedValue = null;
            controlsUnlocked = false;
        }
        boolean chatEnabled;
        // Chat is read only under 0x2000000, so a muted state never reads it.
        if ((dirtyFlags & 0x2000000L) != 0L) {
            LiveData chatData;
            if (viewModel != null) {
                chatData = viewModel.isChatEnabled();
            } else {
                chatData = null;
            }
            updateLiveDataRegistration(2, chatData);
            chatEnabled = ViewDataBinding.safeUnbox(chatData != null ? (Boolean) chatData.getValue() : null);
        } else {
            chatEnabled = false;
        }
        // A muted state forces chatEnabled to false. A true result sets 0x8000000, which triggers
        // a second controls-locked read.
        long chatFlags = dirtyFlags & 0x3000dL;
        if (chatFlags != 0L) {
            if (!notMuted) {
                chatEnabled = false;
            }
            if (chatFlags != 0L) {
                dirtyFlags |= chatEnabled ? 134217728L : 67108864L;
            }
        } else {
            chatEnabled = false;
        }
        long layoutButtonFlags = dirtyFlags & 0x30009L;
        // Example: muted false and locked null give unlocked true, so the layout button is
        // enabled. Muted true disables it whatever the lock says.
        boolean layoutButtonEnabled = layoutButtonFlags != 0L ? notMuted ? controlsUnlocked : false : false;
        boolean videoButtonEnabled;
        // Covers passes where the first controls-locked read was skipped. For example, when only
        // chat (0x4) changed, mask 0x30009 does not match and controlsUnlocked would otherwise
        // stay false.
        if ((dirtyFlags & 0x8000000L) != 0L) {
            if (viewModel != null) {
                controlsLockedData = viewModel.isControlsLocked();
            }
            videoButtonEnabled = false;
            updateLiveDataRegistration(0, controlsLockedData);
            controlsUnlocked = !ViewDataBinding.safeUnbox(controlsLockedData != null ? (Boolean) controlsLockedData.getValue() : controlsLockedValue);
        } else {
            videoButtonEnabled = false;
        }
        long videoButtonFlags = dirtyFlags & 0x3000dL;
        if (videoButtonFlags != 0L) {
            // The video button is enabled only when chat is enabled, the user is not muted and
            // controls are unlocked.
            videoButtonEnabled = !chatEnabled ? false : controlsUnlocked;
        }
        // Listeners are attached only on a full invalidate; replacing the view model does not
        // reattach them.
        if ((dirtyFlags & 0x20000L) != 0L) {
            this.toggleLabel.setOnClickListener(this.toggleClickListener);
            this.speakerOptionButton.setOnClickListener(this.speakerOptionClickListener);
            this.gridLayoutButton.setOnClickListener(this.gridClickListener);
            this.activeSpeakerButton.setOnClickListener(this.activeSpeakerClickListener);
            this.audioOnlyButton.setOnClickListener(this.audioOnlyClickListener);
            this.micButton.setOnClickListener(this.micClickListener);
            this.speakerButton.setOnClickListener(this.speakerClickListener);
            this.cameraButton.setOnClickListener(this.cameraClickListener);
            this.videoButton.setOnClickListener(this.videoClickListener);
            this.layoutButton.setOnClickListener(this.layoutClickListener);
            this.moreButton.setOnClickListener(this.moreClickListener);
            this.screenShareButton.setOnClickListener(this.screenShareClickListener);
            this.optionsButton.setOnClickListener(this.optionsClickListener);
            this.toolbarLabel.setOnClickListener(this.toolbarClickListener);
        }
        if ((dirtyFlags & 0x30010L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.historyLabel, historyText);
        }
        // Both speaker buttons share the speaker-enabled state as their selected state.
        if ((dirtyFlags & 0x30100L) != 0L) {
            this.speakerOptionButton.setSelected(speakerEnabled);
            this.speakerButton.setSelected(speakerEnabled);
            // setContentDescription is skipped on platform levels below 4.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.speakerButton.setContentDescription(speakerDescription);
            }
        }
        // setTranslationY exists only from API 11, so older platforms skip the overlay
        // translation.
        if ((dirtyFlags & 0x30080L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.overlayLayout.setTranslationY(overlayTranslation);
        }
        if ((dirtyFlags & 0x30200L) != 0L) {
            this.gridLayoutButton.setSelected(gridLayout);
            this.activeSpeakerButton.setSelected(activeSpeakerLayout);
            this.audioOnlyButton.setSelected(audioOnlyLayout);
            // Applies the icon chosen by the layout branches: active speaker, audio only or grid.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.layoutButton, layoutIcon);
        }
        if ((0x38000L & dirtyFlags) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.micButton.setContentDescription(micDescription);
            }
            this.micButton.setSelected(micEnabled);
        }
        // These four buttons are enabled only while not muted.
        if ((0x30008L & dirtyFlags) != 0L) {
            this.micButton.setEnabled(buttonsEnabled);
            this.speakerButton.setEnabled(buttonsEnabled);
            this.cameraButton.setEnabled(buttonsEnabled);
            this.moreButton.setEnabled(buttonsEnabled);
        }
        // The speaker and camera visibilities are always applied together, since raised hand swaps
        // them.
        if ((0x30400L & dirtyFlags) != 0L) {
            this.speakerButton.setVisibility(speakerButtonVisibility);
            this.cameraButton.setVisibility(cameraButtonVisibility);
        }
        // The camera button's selected state follows the local video LiveData.
        if ((0x30002L & dirtyFlags) != 0L) {
            this.cameraButton.setSelected(localVideoEnabled);
        }
        if ((0x30020L & dirtyFlags) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.videoButton.setContentDescription(videoDescription);
            }
            this.videoButton.setSelected(videoAvailable);
            this.videoStatusText.setVisibility(videoStatusVisibility);
            this.videoContainer.setVisibility(videoContainerVisibility);
        }
        // Uses the same mask that gated the videoButtonEnabled computation, so a stale default is
        // never applied.
        if (videoButtonFlags != 0L) {
            this.videoButton.setEnabled(videoButtonEnabled);
        }
        // Same pairing for the layout button: it is applied only when its enabled value was
        // computed in this pass.
        if (layoutButtonFlags != 0L) {
            this.layoutButton.setEnabled(layoutButtonEnabled);
        }
        // The layout button is selected when the back/front camera switch is available.
        if ((0x30040L & dirtyFlags) != 0L) {
            this.layoutButton.setSelected(canSwitchCamera);
        }
        if ((0x30800L & dirtyFlags) != 0L) {
            this.moreButton.setVisibility(moreButtonVisibility);
        }
        // The bottom bar translation uses the same API 11 guard as the overlay.
        if ((0x32000L & dirtyFlags) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.bottomBarLayout.setTranslationY(bottomBarTranslation);
        }
        // The screen share button's selected state follows the recording value.
        if ((0x31000L & dirtyFlags) != 0L) {
            this.screenShareButton.setSelected(recording);
        }
        // The options button is applied under the speaker-or-recording mask that produced
        // optionsSelected.
        if ((dirtyFlags & 0x31100L) != 0L) {
            this.optionsButton.setSelected(optionsSelected);
        }
        // The toolbar label is enabled only while screen share is on and the user is not muted.
        if ((dirtyFlags & 0x34008L) != 0L) {
            this.toolbarLabel.setEnabled(toolbarEnabled);
        }
    }

}
