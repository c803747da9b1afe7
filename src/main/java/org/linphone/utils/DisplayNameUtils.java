package org.linphone.utils;

import org.linphone.core.Address;

/** The name to show for a SIP address: its display name, else its user. */
public class DisplayNameUtils {
    public static String getDisplayName(Address address) {
        if (address == null) {
            return null;
        }
        String name = address.getDisplayName();
        return name != null && !name.isEmpty() ? name : address.getUsername();
    }
}
