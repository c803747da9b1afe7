package org.linphone

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.telephony.TelephonyManager
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import app.module.Graph
import app.module.idleUntil
import com.android.billingclient.api.BillingClient
import com.google.android.material.textfield.TextInputLayout
import com.firebase.ui.auth.R as FirebaseUi
import com.taltario.R
import androidx.core.view.children
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.linphone.Screens.closeBonus
import org.linphone.Screens.signInByCall
import org.linphone.activities.main.MainActivity
import org.linphone.menu.SideMenuItem
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The older screens' activation, callback, payments, support, gift and rates over the broker, and the
 * server's own messages (balance, callback status, unread support answers).
 */
@RunWith(RobolectricTestRunner::class)
class OlderServerTest {
    private val older by lazy { Older() }
    private fun text(id: Int) = older.host.findViewById<TextView>(id)?.text?.toString()

    @Test
    fun activationByCallGivesTheSipAccountAndAWrongCodeShowsItsError() {
        val phone = Older.newPhone()
        val codeDialog = older.askCall(phone)
        assertNull("no balance for a device not signed in", older.host.getSharedPreferences("MyPrefs", 0).getString("balance", null))
        older.enterCode(codeDialog, "0000")
        val message = codeDialog.findViewById<TextView>(android.R.id.message)
        idleUntil("the code's error") { message.text == older.host.getString(R.string.code_is_incorrect) }
        assertFalse(AccountManager.isActivated())

        older.enterCode(codeDialog, older.graph.lastCaller("1$phone").takeLast(4))
        idleUntil("the SIP account") { AccountManager.isLoggedIn() }
        assertEquals("1$phone", LinphoneApplication.coreContext.core.defaultAccount!!.params.identityAddress!!.username)
        assertEquals("1$phone", older.account().get("phone").asString)
        idleUntil("the balance sent on activation") { text(R.id.status) == "1$phone  $0.00" }
    }

    @Test
    fun anAccountSignedInOnTheNewerScreensIsSentItsBalanceAsTheHostConnects() {
        (Device.launch().get() as MainActivity).signInByCall()
        closeBonus()
        val graph = Graph()
        val receipt = """{"orderId":"GPA.${graph.device.uuid}","productId":"credit_5"}"""
        graph.post("iap_validate", mapOf("uuid" to graph.device.uuid, "receipt-data" to receipt))

        idleUntil("the balance") { text(R.id.status) == AccountManager.getUsername() + "  $5.50" }
        assertEquals("$5.50", older.menuBalance())
    }

    /** The settings' phone list, its "add" row tapped and confirmed, which starts the activation screen. */
    private fun addNumber(): Activity {
        older.activate()
        val settings = older.menu(R.string.my_menu_settings)
        settings.findViewById<View>(R.id.change_number).performClick()
        val numbers = older.next(settings)
        val list = numbers.findViewById<ListView>(R.id.list_view)
        idleUntil("the phones") { list.visibility == View.VISIBLE }
        val addPhone = list.adapter.getView(list.count - 1, null, list)
        addPhone.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        older.button(older.dialog(), DialogInterface.BUTTON_POSITIVE)
        return numbers
    }

