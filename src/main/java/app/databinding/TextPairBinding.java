/*
 * Binds a two-line row to a TextPairViewModel. The title comes from a string resource id in the
 * model's content, and the value comes from its String LiveData, observed through local field slot
 * 0. Setting the model or updating that LiveData ORs a bit into dirtyFlags and requests a rebind.
 * executeBindings snapshots the bits and updates only the affected text views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import ke.TextPairContent;
import ke.TextPairViewModel;

public class TextPairBinding extends ModelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x1 text LiveData changed, 0x2 new view model, 0x4 full refresh set by invalidateAll.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView valueText;

static {
        // There are no includes or id tables; mapBindings locates the root and the two text views
        // on its own.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public TextPairBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TextPairBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one observed slot, used for the text LiveData.
        super(bindingComponent, root, 1
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.valueText = (TextView) bindings[2];
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // Any other id returns false and leaves the binding unchanged.
        if (37 == variableId) {
            setViewModel((TextPairViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable TextPairViewModel viewModel) {
        // Sets bit 0x2 so that both the title and the value are re-read on the next pass.
        this.dataModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> LiveData, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole value changed. Bit 0x1 then refreshes only the value
            // text.
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear under the lock, so updates arriving during the pass trigger a new
            // one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData<java.lang.String> liveData = null;
        java.lang.String liveDataGetValue = null;
        int contentTitleRes = 0;
        TextPairContent content = null;

        if ((dirtyFlags & 0x7L) != 0) {


                // The title is read only on a new model or a full refresh, because content is not
                // observed. For example, flags of 0x1 from a text update skip this block and leave
                // contentTitleRes at 0.
                if ((dirtyFlags & 0x6L) != 0) {

                        if (dataModel != null) {
                            // read dataModel.content()
                            content = dataModel.content();
                        }


                    if (content != null) {
                        // read dataModel.content().titleRes()
                        contentTitleRes = content.titleRes();
                    }
                }

                    // The text LiveData is re-read and re-registered on any dirty bit. A new
                    // model's LiveData therefore replaces the old one in slot 0, and a null model
                    // unregisters it.
                    if (dataModel != null) {
                        // read dataModel.text()
                        liveData = dataModel.text();
                    }
                    updateLiveDataRegistration(0, liveData);


                if (liveData != null) {
                    // read dataModel.text().getValue()
                    liveDataGetValue = liveData.getValue();
                }
        }
        // A zero resource id leaves the previous title in place rather than clearing it. This
        // happens with a null model or content, or when the block above was skipped.
        if ((dirtyFlags & 0x6L) != 0 && contentTitleRes != 0) {

                this.titleText.setText(contentTitleRes);
        }

        if ((dirtyFlags & 0x7L) != 0) {

                // Written on every pass that has dirty bits, even when the value is null.
                TextViewBindingAdapter.setText(this.valueText, liveDataGetValue);
        }

    }

}
