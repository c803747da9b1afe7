/*
 * Binds a dialer screen layout to a DialerViewModel: seven LiveData values from the view model set
 * button visibility, the speaker button image and the number text, while clicks, a long click and
 * text edits go back to the view model and an included numpad binding is driven too. Pending work
 * is the bit mask mDirtyFlags: 0x1 to 0x40 mark LiveData local fields 0 to 6, 0x80, 0x100 and
 * 0x200 the accept, decline and transfer listeners, 0x400 the view model and 0x800 a full
 * invalidation. Setters and observers only set bits and request a rebind; executeBindings takes
 * and clears the mask, then updates only views whose bit group is dirty.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.taltario.R;

import org.linphone.activities.main.dialer.viewmodels.DialerViewModel;
import org.linphone.mediastream.video.capture.CaptureTextureView;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import adapters.TextBindingAdapter;
import callbacks.AfterTextCallback;
import callback.ClickCallback;
import callbacks.LongClickCallback;
import callbacks.TextChangeCallback;
import resources.DrawableLoader;
import tags.TagsModel;

public class DialerBinding2 extends DialerBindingBase implements ClickCallback.ClickHandler, AfterTextCallback.AfterTextHandler, LongClickCallback.LongClickHandler, TextChangeCallback.TextChangeHandler {
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    private final RelativeLayout rootLayout;
    private final ImageView backButton;
    private final ImageView videoButton;
    private final ImageView audioButton;
    private final ImageView keypadButton2;
    /**
     * Child binding for the included numpad; lifecycle owner, invalidation, pending-work checks
     * and execution are all passed on to it from this binding.
     */
    private final FlexboxBinding numpadBinding;
    private final ImageView hangupButton;
    private final ImageView muteButton;
    private final ImageView speakerButton;
    /**
     * Listener wrappers built in the constructor, each carrying the source id the handler methods
     * switch on; the field number is not the id, for example mCallback2 carries 3 and mCallback3
     * carries 2.
     */
    private final View.OnLongClickListener mCallback2;
    private final View.OnClickListener mCallback7;
    private final TextBindingAdapter.TextBeforeListener mCallback4;
    private final TextBindingAdapter.TextAfterListener mCallback5;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback6;
    /**
     * Inverse listener handed to numberEdit's text watchers so user edits flow into the view
     * model's input text; it is attached only on a full invalidation.
     */
    private InverseBindingListener searchTextCallback;
    /**
     * Read and written under synchronized(this) everywhere outside the constructor; from
     * invalidateAll onward only bits 0x1 to 0x800 are stored here, while higher bits exist only in
     * the local copy inside executeBindings.
     */
    private long mDirtyFlags;

    static {
        // The numpad layout is included inside the view at binding index 4 and its child binding
        // lands at index 12 of the 15-slot array that mapBindings fills.
        INCLUDES = new ViewDataBinding.IncludedLayouts(15);
        INCLUDES.setIncludes(4, new String[]{"numpad"}, new int[]{12}, new int[]{R.layout.numpad});
        // Views that have an id but no binding expression get fixed slots 13 and 14, which the
        // private constructor hands to the base constructor.
        VIEWS_WITH_IDS = new SparseIntArray();

        VIEWS_WITH_IDS.put(R.id.address_bar, 13);
        VIEWS_WITH_IDS.put(R.id.controls, 14);
    }

    public DialerBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated root and fills a 15-slot array with the bound views, the
        // numpad child binding and the id-only views, at the indexes set up in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, INCLUDES, VIEWS_WITH_IDS));
    }
    private DialerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of LiveData local field ids, 0 to 6, later used by
        // updateLiveDataRegistration and onFieldChange; the casts decide which array slot becomes
        // which base-class view.
        super(bindingComponent, root, 7
                , (View) bindings[13], null
                , (LinearLayout) bindings[14], (ImageView) bindings[5], (EditText) bindings[6]
                , (RelativeLayout) bindings[4], (CaptureTextureView) bindings[2], null);

        // Writes the edited number text back into the view model
        searchTextCallback = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Reads numberEdit's current text and stores it in the view model's input
                // LiveData; if the view model or that LiveData is null the edit is not recorded.
                // Setting the value fires the field 5 observer, which marks 0x20 so the text is
                // bound back on the next pass.
                String callbackArg_0 = TextBindingAdapter.getText(numberEdit);
                DialerViewModel viewModel = dialerViewModel;

                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    MutableLiveData<String> sipAddress = viewModel.getInputText();

                    boolean sipAddressJavaLangObjectNull = (sipAddress) != (null);
                    if (sipAddressJavaLangObjectNull) {
                        sipAddress.setValue(((String) (callbackArg_0)));
                    }
                }
            }
        };
        // Replaced by invalidateAll at the end of this constructor, so the first pass starts from
        // the 0x800 full-invalidation bit alone.
        this.mDirtyFlags = -1L;
        // Clears the layout tags that mapBindings used to locate each bound view.
        avatarImage.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backButton = (ImageView) bindings[1];
        backButton.setTag(null);
        this.videoButton = (ImageView) bindings[10];
        videoButton.setTag(null);
        this.audioButton = (ImageView) bindings[11];
        audioButton.setTag(null);
        this.keypadButton2 = (ImageView) bindings[3];
        keypadButton2.setTag(null);
        this.numpadBinding = (FlexboxBinding) bindings[12];
        setContainedBinding(this.numpadBinding);
        this.hangupButton = (ImageView) bindings[7];
        this.hangupButton.setTag(null);
        this.muteButton = (ImageView) bindings[8];
        this.muteButton.setTag(null);
        this.speakerButton = (ImageView) bindings[9];
        speakerButton.setTag(null);
        numberEdit.setTag(null);
        this.overlayLayout.setTag(null);
        videoView.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);

        // Ids 1, 2, 6 and 7 must match the cases in onClick; 3, 4 and 5 go to the long-click and
        // text handlers, which do not look at the id.
        this.mCallback2 = new LongClickCallback(this, 3);
        this.mCallback7 = new ClickCallback(this, 7);
        this.mCallback4 = new TextChangeCallback(this, 4);
        this.mCallback5 = new AfterTextCallback(this, 5);
        this.mCallback1 = new ClickCallback(this, 1);
        this.mCallback3 = new ClickCallback(this, 2);
        this.mCallback6 = new ClickCallback(this, 6);
        // Marks everything dirty and requests the first pass, which also attaches the listeners
        // built above.
        invalidateAll();
    }

    /**
     * Bit 0x4 feeds masks 0xc44 and 0xc04, so speakerButton, videoButton and audioButton are
     * recomputed. Only fieldId 0, a change of the whole LiveData value, marks anything; any other
     * id returns false and leaves the mask alone.
     */
    private boolean onChangeCallVideoState(MutableLiveData data, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    /**
     * Bit 0x1 is only in mask 0xc01, so only the speaker button drawable is rebuilt.
     */
    private boolean onChangeCallState(MutableLiveData data, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    /**
     * Bit 0x20 selects mask 0xc20, which re-evaluates muteButton's enabled state and rewrites
     * numberEdit's text.
     */
    private boolean onChangeCallMuted(MutableLiveData data, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }

    /**
     * Bit 0x2 selects mask 0xc02, the visibility of hangupButton and muteButton.
     */
    private boolean onChangeCallDuration(MutableLiveData data, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    /**
     * Bit 0x8 is in masks 0xc18 and 0xc08, so videoView, backButton and keypadButton2 are
     * recomputed.
     */
    private boolean onChangeCallSpeaker(MutableLiveData data, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    /**
     * Bit 0x10 is only in 0xc18, which recomputes keypadButton2 and, because they share that mask,
     * re-reads B() as well.
     */
    private boolean onChangeCallPaused(MutableLiveData data, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }
    /**
     * Bit 0x40 is in 0xc44, so videoButton and audioButton visibility is recomputed.
     */
    private boolean onChangeCallHold(MutableLiveData data, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 0x40L;
                }
                return true;
        }
        return false;
    }
    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked under the lock first, then the numpad child, so work pending in
        // either counts.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        if (this.numpadBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replacing the mask with 0x800 is enough because every mask tested in executeBindings
            // contains 0x800, except the high bits 0x80000000 and 0x800200000, which the pass sets
            // itself when their branch applies.
            this.mDirtyFlags = 2048L;
        }
        this.numpadBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids map to LiveData as follows: 0 getAutoInitiateVideoCalls, 1 A(), 2 v(), 3 B(),
        // 4 C(), 5 getInputText, 6 D(), matching the ids passed to updateLiveDataRegistration; a
        // true result tells the base class the binding needs a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeCallState((MutableLiveData) object, fieldId);
            case 1:
                return onChangeCallDuration((MutableLiveData) object, fieldId);
            case 2:
                return onChangeCallVideoState((MutableLiveData) object, fieldId);
            case 3:
                return onChangeCallSpeaker((MutableLiveData) object, fieldId);
            case 4:
                return onChangeCallPaused((MutableLiveData) object, fieldId);
            case 5:
                return onChangeCallMuted((MutableLiveData) object, fieldId);
            case 6:
                return onChangeCallHold((MutableLiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The numpad child gets the same owner, so its LiveData observers follow this screen's
        // lifecycle.
        this.numpadBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes a generic variable by id to its typed setter, using the same ids each setter
        // passes to notifyPropertyChanged; an unknown id returns false, and a value of the wrong
        // type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (95 == variableId) {
            setAcceptListener((View.OnClickListener) variable);
        }
        else if (94 == variableId) {
            setDeclineListener((View.OnClickListener) variable);
        }
        else if (140 == variableId) {
            setTransferListener((View.OnClickListener) variable);
        }
        else if (148 == variableId) {
            setDialerViewModel((DialerViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDeclineListener(View.OnClickListener declineListener) {

        // Mask 0x900 in executeBindings then attaches this listener to hangupButton on the next
        // pass.
        this.declineListener = declineListener;
        synchronized(this) {
            this.mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }
    @Override
    public void setAcceptListener(View.OnClickListener acceptListener) {

        // Bit 0x80 is only in mask 0x880, which attaches this listener to muteButton.
        this.acceptListener = acceptListener;
        synchronized(this) {
            this.mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setTransferListener(View.OnClickListener transferListener) {

        // Bit 0x200 is only in mask 0xa00, which attaches this listener to audioButton.
        this.transferListener = transferListener;
        synchronized(this) {
            this.mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }
    @Override
    public final boolean onLongClick(int sourceId, View callbackArg_0) {

        // Serves avatarImage long clicks whatever the sourceId; returns the view model's answer,
        // or false while no view model is set.
        DialerViewModel viewModel = this.dialerViewModel;

        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        return viewModelJavaLangObjectNull ? viewModel.onAvatarLongClick() : false;
    }

    @Override
    public void setDialerViewModel(DialerViewModel dialerViewModel) {
        this.dialerViewModel = dialerViewModel;
        synchronized(this) {
            // 0x400 is in every view-model mask (0xc01, 0xc02, 0xc44 and the rest) but in none of
            // the listener masks, so a new view model re-reads its LiveData and moves the
            // observers without reattaching click listeners.
            this.mDirtyFlags |= 0x400L;
        }

        notifyPropertyChanged(148);
        super.requestRebind();
    }

    @Override
    public final void afterTextChanged(int sourceId, Editable callbackArg_0) {

        // Reached through mCallback5 after each numberEdit edit; does nothing while no view model
        // is set.
        DialerViewModel viewModel = this.dialerViewModel;

        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onAfterTextChanged(numberEdit, callbackArg_0);
        }
    }

    @Override
    public final void onTextChanged(int sourceId, CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // Reached through mCallback4; passes numberEdit with callbackArg_2 and callbackArg_3 to
        // onBeforeTextChanged.
        DialerViewModel viewModel = this.dialerViewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onBeforeTextChanged(numberEdit, callbackArg_2, callbackArg_3);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        DialerViewModel viewModel;
        // Source ids come from the ClickCallback wrappers: 1 is keypadButton2 calling J(), 2
        // avatarImage calling onAvatarClick, 6 speakerButton calling I(false), 7 videoButton
        // calling I(true). Any other id does nothing, as does every case while no view model is
        // set.
        switch (sourceId) {
            case 1: {
                viewModel = this.dialerViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.J();
                }
                break;
            }
            case 2: {
                viewModel = this.dialerViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onAvatarClick();
                }
                break;
            }
            case 6: {
                viewModel = this.dialerViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.I(false);
                }
                break;
            }
            case 7: {
                viewModel = this.dialerViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.I(true);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {

        long mDirtyFlags;
        // The field is copied and cleared under one lock, so a change arriving mid-pass sets fresh
        // bits for the next pass instead of being lost. The local copy then gains high bits
        // recording branch outcomes; of those, 0x200000, 0x800000000 and 0x80000000 are read back
        // to decide whether D() and C() are consulted.
        synchronized(this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Copying the fields to locals makes the whole pass use one set of values even if a setter
        // runs meanwhile.
        View.OnClickListener acceptListener = this.acceptListener;
        View.OnClickListener declineListener = this.declineListener;
        View.OnClickListener transferListener = this.transferListener;
        DialerViewModel viewModel = this.dialerViewModel;
        boolean hideSpeakerButton;
        boolean showVideoView;
        int videoViewVisibility;
        TagsModel item;
        Drawable speakerButtonDrawable;
        int speakerButtonVisibility;
        int backButtonVisibility;
        boolean hasText;
        String enteredText;
        int muteButtonVisibility;
        int hangupButtonVisibility;

        // 0xc7f covers LiveData bits 0x1 to 0x40 plus the view model and full-invalidation bits;
        // when only listener bits are dirty, no LiveData is read and the defaults in the else
        // branch are used.
        if ((mDirtyFlags & 0xc7fL) != 0L) {
            long videoDirtyFlags = mDirtyFlags & 0xc01L;
            if (videoDirtyFlags != 0L) {
                LiveData videoData;
                if (viewModel != null) {
                    videoData = viewModel.getAutoInitiateVideoCalls();
                } else {
                    videoData = null;
                }
                // Moves the observer at local id 0 onto this LiveData, or removes it when the
                // LiveData is null.
                updateLiveDataRegistration(0, videoData);
                // safeUnbox turns a missing view model, LiveData or value into false, so the
                // speaker button then gets the call_audio_start image.
                boolean videoEnabled = ViewDataBinding.safeUnbox(videoData != null ? (Boolean) videoData.getValue() : null);
                if (videoDirtyFlags != 0L) {
                    if (videoEnabled) {
                        mDirtyFlags |= 0x20000000L;
                    } else {
                        mDirtyFlags |= 0x10000000L;
                    }
                }
                speakerButtonDrawable = DrawableLoader.load(speakerButton.getContext(),
                        videoEnabled ? R.drawable.call_video_start : R.drawable.call_audio_start);
            } else {
                speakerButtonDrawable = null;
            }

            long hangupDirtyFlags = mDirtyFlags & 0xc02L;
            if (hangupDirtyFlags != 0L) {
                LiveData hangupData;
                if (viewModel != null) {
                    hangupData = viewModel.A();
                } else {
                    hangupData = null;
                }
                updateLiveDataRegistration(1, hangupData);
                boolean showHangupButton = ViewDataBinding.safeUnbox(hangupData != null ? (Boolean) hangupData.getValue() : null);
                if (hangupDirtyFlags != 0L) {
                    if (showHangupButton) {
                        mDirtyFlags |= 0x80000L;
                        mDirtyFlags |= 0x800000L;
                    } else {
                        mDirtyFlags |= 0x40000L;
                        mDirtyFlags |= 0x400000L;
                    }
                }
                // 0 and 8 are View.VISIBLE and View.GONE: a true value from A() shows hangupButton
                // and hides muteButton, and false does the reverse.
                hangupButtonVisibility = showHangupButton ? 0 : 8;
                muteButtonVisibility = showHangupButton ? 8 : 0;
            } else {
                hangupButtonVisibility = 0;
                muteButtonVisibility = 0;
            }

            if ((mDirtyFlags & 0xc44L) != 0L) {
                LiveData speakerData;
                if (viewModel != null) {
                    speakerData = viewModel.v();
                } else {
                    speakerData = null;
                }
                updateLiveDataRegistration(2, speakerData);
                hideSpeakerButton = ViewDataBinding.safeUnbox(speakerData != null ? (Boolean) speakerData.getValue() : null);
                if ((mDirtyFlags & 0xc04L) != 0L) {
                    if (hideSpeakerButton) {
                        mDirtyFlags |= 0x8000L;
                    } else {
                        mDirtyFlags |= 0x4000L;
                    }
                }
                if ((mDirtyFlags & 0xc44L) != 0L) {
                    // Setting 0x200000L here makes the second view model flag below get read
                    if (hideSpeakerButton) {
                        mDirtyFlags |= 0x200000L;
                        mDirtyFlags |= 0x800000000L;
                    } else {
                        mDirtyFlags |= 0x100000L;
                        mDirtyFlags |= 0x400000000L;
                    }
                }
                // speakerButton is gone only when the value from v() is true and bit 0x4, 0x400 or
                // 0x800 is dirty; when only 0x40 is dirty the value stays 0, but the 0xc04 guard
                // further down then skips setVisibility anyway.
                if ((mDirtyFlags & 0xc04L) != 0L && hideSpeakerButton) {
                    speakerButtonVisibility = 8;
                } else {
                    speakerButtonVisibility = 0;
                }
            } else {
                hideSpeakerButton = false;
                speakerButtonVisibility = 0;
            }

            if ((mDirtyFlags & 0xc18L) != 0L) {
                LiveData videoViewData;
                if (viewModel != null) {
                    videoViewData = viewModel.B();
                } else {
                    videoViewData = null;
                }
                updateLiveDataRegistration(3, videoViewData);
                showVideoView = ViewDataBinding.safeUnbox(videoViewData != null ? (Boolean) videoViewData.getValue() : null);
                if ((mDirtyFlags & 0xc08L) != 0L) {
                    if (showVideoView) {
                        mDirtyFlags |= 0x2000L;
                        mDirtyFlags |= 0x2000000L;
                    } else {
                        mDirtyFlags |= 0x1000L;
                        mDirtyFlags |= 0x1000000L;
                    }
                }
                if ((mDirtyFlags & 0xc18L) != 0L) {
                    // Setting 0x80000000L here makes the keypad flag below get read
                    if (showVideoView) {
                        mDirtyFlags |= 0x80000000L;
                    } else {
                        mDirtyFlags |= 0x40000000L;
                    }
                }
                if ((mDirtyFlags & 0xc08L) != 0L) {
                    // A true value from B() shows videoView and hides backButton; false does the
                    // reverse.
                    videoViewVisibility = showVideoView ? 0 : 8;
                    backButtonVisibility = showVideoView ? 8 : 0;
                } else {
                    videoViewVisibility = 0;
                    backButtonVisibility = 0;
                }
            } else {
                showVideoView = false;
                videoViewVisibility = 0;
                backButtonVisibility = 0;
            }

            if ((mDirtyFlags & 0xc20L) != 0L) {
                LiveData textData;
                if (viewModel != null) {
                    textData = viewModel.getInputText();
                } else {
                    textData = null;
                }
                updateLiveDataRegistration(5, textData);
                if (textData != null) {
                    enteredText = (String) textData.getValue();
                } else {
                    enteredText = null;
                }
                // Null and empty text both give false; text "12" has length 2, so hasText is true
                // and muteButton becomes enabled.
                hasText = (enteredText != null ? enteredText.length() : 0) > 0;
            } else {
                enteredText = null;
                hasText = false;
            }

            // The numpad model is read only when the view model or a full invalidation is dirty;
            // it is not LiveData, so no observer is registered for it.
            item = (mDirtyFlags & 0xc00L) != 0L && viewModel != null ? viewModel.getNumpadModel() : null;
        } else {
            // Each view update below has its own mask guard, so with only listener bits dirty none
            // of these defaults reaches a view.
            enteredText = null;
            item = null;
            hasText = false;
            hangupButtonVisibility = 0;
            hideSpeakerButton = false;
            muteButtonVisibility = 0;
            backButtonVisibility = 0;
            showVideoView = false;
            videoViewVisibility = 0;
            speakerButtonDrawable = null;
            speakerButtonVisibility = 0;
        }

        boolean showKeypadButton;
        // 0x80000000 is set only by the branch above when the value from B() is true, so only then
        // is C() read and registered at id 4.
        if ((mDirtyFlags & 0x80000000L) != 0L) {
            LiveData keypadData;
            if (viewModel != null) {
                keypadData = viewModel.C();
            } else {
                keypadData = null;
            }
            updateLiveDataRegistration(4, keypadData);
            showKeypadButton = ViewDataBinding.safeUnbox(keypadData != null ? (Boolean) keypadData.getValue() : null);
        } else {
            showKeypadButton = false;
        }

        boolean showAudioButton;
        boolean showVideoButton;
        // 0x200000 and 0x800000000 are set together only when the value from v() is true, so D()
        // is read only then; for example, v() true and D() false gives showVideoButton true and
        // showAudioButton false.
        if ((mDirtyFlags & 0x800200000L) != 0L) {
            LiveData audioData;
            if (viewModel != null) {
                audioData = viewModel.D();
            } else {
                audioData = null;
            }
            updateLiveDataRegistration(6, audioData);
            showAudioButton = ViewDataBinding.safeUnbox(audioData != null ? (Boolean) audioData.getValue() : null);
            if ((mDirtyFlags & 0x200000L) != 0L) {
                showVideoButton = !showAudioButton;
            } else {
                showVideoButton = false;
            }
        } else {
            showAudioButton = false;
            showVideoButton = false;
        }

        long callButtonsDirtyFlags = mDirtyFlags & 0xc44L;
        int videoButtonVisibility;
        int audioButtonVisibility;
        if (callButtonsDirtyFlags != 0L) {
            // With the value from v() false both flags are forced off, so videoButton and
            // audioButton are both gone whatever D() holds.
            if (!hideSpeakerButton) {
                showVideoButton = false;
            }
            if (!hideSpeakerButton) {
                showAudioButton = false;
            }
            if (callButtonsDirtyFlags != 0L) {
                if (showVideoButton) {
                    mDirtyFlags |= 0x8000000L;
                } else {
                    mDirtyFlags |= 0x4000000L;
                }
            }
            if ((mDirtyFlags & 0xc44L) != 0L) {
                if (showAudioButton) {
                    mDirtyFlags |= 0x200000000L;
                } else {
                    mDirtyFlags |= 0x100000000L;
                }
            }
            videoButtonVisibility = showVideoButton ? 0 : 8;
            audioButtonVisibility = showAudioButton ? 0 : 8;
        } else {
            audioButtonVisibility = 0;
            videoButtonVisibility = 0;
        }

        long keypadDirtyFlags = mDirtyFlags & 0xc18L;
        int keypadButtonVisibility;
        if (keypadDirtyFlags != 0L) {
            // keypadButton2 can show only while the video view shows: a false value from B()
            // forces showKeypadButton off, giving visibility 8.
            if (!showVideoView) {
                showKeypadButton = false;
            }
            if (keypadDirtyFlags != 0L) {
                if (showKeypadButton) {
                    mDirtyFlags |= 0x20000L;
                } else {
                    mDirtyFlags |= 0x10000L;
                }
            }
            keypadButtonVisibility = showKeypadButton ? 0 : 8;
        } else {
            keypadButtonVisibility = 0;
        }

        // Bit 0x800 is set only by invalidateAll, so the click listeners and text watchers are
        // attached once per full invalidation, not on every pass.
        if ((mDirtyFlags & 0x800L) != 0L) {
            this.avatarImage.setOnClickListener(this.mCallback3);
            this.avatarImage.setOnLongClickListener(this.mCallback2);
            this.videoButton.setOnClickListener(this.mCallback7);
            this.keypadButton2.setOnClickListener(this.mCallback1);
            this.speakerButton.setOnClickListener(this.mCallback6);
            // mCallback4 goes in the before-change slot, mCallback5 in the after-change slot and
            // searchTextCallback in the last slot, while the second slot stays null.
            TextBindingAdapter.setTextWatchers(this.numberEdit, this.mCallback4, null, this.mCallback5, searchTextCallback);
        }
        if ((mDirtyFlags & 0xc08L) != 0L) {
            this.backButton.setVisibility(backButtonVisibility);
            this.videoView.setVisibility(videoViewVisibility);
        }
        if ((mDirtyFlags & 0xc44L) != 0L) {
            this.videoButton.setVisibility(videoButtonVisibility);
            this.audioButton.setVisibility(audioButtonVisibility);
        }
        if ((mDirtyFlags & 0xa00L) != 0L) {
            this.audioButton.setOnClickListener(transferListener);
        }
        if ((mDirtyFlags & 0xc18L) != 0L) {
            this.keypadButton2.setVisibility(keypadButtonVisibility);
        }
        // The numpad receives the model whenever the view model or a full invalidation is dirty,
        // even when the model is null.
        if ((mDirtyFlags & 0xc00L) != 0L) {
            this.numpadBinding.setItem(item);
        }
        if ((mDirtyFlags & 0x900L) != 0L) {
            this.hangupButton.setOnClickListener(declineListener);
        }
        if ((mDirtyFlags & 0xc02L) != 0L) {
            this.hangupButton.setVisibility(hangupButtonVisibility);
            this.muteButton.setVisibility(muteButtonVisibility);
        }
        if ((mDirtyFlags & 0x880L) != 0L) {
            this.muteButton.setOnClickListener(acceptListener);
        }
        if ((mDirtyFlags & 0xc20L) != 0L) {
            // muteButton is enabled only for non-empty text, and setText copies the view-model
            // text into numberEdit, the opposite direction to searchTextCallback.
            this.muteButton.setEnabled(hasText);
            TextBindingAdapter.setText(this.numberEdit, enteredText);
        }
        if ((mDirtyFlags & 0xc04L) != 0L) {
            this.speakerButton.setVisibility(speakerButtonVisibility);
        }
        if ((mDirtyFlags & 0xc01L) != 0L) {
            // The drawable is applied only when bit 0x1, 0x400 or 0x800 is dirty; the
            // speakerButton visibility above uses the separate mask 0xc04.
            ImageViewBindingAdapter.setImageDrawable(this.speakerButton, speakerButtonDrawable);
        }
        // The numpad child then runs its own pending work within this same pass.
        ViewDataBinding.executeBindingsOn(this.numpadBinding);
    }

}
