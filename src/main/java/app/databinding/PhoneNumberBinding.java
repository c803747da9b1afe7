/*
 * Concrete binding for a phone-number form that keeps its text fields, switch, country label and
 * buttons in step with LiveData on a PhoneNumberViewModel, and writes user edits back through
 * inverse listeners. Setters and LiveData callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings then snapshots and clears those bits, re-reads only the LiveData whose bits are
 * set, re-registers observers and updates the matching views. An included wait layout follows the
 * visible LiveData and is invalidated, rebound and given the lifecycle owner together with this
 * binding. Tapping the continue label calls onNext on the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.taltario.R;

import callback.ClickCallback;
import app.models.ContactViewModel;
import app.models.PhoneNumberViewModel;
import app.view.BindingAdapters;
import adapters.CheckBoxBindingAdapters;
import adapters.TextBindingAdapter;

/**
 * Implements ClickHandler so that the ClickCallback built in the constructor, with this binding as
 * its handler and id 1, can reach onClick.
 */
public class PhoneNumberBinding extends PhoneNumberBindingBase implements ClickCallback.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Thirteen slots match the bindings array. Slot 0, the root, includes wait_layout, whose
        // binding lands at index 10.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[] {"wait_layout"}, new int[] {10}, new int[] {R.layout.wait_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views located by id rather than by binding tag take the last two slots, 11 and 12.
        sViewsWithIds.put(R.id.top_bar_fragment, 11);
        sViewsWithIds.put(R.id.phone_number_label, 12);
    }

    /**
     * Runs when the phone field's text changes from the UI and copies that text into the view
     * model's phone LiveData. It does nothing when the view model or that LiveData is null, so
     * edits made before setViewModel are not stored.
     */
    private androidx.databinding.InverseBindingListener phoneListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phone: viewModel.phone.setValue(phoneTextViewandroidTextAttrChanged)
            String phoneTextViewandroidTextAttrChanged = TextBindingAdapter.getTextString(phoneField);
            // viewModel
            ContactViewModel viewModel = PhoneNumberBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.phone
            androidx.lifecycle.MutableLiveData viewModelPhone = null;
            // viewModel.phone != null
            boolean viewModelPhoneJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelPhone = viewModel.getPhone();

                viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
                if (viewModelPhoneJavaLangObjectNull) {
                    viewModelPhone.setValue(phoneTextViewandroidTextAttrChanged);
                }
            }
        }
    };
    /**
     * Copies the name field's text into the last name LiveData, with the same two null guards as
     * the phone listener.
     */
    private androidx.databinding.InverseBindingListener nameListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.last_name: viewModel.last_name.setValue(nameFieldandroidTextAttrChanged)
            String nameFieldandroidTextAttrChanged = BindingAdapters.getTextValue(nameField);
            // viewModel.last_name
            androidx.lifecycle.MutableLiveData viewModelLastName = null;
            // viewModel.last_name != null
            boolean viewModelLastNameJavaLangObjectNull = false;
            // viewModel
            ContactViewModel viewModel = PhoneNumberBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelLastName = viewModel.getLastName();

                viewModelLastNameJavaLangObjectNull = (viewModelLastName) != (null);
                if (viewModelLastNameJavaLangObjectNull) {
                    viewModelLastName.setValue(nameFieldandroidTextAttrChanged);
                }
            }
        }
    };
    /**
     * Fired by the name field's text watcher; copies the field's text into the first name LiveData
     * when both the view model and that LiveData exist.
     */
    private androidx.databinding.InverseBindingListener nameTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.first_name: viewModel.first_name.setValue(nameTextandroidTextAttrChanged)
            String nameTextandroidTextAttrChanged = TextBindingAdapter.getTextString(nameField);
            // viewModel.first_name
            androidx.lifecycle.MutableLiveData viewModelFirstName = null;
            // viewModel.first_name != null
            boolean viewModelFirstNameJavaLangObjectNull = false;
            // viewModel
            ContactViewModel viewModel = PhoneNumberBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelFirstName = viewModel.getFirstName();

                viewModelFirstNameJavaLangObjectNull = (viewModelFirstName) != (null);
                if (viewModelFirstNameJavaLangObjectNull) {
                    viewModelFirstName.setValue(nameTextandroidTextAttrChanged);
                }
            }
        }
    };
    /**
     * Stores the switch's checked state into the checked LiveData. Once that LiveData's observer
     * fires, slot 4 is marked dirty and the next pass shows or hides fieldLayout from the same
     * value.
     */
    private androidx.databinding.InverseBindingListener enabledListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.isChecked: viewModel.isChecked.setValue(switchandroidCheckedAttrChanged)
            boolean switchandroidCheckedAttrChanged = enabledSwitch.isChecked();
            // viewModel.isChecked
            androidx.lifecycle.MutableLiveData viewModelIsChecked = null;
            // viewModel.isChecked != null
            boolean viewModelIsCheckedJavaLangObjectNull = false;
            // viewModel
            PhoneNumberViewModel viewModel = PhoneNumberBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelIsChecked = viewModel.getChecked();

                viewModelIsCheckedJavaLangObjectNull = (viewModelIsChecked) != (null);
                if (viewModelIsCheckedJavaLangObjectNull) {
                    viewModelIsChecked.setValue(switchandroidCheckedAttrChanged);
                }
            }
        }
    };
    /**
     * Copies the email field's text into the email LiveData, skipping the write when the view
     * model or LiveData is null.
     */
    private androidx.databinding.InverseBindingListener emailListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.email: viewModel.email.setValue(emailFieldandroidTextAttrChanged)
            String emailFieldandroidTextAttrChanged = BindingAdapters.getTextValue(emailField);
            // viewModel
            PhoneNumberViewModel viewModel = PhoneNumberBinding.this.viewModel;
            // viewModel.email
            androidx.lifecycle.MutableLiveData viewModelEmail = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.email != null
            boolean viewModelEmailJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelEmail = viewModel.getEmail();

                viewModelEmailJavaLangObjectNull = (viewModelEmail) != (null);
                if (viewModelEmailJavaLangObjectNull) {
                    viewModelEmail.setValue(emailFieldandroidTextAttrChanged);
                }
            }
        }
    };
    /**
     * Fired by the email field's text watcher; copies the text into the email hint LiveData under
     * the same null guards.
     */
    private androidx.databinding.InverseBindingListener emailTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.emailHint: viewModel.emailHint.setValue(emailTextandroidTextAttrChanged)
            String emailTextandroidTextAttrChanged = TextBindingAdapter.getTextString(emailField);
            // viewModel
            PhoneNumberViewModel viewModel = PhoneNumberBinding.this.viewModel;
            // viewModel.emailHint
            androidx.lifecycle.MutableLiveData viewModelEmailHint = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.emailHint != null
            boolean viewModelEmailHintJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelEmailHint = viewModel.getEmailHint();

                viewModelEmailHintJavaLangObjectNull = (viewModelEmailHint) != (null);
                if (viewModelEmailHintJavaLangObjectNull) {
                    viewModelEmailHint.setValue(emailTextandroidTextAttrChanged);
                }
            }
        }
    };
    /**
     * Copies the display name field's text into the display name LiveData, skipping the write when
     * the view model or LiveData is null.
     */
    private androidx.databinding.InverseBindingListener titleListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.displayName: viewModel.displayName.setValue(displayNameFieldandroidTextAttrChanged)
            String displayNameFieldandroidTextAttrChanged = TextBindingAdapter.getTextString(displayNameField);
            // viewModel.displayName != null
            boolean viewModelDisplayNameJavaLangObjectNull = false;
            // viewModel.displayName
            androidx.lifecycle.MutableLiveData viewModelDisplayName = null;
            // viewModel
            PhoneNumberViewModel viewModel = PhoneNumberBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelDisplayName = viewModel.getDisplayName();

                viewModelDisplayNameJavaLangObjectNull = (viewModelDisplayName) != (null);
                if (viewModelDisplayNameJavaLangObjectNull) {
                    viewModelDisplayName.setValue(displayNameFieldandroidTextAttrChanged);
                }
            }
        }
    };

    /**
     * Bits 0x1 to 0x200 mark the ten observed LiveData slots 0 to 9. Bit 0x400 marks the back
     * listener, 0x800 the next listener, 0x1000 the view model and 0x2000 a full invalidate. The
     * field starts with every bit set, and the constructor's invalidateAll resets it to 0x2000.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mRoot;

    /**
     * Child binding for the included wait layout; it is invalidated, rebound and given the
     * lifecycle owner alongside this binding.
     */
    @NonNull
    private final WaitLayoutBinding waitLayout;

    @NonNull
    private final ImageView nextButton;

    @NonNull
    private final TextInputEditText phoneField;

    @NonNull
    private final TextInputEditText nameField;

    @NonNull
    private final SwitchMaterial enabledSwitch;

    @NonNull
    private final TextInputLayout fieldLayout;

    @NonNull
    private final TextInputEditText emailField;

    @NonNull
    private final TextInputEditText displayNameField;

    @NonNull
    private final TextView continueLabel;

    /**
     * Attached to the continue label on a full-invalidate pass.
     */
    @NonNull
    private final View.OnClickListener clickCallback;

    public PhoneNumberBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves the 13 binding slots from the inflated root and delegates to the private
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private PhoneNumberBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 10 as the local field count, one per LiveData slot registered in executeBindings,
        // together with the three views the base class holds.
        super(bindingComponent, root, 10
                , (TextView) bindings[12]
                , (TextView) bindings[2]
                , (FragmentContainerView) bindings[11]
                );
        this.mRoot = (RelativeLayout) bindings[0];
        // The tags used to locate each view during mapping are cleared once the view is stored.
        this.mRoot.setTag(null);
        this.waitLayout = (WaitLayoutBinding) bindings[10];
        // Marks the included wait layout binding as contained by this one.
        setContainedBinding(this.waitLayout);
        this.nextButton = (ImageView) bindings[1];
        this.nextButton.setTag(null);
        this.phoneField = (TextInputEditText) bindings[3];
        this.phoneField.setTag(null);
        this.nameField = (TextInputEditText) bindings[4];
        this.nameField.setTag(null);
        this.enabledSwitch = (SwitchMaterial) bindings[5];
        this.enabledSwitch.setTag(null);
        this.fieldLayout = (TextInputLayout) bindings[6];
        this.fieldLayout.setTag(null);
        this.emailField = (TextInputEditText) bindings[7];
        this.emailField.setTag(null);
        this.displayNameField = (TextInputEditText) bindings[8];
        this.displayNameField.setTag(null);
        this.continueLabel = (TextView) bindings[9];
        this.continueLabel.setTag(null);
        this.countryText.setTag(null);

        // The click callback below must be created before invalidateAll, because the first pass
        // attaches it to the continue label.
        setRootTag(root);
        // Listeners
            this.clickCallback = new ClickCallback(this, 1);
            // invalidate all pending bindings
        invalidateAll();
    }

    /**
     * Pending work exists if any of this binding's dirty bits is set or the included wait layout
     * still has unbound changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (waitLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sets only the full-invalidate bit 0x2000. Every refresh mask in executeBindings includes
     * that bit, so all values, listeners and watchers are rebound on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 8192L;
        }
        // The child keeps its own flags, so it is invalidated separately before the rebind is
        // requested.
        waitLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Called when the observed LiveData in slot localFieldId changes. Slot n goes to a handler
     * that sets bit 1 << n; for example, slot 7 sets 0x80. A true return lets the base class
     * request a rebind, and unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNameField((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeEmailField((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeCountryField((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3 :
                return onChangeVisibleField((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4 :
                return onChangeEnabledField((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 5 :
                return onChangeTitleField((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 6 :
                return onChangeLoadingFlag((androidx.lifecycle.LiveData) object, fieldId);
            case 7 :
                return onChangeSubtitleField((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 8 :
                return onChangeErrorField((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 9 :
                return onChangePhoneField((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, the id a LiveData change is reported with, marks the slot dirty. The
     * handlers below follow the same pattern, each with its own bit.
     */
    private boolean onChangeNameField(androidx.lifecycle.MutableLiveData NameField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeEmailField(androidx.lifecycle.MutableLiveData EmailField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCountryField(androidx.lifecycle.MutableLiveData CountryField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVisibleField(androidx.lifecycle.MutableLiveData VisibleField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeEnabledField(androidx.lifecycle.MutableLiveData EnabledField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTitleField(androidx.lifecycle.MutableLiveData TitleField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 6 is the only slot typed as plain LiveData, matching the isEnabled value registered
     * there in executeBindings.
     */
    private boolean onChangeLoadingFlag(androidx.lifecycle.LiveData LoadingFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSubtitleField(androidx.lifecycle.MutableLiveData SubtitleField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeErrorField(androidx.lifecycle.MutableLiveData ErrorField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangePhoneField(androidx.lifecycle.MutableLiveData PhoneField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        waitLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (122 == variableId) {
            setOnBackClickListener((View.OnClickListener) variable);
        }
        else if (77 == variableId) {
            setOnNextClickListener((View.OnClickListener) variable);
        }
        else if (148 == variableId) {
            setViewModel((PhoneNumberViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnNextClickListener(@Nullable View.OnClickListener OnNextClickListener) {
        this.nextClickListener = OnNextClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    @Override
    public void setOnBackClickListener(@Nullable View.OnClickListener OnBackClickListener) {
        this.backClickListener = OnBackClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable PhoneNumberViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(148);
        super.requestRebind();
    }

    @Override
    public final void onClick(int callbackId, View view) {
        // viewModel
        PhoneNumberViewModel viewModel = PhoneNumberBinding.this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onNext();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // backClickListener
        View.OnClickListener backClick = backClickListener;
        // nextClickListener
        View.OnClickListener nextClickListener = this.nextClickListener;
        // viewModel
        PhoneNumberViewModel viewModel = this.viewModel;
        // viewModel.first_name.getValue()
        String viewModelFirstNameGetValue = null;
        // viewModel.last_name.getValue()
        String viewModelLastNameGetValue = null;
        // viewModel.displayName.getValue()
        String viewModelDisplayNameGetValue = null;
        // viewModel.visible.getValue()
        Boolean viewModelVisibleGetValue = null;
        // viewModel.isChecked.getValue()
        Boolean viewModelIsCheckedGetValue = null;
        // viewModel.isChecked.getValue(), unboxed
        boolean viewModelIsCheckedGetValueJavaLangBooleanUnboxed = false;
        // viewModel.isChecked.getValue() ? View.VISIBLE : View.GONE
        int viewModelIsCheckedVisibility = 0;
        // viewModel.emailHint.getValue()
        String viewModelEmailHintGetValue = null;
        // viewModel.isEnabled.getValue(), unboxed
        boolean viewModelIsEnabledGetValueJavaLangBooleanUnboxed = false;
        // viewModel.phone.getValue()
        String viewModelPhoneGetValue = null;
        // viewModel.email.getValue()
        String viewModelEmailGetValue = null;
        // viewModel.country.getValue()
        String viewModelCountryGetValue = null;
        // viewModel.country.getValue().length()
        int viewModelCountryGetValueLength = 0;

        // Mask 0x33ff covers the ten slot bits, the view model bit and the full-invalidate bit, so
        // listener-only changes skip every LiveData read. For example, when the phone LiveData in
        // slot 7 changes, bit 0x80 is set and only the 0x3080 blocks re-read it and rewrite the
        // phone field.
        if ((dirtyFlags & 0x33ffL) != 0) {

            if ((dirtyFlags & 0x3001L) != 0) {
                // read viewModel.first_name
                LiveData viewModelFirstName = null;
                if (viewModel != null) {
                    viewModelFirstName = viewModel.getFirstName();
                }
                // Moves the slot 0 observer to the current LiveData, or drops it when the view
                // model or LiveData is null, so a replaced view model stops driving the views.
                updateLiveDataRegistration(0, viewModelFirstName);

                // When the LiveData is missing, the value stays null and null is passed to the
                // matching text setter further down.
                if (viewModelFirstName != null) {
                    // read viewModel.first_name.getValue()
                    viewModelFirstNameGetValue = (String) viewModelFirstName.getValue();
                }
            }
            if ((dirtyFlags & 0x3002L) != 0) {
                // read viewModel.last_name
                LiveData viewModelLastName = null;
                if (viewModel != null) {
                    viewModelLastName = viewModel.getLastName();
                }
                updateLiveDataRegistration(1, viewModelLastName);

                if (viewModelLastName != null) {
                    // read viewModel.last_name.getValue()
                    viewModelLastNameGetValue = (String) viewModelLastName.getValue();
                }
            }
            if ((dirtyFlags & 0x3004L) != 0) {
                // read viewModel.displayName
                LiveData viewModelDisplayName = null;
                if (viewModel != null) {
                    viewModelDisplayName = viewModel.getDisplayName();
                }
                updateLiveDataRegistration(2, viewModelDisplayName);

                if (viewModelDisplayName != null) {
                    // read viewModel.displayName.getValue()
                    viewModelDisplayNameGetValue = (String) viewModelDisplayName.getValue();
                }
            }
            if ((dirtyFlags & 0x3008L) != 0) {
                // read viewModel.visible
                LiveData viewModelVisible = null;
                if (viewModel != null) {
                    viewModelVisible = viewModel.getVisible();
                }
                updateLiveDataRegistration(3, viewModelVisible);

                if (viewModelVisible != null) {
                    // read viewModel.visible.getValue()
                    viewModelVisibleGetValue = (Boolean) viewModelVisible.getValue();
                }
            }
            if ((dirtyFlags & 0x3010L) != 0) {
                // read viewModel.isChecked
                LiveData viewModelIsChecked = null;
                if (viewModel != null) {
                    viewModelIsChecked = viewModel.getChecked();
                }
                updateLiveDataRegistration(4, viewModelIsChecked);

                if (viewModelIsChecked != null) {
                    // read viewModel.isChecked.getValue()
                    viewModelIsCheckedGetValue = (Boolean) viewModelIsChecked.getValue();
                }
                // safeUnbox turns a null value into false, so a missing checked value leaves the
                // switch off and hides fieldLayout.
                viewModelIsCheckedGetValueJavaLangBooleanUnboxed = ViewDataBinding.safeUnbox(viewModelIsCheckedGetValue);
                // These branch bits are set only on the local copy and record which side of the
                // checked test was taken.
                if((dirtyFlags & 0x3010L) != 0) {
                    if(viewModelIsCheckedGetValueJavaLangBooleanUnboxed) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }

                    // read viewModel.isChecked.getValue() ? View.VISIBLE : View.GONE
                    viewModelIsCheckedVisibility = viewModelIsCheckedGetValueJavaLangBooleanUnboxed ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x3020L) != 0) {
                // read viewModel.emailHint
                LiveData viewModelEmailHint = null;
                if (viewModel != null) {
                    viewModelEmailHint = viewModel.getEmailHint();
                }
                updateLiveDataRegistration(5, viewModelEmailHint);

                if (viewModelEmailHint != null) {
                    // read viewModel.emailHint.getValue()
                    viewModelEmailHintGetValue = (String) viewModelEmailHint.getValue();
                }
            }
            if ((dirtyFlags & 0x3040L) != 0) {
                // read viewModel.isEnabled
                LiveData viewModelIsEnabled = null;
                if (viewModel != null) {
                    // A null isEnabled LiveData or a null value unboxes to false, which disables
                    // the continue label.
                    viewModelIsEnabled = viewModel.isEnabled();
                }
                updateLiveDataRegistration(6, viewModelIsEnabled);

                // read viewModel.isEnabled.getValue()
                viewModelIsEnabledGetValueJavaLangBooleanUnboxed = ViewDataBinding.safeUnbox(viewModelIsEnabled != null ? (Boolean) viewModelIsEnabled.getValue() : null);
            }
            if ((dirtyFlags & 0x3080L) != 0) {
                // read viewModel.phone
                LiveData viewModelPhone = null;
                if (viewModel != null) {
                    viewModelPhone = viewModel.getPhone();
                }
                updateLiveDataRegistration(7, viewModelPhone);

                if (viewModelPhone != null) {
                    // read viewModel.phone.getValue()
                    viewModelPhoneGetValue = (String) viewModelPhone.getValue();
                }
            }
            if ((dirtyFlags & 0x3100L) != 0) {
                // read viewModel.email
                LiveData viewModelEmail = null;
                if (viewModel != null) {
                    viewModelEmail = viewModel.getEmail();
                }
                updateLiveDataRegistration(8, viewModelEmail);

                if (viewModelEmail != null) {
                    // read viewModel.email.getValue()
                    viewModelEmailGetValue = (String) viewModelEmail.getValue();
                }
            }
            if ((dirtyFlags & 0x3200L) != 0) {
                // read viewModel.country
                LiveData viewModelCountry = null;
                if (viewModel != null) {
                    viewModelCountry = viewModel.getCountry();
                }
                updateLiveDataRegistration(9, viewModelCountry);

                if (viewModelCountry != null) {
                    // read viewModel.country.getValue()
                    viewModelCountryGetValue = (String) viewModelCountry.getValue();
                }

                // A null country and an empty country both give length 0, so the label falls back
                // to the select_your_country string; a non-empty country is shown as it is.
                viewModelCountryGetValueLength = viewModelCountryGetValue != null ? viewModelCountryGetValue.length() : 0;
                if((dirtyFlags & 0x3200L) != 0) {
                    if(viewModelCountryGetValueLength > 0) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }

                    // read viewModel.country.getValue().length() > 0 ? viewModel.country.getValue() : @string/select_your_country
                    viewModelCountryGetValue = viewModelCountryGetValueLength > 0 ? viewModelCountryGetValue : countryText.getResources().getString(R.string.select_your_country);
            }
        }

        // The wait layout's loading state follows the visible LiveData registered at slot 3.
        if ((dirtyFlags & 0x3008L) != 0) {
            this.waitLayout.setLoading(viewModelVisibleGetValue);
        }
        // The next button's listener is reattached when the listener changes or on a full
        // invalidate.
        if ((dirtyFlags & 0x2800L) != 0) {
            this.nextButton.setOnClickListener(nextClickListener);
        }
        // Bit 0x2000 is set only by invalidateAll, so these watchers, inverse listeners and the
        // continue click callback are attached once per full invalidate rather than on every data
        // change.
        if ((dirtyFlags & 0x2000L) != 0) {
            BindingAdapters.setFocusable(this.phoneField, true);
            // The phone field gets only a text watcher carrying phoneListener, while the name and
            // email fields each get both a text-changed listener and a watcher.
            TextBindingAdapter.setTextWatcher(this.phoneField, null, null, null, phoneListener);
            BindingAdapters.setClickable(this.nameField, true);
            BindingAdapters.setTextAttrChanged(this.nameField, this.nameListener);
            TextBindingAdapter.setTextWatcher(this.nameField, null, null, null, nameTextListener);
            CheckBoxBindingAdapters.setCheckedAttrChanged(this.enabledSwitch, null, enabledListener);
            BindingAdapters.setFocusableTouch(this.emailField, true);
            BindingAdapters.setTextAttrChanged(this.emailField, this.emailListener);
            TextBindingAdapter.setTextWatcher(this.emailField, null, null, null, emailTextListener);
            TextBindingAdapter.setTextWatcher(this.displayNameField, null, null, null, titleListener);
            this.continueLabel.setOnClickListener(this.clickCallback);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            TextBindingAdapter.setText(this.phoneField, viewModelPhoneGetValue);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            BindingAdapters.setTextIfChanged(this.nameField, viewModelLastNameGetValue);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            TextBindingAdapter.setText(this.nameField, viewModelFirstNameGetValue);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            // The same unboxed value sets the switch and makes fieldLayout VISIBLE when true or
            // GONE when false.
            CheckBoxBindingAdapters.setChecked(this.enabledSwitch, viewModelIsCheckedGetValueJavaLangBooleanUnboxed);
            this.fieldLayout.setVisibility(viewModelIsCheckedVisibility);
        }
        if ((dirtyFlags & 0x3100L) != 0) {
            BindingAdapters.setTextIfChanged(this.emailField, viewModelEmailGetValue);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            TextBindingAdapter.setText(this.emailField, viewModelEmailHintGetValue);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            TextBindingAdapter.setText(this.displayNameField, viewModelDisplayNameGetValue);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            // The continue label is enabled from the isEnabled value, and its clicks go through
            // clickCallback to onNext.
            this.continueLabel.setEnabled(viewModelIsEnabledGetValueJavaLangBooleanUnboxed);
        }
        if ((dirtyFlags & 0x2400L) != 0) {
            // The back click listener is attached to countryText and refreshed on bit 0x400 or on
            // a full invalidate.
            this.countryText.setOnClickListener(backClick);
        }
        if ((dirtyFlags & 0x3200L) != 0) {
            // Shows either the country value or the fallback string chosen above.
            TextBindingAdapter.setText(this.countryText, viewModelCountryGetValue);
        }
        // Runs the included wait layout's own pending bindings after this binding's views are set.
        executeBindingsOn(this.waitLayout);
    }
}
