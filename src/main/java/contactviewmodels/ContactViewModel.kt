package contactviewmodels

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
