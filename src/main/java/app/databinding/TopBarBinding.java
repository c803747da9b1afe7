/*
 * Binds a RelativeLayout root and hands a FragmentContainerView, found by id, to the base class. A
 * TopBarModel can be set directly or through setVariable, but executeBindings binds no values and
 * only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.taltario.R;

import app.topbar.TopBarModel;

public class TopBarBinding extends FragmentBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The fragment container fills slot 1 of the two slots mapBindings returns; slot 0 is the
        // root.
        sViewsWithIds.put(R.id.top_bar_fragment, 1);
    }
    // views
    private final android.widget.RelativeLayout rootView;

    public TopBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The refresh bit only makes hasPendingBindings true until the next pass clears it.
            dirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Any other id returns false; a value of another type for this id throws
            // ClassCastException at the cast.
            if (148 == variableId) {
                setTopBarModel((TopBarModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setTopBarModel(TopBarModel TopBarModel) {
        this.topBarModel = TopBarModel;
    }

    @Override
    protected void executeBindings() {
        // Only zeroes the flags, so hasPendingBindings turns false after each pass.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
    // dirty flag
    private long dirtyFlags = -1L;

    private TopBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , 0
            , (androidx.fragment.app.FragmentContainerView) bindings[1]
            );
        this.rootView = (android.widget.RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        // Marks the binding as pending once the root view is in place.
        invalidateAll();
    }
}
