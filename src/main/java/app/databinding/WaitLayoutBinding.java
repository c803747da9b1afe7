/*
 * Toggles a loading overlay. setLoading stores the Boolean, marks bit 0x1 and requests a rebind.
 * executeBindings then shows or hides the root view rather than the progress bar itself, which
 * sits inside it.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the wait overlay (layout wait_layout, included by the screens that load): a progress
 * indicator shown while its one variable, loading, is true.
 */
public class WaitLayoutBinding extends ViewDataBinding {
    /**
     * Taken from bindings[1]; apart from clearing its tag, nothing in this class changes it.
     */
    @NonNull
    public final ProgressBar progress;
    @Nullable
    protected Boolean loading;
    /** Dirty bits: 0x1 loading, 0x2 full rebind. */
    private long mDirtyFlags = -1L;

    public WaitLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two tagged views are mapped: the root at index 0 and the progress bar at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private WaitLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.progress = (ProgressBar) bindings[1];
        this.progress.setTag(null);
        setRootTag(root);
        // Overwrites the initial -1 with the full-rebind bit 0x2, so the first pass sets the
        // visibility even if setLoading is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (76 == variableId) {
            setLoading((Boolean) variable);
            return true;
        }
        return false;
    }

    public void setLoading(@Nullable Boolean loading) {
        this.loading = loading;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs when bit 0x1 or 0x2 is set. A null loading unboxes to false, so the overlay
            // stays GONE until true is set: setLoading(true) followed by a rebind gives VISIBLE.
            getRoot().setVisibility(safeUnbox(loading) ? View.VISIBLE : View.GONE);
        }
    }
}
