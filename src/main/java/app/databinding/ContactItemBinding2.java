package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.taltario.R;

import org.linphone.core.Friend;

import adapters.TextBindingAdapter;
import app.contacts.ContactViewModel;
import app.view.BindingAdapters;

/**
 * Binds one contact row from a ContactViewModel. Dirty bits: 0x1 display name changed, 0x2 contact
 * changed, 0x4 view model replaced, 0x8 full refresh. Bits 0x10 to 0x200 are set only on the local
 * copy inside executeBindings().
 */
public class ContactItemBinding2 extends ContactItemBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The avatar layout is found by id, not by tag, and lands in slot 6, which the private
        // constructor hands to the super constructor.
        sViewsWithIds.put(R.id.avatar, 6);
    }
    // views
    private final RelativeLayout rootLayout;
    private final TextView titleText;
    private final ImageView firstImage;

    private final ImageView secondImage;

    private final TextView subtitleText;

    private final View separator;

    public ContactItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 7 is the slot count: 0 to 5 are tagged views and 6 is the avatar layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. 0x8 falls under both the 0xc and 0xf masks in executeBindings(), so
            // the next pass rewrites every view.
            dirtyFlags = 0x8L;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    /**
     * Local field 0 is the display-name LiveData and 1 is the contact LiveData, the same ids used
     * with them in executeBindings(). Only fieldId 0 marks anything dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDisplayName((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeContact((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDisplayName(androidx.lifecycle.MutableLiveData helper, int fieldId) {
        if (fieldId == 0) {

            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContact(androidx.lifecycle.MutableLiveData helper, int fieldId) {
        if (fieldId == 0) {

            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // 37 is the contact view model id. Any other id returns false and changes nothing.
            if (37 == variableId) {
                setContactViewModel((ContactViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setContactViewModel(ContactViewModel ContactViewModel) {
        this.contactViewModel = ContactViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during the
        // pass sets bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        ContactViewModel ContactViewModel = contactViewModel;
        boolean contactNameIsNull = false;
        String contactName = null;
        String contactSubtitle = null;
        boolean contactIsMe = false;
        boolean contactIsFavourite = false;
        int contactIsMeVisibility = 0;
        int contactIsFavouriteVisibility = 0;
        LiveData contact = null;
        LiveData contactDisplayName = null;
        String contactDisplayNameValue = null;


        if ((dirtyFlags & 0xfL) != 0) {

            // isMe, subtitle and favourite are re-read only when the view model was replaced or on
            // a full refresh. A null view model leaves them false and null, which hides both the
            // badge and the separator.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (ContactViewModel != null) {
                        contactIsMe = ContactViewModel.isMe();
                        contactSubtitle = ContactViewModel.getSubtitle();
                        contactIsFavourite = ContactViewModel.isFavourite();
                    }
                if((dirtyFlags & 0xcL) != 0) {
                    if(contactIsMe) {
                                dirtyFlags |= 0x80L;
                    }
                    else {
                                dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0xcL) != 0) {
                    if(contactIsFavourite) {
                                dirtyFlags |= 0x200L;
                    }
                    else {
                                dirtyFlags |= 0x100L;
                    }
                }


                        contactIsFavouriteVisibility = contactIsFavourite ? View.VISIBLE : View.GONE;
                        contactIsMeVisibility = contactIsMe ? View.VISIBLE : View.GONE;
            }


                        // The contact is re-read for any of bits 0x1 to 0x8, even when only the
                        // display name changed.
                        contact = ContactViewModel != null ? ContactViewModel.getContact() : null;

                    updateLiveDataRegistration(1, contact);


                        Friend contactValue = null;
                         if (contact != null) {contactValue = (Friend) contact.getValue(); }

                    // A null LiveData, a null value or a null name all give a null contactName,
                    // which sends the title to the display name.
                    contactName = contactValue != null ? contactValue.getName() : null;

                    // the display name is only read when the contact has no name
                    contactNameIsNull = contactName == null;

                if((dirtyFlags & 0xfL) != 0) {
                    if(contactNameIsNull) {
                                dirtyFlags |= 0x20L;
                    }
                    else {
                                dirtyFlags |= 0x10L;
                    }
                }
        }
        // The display name is fetched only when the contact has no name. Otherwise
        // contactDisplayNameValue stays null and is never shown.
        if ((dirtyFlags & 0x20L) != 0) {

                if (ContactViewModel != null) {
                    contactDisplayName = ContactViewModel.getDisplayName();
                }

                    updateLiveDataRegistration(0, contactDisplayName);


                if (contactDisplayName != null) {
                    contactDisplayNameValue = (String) contactDisplayName.getValue();
                }
        }

        // A contact or display-name change alone (0x1 or 0x2) skips this block and rewrites only
        // the title.
        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapters.setContactAvatar(this.firstImage, ContactViewModel);
            this.secondImage.setVisibility(contactIsMeVisibility);
            TextBindingAdapter.setText(this.subtitleText, contactSubtitle);
            this.separator.setVisibility(contactIsFavouriteVisibility);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Example: name "Ann" gives the title "Ann". A null name with display name "A. B."
            // gives "A. B.".
            TextBindingAdapter.setText(this.titleText, contactNameIsNull ? contactDisplayNameValue : contactName);
        }
    }
    // dirty flag
    private long dirtyFlags = -1L;

    /**
     * Local field count 2 matches the two observed LiveData slots. Slots: 1 avatar image, 2 badge,
     * 3 title, 4 subtitle, 5 separator.
     */
    private ContactItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , 2
            , (RelativeLayout) bindings[6]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstImage = (android.widget.ImageView) bindings[1];
        this.firstImage.setTag(null);
        this.secondImage = (android.widget.ImageView) bindings[2];
        this.secondImage.setTag(null);
        this.titleText = (android.widget.TextView) bindings[3];
        this.titleText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[4];
        this.subtitleText.setTag(null);
        this.separator = (android.view.View) bindings[5];
        this.separator.setTag(null);
        setRootTag(root);
        // This runs last, so every final view field is assigned before the first full refresh is
        // requested.
        invalidateAll();
    }
}
