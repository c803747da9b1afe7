/*
 * Binds a contact row's two marquee text views to a ContactViewModel. The first view shows the
 * contact's name, falling back to the view model's display name, and the second shows the
 * subtitle. A change in the observed contact or display-name LiveData, or a new view model, sets a
 * bit in dirtyFlags and requests a rebind, and executeBindings re-reads only what those bits
 * cover.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import org.linphone.core.Friend;
import org.linphone.views.MarqueeTextView;

import contactviewmodels.ContactViewModel;

public class ContactNameBinding extends ContactNameBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    private final LinearLayout contactLayout;
    private final MarqueeTextView contactNameText;
    private final MarqueeTextView contactDisplayNameText;

    /**
     * Bits: 0x1 display name changed, 0x2 contact changed, 0x4 new view model, 0x8 full
     * invalidate. Bits 0x10 and 0x20 are set only on the local copy in executeBindings, to record
     * whether the contact's name was null.
     */
    private long dirtyFlags = -1L;
    public ContactNameBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private ContactNameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed LiveData slots: 0 for the display name and 1 for the contact.
        super(bindingComponent, root, 2
            );
        this.contactLayout = (LinearLayout) bindings[0];
        this.contactLayout.setTag(null);
        this.contactNameText = (MarqueeTextView) bindings[1];
        this.contactNameText.setTag(null);
        this.contactDisplayNameText = (MarqueeTextView) bindings[2];
        this.contactDisplayNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number selects the handler; slot 0 is the display name and slot 1 the contact,
        // matching the registrations in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDisplayName((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelContact((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 is inside mask 0xf, so a display-name change re-reads the contact first to decide
     * whether the display name is shown at all.
     */
    private boolean onChangeViewModelDisplayName(androidx.lifecycle.MutableLiveData ViewModelDisplayName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContact(androidx.lifecycle.MutableLiveData ViewModelContact, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 37 is accepted; a value that is not a ContactViewModel fails the cast.
        if (37 == variableId) {
            setViewModel((ContactViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 is, besides invalidate, the only bit that re-reads the subtitle, because the
     * subtitle comes from a plain getter and is not observed.
     */
    public void setViewModel(ContactViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelDisplayNameGetValue = null;
        String contactNameTextValue = null;
        boolean viewModelContactNameIsNull = false;
        String viewModelSubtitle = null;
        Friend viewModelContactGetValue = null;
        String viewModelContactGetValueGetName = null;
        LiveData viewModelContact = null;
        ContactViewModel viewModel = this.viewModel;
        LiveData viewModelDisplayName = null;

        // Any pending bit re-reads the contact's name, since a change to either LiveData can alter
        // which string the name view shows. With a null model, the contact and name stay null, so
        // the name counts as missing.
        if (((dirtyFlags & 0xfL) != 0)) {



                if (viewModel != null) {
                    // read viewModel.contact
                    viewModelContact = viewModel.getContact();
                }
                // Slot 1; later changes to this contact LiveData arrive in
                // onChangeViewModelContact.
                updateLiveDataRegistration(1, viewModelContact);


                if (viewModelContact != null) {
                    // read viewModel.contact.getValue()
                    viewModelContactGetValue = (Friend) viewModelContact.getValue();
                }


                if (viewModelContactGetValue != null) {
                    // read viewModel.contact.getValue().getName()
                    viewModelContactGetValueGetName = viewModelContactGetValue.getName();
                }


                // read viewModel.contact.getValue().getName() == null
                viewModelContactNameIsNull = (viewModelContactGetValueGetName) == (null);
            // 0x20 means the name is null and triggers reading the display name; 0x10 means the
            // contact's own name is used.
            if((dirtyFlags & 0xfL) != 0) {
                if(viewModelContactNameIsNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


            if (((dirtyFlags & 0xcL) != 0)) {

                if (viewModel != null) {
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.getSubtitle();
                }
            }
        }
        // The display name is fetched and registered only when the contact has no name. Example: a
        // contact named Ann shows Ann and leaves slot 0 as it was; a null name with display name
        // Guest shows Guest.
        if (((dirtyFlags & 0x20L) != 0)) {



                if (viewModel != null) {
                    // read viewModel.displayName
                    viewModelDisplayName = viewModel.getDisplayName();
                }
                updateLiveDataRegistration(0, viewModelDisplayName);


                if (viewModelDisplayName != null) {
                    // read viewModel.displayName.getValue()
                    viewModelDisplayNameGetValue = (String) viewModelDisplayName.getValue();
                }
        }

        if ((dirtyFlags & 0xfL) != 0) {
            // the display name stands in when the contact has no name
            contactNameTextValue = ((viewModelContactNameIsNull)?(viewModelDisplayNameGetValue):(viewModelContactGetValueGetName));
        }
        if ((dirtyFlags & 0xfL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contactNameText, contactNameTextValue);
        }
        // The subtitle text changes only on a new model or a full invalidate.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contactDisplayNameText, viewModelSubtitle);
        }
    }
}
