/*
 * Binds a LinearLayout root, a TextView and a ListView, and puts one click-listener variable on
 * the TextView. setClickListener, called directly or through setVariable, raises a dirty bit under
 * this object's lock and requests a rebind. executeBindings later takes and clears the bits and
 * copies the listener onto the view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.taltario.R;

public class AccountsListBinding extends AccountsListBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ListView is found by id and fills slot 2 of the three slots mapBindings returns;
        // slots 0 and 1 are the root and the TextView.
        sViewsWithIds.put(R.id.accountsList, 2);
    }
    // views
    private final android.widget.LinearLayout rootView;
    private final TextView button;

    public AccountsListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
            if (86 == variableId) {
                setClickListener((View.OnClickListener) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Taking and zeroing the flags under the lock lets a setter that runs mid-pass set its
            // bit for the next pass instead of losing it.
            this.dirtyFlags = 0;
        }

        View.OnClickListener clickListener = this.clickListener;


        // Mask 0x3 covers the setter's 0x1 and invalidateAll's 0x2. Example: flags 0x1 give 0x1 &
        // 0x3 = 1, so the listener is applied even when it is null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.button.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private long dirtyFlags = -1L;

    private AccountsListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , 0
            , (ListView) bindings[2]
            );
        this.rootView = (android.widget.LinearLayout) bindings[0];
        this.rootView.setTag(null);
        this.button = (android.widget.TextView) bindings[1];
        this.button.setTag(null);
        setRootTag(root);
        // Runs after the view fields are assigned, so the first pass finds the TextView in place;
        // it also replaces the -1 the flag field starts with.
        invalidateAll();
    }
}
