package org.linphone.activities.main.login.viewmodels

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.module.Graph
import app.module.idleUntil
import com.taltario.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.linphone.Device
import org.linphone.LinphoneApplication
import org.linphone.activities.main.MainActivity
import org.linphone.activities.main.login.DialerEvent
import org.linphone.core.Factory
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
    private val core = LinphoneApplication.coreContext.core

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

    /** A logged-in phone with the welcome gift (0.5 USD) as balance, and the service's balance message. */
    private fun loggedInWithGift(): String {
        val phone = graph.login()
        runBlocking { graph.gift.fetchWithCache() }
        val service = Factory.instance().createAddress("sip:service@127.0.0.1")
        val me = Factory.instance().createAddress("sip:${phone.drop(1)}@127.0.0.1")
        core.receiveMessage(service, me, """{"event":"balance","status":"ok","data":{"balance":0.5,"currency":"USD"}}""")
        idleUntil("the balance") { vm.balance.value == 0.5 }
        return phone
    }

    private fun price(number: String): Any? {
        vm.getPrice().value = null
        vm.loadPricePerMin(number)
        idleUntil("the price") { vm.getPrice().value != null }
        return vm.getPrice().value
    }

    @Test
    fun priceLookupGivesThePriceAndTheMinutesTheBalanceBuys() {
        loggedInWithGift()
        val price = price("+447700900123") as DialerEvent.PriceLoaded
        assertEquals(0.06, price.price.price, 1e-9)
        // 0.5 / 0.06 per minute
        assertEquals(8, price.minutes)
        assertEquals("GB", price.country?.code)
        assertEquals(DialerEvent.NumberError("not_found", "2"), price("+2125551234"))
    }

    @Test
    fun callbackStartsAndIsKilled() {
        val phone = loggedInWithGift()
        vm.requestCallBack("+447700900123")
        eventOf<DialerEvent.CallbackStarted>("the callback")
        assertEquals(phone, vm.getCallbackNumber().value)
        // The dialer opens the callback screen; hanging up there kills the callback and goes back.
        fun shown() = activity.navController.currentDestination?.id
        idleUntil("the callback screen") { shown() == R.id.callBackFragment }
        activity.findViewById<View>(R.id.callbackHangup).performClick()
        event("the end of the callback", DialerEvent.CallbackKilled)
        idleUntil("the way back") { shown() != R.id.callBackFragment }
    }

    @Test
    fun callbackWithAnEmptyBalanceFails() {
        graph.login()
        vm.requestCallBack("+447700900123")
        // The link is the user's number, not stored yet on a first login.
        assertEquals(DialerEvent.CallbackError("no_money_left", ""), eventOf<DialerEvent.CallbackError>("the refusal"))
    }
}
