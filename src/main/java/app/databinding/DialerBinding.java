/*
 * Binds the dialer screen to a DialerViewModel: the keypad-enabled and input-text LiveData, three
 * externally supplied click listeners, and the included numpad binding. Setters and LiveData
 * callbacks set dirtyFlags bits, and executeBindings reads the bits once, refreshes only the
 * affected views and then runs the numpad binding's own pass. Text entry is two-way: numberEdit
 * shows the input LiveData, textCallback writes edits back into it, and the before and after text
 * callbacks let the view model react. Avatar and clear-button clicks are routed by callback id
 * through onClick and handleLongClick.
 */
package app.databinding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.taltario.R;

import callback.AfterTextChangedCallback;
import callback.BeforeTextChangedCallback;
import callback.ClickCallback;
import callback.LongClickCallback;
import tags.TagsModel;

import org.linphone.activities.main.dialer.viewmodels.DialerViewModel;

public class DialerBinding extends DialerBindingBase implements LongClickCallback.LongClickHandler, BeforeTextChangedCallback.BeforeTextChangedHandler, AfterTextChangedCallback.AfterTextChangedHandler, ClickCallback.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout rootLayout;
    private final FlexboxBinding numpadBinding;
    private final ImageView backspaceButton;
    private final MaterialButton callButton;
    private final MaterialButton clearButton;
    private final MaterialButton transferButton;
    private final View.OnLongClickListener avatarLongClickListener;
    private final TextViewBindingAdapter.BeforeTextChanged beforeTextChangedCallback;
    private final TextViewBindingAdapter.AfterTextChanged afterTextChangedCallback;
    private final View.OnClickListener avatarClickListener;
    private final View.OnClickListener clearClickListener;
    /**
     * Invoked through the text watcher installed in executeBindings whenever numberEdit changes.
     */
    private InverseBindingListener textCallback;
    /**
     * Bits: 0x1 keypad-enabled LiveData (local field 0), 0x2 input text (local field 1), 0x4
     * accept listener, 0x8 decline listener, 0x10 transfer listener, 0x20 view model, 0x40 full
     * invalidate.
     */
    private long dirtyFlags;

    static {
        // 12 view slots; the numpad layout is included inside the root (slot 0), and its binding
        // lands in slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        DialerBinding.sIncludes.setIncludes(0, new String[] { "numpad" }, new int[] { 8 }, new int[] { R.layout.numpad });
        sViewsWithIds = new SparseIntArray();
        // These ids only locate views; slots 9 to 11 receive no bound values.
        DialerBinding.sViewsWithIds.put(R.id.address_bar, 9);
        DialerBinding.sViewsWithIds.put(R.id.view, 10);
        DialerBinding.sViewsWithIds.put(R.id.controls, 11);
    }

    public DialerBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, DialerBinding.sIncludes, DialerBinding.sViewsWithIds));
    }

    private DialerBinding(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        // 2 is the number of observed LiveData local fields; the two nulls fill base-class slots
        // that have no view in this layout.
        super(bindingComponent, root, 2, (View)array[9], (MaterialButton)array[5], (LinearLayout)array[11], (ImageView)array[1], (EditText)array[2], null, null, (View)array[10]);
        // Two-way binding: pushes the edited text back into the view model
        this.textCallback = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Reads the current text; if the view model or its input LiveData is null, the
                // edit is not stored.
                final String text = TextViewBindingAdapter.getTextString(DialerBinding.this.numberEdit);
                final DialerViewModel dialerViewModel = DialerBinding.this.dialerViewModel;
                if (dialerViewModel != null) {
                    final MutableLiveData<String> inputText = dialerViewModel.getInputText();
                    if (inputText != null) {
                        inputText.setValue(text);
                    }
                }
            }
        };
        this.dirtyFlags = -1L;
        this.keypadButton.setTag(null);
        this.avatarImage.setTag(null);
        this.rootLayout = (RelativeLayout)array[0];
        this.rootLayout.setTag(null);
        this.numpadBinding = (FlexboxBinding)array[8];
        // Links the included numpad binding to this binding as its container.
        this.setContainedBinding(this.numpadBinding);
        (this.backspaceButton = (ImageView)array[3]).setTag(null);
        (this.callButton = (MaterialButton)array[4]).setTag(null);
        (this.clearButton = (MaterialButton)array[6]).setTag(null);
        (this.transferButton = (MaterialButton)array[7]).setTag(null);
        this.numberEdit.setTag(null);
        this.setRootTag(root);
        // These ids reach the handlers as sourceId; only onClick tells them apart (1 avatar, 5
        // clear button).
        this.avatarLongClickListener = new LongClickCallback(this, 2);
        this.beforeTextChangedCallback = new BeforeTextChangedCallback(this, 4);
        this.afterTextChangedCallback = new AfterTextChangedCallback(this, 3);
        this.avatarClickListener = new ClickCallback(this, 1);
        this.clearClickListener = new ClickCallback(this, 5);
        // Called last, so every listener and callback above exists before the first pass attaches
        // them.
        this.invalidateAll();
    }

    /**
     * LiveData callbacks arrive with fieldId 0; returning true marks bit 0x1 and lets the base
     * class schedule a rebind.
     */
    private boolean onDialerDataChanged(final LiveData<Boolean> liveData, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 1 is the input-text LiveData; bit 0x2 re-runs the call-button and text block
     * (mask 0x62).
     */
    private boolean onInputTextChanged(final MutableLiveData<String> inputText, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the numpad counts too, so this binding is not reported settled while the
        // included one still has changes.
        return this.numpadBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 drives the one-time listener wiring and, being part of masks 0x61, 0x62 and
            // 0x60, re-reads both LiveData and the numpad model.
            this.dirtyFlags = 64L;
        }
        // Passes the invalidate down so both layouts are fully rewritten on the next pass.
        this.numpadBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        if (localFieldId == 0) {
            return this.onDialerDataChanged((LiveData<Boolean>)object, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return this.onInputTextChanged((MutableLiveData<String>)object, fieldId);
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the numpad's LiveData observers follow the same lifecycle owner as this
        // layout's.
        this.numpadBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        if (95 == variableId) {
            this.setAcceptListener((View.OnClickListener)variable);
        } else if (94 == variableId) {
            this.setDeclineListener((View.OnClickListener)variable);
        } else if (140 == variableId) {
            this.setTransferListener((View.OnClickListener)variable);
        } else {
            if (148 != variableId) {
                return false;
            }
            this.setDialerViewModel((DialerViewModel)variable);
        }
        return true;
    }

    @Override
    public void setDeclineListener(final View.OnClickListener declineListener) {
        this.declineListener = declineListener;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    public void setAcceptListener(final View.OnClickListener acceptListener) {
        this.acceptListener = acceptListener;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setTransferListener(final View.OnClickListener transferListener) {
        this.transferListener = transferListener;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(140);
        super.requestRebind();
    }

    @Override
    public final boolean handleLongClick(final int sourceId, final View view) {
        final DialerViewModel dialerViewModel = this.dialerViewModel;
        // With no view model, the long click is reported as not consumed.
        return dialerViewModel != null ? dialerViewModel.onAvatarLongClick() : false;
    }

    @Override
    public void setDialerViewModel(final DialerViewModel dialerViewModel) {
        this.dialerViewModel = dialerViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(148);
        super.requestRebind();
    }

    @Override
    public final void handleAfterTextChanged(final int sourceId, final Editable editable) {
        final DialerViewModel dialerViewModel = this.dialerViewModel;
        if (dialerViewModel != null) {
            dialerViewModel.onAfterTextChanged(this.numberEdit, editable);
        }
    }

    @Override
    public final void handleBeforeTextChanged(final int sourceId, final CharSequence text, final int start, final int count, final int after) {
        final DialerViewModel dialerViewModel = this.dialerViewModel;
        if (dialerViewModel != null) {
            // Only the replaced-character count and the new-character count are passed on; the
            // text and start index are not used.
            dialerViewModel.onBeforeTextChanged(this.numberEdit, count, after);
        }
    }

    @Override
    public final void onClick(final int sourceId, final View view) {
        // sourceId 1 is the avatar click and 5 the clear button; any other id is ignored.
        if (sourceId != 1) {
            if (sourceId == 5) {
                final DialerViewModel dialerViewModel = this.dialerViewModel;
                if (dialerViewModel != null) {
                    dialerViewModel.clearInput(false);
                }
            }
        }
        else {
            final DialerViewModel dialerViewModel = this.dialerViewModel;
            if (dialerViewModel != null) {
                dialerViewModel.onAvatarClick();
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
        final View.OnClickListener acceptListener = this.acceptListener;
        final View.OnClickListener declineListener = this.declineListener;
        final View.OnClickListener transferListener = this.transferListener;
        final DialerViewModel dialerViewModel = this.dialerViewModel;
        // Each mask pairs a listener bit with 0x40, so a full invalidate also reattaches all three
        // listeners.
        final long acceptFlags = 0x44L & dirtyFlags;
        final long declineFlags = 0x48L & dirtyFlags;
        final long transferFlags = 0x50L & dirtyFlags;
        String inputValue;
        TagsModel numpadModel;
        boolean keypadEnabled;
        boolean callEnabled;
        // 0x63 skips every view-model read when only listener bits changed.
        if ((0x63L & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x61L) != 0L) {
                LiveData enabledData;
                if (dialerViewModel != null) {
                    enabledData = dialerViewModel.getKeypadEnabled();
                }
                else {
                    enabledData = null;
                }
                this.updateLiveDataRegistration(0, enabledData);
                // A missing value unboxes to false, which disables the keypad button.
                keypadEnabled = ViewDataBinding.safeUnbox(enabledData != null ? (Boolean)enabledData.getValue() : null);
            }
            else {
                keypadEnabled = false;
            }
            if ((dirtyFlags & 0x62L) != 0L) {
                LiveData inputData;
                if (dialerViewModel != null) {
                    inputData = dialerViewModel.getInputText();
                }
                else {
                    inputData = null;
                }
                this.updateLiveDataRegistration(1, inputData);
                if (inputData != null) {
                    inputValue = (String)inputData.getValue();
                }
                else {
                    inputValue = null;
                }
                // Example: "" or null gives length 0 and disables the call button; "123" gives 3
                // and enables it.
                callEnabled = (inputValue != null ? inputValue.length() : 0) > 0;
            }
            else {
                callEnabled = false;
                inputValue = null;
            }
            // The numpad model is not LiveData, so it is re-read only for a new view model or a
            // full invalidate.
            numpadModel = (dirtyFlags & 0x60L) != 0L && dialerViewModel != null ? dialerViewModel.getNumpadModel() : null;
        }
        else {
            numpadModel = null;
            callEnabled = false;
            keypadEnabled = false;
            inputValue = null;
        }
        if ((dirtyFlags & 0x61L) != 0L) {
            this.keypadButton.setEnabled(keypadEnabled);
        }
        // Only set by invalidateAll: listeners are attached once
        if ((dirtyFlags & 0x40L) != 0L) {
            this.avatarImage.setOnClickListener(this.avatarClickListener);
            this.avatarImage.setOnLongClickListener(this.avatarLongClickListener);
            this.clearButton.setOnClickListener(this.clearClickListener);
            TextViewBindingAdapter.setTextWatcher(this.numberEdit, this.beforeTextChangedCallback, null, this.afterTextChangedCallback, this.textCallback);
        }
        if ((dirtyFlags & 0x60L) != 0L) {
            this.numpadBinding.setItem(numpadModel);
        }
        if (declineFlags != 0L) {
            // The decline listener is attached to the backspace button.
            this.backspaceButton.setOnClickListener(declineListener);
        }
        if ((dirtyFlags & 0x62L) != 0L) {
            this.callButton.setEnabled(callEnabled);
            // TextViewBindingAdapter.setText leaves the view unchanged when the text is equal, so
            // a value just written back by textCallback does not start another edit cycle.
            TextViewBindingAdapter.setText(this.numberEdit, inputValue);
        }
        if (acceptFlags != 0L) {
            this.callButton.setOnClickListener(acceptListener);
        }
        if (transferFlags != 0L) {
            this.transferButton.setOnClickListener(transferListener);
        }
        // Runs after setItem, so the numpad applies the model assigned in this same pass.
        ViewDataBinding.executeBindingsOn(this.numpadBinding);
    }
}
