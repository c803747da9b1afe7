package app.address;

import androidx.lifecycle.MutableLiveData;

import org.linphone.core.Address;

/**
 * Something shown for a SIP address (a call, a participant): the name to display, from the address's
 * display name or else its user name.
 */
public class AbstractAddressItem {
    protected final Address address;
    private final MutableLiveData<String> displayName = new MutableLiveData<>();

    public AbstractAddressItem(Address address) {
        this.address = address;
        String name = address.getDisplayName();
        displayName.setValue(name == null || name.isEmpty() ? address.getUsername() : name);
    }

    public MutableLiveData<String> getDisplayName() {
        return displayName;
    }
}
