package org.linphone.receivers

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.module.idleUntil
import com.android.billingclient.api.BillingClient
import com.taltario.R
import java.util.concurrent.CompletableFuture
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.linphone.AccountManager
import org.linphone.Device
import org.linphone.LinphoneApplication
import org.linphone.MyFunctions
import org.linphone.MyIntercepter
import org.linphone.MyIntercepterNoConnection
import org.linphone.MyIntercepterServiceOld
import org.linphone.Older
import org.linphone.Screens.closeBonus
import org.linphone.Screens.signInByCall
import org.linphone.Screens.tap
import org.linphone.activities.LinphoneActivity
import org.linphone.activities.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/**
 * Interception of outgoing GSM calls (older screens): the system's ordered NEW_OUTGOING_CALL
 * broadcast reaches the manifest's OutgoingCallReceiverOld and, once its intent has started it,
 * MyIntercepterServiceOld's receiver; a held dial opens MyIntercepter over the backend stand-in's
 * price reply, and "Internet call" places the call on the VoIP core.
 */
@RunWith(RobolectricTestRunner::class)
class OutgoingCallInterceptionTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * A started, registered device (SIP account, registration_done) on a US network with a SIM of
     * [sim], in interception [mode] as MyInterceptionSettings stores it (no screen leads there).
     */
    private fun registeredDevice(mode: Int, sim: String = "us") {
        Device.launch()
        MyFunctions.createAccount("alice", "a", "voip.test", "voip.test", "5060", "udp", "3600")
        interceptionOn(mode, sim)
    }

    private fun interceptionOn(mode: Int, sim: String = "us") {
        app.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit()
            .putInt("interception", mode).putBoolean("registration_done", true).commit()
        shadowOf(app.getSystemService(TelephonyManager::class.java)).apply { setNetworkCountryIso("us"); setSimCountryIso(sim) }
        shadowOf(app).clearNextStartedActivities()
    }

    /** The system's ordered broadcast of a dial; completes with what the dialer then calls (null: cancelled). */
    private fun dial(number: String): CompletableFuture<String?> {
        val placed = CompletableFuture<String?>()
        val last = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                placed.complete(resultData)
            }
        }
        app.sendOrderedBroadcast(Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, number),
            null, last, null, Activity.RESULT_OK, number, null)
        return placed
    }

    /** The screen the held dial asked for, started as Android starts it. */
    private fun openedIntercepter(): ActivityController<MyIntercepter> {
        idleUntil("MyIntercepter") { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(MyIntercepter::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(MyIntercepter::class.java, intent).setup()
    }

    private fun MyIntercepter.shown(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun internationalDialOpensTheIntercepterWhoseInternetCallStartsTheVoipCall() {
        registeredDevice(mode = 1)
        val placed = dial("+4930123456")
        val screen = openedIntercepter().get()
        idleUntil("the dial's end") { placed.isDone }
        assertNull("the GSM call is cancelled", placed.get())
        assertEquals("+4930123456", screen.shown(R.id.calledInt))
        assertEquals("Germany", screen.shown(R.id.countryName))

        screen.findViewById<View>(R.id.internet_call).performClick()
        val call = shadowOf(app).nextStartedActivity
        assertEquals(LinphoneActivity::class.java.name, app.packageManager.resolveActivity(call, 0)!!.activityInfo.name)
        Robolectric.buildActivity(LinphoneActivity::class.java, call).setup()
        val voip = LinphoneApplication.coreContext.core.calls.single()
        assertEquals("+4930123456", voip.remoteAddress.username)
    }

    @Test
    fun sameCountryDialPassesInModeOne() {
        registeredDevice(mode = 1)
        val placed = dial("+16502530000")
        idleUntil("the dial's end") { placed.isDone }
        assertEquals("+16502530000", placed.get())
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun interceptionServiceHoldsADialAbroadOfTheSimAndOpensTheIntercepter() {
        // A GB SIM on a US network: a US number passes the manifest's receiver (mode 1 compares the
        // network), but the service compares the SIM's country too.
        registeredDevice(mode = 1, sim = "gb")
        val start = Intent(app, MyIntercepterServiceOld::class.java)
        assertNotNull("the manifest declares the service", app.packageManager.resolveService(start, 0))
        Robolectric.buildService(MyIntercepterServiceOld::class.java, start).create().startCommand(0, 1)
        val placed = dial("+16502530000")
        val screen = openedIntercepter().get()
        assertFalse("the GSM call is held", placed.isDone)
        assertEquals("+1 650-253-0000", screen.shown(R.id.calledInt))
        assertEquals("United States", screen.shown(R.id.countryName))
    }

    @Test
    fun aDestinationWithNoRateIsRefusedAndTheGsmCallCancelled() {
        registeredDevice(mode = 1)
        val placed = dial("+61298765432")
        idleUntil("the dial's end") { placed.isDone }
        assertNull(placed.get())
        Robolectric.buildActivity(MyIntercepterNoConnection::class.java, shadowOf(app).nextStartedActivity).setup()
        assertEquals("Telz...." + app.getString(R.string.called_incorrect), ShadowToast.getTextOfLatestToast())
    }

    /**
     * A device that never had a broker queue: the first dial's MyIntercepter shows the rates (asked
     * before its subscription), and the host an internet call opens shows the balance of its first
     * announce; once MyIntercepter has closed after it (its onDestroy ends the broker's
     * subscription), the balance a Play purchase adds shows when the user comes back from it, and a
     * later change while the host is shown shows too.
     */
    @Test
    fun theFirstInterceptedDialShowsItsRatesAndItsHostEachBalanceAfterTheIntercepterCloses() {
        (Device.launch().get() as MainActivity).signInByCall()
        closeBonus()
        interceptionOn(mode = 1)
        dial("+33145678901")
        val intercepter = openedIntercepter()
        idleUntil("the rates") { intercepter.get().shown(R.id.callback_rate).isNotEmpty() }
        assertTrue(intercepter.get().shown(R.id.internet_call_rate).startsWith("0.02 "))
        assertTrue(intercepter.get().shown(R.id.callback_rate).startsWith("0.03 "))
        idleUntil("the screen's subscription") { Older.subscribed() }
        tap(intercepter.get().findViewById(R.id.internet_call))
        val call = shadowOf(app).nextStartedActivity
        // As Android does: the screen that started the host stops and is destroyed once the host shows.
        intercepter.pause()
        val hostController = Robolectric.buildActivity(LinphoneActivity::class.java, call).setup()
        idleUntil("the host's subscription") { Older.subscribed() }
        assertTrue(intercepter.get().isFinishing)
        intercepter.stop().destroy()
        val older = Older { hostController }
        fun status() = older.host.findViewById<TextView>(R.id.status).text.toString()
        idleUntil("the first balance") { status() == AccountManager.getUsername() + "  $0.50" }

        val methods = older.menu(R.string.my_menu_add_credit)
        hostController.pause()
        tap(methods.findViewById(R.id.buy_credits_via_google_play))
        val store = older.next(methods)
        val products = store.findViewById<ViewGroup>(R.id.products)
        idleUntil("the products") { products.childCount == 3 }
        BillingClient.payNextFlow()
        tap(products.getChildAt(2))
        idleUntil("the credit") { store.findViewById<TextView>(R.id.status).text == store.getString(R.string.payment_success) }
        store.onBackPressed()
        tap(methods.findViewById(R.id.back))
        hostController.resume()
        idleUntil("the new balance") { status() == AccountManager.getUsername() + "  $20.50" }
        assertEquals("$20.50", older.menuBalance())

        older.graph.standIn("bill?uuid=${older.uuid}&usd=1.25")
        idleUntil("the billed balance") { status().endsWith("  $19.25") }
    }
}
