/*
 * Maps the web page layout's views into fields by id and keeps one dirty flag for them. The public
 * constructor walks the root view once through mapBindings, passes the views it finds to the base
 * constructor, and then marks the binding dirty so that a first rebind is scheduled. The layout
 * has no variables, so setVariable and onFieldChange accept nothing, and executeBindings only
 * clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltario.R;

/**
 * Binding of the web page screen (layout webview_fragment): no variables, the views found by id.
 */
public class WebContentBindingImpl extends WebContentBinding {
    /**
     * Gives each view id its slot in the array that mapBindings fills. Slot 0 is the root, so the
     * ids take slots 1 to 10.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so hasPendingBindings is true even before invalidateAll narrows
     * the flags to the single bit.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.top_bar, 1);
        sViewsWithIds.put(R.id.mBackPressed, 2);
        sViewsWithIds.put(R.id.mTitle, 3);
        sViewsWithIds.put(R.id.mClear, 4);
        sViewsWithIds.put(R.id.line, 5);
        sViewsWithIds.put(R.id.callsBtn, 6);
        sViewsWithIds.put(R.id.callsLine, 7);
        sViewsWithIds.put(R.id.phonesBtn, 8);
        sViewsWithIds.put(R.id.paymentsLine, 9);
        sViewsWithIds.put(R.id.webView, 10);
    }

    public WebContentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 is the root slot plus the ten ids above. A new id needs both a map entry and a larger
        // count, or its slot falls outside the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private WebContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type its id has in the layout, for example slot 2
        // (mBackPressed) to ImageView. The order must match the base constructor's parameters.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (ImageView) bindings[4], (ImageView) bindings[6],
                (ImageView) bindings[8], (View) bindings[7], (View) bindings[9], (TextView) bindings[3],
                (LinearLayout) bindings[5], (ConstraintLayout) bindings[1], (WebView) bindings[10]);
        ((View) bindings[0]).setTag(null);
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the only flag this binding uses. requestRebind then schedules executeBindings.
            mDirtyFlags = 1L;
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
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids exist for this layout, so every id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flag under the same lock that invalidateAll and hasPendingBindings use, so
        // the three stay consistent across threads.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
