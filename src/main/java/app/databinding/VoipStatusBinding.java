/*
 * Binds a StatusViewModel and a click listener to a status row made of a RelativeLayout, a
 * TextView and three ImageViews. Setters and LiveData change callbacks set bits in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits and updates only the views
 * whose mask overlaps them. Bits 1 through 64 stand for the seven LiveData values in registration
 * slots 0 to 6, 128 for the listener, 256 for the view model and 512 for a full refresh. Clicks on
 * actionIcon and mImageView reach onClick through ClickCallback ids 1 and 2, and onClick forwards
 * them to the view model when one is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import org.linphone.activities.voip.viewmodels.StatusViewModel;

import app.view.BindingAdapters;
import callback.ClickCallback;
import adapters.TextBindingAdapter;

/**
 * Implements ClickHandler so that the two ClickCallback instances created in the constructor can
 * route clicks back into onClick with their ids.
 */
public class VoipStatusBinding extends BaseStatusBinding implements ClickCallback.ClickHandler {

    /**
     * Set to null in the static block, so mapBindings is told there are no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Also null, so no extra views are looked up by id when mapping.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout mBoundView0;
    @NonNull
    private final TextView mTextView;
    @NonNull
    private final ImageView mImageView;
    @NonNull
    private final android.view.View.OnClickListener mCallback2;
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Bit set of pending work, guarded by synchronized(this) everywhere it is read or written.
     */
    private long mDirtyFlags;

