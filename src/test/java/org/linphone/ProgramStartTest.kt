package org.linphone

import android.content.DialogInterface
import android.preference.PreferenceManager
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import com.taltario.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.linphone.activities.main.MainActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import zendesk.support.guide.HelpCenterActivity

/**
 * The program as Android starts it: the manifest's Application, then its launcher activity, over
 * the backend stand-in (stubs/backend/server.py).
 */
@RunWith(RobolectricTestRunner::class)
class ProgramStartTest {

    private fun launch() = Device.launch()

    private fun idle() = Device.idle()

    private val MainActivity.destination get() = navController.currentDestination?.id

    @Test
    fun newDeviceIsLedFromTheWelcomeToTheLoginChoice() {
        val activity = launch().get() as MainActivity
        assertEquals(Lifecycle.State.RESUMED, activity.lifecycle.currentState)
        assertEquals(R.id.telzAboutFragment, activity.destination)

        val welcome = activity.navHostChild() as DialogFragment
        welcome.requireView().findViewById<android.view.View>(R.id.btnContinue).performClick()
        idle()
        val privacy = activity.supportFragmentManager.findFragmentByTag("privacy dialog") as DialogFragment
        (privacy.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(activity.destination in setOf(R.id.chooseLoginFragment, R.id.loginCallFragment))
    }

    @Test
    fun deviceWithAStoredAccountOpensOnTheDialer() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("logged", true).commit()
        val activity = launch().get() as MainActivity
        assertEquals(R.id.dialerFragment, activity.destination)
        assertNotNull(activity.navHostChild()?.view)
    }

    @Test
    fun eachDestinationNamedInTheCodeOpensFromItsRoute() {
        // Signed in: with no account the dialer gives way to the welcome.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("logged", true).commit()
        val activity = launch().get() as MainActivity
        val routes = mapOf(
            R.id.action_global_addCreditsFragment to R.id.addCreditsFragment,
            R.id.action_global_inAppPurchasePreviewNew to R.id.inAppPurchasePreviewNew,
            R.id.action_global_inAppPurchasePreviewFragment to R.id.inAppPurchasePreviewFragment,
            R.id.action_global_webViewFragment to R.id.webViewFragment,
            R.id.chooseLoginFragment to R.id.chooseLoginFragment,
            R.id.loginFragment to R.id.loginFragment,
            R.id.sendSmsCodeFragment to R.id.sendSmsCodeFragment,
            R.id.loginCallFragment to R.id.loginCallFragment,
            R.id.callCodeFragment to R.id.callCodeFragment,
            R.id.managePhoneFragment to R.id.managePhoneFragment,
            R.id.dialerFragment to R.id.dialerFragment
        )
        val nav: NavController = activity.navController
        for ((route, destination) in routes) {
            nav.navigate(route, android.os.Bundle().apply { putString("link", "about:blank"); putString("name", "") })
            idle()
            assertEquals(activity.resources.getResourceEntryName(route), destination, activity.destination)
            assertNotNull(activity.resources.getResourceEntryName(route), activity.navHostChild()?.view)
        }
        // The assistant hands over to the help center as soon as it opens, and leaves.
        nav.navigate(R.id.action_global_assistantFragment)
        idle()
        assertEquals(HelpCenterActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /** The screen of the current destination, the last one the navigation host added. */
    private fun MainActivity.navHostChild() =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.lastOrNull()
}
