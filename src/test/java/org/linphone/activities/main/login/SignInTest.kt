package org.linphone.activities.main.login

import android.content.DialogInterface
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.module.Graph
import app.module.idleUntil
import com.taltario.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.runner.RunWith
import org.linphone.Device
import org.linphone.LinphoneApplication
import org.linphone.Screens.answer
import org.linphone.Screens.confirmByCall
import org.linphone.Screens.destination
import org.linphone.Screens.dialog
import org.linphone.Screens.find
import org.linphone.Screens.loginScreen
import org.linphone.Screens.signInByCall
import org.linphone.Screens.smsCode
import org.linphone.Screens.submitNumber
import org.linphone.Screens.tap
import org.linphone.Screens.text
import org.linphone.Screens.type
import org.linphone.Screens.typeKeys
import org.linphone.Screens.waitFor
import org.linphone.Screens.welcomeToLoginChoice
import org.linphone.activities.main.MainActivity
import org.linphone.activities.main.login.viewmodels.LoginEffect
import org.linphone.activities.main.login.viewmodels.LoginViewModel
import org.linphone.core.RegistrationState
import org.robolectric.RobolectricTestRunner

/**
 * Sign-in as a new user does it, from the program's start over the backend, phone-auth and VoIP
 * stand-ins: the welcome, the consent, the login choice, the number and the code.
 */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    private val graph = Graph()
    private val activity = Device.launch().get() as MainActivity

    /** The dialer is shown, the account is stored as logged in and registered on the VoIP stand-in. */
    private fun assertSignedIn(phone: String) {
        assertEquals(R.id.dialerFragment, activity.destination)
        assertTrue(graph.prefs.getBoolean("logged"))
        val core = LinphoneApplication.coreContext.core
        idleUntil("the SIP registration") { core.defaultAccount?.state == RegistrationState.Ok }
        assertEquals(phone.drop(1), core.defaultAccount!!.params.identityAddress.username)
    }

    /** Each digit of the right code changed. */
    private fun wrong(code: String) = code.map { if (it == '9') '0' else it + 1 }.joinToString("")

    @Test
    fun smsSignInAfterAWrongCodeEndsOnTheDialer() {
        val phone = Graph.randomPhone()
        activity.loginScreen(R.id.btnSms, R.id.loginFragment)
        activity.submitNumber(phone)
        activity.waitFor(R.id.sendSmsCodeFragment)
        idleUntil("the SMS") { runCatching { smsCode(phone) }.isSuccess }
        val right = smsCode(phone)

        type(activity.find(R.id.smsCode), wrong(right))
        idleUntil("the refusal") { dialog() != null }
        assertEquals(activity.getString(R.string.error), dialog()!!.text(androidx.appcompat.R.id.alertTitle))
        answer(DialogInterface.BUTTON_POSITIVE)
        assertEquals(R.id.sendSmsCodeFragment, activity.destination)

        Thread.sleep(600) // the user reads the error and types again
        type(activity.find(R.id.smsCode), right)
        activity.waitFor(R.id.dialerFragment)
        assertSignedIn(phone)
    }

    @Test
    fun callSignInWithTheRightCodeAtOnceAfterAWrongOne() {
        val phone = Graph.randomPhone()
        activity.loginScreen(R.id.btnPhoneCall, R.id.loginCallFragment)
        activity.submitNumber(phone)
        answer(DialogInterface.BUTTON_POSITIVE)
        activity.waitFor(R.id.callCodeFragment)
        val right = graph.lastCaller(phone).takeLast(4)

        // The code screen shows nothing for a refused code: its view model's effect tells when it came.
        val effects = mutableListOf<LoginEffect>()
        val vm = ViewModelProvider(activity)[LoginViewModel::class.java]
        val watching = CoroutineScope(Dispatchers.Main).launch { vm.observeEffects().collect { effects += it } }
        type(activity.find(R.id.smsCode), wrong(right))
        idleUntil("the refusal") { LoginEffect.ShowToast("code_mismatched") in effects }
        watching.cancel()
        type(activity.find(R.id.smsCode), right)
        activity.waitFor(R.id.dialerFragment)
        assertSignedIn(phone)
    }

    @Test
    fun aSignedInUserGetsTheWelcomeGiftAndStartsOnTheDialerNextTime() {
        activity.signInByCall()
        idleUntil("the bonus dialog") { dialog()?.findViewById<TextView>(R.id.messageText) != null }
        assertEquals("You have a bonus of $ 0.50 to try out the app.", dialog()!!.text(R.id.messageText))

        val next = Device.launch().get() as MainActivity
        assertEquals(R.id.dialerFragment, next.destination)
    }

    @Test
    fun theNumberIsCheckedAsTypedAndSetsItsCountry() {
        activity.loginScreen(R.id.btnPhoneCall, R.id.loginCallFragment)
        for (wrong in listOf("12", "abc")) {
            type(activity.find(R.id.editNumber), wrong)
            assertFalse(wrong, activity.find<TextView>(R.id.btnContinue).isEnabled)
        }
        type(activity.find(R.id.editNumber), "+44 7400 123456")
        idleUntil("the country") { activity.find<TextView>(R.id.countryCode).text == "+44" }
        assertEquals("7400123456", activity.find<TextView>(R.id.editNumber).text.toString())
        assertTrue(activity.find<TextView>(R.id.btnContinue).isEnabled)
    }

    @Test
    fun aNumberTypedKeyByKeyStaysInItsOrderAndSignsInByCall() {
        activity.loginScreen(R.id.btnPhoneCall, R.id.loginCallFragment)
        val field = activity.find<EditText>(R.id.editNumber)
        typeKeys(field, "2015550123")
        assertEquals("+1" to "2015550123", activity.find<TextView>(R.id.countryCode).text to field.text.toString())

        // "+49 30 123" is already a whole number: the keys after it go on at its end.
        field.text.clear()
        typeKeys(field, "+49 30 12345678")
        idleUntil("the country") { activity.find<TextView>(R.id.countryCode).text == "+49" }
        assertEquals("3012345678", field.text.toString())

        field.text.clear()
        typeKeys(field, "+34 612 34 56 78")
        idleUntil("the country") { activity.find<TextView>(R.id.countryCode).text == "+34" }
        assertEquals("612345678", field.text.toString())
        tap(activity.find(R.id.btnContinue))
        activity.confirmByCall("+34612345678")
        activity.waitFor(R.id.dialerFragment)
        assertSignedIn("+34612345678")
    }

    @Test
    fun backFromTheLoginChoiceWithNoAccountReturnsToTheWelcome() {
        activity.welcomeToLoginChoice()
        tap(activity.find(R.id.backBtn))
        activity.waitFor(R.id.telzAboutFragment)
    }
}
