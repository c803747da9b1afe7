package org.linphone.activities.main.sidemenu

import android.widget.TextView
import app.module.idleUntil
import com.taltario.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.linphone.Device
import org.linphone.MyMoreActivity
import org.linphone.Screens.dialog
import org.linphone.Screens.menu
import org.linphone.Screens.openDrawer
import org.linphone.Screens.screen
import org.linphone.Screens.signInByCall
import org.linphone.Screens.tapItem
import org.linphone.Screens.text
import org.linphone.Screens.waitFor
import org.linphone.activities.main.MainActivity
import org.linphone.recording.RecordingsActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import zendesk.support.guide.HelpCenterActivity

/** The drawer's side menu of a signed-in user: its entries and the screens they open. */
@RunWith(RobolectricTestRunner::class)
class SideMenuTest {
    private val activity = Device.launch().get() as MainActivity

    @Test
    fun eachEntryOpensItsScreen() {
        activity.signInByCall()
        val list = activity.openDrawer()
        assertEquals(
            listOf("Add credit", "Rates", "Settings", "Invite friends", "Recordings", "Contact us", "More"),
            (0 until list.count).map { list.getItemAtPosition(it).toString() }
        )
        val screens = mapOf(
            R.string.my_menu_add_credit to R.id.addCreditsFragment,
            R.string.my_menu_rates to R.id.webViewFragment,
            R.string.my_menu_settings to R.id.settingsFragment,
            R.string.my_menu_invite_friends to R.id.promoCodeFragment
        )
        for ((entry, destination) in screens) {
            activity.menu(entry)
            activity.waitFor(destination)
            if (entry == R.string.my_menu_rates) assertTrue(activity.screen().requireArguments().getString("link")!!.contains("/rates_js/?uuid="))
        }
        // The older screens where the app holds no newer one; contact us goes to the help center.
        val started = mapOf(
            R.string.my_menu_recordings to RecordingsActivity::class.java,
            R.string.my_menu_contact_us to HelpCenterActivity::class.java,
            R.string.my_menu_more to MyMoreActivity::class.java
        )
        for ((entry, screen) in started) {
            activity.menu(entry)
            assertEquals(screen.name, shadowOf(activity).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun aStoredGiftPutsTheBonusFirstAndShowsIt() {
        activity.signInByCall()
        activity.getSharedPreferences("MyPrefs", 0).edit()
            .putString("possible_gift", """{"event":"possible_gift","data":{"gift_display":5.0,"currency_display":"€"}}""").commit()
        val list = activity.openDrawer()
        assertEquals(activity.getString(R.string.my_menu_get_bonus), list.getItemAtPosition(0).toString())
        tapItem(list, activity.getString(R.string.my_menu_get_bonus))
        idleUntil("the bonus") { dialog()?.findViewById<TextView>(R.id.messageText)?.text?.contains("€ 5.00") == true }
        assertEquals("You have a bonus of € 5.00 to try out the app.", dialog()!!.text(R.id.messageText))
    }
}
