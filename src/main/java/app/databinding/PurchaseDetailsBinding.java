/*
 * Binds a purchase details layout that has no variables. Every view is looked up by id and handed
 * to the superclass, and there are no expressions to evaluate. invalidateAll sets the single dirty
 * bit, so hasPendingBindings reports true until executeBindings has run once and cleared it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PurchaseDetailsBinding extends ProfileSummaryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id is mapped to its slot in the bindings array, from the top bar at 1 to the
        // continue button at 14; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.taltario.R.id.top_bar, 1);
        sViewsWithIds.put(com.taltario.R.id.inapp_back, 2);
        sViewsWithIds.put(com.taltario.R.id.purchase_details, 3);
        sViewsWithIds.put(com.taltario.R.id.netTitle, 4);
        sViewsWithIds.put(com.taltario.R.id.netAmount, 5);
        sViewsWithIds.put(com.taltario.R.id.vatInformation, 6);
        sViewsWithIds.put(com.taltario.R.id.vatTitle, 7);
        sViewsWithIds.put(com.taltario.R.id.vatPercentage, 8);
        sViewsWithIds.put(com.taltario.R.id.vatAmount, 9);
        sViewsWithIds.put(com.taltario.R.id.transactionFeeTitle, 10);
        sViewsWithIds.put(com.taltario.R.id.transactionFeeAmount, 11);
        sViewsWithIds.put(com.taltario.R.id.totalTitle, 12);
        sViewsWithIds.put(com.taltario.R.id.totalAmount, 13);
        sViewsWithIds.put(com.taltario.R.id.btnContinue, 14);
    }
    // views
    private final ConstraintLayout rootLayout2;
    // runtime
    private long dirtyFlags = -1L;

    public PurchaseDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // Fifteen slots are mapped: the root plus the fourteen views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private PurchaseDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own parameter order, so the slots are passed out
        // of sequence. For example, the continue button (slot 14) comes first and the top bar
        // (slot 1) sixth.
        super(bindingComponent, root, 0
            , (Button) bindings[14]
            , (ImageView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[3]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            );
        this.rootLayout2 = (ConstraintLayout) bindings[0];
        // The root tag is cleared once the root view has been taken from the bindings array.
        this.rootLayout2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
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
        // Returns true for any id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag, because there are no view properties to update.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
