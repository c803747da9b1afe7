/*
 * Binds a paused-call row: an Integer variable sets the root layout's visibility, and a CallInfo
 * receives clicks on the icon. dirtyFlags bit 0x1 marks a new Integer, 0x2 a new CallInfo and 0x4
 * a full invalidate. No LiveData is observed. executeBindings applies visibility for 0x1 or 0x4
 * and, only on 0x4, sets the boolean attribute and the icon click listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltario.R;

import app.view.BindingAdapters;
import callback.ClickCallback;
import calls.CallInfo;

public class PausedBinding extends ListItemBindingBase implements ClickCallback.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener iconClickListener;
    private long dirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Title and subtitle are only located by id; no value is bound to them.
        PausedBinding.sViewsWithIds.put(R.id.paused_title, 2);
        PausedBinding.sViewsWithIds.put(R.id.paused_subtitle, 3);
    }

    public PausedBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, PausedBinding.sIncludes, PausedBinding.sViewsWithIds));
    }

    private PausedBinding(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        // 4 view slots and no observed LiveData; slot 0 is the root layout and slot 1 the icon.
        super(bindingComponent, root, 0, (ConstraintLayout)array[0], (TextView)array[3], (TextView)array[2], (ImageView)array[1]);
        this.dirtyFlags = -1L;
        this.rootLayout.setTag(null);
        this.iconImage.setTag(null);
        this.setRootTag(root);
        this.iconClickListener = new ClickCallback(this, 1);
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
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Variable 76 sets the Integer used as visibility and 37 the click handler; other ids
        // return false.
        if (76 == variableId) {
            this.setPausedCount((Integer) variable);
        } else {
            if (37 != variableId) {
                return false;
            }
            this.setPausedHandler((CallInfo) variable);
        }
        return true;
    }

    public void setPausedHandler(final CallInfo itemViewModel) {
        this.itemViewModel = itemViewModel;
        synchronized (this) {
            // Bit 0x2 appears in no check in executeBindings, because onClick reads itemViewModel
            // at click time, so no view is rewritten.
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(37);
        super.requestRebind();
    }

    public void setPausedCount(final Integer itemPosition) {
        this.itemPosition = itemPosition;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    public final void onClick(final int sourceId, final View view) {
        final CallInfo itemViewModel = this.itemViewModel;
        if (itemViewModel != null) {
            // Does nothing until a CallInfo has been set.
            itemViewModel.onIconClick();
        }
    }

    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final Integer itemPosition = this.itemPosition;
        final long visibilityFlags = 0x5L & dirtyFlags;
        // The Integer goes straight to setVisibility: null unboxes to 0 (VISIBLE), and 8 hides the
        // row (GONE).
        final int visibility = visibilityFlags != 0L ? ViewDataBinding.safeUnbox(itemPosition) : 0;
        if (visibilityFlags != 0L) {
            this.rootLayout.setVisibility(visibility);
        }
        if ((dirtyFlags & 0x4L) != 0L) {
            // Done only on a full invalidate, together with the icon listener, since neither
            // depends on a variable.
            BindingAdapters.setBooleanAttribute(this.rootLayout, true);
            this.iconImage.setOnClickListener(this.iconClickListener);
        }
    }
}
