/*
 * Tests LoginViewModel as MainActivity holds it after a full program start. It covers login by
 * call and by SMS, the code check, loading the config into a SIP account, price lookup, callbacks,
 * phones and currency. Each test launches the activity and takes the shared view model from
 * ViewModelProvider. It records the effects flow and the DialerEvent LiveData into lists, and its
 * helpers poll those lists with idleUntil, which runs the main looper, until the wanted entry
 * appears. Server-side setup such as login or the gift goes through Graph.
 */
package org.linphone.activities.main.login.viewmodels

import android.content.Intent
import android.telephony.TelephonyManager
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.module.Graph
import app.module.idleUntil
import com.google.firebase.FirebaseException
import com.taltario.R
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import loginevents.RequestState
import loginflow.OnAuthorize
import loginflow.OnCodeChanged
import loginflow.OnContinue
import loginflow.OnPhoneChanged
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.linphone.Device
import org.linphone.LinphoneApplication
import org.linphone.activities.main.MainActivity
import org.linphone.activities.main.login.DialerEvent
import org.linphone.core.Factory
import org.linphone.core.RegistrationState
import org.robolectric.RobolectricTestRunner

/**
 * LoginViewModel's jobs as its screens drive it: the one the program's start builds through the app
 * graph and MainActivity shares with its screens, against the backend, VoIP and Firebase stand-ins.
 */
@RunWith(RobolectricTestRunner::class)
class LoginViewModelTest {
    private val graph = Graph()
    private val activity = Device.launch().get() as MainActivity
    /**
     * ViewModelProvider on the activity returns the same instance MainActivity and its screens
     * use, so the events they act on also reach this test.
     */
    private val vm = ViewModelProvider(activity)[LoginViewModel::class.java]
    /**
     * Read after launch, because launch replaces any core left from an earlier test.
     */
    private val core = LinphoneApplication.coreContext.core
    private val scope = CoroutineScope(Dispatchers.Main)
    private val effects = mutableListOf<LoginEffect>()

    /** Every event the screens are told, in order (they also start requests of their own). */
    private val events = mutableListOf<DialerEvent>()

    init {
        // Both listeners start before any event is sent, so nothing emitted later is missed;
        // observeForever needs no lifecycle owner.
        scope.launch { vm.observeEffects().collect { effects += it } }
        vm.getEvent().observeForever { events += it }
    }

    /**
     * Cancelling the scope stops the effects collector and any call-event collectors launched into
     * it.
     */
    @After
    fun stop() = scope.cancel()

    /**
     * Matches an equal event posted at any point in the test, not only the latest one.
     */
    private fun event(what: String, expected: DialerEvent) = idleUntil(what) { expected in events }

    private inline fun <reified T : DialerEvent> eventOf(what: String): T {
        // The wait takes any event of type T; the last one of that type is returned.
        idleUntil(what) { events.any { it is T } }
        return events.filterIsInstance<T>().last()
    }

    private fun accountNumber(): String {
        // Ok registration means the account from the config was registered; the identity's
        // username is the phone without its plus, so the plus is added back.
        idleUntil("the SIP registration") { core.defaultAccount?.state == RegistrationState.Ok }
        return "+" + core.defaultAccount!!.params.identityAddress.username
    }

