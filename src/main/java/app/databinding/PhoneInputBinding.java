/*
 * Binds a phone-number entry layout to a PhoneInputViewModel in both directions. The view model's
 * input LiveData fills the text field, and the text watcher writes edits back into that LiveData.
 * Its hidden LiveData hides the whole root layout, and isSipAddress picks the hint and the
 * keyboard type. Clicks on the action icon go through a ClickCallback to onClick, which calls the
 * view model's onActionClick, while setters and LiveData changes set bits in dirtyFlags that
 * executeBindings applies part by part.
 */
package app.databinding;

import android.text.InputType;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.taltario.R;

import adapters.TextBindingAdapter;
import callback.ClickCallback;
import phoneinput.PhoneInputViewModel;

public class PhoneInputBinding extends PhoneInputBindingBase implements ClickCallback.ClickHandler {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextInputEditText phoneInput;
    @NonNull
    private final TextInputLayout phoneLayout;
    @Nullable
    private final View.OnClickListener clickListener;
    @NonNull
    private InverseBindingListener textWatcher;
    /**
     * Pending-change bits are 1 for the input LiveData, 2 for the hidden LiveData, 4 for the view
     * model and 8 for a full rebind.
     */
    private long dirtyFlags;

    public PhoneInputBinding(@Nullable DataBindingComponent bindingComponent, @Nullable View root) {
        // Collects four views: the root layout, the text input layout, the edit text, and at index
        // 3 the action icon, which goes to the base constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PhoneInputBinding(@Nullable DataBindingComponent bindingComponent, @Nullable View root, @Nullable Object[] bindings) {
        // The slot count of 2 matches the input and hidden LiveData registered in executeBindings.
        super(bindingComponent, root, 2, (ImageView) bindings[3]);
        // Two-way binding: writes the edited text back into the view model.
        this.textWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                String phoneNumber = TextBindingAdapter.getText(PhoneInputBinding.this.phoneInput);
                PhoneInputViewModel viewModel = PhoneInputBinding.this.viewModel;
                // A null view model or a null input LiveData drops the edit without any effect.
                if ((viewModel != null ? 1 : 0) != 0) {
                    MutableLiveData<String> inputData = viewModel.getInput();
                    if ((inputData == null ? 0 : 1) != 0) {
                        // Writes into the LiveData observed in slot 0, so it can flag bit 1 and
                        // lead to a rebind that puts the same text back into the field.
                        inputData.setValue(phoneNumber);
                    }
                }
            }
        };
        this.dirtyFlags = -1L;
        this.actionIcon.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.phoneLayout = (TextInputLayout) bindings[1];
        this.phoneLayout.setTag(null);
        this.phoneInput = (TextInputEditText) bindings[2];
        this.phoneInput.setTag(null);
        setRootTag(root);
        // onClick does not look at the id 1, and this callback is the only click source set up
        // here.
        this.clickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is part of every mask in executeBindings, and it is the only bit that attaches
            // the click listener and the text watcher.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Slot 0 holds the input LiveData and slot 1 the hidden LiveData.
                return this.onPrimaryDataChanged((MutableLiveData) object, fieldId);
            }
            case 1: {
                return this.onSecondaryDataChanged((MutableLiveData) object, fieldId);
            }
        }
        return false;
    }

    private boolean onPrimaryDataChanged(MutableLiveData<String> data, int fieldId) {
        // Only field id 0 marks the input dirty; other ids return false and schedule nothing.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onSecondaryDataChanged(MutableLiveData<Boolean> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable PhoneInputViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 makes the next pass re-read input, hidden and isSipAddress from the new model.
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 37 is the only variable id accepted; any other id returns false.
        if (37 == variableId) {
            this.setViewModel((PhoneInputViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reads and clears the flags under the lock, so changes flagged during the pass are kept
        // for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        PhoneInputViewModel viewModel = this.viewModel;
        String phoneValue = null;
        boolean isVisible = false;
        int visibility = View.VISIBLE;
        String hintValue = null;
        int inputType = InputType.TYPE_NULL;

        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData<String> inputData = viewModel != null ? viewModel.getInput() : null;
                updateLiveDataRegistration(0, inputData);

                // A null LiveData leaves phoneValue null, and that null is passed on to setText.
                if (inputData != null) {
                    phoneValue = inputData.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData<Boolean> visibilityData = viewModel != null ? viewModel.getHidden() : null;
                updateLiveDataRegistration(1, visibilityData);

                // safeUnbox maps null to false, so a missing hidden value keeps the layout shown.
                isVisible = ViewDataBinding.safeUnbox(visibilityData != null ? visibilityData.getValue() : null);
                if ((dirtyFlags & 0xeL) != 0) {
                    dirtyFlags |= isVisible ? 0x200L : 0x100L;
                }
                // True from getHidden hides the root layout with GONE, and false shows it.
                visibility = isVisible ? View.GONE : View.VISIBLE;
            }
            // isSipAddress is a plain call rather than LiveData, so it is re-read only for a new
            // model or a full rebind (0xc = 8 | 4); a null model counts as not SIP.
            if ((dirtyFlags & 0xcL) != 0) {
                boolean sipAddress = false;
                if (viewModel != null) {
                    sipAddress = viewModel.isSipAddress();
                }

                if ((dirtyFlags & 0xcL) != 0) {
                    dirtyFlags |= sipAddress ? 0x20L : 0x10L;
                    dirtyFlags |= sipAddress ? 0x80L : 0x40L;
                }
                // Example: a SIP address gives a text keyboard with the email-address variation
                // and the sip_address hint; otherwise it gives the phone keyboard and the
                // phone_number hint.
                inputType = sipAddress ? (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS) : InputType.TYPE_CLASS_PHONE;
                hintValue = this.phoneLayout.getResources().getString(sipAddress ? R.string.sip_address : R.string.phone_number);
            }
        }
        if ((dirtyFlags & 8L) != 0) {
            // Attached only on a full rebind, since the click listener and the watcher are
            // assigned only in the constructor.
            this.actionIcon.setOnClickListener(this.clickListener);
            TextBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, this.textWatcher);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.rootLayout.setVisibility(visibility);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.phoneLayout.setHint(hintValue);
            if (ViewDataBinding.getBuildSdkInt() >= 3) {
                this.phoneInput.setInputType(inputType);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Runs on input changes as well as on a new model or a full rebind (0xd = 8 | 4 | 1).
            TextBindingAdapter.setText(this.phoneInput, phoneValue);
        }
    }

    @Override
    public final void onClick(int n, View view) {
        // The click id and the view are ignored, and with no view model the click does nothing.
        PhoneInputViewModel viewModel = this.viewModel;

        if ((viewModel != null ? 1 : 0) != 0) {
            viewModel.onActionClick();
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
