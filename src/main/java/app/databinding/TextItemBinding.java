/*
 * Binds a LinearLayout holding one TextView to a single String variable. setText, called directly
 * or through setVariable, stores the string, sets a dirty bit and requests a rebind.
 * executeBindings then passes the string to TextBindingAdapter.setText.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;

public class TextItemBinding extends TextItemBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because no view here is looked up by id; both views come from binding slots 0 and
        // 1.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout rootView;
    private final TextView label;

    public TextItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-refresh bit; the 0x3 mask in executeBindings covers it as well as
            // setText's 0x1.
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
            if (138 == variableId) {
                setText((String) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setText(String Text) {
        this.text = Text;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and clearing under the lock keeps a setText that runs during the pass for
            // the next pass.
            this.dirtyFlags = 0;
        }

        String text = this.text;


        if ((dirtyFlags & 0x3L) != 0) {
            // A null string is passed on as it is; how it is shown depends on the adapter.
            TextBindingAdapter.setText(this.label, text);
        }
    }
    // dirty flag
    private long dirtyFlags = -1L;

    private TextItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , 0
            );
        this.rootView = (android.widget.LinearLayout) bindings[0];
        this.rootView.setTag(null);
        this.label = (android.widget.TextView) bindings[1];
        this.label.setTag(null);
        setRootTag(root);
        // Called after both view fields are set, so the first pass can reach the label.
        invalidateAll();
    }
}
