/*
 * Binding for a contact list screen that only locates views. It maps the top bar, back button,
 * recycler and add button by id and hands them to the base class, but binds no variables or
 * LiveData. invalidateAll sets a single dirty bit and executeBindings clears it, so
 * hasPendingBindings is true only until the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taltario.R;

public class ContactListBinding extends ItemBindingBase
{
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    private long dirtyFlags;
    
    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.top_bar, 1);
        ContactListBinding.sViewsWithIds.put(R.id.back, 2);
        ContactListBinding.sViewsWithIds.put(R.id.recycler, 3);
        ContactListBinding.sViewsWithIds.put(R.id.btnAdd, 4);
    }
    
    public ContactListBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, ContactListBinding.sIncludes, ContactListBinding.sViewsWithIds));
    }
    
    private ContactListBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // No local fields because nothing is observed; the base class receives slots 2, 4, 3 and
        // 1: back, add button, recycler, top bar.
        super(bindingComponent, view, 0, (ImageView)array[2], (Button)array[4], (RecyclerView)array[3], (ConstraintLayout)array[1]);
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout)array[0];
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
    
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Accepts every variable id and stores nothing, so setting any variable has no effect on
        // the views.
        return true;
    }
    
    @Override
    protected void executeBindings() {
        // With nothing to bind, the pass only clears the flag set by invalidateAll.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
