package org.linphone

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.module.idleUntil
import com.taltario.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The older screens' callback and the server's own messages (balance, callback status) over the broker. */
@RunWith(RobolectricTestRunner::class)
class OlderServerTest {
    private val older = Older()
    private fun text(id: Int) = older.host.findViewById<TextView>(id)?.text?.toString()

    @Test
    fun activationByCallGivesTheSipAccountAndAWrongCodeShowsItsError() {
        val phone = Older.newPhone()
        val codeDialog = older.askCall(phone)
        older.enterCode(codeDialog, "0000")
        val message = codeDialog.findViewById<TextView>(android.R.id.message)
        idleUntil("the code's error") { message.text == older.host.getString(R.string.code_is_incorrect) }
        assertFalse(AccountManager.isActivated())

        older.enterCode(codeDialog, older.graph.lastCaller("1$phone").takeLast(4))
        idleUntil("the SIP account") { AccountManager.isLoggedIn() }
        assertEquals("1$phone", LinphoneApplication.coreContext.core.defaultAccount!!.params.identityAddress!!.username)
        assertEquals("1$phone", older.account().get("phone").asString)
    }

    @Test
    fun callbackWithNoCreditShowsTheEmptyBalance() {
        older.activate()
        older.callback("+4915112345678")
        fun title() = ShadowDialog.getLatestDialog().findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text
        idleUntil("the alert") { title() == older.host.getString(R.string.balance_is_empty) }
        val alert = ShadowDialog.getLatestDialog()
        assertEquals(older.host.getString(R.string.buy_credits), alert.findViewById<TextView>(android.R.id.message).text)
    }

    @Test
    fun creditShowsThenCallbackGoesOnAndIsKilled() {
        older.activate()
        older.post("gift", mapOf("uuid" to older.uuid))
        idleUntil("the new balance") { text(R.id.status)!!.contains("$0.50") }

        older.callback("+4915112345678")
        idleUntil("the callback") { text(R.id.callback_status) == older.host.getString(R.string.call_wait_you) }
        assertEquals("+" + older.account().get("phone").asString, text(R.id.callback_number))
        idleUntil("the answer") { text(R.id.callback_status) == older.host.getString(R.string.call_answer) }

        older.host.findViewById<View>(R.id.callback_hangup).performClick()
        idleUntil("the callback closed") { older.host.getCallbackFragment() == null }
        val calls = older.account().getAsJsonObject("calls").entrySet().map { it.value.asJsonObject }
        assertFalse(calls.single()["active"].asBoolean)
    }

    @Test
    fun interceptionShowsTheCallAndCallbackRatesOfTheDialledNumber() {
        older.activate()
        val number = "+4915112345678"
        val intent = Intent(older.host, MyIntercepter::class.java).putExtra("user_input", number)
            .putExtra("called_int", number).putExtra("called_e164", number).putExtra("region", "DE")
        val screen = Robolectric.buildActivity(MyIntercepter::class.java, intent).setup().get()
        val rate = screen.findViewById<TextView>(R.id.internet_call_rate)
        idleUntil("the rates") { rate.text.isNotEmpty() }
        assertTrue(rate.text.startsWith("0.08 "))
        assertTrue(screen.findViewById<TextView>(R.id.callback_rate).text.startsWith("0.09 "))
    }
}
