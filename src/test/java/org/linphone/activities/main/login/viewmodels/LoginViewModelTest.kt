package org.linphone.activities.main.login.viewmodels

import androidx.lifecycle.ViewModelProvider
import app.module.Graph
import app.module.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.linphone.Device
import org.linphone.activities.main.MainActivity
import org.linphone.activities.main.login.DialerEvent
import org.robolectric.RobolectricTestRunner

/**
 * LoginViewModel's jobs as its screens drive it: the one the program's start builds through the app
 * graph and MainActivity shares with its screens, against the backend, VoIP and Firebase stand-ins.
 */
@RunWith(RobolectricTestRunner::class)
class LoginViewModelTest {
    private val graph = Graph()
    private val activity = Device.launch().get() as MainActivity
    private val vm = ViewModelProvider(activity)[LoginViewModel::class.java]

    /** Every event the screens are told, in order (they also start requests of their own). */
    private val events = mutableListOf<DialerEvent>()

    init {
        vm.getEvent().observeForever { events += it }
    }

    private fun event(what: String, expected: DialerEvent) = idleUntil(what) { expected in events }

    private inline fun <reified T : DialerEvent> eventOf(what: String): T {
        idleUntil(what) { events.any { it is T } }
        return events.filterIsInstance<T>().last()
    }

    @Test
    fun callbackWithAnEmptyBalanceFails() {
        graph.login()
        vm.requestCallBack("+447700900123")
        // The link is the user's number, not stored yet on a first login.
        assertEquals(DialerEvent.CallbackError("no_money_left", ""), eventOf<DialerEvent.CallbackError>("the refusal"))
    }
}