    @Test
    fun addingANumberTakesTheServersFirstMethodSmsAndAWrongSmsCodeShowsItsError() {
        val numbers = addNumber()
        val list = numbers.findViewById<ListView>(R.id.list_view)
        fun rows() = (0 until list.count).map { list.adapter.getView(it, null, list).findViewById<TextView>(R.id.phone).text }
        val activation = older.forResult(numbers)
        val chooser = older.dialog()
        older.allow(activation)
        val kickoff = older.forResult(activation)
        assertFalse(chooser.isShowing)
        val signIn = older.forResult(kickoff)
        // FirebaseUI sends codes only on a device with a browser (its reCAPTCHA fallback).
        shadowOf(signIn.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse("http://")),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } })
        val phone = Graph.randomPhone()
        signIn.findViewById<EditText>(FirebaseUi.id.phone_number).setText(phone.removePrefix("+1"))
        signIn.findViewById<View>(FirebaseUi.id.send_code).performClick()
        idleUntil("the code's field") { signIn.findViewById<EditText>(FirebaseUi.id.confirmation_code) != null }
        signIn.findViewById<EditText>(FirebaseUi.id.confirmation_code).setText("000000")
        val field = signIn.findViewById<TextInputLayout>(FirebaseUi.id.confirmation_code_layout)
        idleUntil("the code's error") { field.error == signIn.getString(FirebaseUi.string.fui_incorrect_code_dialog_body) }

        signIn.findViewById<EditText>(FirebaseUi.id.confirmation_code).setText(Screens.smsCode(phone))
        older.returned(older.forResult(signIn))
        older.returned(signIn)
        older.returned(kickoff)
        older.returned(activation)
        idleUntil("the new number listed") { list.visibility == View.VISIBLE && phone in rows() }
        assertEquals(phone.drop(1), older.account().getAsJsonArray("phones").last().asJsonObject["phone"].asString)
    }

    @Test
    fun aMethodPickedBeforeTheServersListArrivesIsTheOnlyOneStarted() {
        val activation = older.forResult(addNumber())
        val request = shadowOf(activation).lastRequestedPermission
        activation.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        (older.dialog() as androidx.appcompat.app.AlertDialog).listView.performItemClick(null, 0, 0)
        idleUntil("the server's methods") { activation.findViewById<View>(R.id.activation_progress).visibility == View.INVISIBLE }
        Device.idle()
        // The newest start, the system's permission screen passed by: the call verification picked, not the server's SMS.
        val newest = generateSequence { shadowOf(activation).nextStartedActivityForResult }.first { it.intent.component != null }
        assertEquals(MyPhoneVerification::class.java.name, newest.intent.component!!.className)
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
        older.graph.post("gift", mapOf("uuid" to older.uuid))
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
    fun playSellsTheServersProductsForTheStoresCountryAndCreditsOnlyAPaidOne() {
        older.activate()
        val methods = older.menu(R.string.my_menu_add_credit)
        /** Google Play opened with the Play store in the country of [locale]: its product buttons. */
        fun store(locale: Locale): Pair<List<Button>, TextView> {
            Locale.setDefault(locale)
            methods.findViewById<View>(R.id.buy_credits_via_google_play).performClick()
            val store = older.next(methods)
            val products = store.findViewById<ViewGroup>(R.id.products)
            idleUntil("the products") { products.childCount == 3 }
            return products.children.map { it as Button }.toList() to store.findViewById(R.id.status)
        }
        fun buy(product: Button, status: TextView, outcome: Int) {
            product.performClick()
            idleUntil("the outcome") { status.text == older.host.getString(outcome) }
        }
        assertEquals(listOf("€4.60", "€9.20", "€18.40"), store(Locale.GERMANY).first.map { it.text })
        val (products, status) = store(Locale.US)
        assertEquals(listOf("$5.00", "$10.00", "$20.00"), products.map { it.text })

        buy(products[1], status, R.string.canceled_payment)
        assertEquals(0.0, older.account().get("balance").asDouble, 0.0)
        BillingClient.payNextFlow()
        buy(products[1], status, R.string.payment_success)
        assertEquals(10.0, older.account().get("balance").asDouble, 0.0)
        BillingClient.payNextFlow()
        buy(products[2], status, R.string.payment_success)
        assertEquals(30.0, older.account().get("balance").asDouble, 0.0)
        assertEquals(listOf("credit_10", "credit_20"), older.account().getAsJsonArray("payments").map { it.asJsonObject["product"].asString })
    }

    @Test
    fun directPaymentOpensThePaymentPageWithTheDevicesValues() {
        older.activate()
        val methods = older.menu(R.string.my_menu_add_credit)
        methods.findViewById<View>(R.id.buy_credits_directly).performClick()
        val page = shadowOf(older.next(older.host).findViewById<WebView>(R.id.webView))
        val device = "uuid=${older.uuid}&device_name=${Uri.encode(older.graph.device.getDeviceName())}&app_version=17.5.22" +
            "&os_version=${Build.VERSION.RELEASE}&os=android&lang=en"
        assertEquals("https://callapp.example/payment?$device", page.lastLoadedUrl)
        assertEquals(0.0, older.account().get("balance").asDouble, 0.0)
    }

    @Test
    fun paymentHistoryShowsTheAccountsPaymentsPageByPage() {
        older.activate()
        repeat(12) { // Play purchases of the newer screens
            val receipt = """{"orderId":"GPA.${older.uuid}.$it","productId":"credit_5"}"""
            older.graph.post("iap_validate", mapOf("uuid" to older.uuid, "receipt-data" to receipt))
        }
        // No control of the older screens opens the history: it is shown in the host's container.
        older.host.fragmentManager.beginTransaction().replace(R.id.fragmentContainer, MyPaymentListFragment()).commitNow()
        val list = older.host.findViewById<ListView>(R.id.list_view)
        fun rows() = list.adapter.count - list.footerViewsCount
        idleUntil("the first page") { rows() >= 10 }
        list.setSelection(list.adapter.count - 1)
        idleUntil("the second page") { rows() == 12 }
        val row = list.adapter.getView(11, null, list)
        assertEquals(listOf("$5.00", "google"), listOf(R.id.amount, R.id.type).map { row.findViewById<TextView>(it).text.toString() })
        assertEquals(60.0, older.account().get("balance").asDouble, 0.0)
    }

    @Test
    fun supportPostsAMessageAndTheServersAnswerShowsInTheMenu() {
        older.activate()
        val support = older.menu(R.string.my_menu_contact_us)
        val page = shadowOf(support.findViewById<WebView>(R.id.webView))
        support.findViewById<EditText>(R.id.edit_new_text).setText("Where is my credit?")
        support.findViewById<View>(R.id.send_button).performClick()
        idleUntil("the page reloaded") { page.reloadInvocations == 1 }
        assertEquals("Where is my credit?", older.account().getAsJsonArray("support")[0].asJsonObject["text"].asString)

        older.graph.standIn("support?uuid=${older.uuid}&text=Added")
        val items = older.host.findViewById<ListView>(R.id.item_list)
        fun contactUsIcon(): Int {
            older.host.findViewById<View>(R.id.side_menu_button).performClick()
            return (0 until items.count).map { items.getItemAtPosition(it) as SideMenuItem }
                .single { it.name == older.host.getString(R.string.my_menu_contact_us) }.iconResource
        }
        idleUntil("the unread answer in the menu") { contactUsIcon() == R.drawable.my_menu_support_new_message }
    }

    @Test
    fun giftComesAfterTheServersCallAndNotTwice() {
        val phone = Older.newPhone()
        older.activate(phone)
        val loginCaller = older.graph.lastCaller("1$phone")
        older.allow(Robolectric.buildActivity(MyAuthGiftActivity::class.java).setup().get())
        idleUntil("the service's call") { older.graph.lastCaller("1$phone") != loginCaller }
        older.host.sendBroadcast(Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
            .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING)
            .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "+" + older.graph.lastCaller("1$phone")))
        fun message() = older.dialog().findViewById<TextView>(android.R.id.message)?.text?.toString()
        idleUntil("the gift") { message() == older.host.getString(R.string.you_got_bonus, "$0.50") }
        assertEquals(0.5, older.account().get("balance").asDouble, 0.0)
        idleUntil("the balance sent after the gift") { text(R.id.status) == "1$phone  $0.50" }
        assertEquals("$0.50", older.menuBalance())

        Robolectric.buildActivity(MyAuthGiftActivity::class.java).setup()
        idleUntil("no second gift") { message() == older.host.getString(R.string.no_provided_gift) }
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
