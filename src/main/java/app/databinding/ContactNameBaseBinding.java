package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import contactviewmodels.ContactViewModel;

/** Base of the contact name line (name and subtitle) bound to one contact. */
public abstract class ContactNameBaseBinding extends ViewDataBinding {
    protected ContactViewModel viewModel;

    protected ContactNameBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
