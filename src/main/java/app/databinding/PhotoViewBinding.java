/*
 * Binds a zoomable photo screen to a view model that supplies an image path and a full-screen flag
 * held in LiveData. The photo's click listener is attached on full rebinds and calls the view
 * model's onImageClick. executeBindings observes the full-screen LiveData in slot 0 and hides the
 * fragment container while full-screen mode is on. It reloads the image only when the view model
 * itself changes or everything is rebound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;

import app.callback.ClickCallback;
import app.textviewer.BaseViewModel2;
import app.textviewer.PhotoHandler;
import app.view.BindingAdapters;

import com.github.chrisbanes.photoview.PhotoView;

public class PhotoViewBinding extends FragmentHolderBinding implements ClickCallback.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no views bound by id only.
        sViewsWithIds = null;
    }
    // views
    private final RelativeLayout rootLayout;
    private final PhotoView photoView;
    private final View.OnClickListener photoClickListener;
    // runtime
    private long dirtyFlags = -1L;

    public PhotoViewBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots are mapped: 0 is the root, 1 the fragment container and 2 the photo view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PhotoViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single local field slot is used for the full-screen LiveData.
        super(bindingComponent, root, 1
            , (FragmentContainerView) bindings[1]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.photoView = (PhotoView) bindings[2];
        this.photoView.setTag(null);
        this.fragmentContainer.setTag(null);
        setRootTag(root);
        // listeners
        photoClickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; 0x2 marks the view model and 0x1 the full-screen
                // LiveData.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // 148 is the only id accepted; any other id returns false and changes nothing.
            if (148 == variableId) {
                setViewModel((PhotoHandler) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(PhotoHandler ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(148);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is in use, so any other slot reports no change.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModelFullScreenMode((androidx.lifecycle.MutableLiveData) object, fieldId);
    }

    private boolean onChangeViewModelFullScreenMode(androidx.lifecycle.MutableLiveData fullScreenMode, int fieldId) {
        // Only fieldId 0 counts as a change. Setting 0x1 and returning true leads to a rebind that
        // refreshes only the container visibility.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        BaseViewModel2 viewModel = this.viewModel;
        // (viewModel != null)
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Clicks that arrive before a view model is set are ignored.
        if (viewModelJavaLangObjectNull) {
            viewModel.onImageClick();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.getImagePath()
        String viewModelImagePath = null;
        // viewModelFullScreenMode
        boolean viewModelFullScreenMode = false;
        // viewModel
        BaseViewModel2 viewModel = this.viewModel;
        // viewModelFullScreenMode ? 8 : 0
        int viewModelFullScreenModeVisibility = 0;
        // viewModel.getFullScreenMode()
        LiveData fullScreenMode = null;

        // Any of the three bits causes the full-screen flag to be read again. A null view model or
        // LiveData unboxes to false, which leaves the container visible.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    fullScreenMode = viewModel.getFullScreenMode();
                }
                // Registering again on each pass follows a swapped view model, and passing null
                // stops observing slot 0.
                updateLiveDataRegistration(0, fullScreenMode);

                viewModelFullScreenMode = ViewDataBinding.safeUnbox(fullScreenMode != null ? (Boolean) fullScreenMode.getValue() : null);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelFullScreenMode) {
                        // 0x10 and 0x8 only record the branch taken; no later test reads them.
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                if (viewModelFullScreenMode) {
                    viewModelFullScreenModeVisibility = 8;
                }
                // Example: a full-screen toggle sets only 0x1, so this test fails, the path stays
                // null, and the loadImage call below is also skipped, keeping the current image.
                if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                    viewModelImagePath = viewModel.getImagePath();
                }
        }

        if((dirtyFlags & 0x4L) != 0) {
            this.photoView.setOnClickListener(photoClickListener);
        }
        if((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.loadImage(this.photoView, viewModelImagePath);
        }
        if((dirtyFlags & 0x7L) != 0) {
            // The container is GONE (8) in full-screen mode and VISIBLE (0) otherwise.
            this.fragmentContainer.setVisibility(viewModelFullScreenModeVisibility);
        }
    }
}
