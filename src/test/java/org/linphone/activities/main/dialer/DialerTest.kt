package org.linphone.activities.main.dialer

import android.Manifest
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView
import app.module.Graph
import app.module.idleUntil
import com.google.android.flexbox.FlexboxLayout
import com.google.gson.JsonObject
import com.taltario.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.linphone.Device
import org.linphone.LinphoneApplication
import org.linphone.Screens.destination
import org.linphone.Screens.closeBonus
import org.linphone.Screens.dialog
import org.linphone.Screens.find
import org.linphone.Screens.screen
import org.linphone.Screens.signInByCall
import org.linphone.Screens.tap
import org.linphone.Screens.text
import org.linphone.Screens.waitFor
import org.linphone.activities.main.MainActivity
import org.linphone.core.Call
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The dialer after a sign-in by call, with the welcome gift (0.50 USD) as credit, over the backend
 * and VoIP stand-ins: the keypad, the price sheet, internet calls and callbacks, the status bar.
 */
@RunWith(RobolectricTestRunner::class)
class DialerTest {
    private val graph = Graph()
    private val activity = Device.launch().get() as MainActivity
    private val core get() = LinphoneApplication.coreContext.core

    init {
        // The user allows the microphone when the call button asks.
        shadowOf(activity.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
    }

    /** Signed in, the bonus dialog read and closed: the dialer with 0.50 USD of credit. */
    private fun signedInWithGift(): String {
        val phone = activity.signInByCall()
        bonusRead()
        return phone
    }

    /**
     * The bonus dialog read, then closed: its OK reloads the balance. The app keeps a balance reply
     * for 5 s (PaymentRepository.getBalance), so a user who taps at once still sees the one from
     * before the gift; this one reads for that long.
     */
    private fun bonusRead(balance: String = "0.5") {
        closeBonus(readFor = 5_000)
        idleUntil("the credit in the status bar") { statusBar(R.id.status_label).endsWith(" · $balance") }
    }

    private fun statusBar(id: Int) = activity.findViewById<View>(R.id.status_fragment).findViewById<TextView>(id).text.toString()

    /** Taps the number on the dialer's keypad, then its call button: the price sheet or an error. */
    private fun dial(number: String) {
        val keys = activity.find<FlexboxLayout>(R.id.numpad)
        for (c in number) {
            tap((0 until keys.childCount).map { keys.getChildAt(it) as TextView }.single { it.text == c.toString() })
        }
        assertEquals(number, activity.find<TextView>(R.id.numberEdit).text.toString())
        tap(activity.find(R.id.keypadButton))
    }

    private fun priceSheet(): Dialog {
        idleUntil("the price sheet") { dialog()?.findViewById<View>(R.id.internetCall) != null }
        return dialog()!!
    }

    private fun account(): JsonObject = graph.standIn("account?uuid=" + graph.device.uuid).getAsJsonObject("account")

    @Test
    fun aNumberTypedOnTheKeypadShowsItsPriceSheet() {
        signedInWithGift()
        dial("447700900123")
        val sheet = priceSheet()
        assertEquals("United Kingdom", sheet.text(R.id.contactCountry))
        assertEquals("0.06", sheet.text(R.id.textPriceCall))
        assertEquals(activity.getString(R.string.the_credit_is_enough_for_min_of_conversation, 8), sheet.text(R.id.textCreditInfo))
    }

    @Test
    fun aWrongNumberShowsTheNoPriceError() {
        signedInWithGift()
        dial("12")
        idleUntil("the error") { dialog()?.findViewById<TextView>(android.R.id.message) != null }
        assertEquals(activity.getString(R.string.priceOrNumberError, "1"), dialog()!!.text(android.R.id.message))
    }

    @Test
    fun anInternetCallRunsHangsUpAndItsRatingIsSent() {
        signedInWithGift()
        dial("447700900123")
        tap(priceSheet().findViewById(R.id.internetCall))
        val call = core.calls.single()
        assertEquals(Call.Dir.Outgoing, call.dir)
        assertEquals("+447700900123", call.remoteAddress.username) // the number as the price came back

        call.terminate() // the far end hangs up
        idleUntil("the rating dialog") { dialog()?.findViewById<View>(R.id.stars) != null }
        val rating = dialog()!!
        rating.findViewById<RatingBar>(R.id.stars).rating = 4f
        tap(rating.findViewById(R.id.btnOk))
        idleUntil("the rating at the backend") {
            account().getAsJsonObject("calls").get(call.callLog.callId)?.asJsonObject?.get("rating")?.asInt == 4
        }
    }

    @Test
    fun aCallbackStartsAndIsKilledFromItsScreen() {
        val phone = signedInWithGift()
        dial("447700900123")
        tap(priceSheet().findViewById(R.id.callBack))
        activity.waitFor(R.id.callBackFragment)
        assertEquals(activity.getString(R.string.callback_calling_you, phone), activity.find<TextView>(R.id.callbackNumber).text)
        val callback = account().getAsJsonObject("calls").entrySet().single().value.asJsonObject
        assertTrue(callback.get("active").asBoolean)

        tap(activity.find(R.id.callbackHangup))
        activity.waitFor(R.id.dialerFragment)
        assertEquals(false, account().getAsJsonObject("calls").entrySet().single().value.asJsonObject.get("active").asBoolean)
    }

    @Test
    fun withTheCreditSpentTheNoMoneyDialogShows() {
        activity.signInByCall()
        graph.standIn("bill?uuid=${graph.device.uuid}&usd=0.5") // the service bills calls worth the whole gift
        bonusRead("0.0")
        dial("447700900123")
        tap(priceSheet().findViewById(R.id.internetCall))
        idleUntil("the no-money dialog") { dialog()?.findViewById<View>(R.id.btnAdd) != null }
        assertTrue(core.calls.isEmpty())
    }

    @Test
    fun theStatusBarShowsTheRegistrationAndTheBalance() {
        val phone = activity.signInByCall()
        idleUntil("the registration") { statusBar(R.id.status_title) == activity.getString(R.string.status_connected) }
        assertTrue(statusBar(R.id.status_label).startsWith(phone))
        bonusRead() // the gift credited
        assertEquals("$phone · 0.5", statusBar(R.id.status_label))
    }

    @Test
    fun noControlTheDialerShowsThrows() {
        signedInWithGift()
        fun shownControls(group: ViewGroup): List<View> = (0 until group.childCount).map { group.getChildAt(it) }.flatMap {
            (if (it.isShown && it.hasOnClickListeners()) listOf(it) else emptyList()) + ((it as? ViewGroup)?.let(::shownControls) ?: emptyList())
        }
        for (control in shownControls(activity.screen().requireView() as ViewGroup)) {
            control.performClick()
            Device.idle()
            ShadowDialog.getLatestDialog()?.dismiss()
            if (activity.destination != R.id.dialerFragment) activity.onBackPressedDispatcher.onBackPressed()
            Device.idle()
        }
    }
}
