/*
 * Binds a duration list screen to an EphemeralViewModel and a click listener. The durations
 * LiveData is observed in slot 0. Its change callback, the two setters and invalidateAll set bits
 * in mDirtyFlags, and executeBindings then reapplies only the listener on mboundView1 or the list
 * on mboundView2, as those bits require.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.taltario.R;

import java.util.ArrayList;

import app.view.BindingAdapters;
import ephemeral.EphemeralViewModel;

public class EphemeralDurationBinding extends BaseEphemeralDurationBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // top_bar and back have ids but no expressions, so they are mapped to indexes 3 and 4 for
        // the base class.
        sViewsWithIds.put(R.id.top_bar, 3);
        sViewsWithIds.put(R.id.back, 4);
    }

    /**
     * Bit 1 is the durations LiveData, 2 the click listener, 4 the view model and 8 a full rebind.
     */
    private long mDirtyFlags;
    private final RelativeLayout mRoot;
    private final ImageView mboundView1;
    private final LinearLayout mboundView2;

    public EphemeralDurationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private EphemeralDurationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ImageView) bindings[4]
                , (LinearLayout) bindings[3]
        );
        this.mDirtyFlags = -1;
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeLiveData(androidx.lifecycle.MutableLiveData P_O, int id) {
        if (id == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Both masks in executeBindings, 0xa and 0xd, include 8, so a full rebind refreshes
            // both the listener and the list.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLiveData((androidx.lifecycle.MutableLiveData) observable, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 148 selects the view model and 146 the click listener; other ids return false.
        if (148 == variableId) {
            setViewModel((EphemeralViewModel) variable);
        }
        else if (146 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.mCallbackListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }

    @Override
    public void setViewModel(EphemeralViewModel Variable) {
        this.mViewModel = Variable;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(148);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long DIRTY;
        EphemeralViewModel VM;
        View.OnClickListener clickListener;
        synchronized(this) {
            DIRTY = this.mDirtyFlags;
            // Copying and clearing under the lock keeps changes that arrive during this pass for
            // the next pass.
            this.mDirtyFlags = 0L;
        }
        clickListener = this.mCallbackListener;
        VM = this.mViewModel;

        ArrayList durations = null;
        if ((DIRTY & 0xdL) != 0) {
            LiveData durationsData = null;
            if (VM != null) {
                durationsData = VM.getDurations();
            }
            // Re-registering follows the current model; with a null model, durations stays null.
            updateLiveDataRegistration(0, durationsData);

            boolean durationsDataNotNull = durationsData != null;

            if (durationsDataNotNull) {
                durations = (ArrayList) durationsData.getValue();
            }
        }

        if ((DIRTY & 0xaL) != 0) {
            // Runs when the listener changed or on a full rebind; a null listener removes the
            // previous one.
            this.mboundView1.setOnClickListener(clickListener);
        }

        if ((DIRTY & 0xdL) != 0) {
            // The whole list and the duration cell layout go to BindingAdapters.setEntries on each
            // refresh, even when only the view model changed.
            BindingAdapters.setEntries(this.mboundView2, durations, R.layout.chat_room_ephemeral_duration_cell);
        }

    }

}
