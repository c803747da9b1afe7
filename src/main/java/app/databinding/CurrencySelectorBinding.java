/*
 * Binds a currency selector screen that has no variables and observes no LiveData. The four views
 * found by id (top bar, back image, currency label and spinner) are passed to the base class, and
 * only the root layout is kept here. A binding pass does nothing but clear dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltario.R;

public class CurrencySelectorBinding extends CurrencyBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its index in the mapBindings array. Index 0 is the root, so these views
     * take indices 1 to 4.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.top_bar, 1);
        viewsWithIds.put(R.id.back, 2);
        viewsWithIds.put(R.id.textCurrency, 3);
        viewsWithIds.put(R.id.spinnerCurrency, 4);
    }
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;
    public CurrencySelectorBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    private CurrencySelectorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed LiveData slots. The four views are passed in the base constructor's
        // parameter order, which differs from their array indices.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (Spinner) bindings[4]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a bit only so that hasPendingBindings reports true until the next pass
                // clears it.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id without storing anything, since this binding has no variables.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected void executeBindings() {
        // There is nothing to apply, so clearing the flags is the whole pass.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
