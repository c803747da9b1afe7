package org.linphone.receivers

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager
import android.view.View
import android.widget.TextView
import app.module.idleUntil
import com.taltario.R
import java.util.concurrent.CompletableFuture
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.linphone.Device
import org.linphone.LinphoneApplication
import org.linphone.MyFunctions
import org.linphone.MyIntercepter
import org.linphone.MyIntercepterServiceOld
import org.linphone.activities.LinphoneActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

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
    private fun openedIntercepter(): MyIntercepter {
        idleUntil("MyIntercepter") { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(MyIntercepter::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(MyIntercepter::class.java, intent).setup().get()
    }

    private fun MyIntercepter.shown(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun internationalDialOpensTheIntercepterWhoseInternetCallStartsTheVoipCall() {
        registeredDevice(mode = 1)
        val placed = dial("+4930123456")
        val screen = openedIntercepter()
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
        val screen = openedIntercepter()
        assertFalse("the GSM call is held", placed.isDone)
        assertEquals("+1 650-253-0000", screen.shown(R.id.calledInt))
        assertEquals("United States", screen.shown(R.id.countryName))
    }
}
