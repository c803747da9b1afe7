/*
 * Binds a row holding a MarqueeTextView to a MarqueeViewModel. The label LiveData becomes the
 * marquee text, and a click on the root layout forwards the view model's value to its SettingItem
 * listener. dirtyFlags bit 0x1 marks a label change, 0x2 a new view model and 0x4 a full
 * invalidate. executeBindings re-reads the label on any of these bits but attaches the click
 * listener only on a full invalidate.
 */
package app.databinding;

import android.view.View;
import android.util.SparseIntArray;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import callback.ClickCallback;
import settings.SettingItem;
import marquee.MarqueeViewModel;

import org.linphone.views.MarqueeTextView;

public class MarqueeTextBinding extends MarqueeBindingBase implements ClickCallback.ClickHandler
{
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout rootLayout;
    private final View.OnClickListener rootClickListener;
    private long dirtyFlags;
    
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    public MarqueeTextBinding(final DataBindingComponent bindingComponent, final View view) {
        // 2 view slots: 0 is the root layout and 1 the marquee text.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, MarqueeTextBinding.sIncludes, MarqueeTextBinding.sViewsWithIds));
    }
    
    private MarqueeTextBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // 1 observed LiveData local field, the label.
        super(bindingComponent, view, 1, (MarqueeTextView)array[1]);
        this.dirtyFlags = -1L;
        (this.rootLayout = (RelativeLayout)array[0]).setTag(null);
        this.marqueeText.setTag(null);
        this.setRootTag(view);
        // Callback id 1 is the only source onClick receives, so onClick does not check sourceId.
        this.rootClickListener = new ClickCallback(this, 1);
        this.invalidateAll();
    }
    
    private boolean onLabelTextChanged(final MutableLiveData<String> labelText, final int fieldId) {
        // LiveData callbacks arrive with fieldId 0; the true result lets the base class schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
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
            // 0x4 is part of both the 0x7 label mask and the listener check, so one full
            // invalidate writes both.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return this.onLabelTextChanged((MutableLiveData<String>)object, fieldId);
    }
    
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean handled = false;
        // Variable id 37 is the only one accepted; any other id returns false.
        if (37 == variableId) {
            this.setStatusViewModel((MarqueeViewModel)variable);
            handled = true;
        }
        return handled;
    }
    
    public void setStatusViewModel(final MarqueeViewModel marqueeViewModel) {
        this.marqueeViewModel = marqueeViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(37);
        super.requestRebind();
    }
    
    @Override
    public final void onClick(final int sourceId, final View view) {
        // Read at click time, so a click with no view model or no listener does nothing.
        final MarqueeViewModel marqueeViewModel = this.marqueeViewModel;
        if (marqueeViewModel != null) {
            final SettingItem listener = marqueeViewModel.getListener();
            if (listener != null) {
                listener.onClicked(marqueeViewModel.getValue());
            }
        }
    }
    
    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final MarqueeViewModel marqueeViewModel = this.marqueeViewModel;
        // Any of the three bits re-reads the label; with no view model the text is set to null.
        final long labelFlags = 0x7L & dirtyFlags;
        String label = null;
        if (labelFlags != 0L) {
            LiveData labelData = null;
            if (marqueeViewModel != null) {
                labelData = marqueeViewModel.getLabel();
            }
            // Registering null drops the observer on a previous view model's label.
            this.updateLiveDataRegistration(0, labelData);
            if (labelData != null) {
                label = (String)labelData.getValue();
            }
        }
        if ((dirtyFlags & 0x4L) != 0L) {
            this.rootLayout.setOnClickListener(this.rootClickListener);
        }
        if (labelFlags != 0L) {
            TextViewBindingAdapter.setText(this.marqueeText, label);
        }
    }
}
