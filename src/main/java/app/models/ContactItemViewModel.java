/*
 * Holds one contact row: the contact and its name are set from the Friend at construction, and the
 * address, icon and tint are fixed. Two LiveData flags change through the row's buttons. The first
 * button flips isFavorite. The second button sets calling, and only ever to true.
 */
package app.models;

import androidx.lifecycle.MutableLiveData;

import org.linphone.core.Friend;

/**
 * A contact row with two buttons: its name, address and icon, whether it is a favourite (the first
 * button turns that on and off) and whether it is being called (the second button calls).
 */
public class ContactItemViewModel {
    private final MutableLiveData<Friend> contact = new MutableLiveData<>();
    private final MutableLiveData<String> displayName = new MutableLiveData<>();
    private final MutableLiveData<Boolean> isFavorite = new MutableLiveData<>(false);
    /**
     * Rows show the favourite button unless a caller turns it off.
     */
    private final MutableLiveData<Boolean> showFavorite = new MutableLiveData<>(true);
    private final MutableLiveData<Boolean> calling = new MutableLiveData<>(false);
    private final String addressUri;
    private final int icon;
    private final int iconTint;

    public ContactItemViewModel(Friend friend, String addressUri, int icon, int iconTint) {
        contact.setValue(friend);
        // Copied once. A later rename on the Friend does not reach displayName unless it is set
        // again.
        displayName.setValue(friend.getName());
        this.addressUri = addressUri;
        this.icon = icon;
        this.iconTint = iconTint;
    }

    public MutableLiveData<Friend> getContact() {
        return contact;
    }

    public MutableLiveData<String> getDisplayName() {
        return displayName;
    }

    public MutableLiveData<Boolean> getIsFavorite() {
        return isFavorite;
    }

    public MutableLiveData<Boolean> getShowFavorite() {
        return showFavorite;
    }

    public MutableLiveData<Boolean> getCalling() {
        return calling;
    }

    public String getAddressUri() {
        return addressUri;
    }

    public int getIcon() {
        return icon;
    }

    public int getIconTint() {
        return iconTint;
    }

    public void onFirstButtonClick() {
        // A missing value counts as false, so null becomes true, true becomes false, and false
        // becomes true again.
        isFavorite.setValue(!Boolean.TRUE.equals(isFavorite.getValue()));
    }

    public void onSecondButtonClick() {
        // Setting true again while it is already true still notifies observers.
        calling.setValue(true);
    }
}
