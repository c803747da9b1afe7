/*
 * Binds a warning layout whose only bound value is an action click listener, attached to a button.
 * The root layout, a fragment container and a warning text view are looked up but never changed by
 * binding. The setter flags bit 0x1 and invalidateAll sets bit 0x2, and executeBindings reapplies
 * the listener when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.taltario.R;

public class WarningTextBinding extends WarningTextBindingBase {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Indexes 2 and 3 come from this table. Indexes 0 and 1 are read as the root layout and
        // the button, giving mapBindings 4 slots.
        viewIdMap.put(R.id.top_bar_fragment, 2);
        viewIdMap.put(R.id.warning_text, 3);
    }
    @NonNull
    private final Button mboundView1;
    @NonNull
    private final RelativeLayout mboundView0;

    public WarningTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, viewIdMap));
    }

    private WarningTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (FragmentContainerView) bindings[2]
                , (TextView) bindings[3]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 alone makes the next pass attach the current listener. It also replaces the
            // all-bits-set starting value of mDirtyFlags.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 143 is accepted, and a value of another type fails the cast. Any other
        // id returns false.
        boolean variableSet = true;
        if (143 == variableId) {
            setOnActionClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnActionClickListener(@Nullable View.OnClickListener OnActionClickListener) {
        // Null is applied too: the next pass calls setOnClickListener(null) on the button.
        this.clickListener = OnActionClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        // Mask 0x3 covers both the listener bit and the full-invalidate bit.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
