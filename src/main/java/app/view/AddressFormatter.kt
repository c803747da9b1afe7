package app.view

import org.linphone.core.Address

/** How an address is shown to the user. */
class AddressFormatter {
    companion object {
        /** The address as a plain SIP URI, without a display name. */
        fun format(address: Address): String = address.asStringUriOnly()
    }
}
