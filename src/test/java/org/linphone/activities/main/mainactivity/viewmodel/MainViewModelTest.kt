package org.linphone.activities.main.mainactivity.viewmodel

import android.app.AlertDialog
import android.widget.TextView
import app.module.Graph
import app.module.ProvideRestBuilderFactory
import app.module.idleUntil
import com.taltario.R
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.linphone.Device
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog

/**
 * MainViewModel's jobs that the program's start reaches: a logged-in start opens the dialer, whose
 * UserLoggedIn and (once) ShowIntro make MainActivity send RunEvent, FcmTokenEvent and GiftCheckEvent to the view
 * model the app graph builds; over the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class MainViewModelTest {
    private val graph = Graph()

    /** A device whose account is on the backend and stored as logged in, started as Android starts it. */
    private fun loggedInStart() {
        graph.login()
        graph.prefs.putBoolean("logged", true)
        Device.launch()
    }

    private fun reports(): List<String> {
        val base = System.getProperty(ProvideRestBuilderFactory.BASE_URL_PROPERTY, ProvideRestBuilderFactory.DEFAULT_BASE_URL)
        val reply = URL(base + "reports?uuid=" + graph.device.uuid).readText()
        return Regex("\"event\": \"(\\w+)\"").findAll(reply).map { it.groupValues[1] }.toList()
    }

    @Test
    fun loggedInStartReportsRunReferrerAndInstall() {
        loggedInStart()
        idleUntil("the reports") { reports().containsAll(listOf("run", "referrer", "install")) }
    }

    @Test
    fun welcomeGiftIsShownInTheBonusDialog() {
        loggedInStart()
        idleUntil("the bonus dialog") { ShadowAlertDialog.getLatestAlertDialog() != null }
        val message = ShadowAlertDialog.getLatestAlertDialog().findViewById<TextView>(R.id.messageText)
        assertEquals("You have a bonus of $ 0.50 to try out the app.", message.text.toString())
    }
}
