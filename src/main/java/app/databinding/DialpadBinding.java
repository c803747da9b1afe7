/*
 * Binds a dialpad layout to a CallControlsViewModel and a selected index. Thirteen click callbacks
 * are built once in the constructor and attached on a full rebind. Each callback carries a number
 * that onClick maps to a key character or to the action button, and the press is forwarded to the
 * view model if one is set. The entered-text LiveData is observed through slot 0. Its change
 * callback and the setters mark bits in mDirtyFlags, which executeBindings reads to decide whether
 * to refresh the text, the root visibility or the listeners.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.view.BindingAdapters;
import call.CallControlsViewModel;
import callback.ClickCallback;

public class DialpadBinding extends BaseDialpadBinding implements ClickCallback.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // background has an id but no expression, so it is mapped to index 15 of the bindings
        // array and passed to the base class first.
        sViewsWithIds.put(com.taltario.R.id.background, 15);
    }

    /**
     * Bit 1 is the entered-text LiveData, 2 the selected index, 4 the view model and 8 a full
     * rebind.
     */
    private long mDirtyFlags;
    // Buttons
    private final View.OnClickListener mCallbackDigit0;
    /**
     * Each listener is final and built in the constructor, so it is only attached on a full rebind
     * rather than on every pass.
     */
    private final View.OnClickListener mCallbackDigit1;
    private final View.OnClickListener mCallbackDigit2;
    private final View.OnClickListener mCallbackDigit3;
    private final View.OnClickListener mCallbackDigit4;
    private final View.OnClickListener mCallbackDigit5;
    private final View.OnClickListener mCallbackDigit6;
    private final View.OnClickListener mCallbackDigit7;
    private final View.OnClickListener mCallbackDigit8;
    private final View.OnClickListener mCallbackDigit9;
    private final View.OnClickListener mCallbackHash;
    private final View.OnClickListener mCallbackStar;
    private final View.OnClickListener mCallbackAction;

    public DialpadBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 16 view slots: indexes 0 to 14 are bound views and 15 is the background.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private DialpadBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the single LiveData slot, used for the entered text.
        super(bindingComponent, root, 1
                , (View) bindings[15]
                , (ImageView) bindings[13]
                , (ImageView) bindings[3]
                , (ImageView) bindings[4]
                , (ImageView) bindings[5]
                , (ImageView) bindings[6]
                , (ImageView) bindings[7]
                , (ImageView) bindings[8]
                , (ImageView) bindings[9]
                , (ImageView) bindings[10]
                , (ImageView) bindings[11]
                , (ImageView) bindings[14]
                , (ImageView) bindings[12]
                , (TextView) bindings[2]
                , (ImageView) bindings[1]
                , (ConstraintLayout) bindings[0]
        );
        this.mDirtyFlags = -1;

        digit0.setTag(null);
        digit1.setTag(null);
        digit2.setTag(null);
        digit3.setTag(null);
        digit4.setTag(null);
        digit5.setTag(null);
        digit6.setTag(null);
        digit7.setTag(null);
        digit8.setTag(null);
        digit9.setTag(null);
        hash.setTag(null);
        star.setTag(null);
        enteredText.setTag(null);
        actionButton.setTag(null);
        rootLayout.setTag(null);

        setRootTag(root);

        // listeners
        mCallbackDigit0 = new ClickCallback(this, 12);
        // These numbers are the sourceId values onClick switches on: 1 is the action button, 2 to
        // 10 are digits 1 to 9, 11 is star, 12 is digit 0 and 13 is hash. digit0's callback just
        // above uses 12, so renumbering one side means changing the matching case as well.
        mCallbackDigit1 = new ClickCallback(this, 2);
        mCallbackDigit2 = new ClickCallback(this, 3);
        mCallbackDigit3 = new ClickCallback(this, 4);
        mCallbackDigit4 = new ClickCallback(this, 5);
        mCallbackDigit5 = new ClickCallback(this, 6);
        mCallbackDigit6 = new ClickCallback(this, 7);
        mCallbackDigit7 = new ClickCallback(this, 8);
        mCallbackDigit8 = new ClickCallback(this, 9);
        mCallbackDigit9 = new ClickCallback(this, 10);
        mCallbackHash = new ClickCallback(this, 13);
        mCallbackStar = new ClickCallback(this, 11);
        mCallbackAction = new ClickCallback(this, 1);

        // Runs after the callbacks are created, so they already exist when the first
        // executeBindings attaches them.
        invalidateAll();
    }

    /**
     * Only field id 0, the LiveData value, marks bit 1; other ids report no change.
     */
    private boolean onChangeLiveData(androidx.lifecycle.MutableLiveData P_O, int id) {
        if (id == 0) {
            synchronized(this) {
                mDirtyFlags |= 1L;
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
            // 8 alone reruns every branch, because the masks 0xa and 0xd and the listener check in
            // executeBindings all include it.
            mDirtyFlags = 8L;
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
        if (76 == variableId) {
            setSelectedIndex((Integer) variable);
        }
        else if (31 == variableId) {
            setViewModel((CallControlsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 4, so the next pass re-registers the entered-text LiveData of the new model and
     * reloads the text.
     */
    public void setViewModel(CallControlsViewModel Variable) {
        this.mViewModel = Variable;
        synchronized(this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    /**
     * Null is accepted; executeBindings unboxes it to 0.
     */
    public void setSelectedIndex(Integer Variable) {
        this.mSelectedIndex = Variable;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch (sourceId) { // Button
            case 1:
                CallControlsViewModel vm_1 = this.mViewModel;
                {
                    boolean VM_NULL_1 = (vm_1 != null);
                    if (VM_NULL_1) {
                        // The action button calls onActionClick instead of sending a key
                        // character.
                        vm_1.onActionClick();
                    }
                }
                break;
            case 2:
                CallControlsViewModel vm_2 = this.mViewModel;
                {
                    boolean VM_NULL_2 = (vm_2 != null);
                    if (VM_NULL_2) {
                        vm_2.onKeyClick('1');
                    }
                }
                break;
            case 3:
                CallControlsViewModel vm_3 = this.mViewModel;
                {
                    boolean VM_NULL_3 = (vm_3 != null);
                    if (VM_NULL_3) {
                        vm_3.onKeyClick('2');
                    }
                }
                break;
            case 4:
                CallControlsViewModel vm_4 = this.mViewModel;
                {
                    boolean VM_NULL_4 = (vm_4 != null);
                    if (VM_NULL_4) {
                        vm_4.onKeyClick('3');
                    }
                }
                break;
            case 5:
                CallControlsViewModel vm_5 = this.mViewModel;
                {
                    boolean VM_NULL_5 = (vm_5 != null);
                    if (VM_NULL_5) {
                        vm_5.onKeyClick('4');
                    }
                }
                break;
            case 6:
                CallControlsViewModel vm_6 = this.mViewModel;
                {
                    boolean VM_NULL_6 = (vm_6 != null);
                    if (VM_NULL_6) {
                        vm_6.onKeyClick('5');
                    }
                }
                break;
            case 7:
                CallControlsViewModel vm_7 = this.mViewModel;
                {
                    boolean VM_NULL_7 = (vm_7 != null);
                    if (VM_NULL_7) {
                        vm_7.onKeyClick('6');
                    }
                }
                break;
            case 8:
                CallControlsViewModel VM_8 = this.mViewModel;
                {
                    boolean VM_NULL_8 = (VM_8 != null);
                    if (VM_NULL_8) {
                        VM_8.onKeyClick('7');
                    }
                }
                break;
            case 9:
                CallControlsViewModel VM_9 = this.mViewModel;
                {
                    boolean VM_NULL_9 = (VM_9 != null);
                    if (VM_NULL_9) {
                        VM_9.onKeyClick('8');
                    }
                }
                break;
            case 10:
                CallControlsViewModel VM_10 = this.mViewModel;
                {
                    boolean VM_NULL_10 = (VM_10 != null);
                    if (VM_NULL_10) {
                        VM_10.onKeyClick('9');
                    }
                }
                break;
            case 11:
                CallControlsViewModel VM_11 = this.mViewModel;
                {
                    boolean VM_NULL_11 = (VM_11 != null);
                    if (VM_NULL_11) {
                        // Id 11 maps to the star key and id 13 below maps to hash, not to digits.
                        VM_11.onKeyClick('*');
                    }
                }
                break;
            case 12:
                CallControlsViewModel VM_12 = this.mViewModel;
                {
                    boolean VM_NULL_12 = (VM_12 != null);
                    if (VM_NULL_12) {
                        VM_12.onKeyClick('0');
                    }
                }
                break;
            case 13:
                CallControlsViewModel VM_13 = this.mViewModel;
                {
                    boolean VM_NULL_13 = (VM_13 != null);
                    if (VM_NULL_13) {
                        VM_13.onKeyClick('#');
                    }
                }
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long DIRTY;
        int selectionVisibility = 0;
        String liveDataText = null;
        // Copying and then clearing under the lock keeps changes made during this pass for the
        // next pass.
        synchronized(this) {
            DIRTY = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Integer selectedIndex = this.mSelectedIndex;
        CallControlsViewModel VM = this.mViewModel;
        long selectedIndexFlag = DIRTY & 0xaL;
        if (selectedIndexFlag != 0) {
            // safeUnbox gives 0 for a null index, and the value goes straight to setVisibility
            // below.
            selectionVisibility = ViewDataBinding.safeUnbox(selectedIndex);
        }

        long viewModelFlag = DIRTY & 0xdL;
        if (viewModelFlag != 0) {
            LiveData liveData = null;
            boolean viewModelNotNull = VM != null;
            if (viewModelNotNull) {
                liveData = VM.getEnteredText();
            }
            // Re-registering moves the observer to the current model's LiveData, or drops it when
            // there is no model.
            updateLiveDataRegistration(0, liveData);
            if (liveData != null) {
                // A missing model, LiveData or value leaves the text null, which clears the
                // TextView.
                liveDataText = (String) liveData.getValue();
            }
        }

        // Only a full rebind attaches the listeners and sets the root flag, because none of them
        // depend on a variable.
        if ((DIRTY & 8) != 0) {
            digit0.setOnClickListener(mCallbackDigit0);
            digit1.setOnClickListener(mCallbackDigit1);
            digit2.setOnClickListener(mCallbackDigit2);
            digit3.setOnClickListener(mCallbackDigit3);
            digit4.setOnClickListener(mCallbackDigit4);
            digit5.setOnClickListener(mCallbackDigit5);
            digit6.setOnClickListener(mCallbackDigit6);
            digit7.setOnClickListener(mCallbackDigit7);
            digit8.setOnClickListener(mCallbackDigit8);
            digit9.setOnClickListener(mCallbackDigit9);
            hash.setOnClickListener(mCallbackHash);
            star.setOnClickListener(mCallbackStar);
            actionButton.setOnClickListener(mCallbackAction);
            BindingAdapters.setViewFlag(rootLayout, true);
        }

        if (viewModelFlag != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(enteredText, liveDataText);
        }

        if (selectedIndexFlag != 0) {
            // Applied only when the selected index changed or on a full rebind.
            rootLayout.setVisibility(selectionVisibility);
        }
    }

}
