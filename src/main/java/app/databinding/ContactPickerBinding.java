/*
 * Abstract binding for a contact row made of an avatar image and its container. Subclasses
 * implement setPhoneItem, which takes a chat view model, and setContactItem, which takes a contact
 * item; the constructor only stores the two resolved views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.chat.ChatViewModel;
import app.contacts.ContactItem;

public abstract class ContactPickerBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final LinearLayout contactContainer;
    protected ContactItem mContact;

    protected ChatViewModel mPhone;

    protected ContactPickerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView avatarImage, LinearLayout contactContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.contactContainer = contactContainer;
    }
    public abstract void setPhoneItem(@Nullable ChatViewModel phoneItem);

    public abstract void setContactItem(@Nullable ContactItem contactItem);

}
