package contactviewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import calls.CallActions
import org.linphone.LinphoneApplication.Companion.coreContext
import org.linphone.core.Address
import org.linphone.core.ChatRoom
import org.linphone.core.Friend
import utils.Event

class ContactViewModelFactory(private val friend: Friend) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ContactViewModel(friend) as T
}

/**
 * One contact of the core's friend list: its name (its first number when it has none),
 * organisation and numbers, each with the address it is called at.
 */
class ContactViewModel(private var friend: Friend) : ViewModel() {
    val contact = MutableLiveData<Friend>()

    val displayName = MutableLiveData<String>()

    /** Calling and chatting need a number. */
    val showActions = MutableLiveData<Boolean>()

    /** From a call placed on this screen until the screen is left. */
    val waiting = MutableLiveData(false)

    val contactList = MutableLiveData<List<CallActions>>()

    /** The address chosen to be called. */
    val callEvents = MutableLiveData<Event<Address>?>()

    val smsEvents = MutableLiveData<Event<String>>()

    val chatEvents = MutableLiveData<Event<ChatRoom>>()

    val tabEvents = MutableLiveData<Event<Int>>()

    init {
        showContact()
    }

    fun isOrganizationVisible(): Boolean = !friend.organization.isNullOrEmpty()

    fun showOrganization(): Boolean = isOrganizationVisible()

    /** A row shows the contact's first number under its name. */
    val subtitle: String
        get() = contactList.value?.firstOrNull()?.number.orEmpty()

    /** A list may hide the avatar of its rows. */
    var avatarVisible = true

    /** A contact can be picked (for a call or a conference) when it has a number. */
    val selectable: LiveData<Boolean>
        get() = showActions

    /** The native contact's key, else the name: what identifies the contact in a list. */
    val key: String
        get() = friend.refKey ?: displayName.value.orEmpty()

    fun isFavourite(): Boolean = friend.isStarred

    /** Whether one of the contact's numbers is the user's own (the default account's user name). */
    fun isMe(): Boolean {
        val own = digits(coreContext.core.defaultAccount?.params?.identityAddress?.username)
        return own.isNotEmpty() && friend.phoneNumbers.any { digits(it) == own }
    }

    private fun digits(number: String?): String = number.orEmpty().filter(Char::isDigit)

    fun addressList(): List<CallActions> = contactList.value.orEmpty()

    fun setAddress(number: String) {
        val address = coreContext.interpretUrl(number, null) ?: return
        callEvents.value = Event(address)
    }

    fun setAddress(address: Address) {
        callEvents.value = Event(address)
    }

    /** Whether the call just asked for went out; the screen waits for it while it is left. */
    fun setCalled(called: Boolean) {
        waiting.value = called
    }

    /** Reads the contact again from the contacts, where it may have changed meanwhile. */
    fun refreshContact() {
        friend.refKey?.let { coreContext.contactsManager.findFriendById(it) }?.let { friend = it }
        showContact()
    }

    fun deleteContact() {
        coreContext.core.defaultFriendList.removeFriend(friend)
    }

    fun release() {
        waiting.value = false
    }

    private fun showContact() {
        val numbers = friend.phoneNumbers.map { CallActions(it, coreContext.interpretUrl(it, null)) }
        contact.value = friend
        displayName.value = friend.name ?: numbers.firstOrNull()?.number.orEmpty()
        contactList.value = numbers
        showActions.value = numbers.isNotEmpty()
    }
}