    /** The login by call up to the code screen; returns the number the service calls from. */
    private fun callLoginUpToTheCode(phone: String): String {
        val calls = mutableListOf<String>()
        // The call events flow reports the number of each incoming ring; every call to this helper
        // starts its own collector.
        scope.launch { vm.getCallEvents().collect { calls += it } }
        vm.sendEvent(OnPhoneChanged(phone))
        vm.sendEvent(OnContinue)
        // OnContinue only asks to confirm the number; OnAuthorize then confirms it and starts the
        // call request.
        idleUntil("the number to confirm") { LoginEffect.ShowVerifyNumberDialog(phone) in effects }
        vm.sendEvent(OnAuthorize)
        event("the call", DialerEvent.NavigateToCode)
        // Simulates the phone ringing: a PHONE_STATE_CHANGED broadcast in the RINGING state with
        // the number the backend reports it called from.
        graph.context.sendBroadcast(
            Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, graph.lastCaller(phone))
        )
        idleUntil("the ringing call") { calls.isNotEmpty() }
        // single fails if the ring was reported more than once.
        return calls.single()
    }

    @Test
    fun loginByCallCodeStoresTheAccount() {
        val phone = Graph.randomPhone()
        val caller = callLoginUpToTheCode(phone)
        // The code is the caller number's last four digits: a caller ending in 4821 gives 4821.
        vm.sendEvent(OnCodeChanged(caller.takeLast(4)))
        event("the verified number", DialerEvent.Registered)
        // loadConfig fetches the SIP account configuration for the signed-in phone; accountNumber
        // waits for it to register.
        vm.loadConfig()
        assertEquals(phone, accountNumber())
    }

    @Test
    fun wrongCallCodeIsRefused() {
        val caller = callLoginUpToTheCode(Graph.randomPhone())
        // Each digit is raised by one and 9 wraps to 0, so every digit differs: 4829 becomes 5930.
        val wrong = caller.takeLast(4).map { if (it == '9') '0' else it + 1 }.joinToString("")
        vm.sendEvent(OnCodeChanged(wrong))
        idleUntil("the refusal") { LoginEffect.ShowToast("code_mismatched") in effects }
        // Cleared so that the wait below can only match an error from this loadConfig.
        events.clear()
        vm.loadConfig()
        // Without a login the config request fails with the no-network-or-service text, and no
        // account is added to the core.
        event("the config refusal", DialerEvent.ErrorRes(R.string.error_no_network_or_service_unavailable))
        assertNull(core.defaultAccount)
    }

    @Test
    fun loginBySmsCodeStoresTheAccount() {
        val phone = Graph.randomPhone()
        vm.sendEvent(OnPhoneChanged(phone))
        // Firebase Auth's testing setting: verification of this number completes with 246810 as
        // the SMS code, and no SMS is sent.
        vm.getFirebaseAuth().firebaseAuthSettings.setAutoRetrievedSmsCodeForPhoneNumber(phone, "246810")
        var sms: String? = null
        val callbacks = object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
            override fun onCodeSent(verificationId: String, token: PhoneAuthProvider.ForceResendingToken) =
                vm.onCodeSent(verificationId, token)

            override fun onVerificationCompleted(credential: PhoneAuthCredential) {
                // The automatically retrieved code arrives here, which ends the wait below.
                sms = credential.smsCode
            }

            override fun onVerificationFailed(e: FirebaseException) = throw e
        }
        PhoneAuthProvider.verifyPhoneNumber(
            PhoneAuthOptions.newBuilder(vm.getFirebaseAuth()).setPhoneNumber(vm.state.value.phone).setCallbacks(callbacks).build()
        )
        idleUntil("the SMS") { sms != null }
        // verifySms signs in with the code, and authFirebase is called only if that succeeds.
        vm.verifySms(sms!!) { if (it.isSuccessful) vm.authFirebase() }
        idleUntil("the sign-up") { vm.getError().value == RequestState.Loading }
        vm.loadConfig()
        assertEquals(phone, accountNumber())
    }

    /** A logged-in phone with the welcome gift (0.5 USD) as balance, and the service's balance message. */
    private fun loggedInWithGift(): String {
        val phone = graph.login()
        runBlocking { graph.gift.fetchWithCache() }
        // The balance reaches the app as a SIP text message with a JSON body whose event is
        // balance; receiveMessage injects it as if the service address had sent it to this phone.
        val service = Factory.instance().createAddress("sip:service@127.0.0.1")
        val me = Factory.instance().createAddress("sip:${phone.drop(1)}@127.0.0.1")
        core.receiveMessage(service, me, """{"event":"balance","status":"ok","data":{"balance":0.5,"currency":"USD"}}""")
        // 0.5 is the gift amount, taken from the message once the view model has parsed it.
        idleUntil("the balance") { vm.balance.value == 0.5 }
        return phone
    }

    private fun price(number: String): Any? {
        // Reset to null first, so the wait sees this lookup's result and not a previous one.
        vm.getPrice().value = null
        vm.loadPricePerMin(number)
        idleUntil("the price") { vm.getPrice().value != null }
        return vm.getPrice().value
    }

    @Test
    fun priceLookupGivesThePriceAndTheMinutesTheBalanceBuys() {
        loggedInWithGift()
        val price = price("+447700900123") as DialerEvent.PriceLoaded
        // 0.5 divided by 0.06 is about 8.33, and minutes keeps only the whole part, 8.
        assertEquals(0.06, price.price.price, 1e-9)
        // 0.5 / 0.06 per minute
        assertEquals(8, price.minutes)
        assertEquals("GB", price.country?.code)
        // A +212 number gets NumberError with not_found and reason 2 instead of a price.
        assertEquals(DialerEvent.NumberError("not_found", "2"), price("+2125551234"))
    }

    @Test
    fun callbackStartsAndIsKilled() {
        val phone = loggedInWithGift()
        vm.requestCallBack("+447700900123")
        eventOf<DialerEvent.CallbackStarted>("the callback")
        // The callback number is the logged-in phone until another one is set.
        assertEquals(phone, vm.getCallbackNumber().value)
        // The dialer opens the callback screen; hanging up there kills the callback and goes back.
        fun shown() = activity.navController.currentDestination?.id
        // The dialer opens the callback screen after CallbackStarted; the hangup button is looked
        // up on the activity only once that screen is shown.
        idleUntil("the callback screen") { shown() == R.id.callBackFragment }
        activity.findViewById<View>(R.id.callbackHangup).performClick()
        event("the end of the callback", DialerEvent.CallbackKilled)
        idleUntil("the way back") { shown() != R.id.callBackFragment }
    }

    @Test
    fun callbackWithAnEmptyBalanceFails() {
        graph.login()
        // No gift was fetched here, so the balance is empty and the server refuses with
        // no_money_left.
        vm.requestCallBack("+447700900123")
        // The link is the user's number, not stored yet on a first login.
        assertEquals(DialerEvent.CallbackError("no_money_left", ""), eventOf<DialerEvent.CallbackError>("the refusal"))
    }

    @Test
    fun phonesAndCurrencyChange() {
        val first = graph.login()
        // A second login from the same device adds a second phone, and both are listed together
        // below.
        val second = graph.login(Graph.randomPhone())
        vm.setCallbackNumber(second)
        event("the callback number", DialerEvent.NumberUpdated)
        vm.refreshPhones()
        // Keyed by the number with the plus restored, because the phones are listed without it.
        val phones = eventOf<DialerEvent.Phones>("the phones").phones.associateBy { "+" + it.phone }
        // The list order is the login order.
        assertEquals(listOf(first, second), phones.keys.toList())
        // The first phone is still displayed but is no longer the callback number; the second one
        // is.
        assertEquals(true to false, phones.getValue(first).display to phones.getValue(first).callback)
        assertEquals(true, phones.getValue(second).callback)
        vm.changeCurrency("EUR")
        event("the currency change", DialerEvent.CurrencyChanged)
        // CurrencyChanged only acknowledges the change; loadCurrency reads it back as
        // Currency("EUR").
        vm.loadCurrency()
        event("the currency", DialerEvent.Currency("EUR"))
    }
}
