/*
 * Shows or hides the root view from one Boolean. setState records it, sets bit 0x1 and requests a
 * rebind, and executeBindings applies it as VISIBLE or GONE on the next pass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of the call overlay (layout call_overlay, included by the main activity): shown while its
 * one variable, the state, is true.
 */
public class ToggleBindingImpl extends ToggleBinding {
    /** Dirty bits: 0x1 state, 0x2 full rebind. */
    private long mDirtyFlags = -1L;

    public ToggleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Only one view is mapped, the root at index 0; its tag is cleared and nothing else is
        // looked up.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ToggleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit 0x2 over the initial -1, so the first pass applies the
        // visibility even if setState is never called.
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
        // Any other id returns false and leaves the state untouched.
        if (76 == variableId) {
            setState((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setState(@Nullable Boolean state) {
        this.mState = state;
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
            // Mask 0x3 covers both a state change and a full rebind. safeUnbox turns null into
            // false, so an unset or null state hides the root: setState(null) followed by a rebind
            // gives GONE.
            getRoot().setVisibility(safeUnbox(mState) ? View.VISIBLE : View.GONE);
        }
    }
}