    public VoipStatusBinding(DataBindingComponent component, android.view.View view) {
        // mapBindings collects 5 views into an array: index 0 is the root, 1 and 2 become
        // actionIcon and statusIcon in the base class, 3 is the text and 4 the extra image.
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, sIncludes, sViewsWithIds));
    }

    private VoipStatusBinding(
        DataBindingComponent component,
        android.view.View view,
        Object[] objects
    ) {
        // The 7 is the number of observable slots, matching the registration indexes 0 to 6 used
        // in executeBindings; a missing icon is passed on as null instead of failing the cast.
        super(component, view, 7, objects[1] != null ? (ImageView) objects[1] : null, objects[2] != null ? (ImageView) objects[2] : null);
        // Sets every bit at first, but invalidateAll at the end of the constructor replaces this
        // with 512.
        this.mDirtyFlags = -1L;
        this.mBoundView0 = (RelativeLayout) objects[0];
        // Each captured view has its tag cleared once the binding holds a direct reference to it.
        this.mBoundView0.setTag(null);
        this.mTextView = (TextView) objects[3];
        this.mTextView.setTag(null);
        this.mImageView = (ImageView) objects[4];
        this.mImageView.setTag(null);
        this.actionIcon.setTag(null);
        this.statusIcon.setTag(null);
        // tags the root view with this binding
        this.setRootTag(view);
        // click callbacks for the two image views
        this.mCallback2 = new ClickCallback(this, 2);
        // Ids 1 and 2 select the branch in onClick, so these numbers must stay in step with its
        // switch.
        this.mCallback1 = new ClickCallback(this, 1);
        // marks every binding dirty and schedules a rebind
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is still set, that is, between a change and the next
            // executeBindings.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 512 alone forces a full pass because every mask tested in executeBindings contains
            // it; for example 769 is 512, 256 and 1 together.
            this.mDirtyFlags = 512L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object observable, int fieldId) {
        // index is the slot given to updateLiveDataRegistration, and each slot sets its own bit,
        // from 1 for slot 0 up to 64 for slot 6.
        switch (index) {
            case 0:
                return this.onChangeViewModelData0((androidx.lifecycle.MutableLiveData) observable, fieldId);
            case 1:
                return this.onChangeViewModelData1((androidx.lifecycle.MutableLiveData) observable, fieldId);
            case 2:
                return this.onChangeViewModelData2((androidx.lifecycle.MutableLiveData) observable, fieldId);
            case 3:
                return this.onChangeViewModelData3((androidx.lifecycle.MutableLiveData) observable, fieldId);
            case 4:
                return this.onChangeViewModelData4((androidx.lifecycle.MutableLiveData) observable, fieldId);
            case 5:
                return this.onChangeViewModelData5((androidx.lifecycle.MutableLiveData) observable, fieldId);
            case 6:
                return this.onChangeViewModelData6((androidx.lifecycle.MutableLiveData) observable, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelData0(androidx.lifecycle.MutableLiveData v, int fieldId) {
        // Only fieldId 0, a change of the LiveData value itself, marks the slot dirty; any other
        // id returns false and adds no work.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelData1(androidx.lifecycle.MutableLiveData v, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelData2(androidx.lifecycle.MutableLiveData v, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelData3(androidx.lifecycle.MutableLiveData v, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelData4(androidx.lifecycle.MutableLiveData v, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelData5(androidx.lifecycle.MutableLiveData v, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelData6(androidx.lifecycle.MutableLiveData v, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Returns false for any id other than the listener or view model ids, so the caller can
        // tell the variable was not handled here.
        if (110 == variableId) {
            setListener((android.view.View.OnClickListener) value);
        } else if (148 == variableId) {
            setViewModel((StatusViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(@Nullable android.view.View.OnClickListener listener) {
        this.mListener = listener;
        synchronized (this) {
            // Bit 128 is covered only by mask 640 and lies outside 895, so a new listener
            // re-applies the click listeners without rereading any LiveData.
            this.mDirtyFlags |= 128L;
        }
        this.notifyPropertyChanged(110);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable StatusViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            // Bit 256 is part of every LiveData mask from 769 to 832, so a new view model
            // re-registers and rereads all seven values.
            this.mDirtyFlags |= 256L;
        }
        this.notifyPropertyChanged(148);
        super.requestRebind();
    }

    @Override
    public final void onClick(int callbackId, android.view.View view) {
        switch (callbackId) {
            case 1: {
                // The field is read once into a local so the null check and the call use the same
                // object.
                StatusViewModel viewModel = this.mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onActionIconClicked();
                }
                break;
            }
            case 2: {
                // Same pattern as case 1, but this click comes from mImageView and calls
                // onVideoIconClicked.
                StatusViewModel viewModel = this.mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onVideoIconClicked();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // These defaults stand for a missing view model or LiveData: 0 for integers, false for the
        // flag and null for the status text.
        String viewModelStatus = null;
        int viewModelConferenceVisibility = 0;
        boolean viewModelIsVideoEnabled = false;
        int viewModelPendingVideoVisibility = 0;
        int viewModelShowPause = 0;
        int viewModelShowResume = 0;
        int viewModelPauseVisibility = 0;
        int viewModelResumeVisibility = 0;
        long dirtyFlags = 0L;
        synchronized (this) {
            // Copying and clearing under the lock means a change that arrives while binding sets
            // fresh bits and leads to another pass, not a lost update.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        View.OnClickListener listener = this.mListener;
        StatusViewModel viewModel = this.mViewModel;

        // 895 is 512, 256 and bits 1 through 64, but not 128, so a listener-only change skips
        // every LiveData read.
        if ((dirtyFlags & 895L) != 0) {


            // Example: if only the ShowPause LiveData changed, dirtyFlags is 1; 1 & 769 is nonzero
            // so this block runs, while 1 & 770 is zero, so the ShowResume block is skipped.
            if ((dirtyFlags & 769L) != 0) {

                    // read viewModel.getShowPause()
                    LiveData<Integer> viewModelShowPauseGetValue = null;
                    if (viewModel != null) {
                        viewModelShowPauseGetValue = viewModel.getShowPause();
                    }

                    // Moves the slot 0 observer onto the current LiveData, or drops it when the
                    // LiveData is null, so later changes to it come back through onFieldChange
                    // with index 0.
                    updateLiveDataRegistration(0, viewModelShowPauseGetValue);


                    // safeUnbox turns a null value into 0.
                    viewModelShowPause = ViewDataBinding.safeUnbox(viewModelShowPauseGetValue != null ? viewModelShowPauseGetValue.getValue() : null);
            }
            if ((dirtyFlags & 770L) != 0) {

                    // read viewModel.getShowResume()
                    LiveData<Integer> viewModelShowResumeGetValue = null;
                    if (viewModel != null) {
                        viewModelShowResumeGetValue = viewModel.getShowResume();
                    }

                    updateLiveDataRegistration(1, viewModelShowResumeGetValue);


                    viewModelShowResume = ViewDataBinding.safeUnbox(viewModelShowResumeGetValue != null ? viewModelShowResumeGetValue.getValue() : null);
            }
            if ((dirtyFlags & 772L) != 0) {

                    // read viewModel.isVideoEnabled(), unboxed
                    LiveData<Boolean> viewModelIsVideoEnabledGetValue = null;
                    if (viewModel != null) {
                        viewModelIsVideoEnabledGetValue = viewModel.isVideoEnabled();
                    }

                    updateLiveDataRegistration(2, viewModelIsVideoEnabledGetValue);


                    // A null value unboxes to false, which makes the visibility below View.GONE.
                    viewModelIsVideoEnabled = ViewDataBinding.safeUnbox(viewModelIsVideoEnabledGetValue != null ? viewModelIsVideoEnabledGetValue.getValue() : null);
                if((dirtyFlags & 772L) != 0) {
                    if(viewModelIsVideoEnabled) {
                            dirtyFlags |= 2048L;
                    }
                    else {
                            dirtyFlags |= 1024L;
                    }
                }


                    // View.VISIBLE when video is enabled, View.GONE otherwise
                    viewModelConferenceVisibility = (viewModelIsVideoEnabled) ? (View.VISIBLE) : (View.GONE);
            }
            if ((dirtyFlags & 776L) != 0) {

                    // read viewModel.getPendingVideoVisibility()
                    LiveData<Integer> viewModelPendingVideoVisibilityGetValue = null;
                    if (viewModel != null) {
                        viewModelPendingVideoVisibilityGetValue = viewModel.getPendingVideoVisibility();
                    }

                    updateLiveDataRegistration(3, viewModelPendingVideoVisibilityGetValue);


                    viewModelPendingVideoVisibility = ViewDataBinding.safeUnbox(viewModelPendingVideoVisibilityGetValue != null ? viewModelPendingVideoVisibilityGetValue.getValue() : null);
            }
            if ((dirtyFlags & 784L) != 0) {

                    // read viewModel.getPauseVisibility()
                    LiveData<Integer> viewModelPauseVisibilityGetValue = null;
                    if (viewModel != null) {
                        viewModelPauseVisibilityGetValue = viewModel.getPauseVisibility();
                    }

                    updateLiveDataRegistration(4, viewModelPauseVisibilityGetValue);


                    viewModelPauseVisibility = ViewDataBinding.safeUnbox(viewModelPauseVisibilityGetValue != null ? viewModelPauseVisibilityGetValue.getValue() : null);
            }
            if ((dirtyFlags & 800L) != 0) {

                    // read viewModel.getResumeVisibility()
                    LiveData<Integer> viewModelResumeVisibilityGetValue = null;
                    if (viewModel != null) {
                        viewModelResumeVisibilityGetValue = viewModel.getResumeVisibility();
                    }

                    updateLiveDataRegistration(5, viewModelResumeVisibilityGetValue);


                    viewModelResumeVisibility = ViewDataBinding.safeUnbox(viewModelResumeVisibilityGetValue != null ? viewModelResumeVisibilityGetValue.getValue() : null);
            }
            if ((dirtyFlags & 832L) != 0) {

                    // read viewModel.getStatus()
                    LiveData<String> viewModelStatusGetValue = null;
                    if (viewModel != null) {
                        viewModelStatusGetValue = viewModel.getStatus();
                    }

                    updateLiveDataRegistration(6, viewModelStatusGetValue);


                    // The status string is not unboxed, so a missing value stays null and reaches
                    // the text and content description as null.
                    viewModelStatus = (viewModelStatusGetValue != null ? viewModelStatusGetValue.getValue() : null);
            }
        }
        if ((dirtyFlags & 832L) != 0) {
            // Runs under the same mask as the block that read viewModelStatus, so a default value
            // never overwrites the view without having been read.
            TextBindingAdapter.setText(this.mTextView, viewModelStatus);


            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.statusIcon.setContentDescription(viewModelStatus);
            }
        }
        // 640 is 512 with 128, so the listener is set again on a full refresh or after
        // setListener; the text and statusIcon share it.
        if ((dirtyFlags & 640L) != 0) {

            this.mTextView.setOnClickListener(listener);
            this.statusIcon.setOnClickListener(listener);
        }
        // The two callbacks never change after construction, so only the full-refresh bit sets
        // them.
        if ((dirtyFlags & 512L) != 0) {

            this.mImageView.setOnClickListener(this.mCallback2);
            this.actionIcon.setOnClickListener(this.mCallback1);
        }
        // Driven by the isVideoEnabled value read under the same mask 772.
        if ((dirtyFlags & 772L) != 0) {
            this.mImageView.setVisibility(viewModelConferenceVisibility);
        }
        if ((dirtyFlags & 800L) != 0) {
            // Each of the remaining adapter calls uses the mask of the read block that produced
            // its value; since all those masks fall inside 895, a value is always freshly read
            // before it is applied.
            BindingAdapters.bindImageResource(this.mImageView, viewModelResumeVisibility);
        }
        if ((dirtyFlags & 784L) != 0) {
            BindingAdapters.bindContentDescription(this.mImageView, viewModelPauseVisibility);
        }
        if ((dirtyFlags & 776L) != 0) {
            BindingAdapters.bindContentDescription(this.actionIcon, viewModelPendingVideoVisibility);
        }
        if ((dirtyFlags & 769L) != 0) {
            BindingAdapters.bindImageResource(this.actionIcon, viewModelShowPause);
        }
        if ((dirtyFlags & 770L) != 0) {
            BindingAdapters.bindImageResource(this.statusIcon, viewModelShowResume);
        }
    }

    static {
        // Both lookup tables stay null, which is what the first constructor passes to mapBindings.
        sIncludes = null;
        sViewsWithIds = null;
    }
}
