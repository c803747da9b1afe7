/*
 * Binds the terms dialog layout, which has no variables and no observed data. It maps twelve
 * id-tagged views plus the root ScrollView from the inflated tree and hands them to the
 * DialogBinding superclass. Rebinding only clears the single dirty bit, so nothing is written to
 * the views here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.taltario.R;

public class TermsBinding extends DialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags = -1L;
    @NonNull
    private final ScrollView rootScrollView;

static {
        // There are no included layouts. The twelve ids map to indices 1 to 12, with index 0 taken
        // by the root.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.telzIcon, 1);
        sViewsWithIds.put(R.id.text, 2);
        sViewsWithIds.put(R.id.imageEarth, 3);
        sViewsWithIds.put(R.id.textContactUs, 4);
        sViewsWithIds.put(R.id.btnCheck, 5);
        sViewsWithIds.put(R.id.btnContinue, 6);
        sViewsWithIds.put(R.id.textByContinue, 7);
        sViewsWithIds.put(R.id.termsSpan, 8);
        sViewsWithIds.put(R.id.flow, 9);
        sViewsWithIds.put(R.id.textTerms, 10);
        sViewsWithIds.put(R.id.amp, 11);
        sViewsWithIds.put(R.id.textPrivacy, 12);
    }

    public TermsBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses 13 slots: the root plus the twelve mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private TermsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares 0 observed LiveData slots, so no field change can arrive through onFieldChange.
        super(bindingComponent, root, 0
                , (TextView) bindings[11]
                , (MaterialButton) bindings[5]
                , (MaterialButton) bindings[6]
                , (Flow) bindings[9]
                , (ImageView) bindings[3]
                , (ImageView) bindings[1]
                , (ConstraintLayout) bindings[8]
                , (TextView) bindings[2]
                , (TextView) bindings[7]
                , (TextView) bindings[4]
                , (TextView) bindings[12]
                , (TextView) bindings[10]
        );
        this.rootScrollView = (ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing, since there is no variable to set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the bit set by invalidateAll; no view is touched.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

}
