/*
 * Binds a screen with a title and an included waiting layout to a TextViewerViewModel. The title
 * LiveData in slot 0 feeds the title text, and the loading LiveData in slot 1 is passed to the
 * included WaitLayoutBinding, which this binding owns. Invalidation, pending-binding checks, the
 * lifecycle owner and binding execution are all forwarded to that child, so it stays in step with
 * the parent.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.textviewer.TextViewerViewModel;
import com.taltario.R;
import adapters.TextBindingAdapter;

public class WaitFragmentBinding extends WaitFragmentBindingBase {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final WaitLayoutBinding waitLayout;
    /**
     * Bits: 0x1 title LiveData, 0x2 loading LiveData, 0x4 view model, 0x8 full invalidate.
     */
    private long dirtyFlags;

    public WaitFragmentBinding(@Nullable DataBindingComponent bindingComponent, @Nullable View root) {
        // Four slots: root at 0, title at 1, the included layout's binding at 2 and the fragment
        // container at 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private WaitFragmentBinding(@Nullable DataBindingComponent bindingComponent, @Nullable View root, @Nullable Object[] bindings) {
        super(bindingComponent, root, 2, (FragmentContainerView) bindings[3]);
        this.dirtyFlags = -1L;
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.waitLayout = (WaitLayoutBinding) bindings[2];
        // Marks this binding as the child's container, so a rebind the child requests is routed
        // through this parent.
        this.setContainedBinding(this.waitLayout);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        // The child is invalidated too, so a full refresh also reaches the wait layout's own
        // bindings.
        this.waitLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, so a caller sees both before executing
        // bindings.
        return this.waitLayout.hasPendingBindings();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onPrimaryDataChanged((MutableLiveData) object, fieldId);
            }
            case 1: {
                return this.onSecondaryDataChanged((MutableLiveData) object, fieldId);
            }
        }
        return false;
    }

    private boolean onPrimaryDataChanged(MutableLiveData<String> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onSecondaryDataChanged(MutableLiveData<Boolean> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Forwarded so the child's LiveData observers use the same lifecycle owner as the
        // parent's.
        this.waitLayout.setLifecycleOwner(owner);
    }

    @Override
    public void setViewModel(@Nullable TextViewerViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        // 148 is the id setVariable maps to this setter.
        notifyPropertyChanged(148);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (148 == variableId) {
            this.setViewModel((TextViewerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TextViewerViewModel viewModel = this.viewModel;
        // Stays null when there is no model, LiveData or value, and null is what then reaches
        // setLoading and the title.
        Boolean isLoading = null;
        String title = null;
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x8, 0x4 and 0x1, so the title is re-read only on a title change, a new model
            // or a full invalidate.
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData<String> titleData = viewModel != null ? viewModel.getTitle() : null;
                updateLiveDataRegistration(0, titleData);

                if (titleData != null) {
                    title = titleData.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData<Boolean> loadingData = viewModel != null ? viewModel.getLoading() : null;
                updateLiveDataRegistration(1, loadingData);

                if (loadingData != null) {
                    isLoading = loadingData.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The boxed loading value is passed as is, so a null reaches the child without
            // conversion.
            this.waitLayout.setLoading(isLoading);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextBindingAdapter.setText(this.titleView, title);
        }
        // Runs the child's pending bindings on every pass, even when none of this binding's bits
        // were set, so setLoading takes effect in the same pass.
        ViewDataBinding.executeBindingsOn(this.waitLayout);
    }

    static {
        // The include table has 4 slots, matching mapBindings; the root at index 0 includes
        // wait_layout, whose binding lands at slot 2.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"wait_layout"}, new int[]{2}, new int[]{R.layout.wait_layout});

        sViewsWithIds = new SparseIntArray();
        // The fragment container is located by id and placed at slot 3, which is the view passed
        // to the base constructor.
        sViewsWithIds.put(R.id.top_bar_fragment, 3);
    }
}
