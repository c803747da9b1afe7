/*
 * Binds a fixed SMS-code entry form. It maps eight id'd views (top bar, back button, texts, code
 * field, timer, retry and continue buttons) into superclass fields and has no variables or
 * observed sources, so its single dirty bit only says whether a pass is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public class SmsCodeBinding extends InputFormBinding
{
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final LinearLayout mContainer;
    
    static {
        // No included layouts, so mapBindings receives null for them.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(com.taltario.R.id.topBar, 1);
        SmsCodeBinding.sViewsWithIds.put(com.taltario.R.id.backBtn, 2);
        SmsCodeBinding.sViewsWithIds.put(com.taltario.R.id.simpleText, 3);
        SmsCodeBinding.sViewsWithIds.put(com.taltario.R.id.textPhone, 4);
        SmsCodeBinding.sViewsWithIds.put(com.taltario.R.id.smsCode, 5);
        SmsCodeBinding.sViewsWithIds.put(com.taltario.R.id.textTimer, 6);
        SmsCodeBinding.sViewsWithIds.put(com.taltario.R.id.btnRetry, 7);
        SmsCodeBinding.sViewsWithIds.put(com.taltario.R.id.btnContinue, 8);
    }
    
    public SmsCodeBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View view) {
        // Maps 9 views: the root container at slot 0 plus the eight ids registered above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, SmsCodeBinding.sIncludes, SmsCodeBinding.sViewsWithIds));
    }
    
    private SmsCodeBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // Passes 0 observed sources, matching onFieldChange always returning false.
        super(bindingComponent, view, 0, (ImageView)array[2], (Button)array[8], (MaterialButton)array[7], (TextView)array[3], (EditText)array[5], (TextView)array[4], (TextView)array[6], (ConstraintLayout)array[1]);
        this.mDirtyFlags = -1L;
        (this.mContainer = (LinearLayout)array[0]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit suffices because nothing can be rebound selectively.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
    
    @Override
    public boolean setVariable(final int n, final Object o) {
        // Reports every variable id as handled while storing nothing, since the layout declares no
        // variables.
        return true;
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
