package org.linphone.activities.main.dialer.viewmodels

import android.text.Editable
import android.widget.EditText
import androidx.lifecycle.MutableLiveData
import tags.TagsModel
import androidx.lifecycle.ViewModel
import com.taltario.R
import org.linphone.LinphoneApplication.Companion.coreContext
import org.linphone.core.Account
import org.linphone.core.Call
import utils.Event

/**
 * The dialer: the number being entered, and calls placed or transferred to it through the core.
 */
class DialerViewModel : ViewModel() {
    val enteredUri = MutableLiveData("")

    /** The call button works while the core is started. */
    val keypadEnabled = MutableLiveData(coreContext.core.isStarted)

    val autoInitiateVideoCalls = MutableLiveData<Boolean>()

    val transferVisibility = MutableLiveData(false)

    /** The model of the numpad include: its keys type into the entered number. */
    val numpadModel = TagsModel(enteredUri)

    val uploadFinishedEvent = MutableLiveData<Event<String>>()

    val updateAvailableEvent = MutableLiveData<Event<String>>()

    /** A string resource to show briefly. */
    val messageEvent = MutableLiveData<Event<Int>>()

    /** Set before an edit when it replaces the whole text, as setting a new number does. */
    private var replacingText = false

    /** The number field's binding reads and writes the entered number under this name. */
    fun getInputText() = enteredUri

    fun refresh() {
        keypadEnabled.value = coreContext.core.isStarted
    }

    /** Calling with nothing entered brings back the number of the last outgoing call. */
    fun onCallWithEmptyInput() {
        val last = coreContext.core.callLogs.firstOrNull { it.dir == Call.Dir.Outgoing } ?: return
        enteredUri.value = last.toAddress.username ?: last.toAddress.asStringUriOnly()
    }

    fun startCall(to: String, account: Account?) {
        val address = coreContext.interpretUrl(to, account)
        if (address == null || coreContext.startCall(address, account, true, null) == null) {
            messageEvent.value = Event(R.string.dialer_call_failed)
        }
    }

    fun startInternetCall(account: Account?) {
        startCall(enteredUri.value.orEmpty(), account)
    }

    /**
     * Hands the call going on over to the entered number: the call to it is placed and the current
     * one ends. False when there is no call or no number to call.
     */
    fun transferCall(): Boolean {
        val current = coreContext.core.calls.firstOrNull() ?: return false
        val address = coreContext.interpretUrl(enteredUri.value, null) ?: return false
        return coreContext.startCall(address, null, false, current) != null
    }

    fun uploadLogs(uuid: String) {
        val core = coreContext.core
        core.logCollectionUploadServerUrl = "https://api.voipservice.example/app/log_collector?uuid=$uuid"
        core.uploadLogCollection()
    }

    /** Drops the last character, or the whole number. */
    fun clearInput(lastCharOnly: Boolean) {
        enteredUri.value = if (lastCharOnly) enteredUri.value.orEmpty().dropLast(1) else ""
    }

    fun onAvatarClick() {
        clearInput(true)
    }

    fun onAvatarLongClick(): Boolean {
        clearInput(false)
        return true
    }

    fun onBeforeTextChanged(field: EditText, count: Int, after: Int) {
        replacingText = count == field.length() && after > 0
    }

    /** A number set as a whole leaves the cursor at its end, ready for more digits. */
    fun onAfterTextChanged(field: EditText, text: Editable) {
        if (replacingText) {
            field.setSelection(text.length)
        }
        replacingText = false
    }
}
