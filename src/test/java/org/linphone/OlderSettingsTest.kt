package org.linphone

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
import app.module.idleUntil
import com.taltario.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.linphone.fragments.FragmentsAvailable
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The older settings, phone numbers and invite codes over the broker, from the older host's menu. */
@RunWith(RobolectricTestRunner::class)
class OlderSettingsTest {
    private val older = Older()

    @Test
    fun settingsShowAndChangeCurrencyAndConnectionMode() {
        older.activate()
        val settings = older.menu(R.string.my_menu_settings)
        val currency = settings.findViewById<Spinner>(R.id.currency_spinner)
        val mode = settings.findViewById<Spinner>(R.id.connection_mode_spinner)
        idleUntil("the currency") { currency.adapter != null }
        assertEquals("USD", (currency.selectedView as TextView).text)
        assertEquals("Default", mode.selectedItem)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) // the list takes choices after half a second
        val euro = (0 until currency.count).first { currency.getItemAtPosition(it).toString().endsWith("EUR") }
        assertEquals(settings.getString(R.string.currency_changed), older.toastAfter("currency changed") { currency.setSelection(euro) })
        assertEquals("EUR", older.account().get("currency").asString)

        mode.setSelection(3)
        idleUntil("the new mode") { older.account().get("connection_mode")?.asInt == 3 }
        idleUntil("the mode shown") { mode.selectedItem == "HTTPS" }
    }

    @Test
    fun deactivateSignsOut() {
        older.activate()
        val uuid = older.uuid
        val settings = older.menu(R.string.my_menu_settings)
        settings.findViewById<View>(R.id.deactivation).performClick()
        older.button(older.dialog(), DialogInterface.BUTTON_POSITIVE)
        idleUntil("the account gone") { !AccountManager.isActivated() }
        assertEquals("not_found", older.graph.standIn("account?uuid=$uuid").get("status").asString)
        assertNotEquals(uuid, older.uuid)
    }

    @Test
    fun phoneNumbersListSetAndRemove() {
        val first = Older.newPhone()
        val second = Older.newPhone()
        older.activate(first)
        older.activate(second, addNumber = true)
        val settings = older.menu(R.string.my_menu_settings)
        settings.findViewById<View>(R.id.change_number).performClick()
        val screen = older.next(settings)
        val list = screen.findViewById<ListView>(R.id.list_view)
        fun row(phone: String) = (0 until list.count).map { list.adapter.getView(it, null, list) }
            .firstOrNull { it.findViewById<TextView>(R.id.phone).text == "+1$phone" }
        fun shown(phone: String, icon: Int) = row(phone)!!.findViewById<View>(icon).visibility == View.VISIBLE
        idleUntil("both phones") { list.visibility == View.VISIBLE && row(second) != null }
        assertTrue(shown(first, R.id.active_phone) && shown(first, R.id.callback_number) && !shown(second, R.id.active_phone))

        for ((item, icon) in listOf(0 to R.id.active_phone, 1 to R.id.callback_number)) {
            row(second)!!.performClick()
            older.choose(item)
            idleUntil("the new flag shown") { list.visibility == View.VISIBLE && shown(second, icon) && !shown(first, icon) }
        }
        val phones = older.account().getAsJsonArray("phones").map { it.asJsonObject }
        assertEquals(listOf(false, false, true, true), phones.flatMap { listOf(it["display"].asBoolean, it["callback"].asBoolean) })

        row(first)!!.performClick()
        older.choose(2)
        idleUntil("the phone removed") { list.visibility == View.VISIBLE && row(first) == null && row(second) != null }
        assertEquals(listOf("1$second"), older.account().getAsJsonArray("phones").map { it.asJsonObject["phone"].asString })

        // The cancel image closes each screen as back does.
        screen.findViewById<View>(R.id.cancel).performClick()
        settings.findViewById<View>(R.id.cancel).performClick()
        assertTrue(screen.isFinishing && settings.isFinishing)
    }

    @Test
    fun inviteFriendsShowsAndSharesOwnCode() {
        older.activate()
        val invite = older.menu(R.string.my_menu_invite_friends)
        val button = invite.findViewById<Button>(R.id.invite_friends_button)
        idleUntil("the invite link") { button.isEnabled }
        val code = older.account().get("invite_code").asString
        assertTrue(Uri.decode(invite.findViewById<TextView>(R.id.promo_link).text.toString()).contains("invitedby=$code"))
        // The system's share sheet.
        shadowOf(invite.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_CHOOSER),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "android"; name = "Chooser" } })
        button.performClick()
        val share = shadowOf(invite).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(Uri.decode(share.getStringExtra(Intent.EXTRA_TEXT)).contains("invitedby=$code"))
    }

    @Test
    fun promoCodeOfAnotherDeviceAppliesAndAWrongOneShowsItsError() {
        older.activate()
        val code = older.otherDeviceCode()
        // The host's own entry to the invite menu: no control of the older screens opens it.
        older.host.change2Fragment(FragmentsAvailable.MYSELECTSHARE, null)
        Device.idle()
        fun enter(promo: String): String {
            older.host.findViewById<View>(R.id.set_promo_cell)?.performClick()
            Device.idle()
            older.host.findViewById<EditText>(R.id.code_edittext).setText(promo)
            return older.toastAfter("the promo reply") { older.host.findViewById<View>(R.id.set_promo_button).performClick() }
        }
        assertEquals(older.host.getString(R.string.promo_incorrect), enter("ZZ9ZZ9"))
        assertEquals(older.host.getString(R.string.promo_correct), enter(code))
        assertTrue(older.account().get("referrer").asString.startsWith("other-"))
    }
}
