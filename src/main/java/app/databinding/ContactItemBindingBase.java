package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import contactviewmodels.ContactViewModel;

/** Base of a contact row bound to one contact (the conference participant cell). */
public abstract class ContactItemBindingBase extends ViewDataBinding {
    public final RelativeLayout avatar;

    protected ContactViewModel contactViewModel;

    protected ContactItemBindingBase(Object bindingComponent, View root, int localFieldCount, RelativeLayout avatar) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
    }

    public abstract void setContactViewModel(ContactViewModel contactViewModel);

    /** The name the including conference header sets the contact under. */
    public void setContact(ContactViewModel contact) {
        setContactViewModel(contact);
    }
}
