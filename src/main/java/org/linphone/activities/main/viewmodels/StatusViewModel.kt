package org.linphone.activities.main.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.module.Preferences
import com.taltario.R
import org.linphone.LinphoneApplication.Companion.coreContext
import org.linphone.core.Account
import org.linphone.core.Call
import org.linphone.core.Core
import org.linphone.core.CoreListenerStub
import org.linphone.core.RegistrationState

/**
 * The status bar: the user's number, the balance last reported, the default account's
 * registration state as an icon and a text, and the number of calls going on. It follows the core
 * while it lives.
 */
class StatusViewModel(private val prefs: Preferences) : ViewModel() {
    val name = MutableLiveData<String>()

    val balance = MutableLiveData<Double>()

    val statusIcon = MutableLiveData<Int>()

    val statusText = MutableLiveData<String>()

    val badgeCount = MutableLiveData<Int>()

    private val listener = object : CoreListenerStub() {
        override fun onAccountRegistrationStateChanged(core: Core, account: Account, state: RegistrationState, message: String) {
            if (account == core.defaultAccount) {
                updateRegistrationState(state)
                // The number signed in with, stored before its account registers.
                name.value = prefs.getString("userNumber")
            }
        }

        override fun onCallStateChanged(core: Core, call: Call, state: Call.State, message: String) {
            badgeCount.value = core.callsNb
        }
    }

    init {
        coreContext.core.addListener(listener)
        showStatus()
    }

    override fun onCleared() {
        coreContext.core.removeListener(listener)
    }

    /** A value event carries the balance. */
    fun updateFromEvent(value: Double) {
        balance.value = value
    }

    fun updateRegistrationState(state: RegistrationState) {
        val (icon, text) = when (state) {
            RegistrationState.Ok -> android.R.drawable.presence_online to R.string.status_connected
            RegistrationState.Progress -> android.R.drawable.presence_away to R.string.status_in_progress
            RegistrationState.Failed -> android.R.drawable.presence_busy to R.string.status_error
            else -> android.R.drawable.presence_offline to R.string.status_not_connected
        }
        statusIcon.value = icon
        statusText.value = coreContext.context.getString(text)
    }

    /** Shows the state again and registers the accounts anew; their outcome follows through the listener. */
    fun refreshStatus() {
        showStatus()
        coreContext.core.refreshRegisters()
    }

    private fun showStatus() {
        name.value = prefs.getString("userNumber")
        updateRegistrationState(coreContext.core.defaultAccount?.state ?: RegistrationState.None)
        badgeCount.value = coreContext.core.callsNb
    }
}
