package calls

import org.linphone.core.Address

/**
 * One number of a contact, as a row of the contact's number list, with the address it is called
 * at (null when no account gives a domain to call a number at) and its type label (none known).
 */
class CallActions(val number: String, val address: Address?, val label: String = "")
