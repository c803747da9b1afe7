package org.linphone

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import app.module.Graph
import app.module.idleUntil
import com.google.gson.JsonObject
import com.hbb20.CountryCodePicker
import com.taltario.R
import org.linphone.activities.LinphoneActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity.IntentForResult
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The older screens as a user meets them, over the broker and the stand-in's AMQP side: the host
 * started by the interception's CallLaunched intent, its side menu, the screens it opens.
 */
class Older(startHost: () -> ActivityController<LinphoneActivity> = {
    Device.launch()
    Robolectric.buildActivity(LinphoneActivity::class.java, Intent(CALL_LAUNCHED)).setup()
}) {
    val graph = Graph()
    private val hostController = startHost()
    val host: LinphoneActivity = hostController.get()
    val uuid: String get() = graph.device.getUuid()

    /** Opens the side menu and taps the item of that name; the screen it starts. */
    fun menu(item: Int): Activity {
        host.findViewById<android.view.View>(R.id.side_menu_button).performClick()
        val items = host.findViewById<ListView>(R.id.item_list)
        val position = (0 until items.count).first { items.getItemAtPosition(it).toString() == host.getString(item) }
        items.performItemClick(null, position, 0)
        return next(host)
    }

    /** The balance in the side menu, as opening it shows it. */
    fun menuBalance(): String {
        host.findViewById<android.view.View>(R.id.side_menu_button).performClick()
        Device.idle()
        return host.findViewById<android.widget.TextView>(R.id.menu_balance).text.toString()
    }

    /** A callback asked for by the interception screens, as they ask the host. */
    fun callback(number: String) {
        hostController.newIntent(Intent(CALL_LAUNCHED).putExtra("StartCall", true).putExtra("TypeToCall", 1)
            .putExtra("user_input", number).putExtra("called_e164", number))
        Device.idle()
    }

    /** The screen the activity started last, started as Android starts it. */
    fun next(from: Activity): Activity = start(shadowOf(from).nextStartedActivity)

    private val screens = mutableMapOf<Activity, ActivityController<Activity>>()
    private val callers = mutableMapOf<Activity, Pair<Activity, Intent>>()

    private fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(intent.component!!.className) as Class<Activity>
        val controller = Robolectric.buildActivity(screen, intent).setup()
        Device.idle()
        return controller.get().also { screens[it] = controller }
    }

    /** The screen started last for a result, as Android starts it over [from]. */
    fun forResult(from: Activity): Activity {
        var request: IntentForResult? = null
        idleUntil("a screen started for a result") { request = nextForResult(from); request != null }
        val intent = request!!.intent
        screens[from]?.pause()
        return start(intent).also { callers[it] = from to intent }
    }

    /** Once [screen] has finished, its result handed back to the screen under it, which comes back. */
    fun returned(screen: Activity) {
        idleUntil("${screen.localClassName} to finish") { screen.isFinishing }
        val (caller, intent) = callers.getValue(screen)
        shadowOf(caller).receiveResult(intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        screens[caller]?.resume()
        Device.idle()
    }

    /**
     * Robolectric lists every start, newest first: those not for a result (request code -1) and the
     * system's permission requests met earlier are passed by.
     */
    private fun nextForResult(from: Activity): IntentForResult? = generateSequence { shadowOf(from).nextStartedActivityForResult }
        .firstOrNull { it.requestCode >= 0 && it.intent.component != null }

    /** The user allows the permissions the screen asked for last. */
    fun allow(screen: Activity) {
        val request = shadowOf(screen).lastRequestedPermission
        // The system's permission screen, answered here.
        check(shadowOf(screen).nextStartedActivityForResult.intent.action == PackageManager.ACTION_REQUEST_PERMISSIONS)
        shadowOf(screen.application).grantPermissions(*request.requestedPermissions)
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        Device.idle()
    }

    /** Signs in by call on the older activation screen: the code is the end of the number that called. */
    fun activate(phone: String = newPhone(), addNumber: Boolean = false) {
        val codeDialog = askCall(phone, addNumber)
        enterCode(codeDialog, graph.lastCaller("1$phone").takeLast(4))
        idleUntil("the SIP account and its config") { AccountManager.isLoggedIn() && MyFunctions.prefs().contains("config") }
    }

    /** Types the number on the activation screen and confirms it: the dialog the code goes in, once called. */
    fun askCall(phone: String, addNumber: Boolean = false): Dialog {
        val intent = Intent(host, MyPhoneVerification::class.java).putExtra("add_number", addNumber)
        val screen = Robolectric.buildActivity(MyPhoneVerification::class.java, intent).setup().get()
        screen.findViewById<CountryCodePicker>(R.id.ccp).setCountryForNameCode("US")
        screen.findViewById<EditText>(R.id.phoneNumber).setText(phone)
        screen.findViewById<Button>(R.id.verify_phone).performClick()
        button(dialog(), Dialog.BUTTON_POSITIVE)
        val codeDialog = dialog()
        idleUntil("the call") { graph.standIn("calls?phone=1$phone").get("status").asString == "ok" }
        return codeDialog
    }

    fun enterCode(codeDialog: Dialog, code: String) {
        codeDialog.findViewById<EditText>(R.id.input).setText(code)
        button(codeDialog, Dialog.BUTTON_POSITIVE)
    }

    /** What the stand-in holds for this device. */
    fun account(): JsonObject = graph.standIn("account?uuid=$uuid").getAsJsonObject("account")

    /** Another device signs in over HTTP (as the newer screens do); its invite code. */
    fun otherDeviceCode(): String {
        val other = mapOf("uuid" to "other-" + System.nanoTime(), "phone" to "+1" + newPhone())
        graph.post("auth_call", other)
        graph.post("auth_call_response", other + ("called" to graph.lastCaller(other.getValue("phone")).takeLast(4)))
        return graph.standIn("account?uuid=" + other["uuid"]).getAsJsonObject("account").get("invite_code").asString
    }

    fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    fun button(dialog: Dialog, which: Int) {
        ((dialog as? androidx.appcompat.app.AlertDialog)?.getButton(which) ?: (dialog as AlertDialog).getButton(which)).performClick()
        Device.idle()
    }

    /** Taps an item of the latest list dialog. */
    fun choose(item: Int) {
        (dialog() as AlertDialog).listView.performItemClick(null, item, 0)
        Device.idle()
    }

    fun toastAfter(what: String, action: () -> Unit): String {
        ShadowToast.reset()
        action()
        idleUntil(what) { ShadowToast.getLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    companion object {
        const val CALL_LAUNCHED = "org.linphone.intent.action.CallLaunched"
        fun newPhone() = "555" + (1_000_000..9_999_999).random()

        /** The client's subscription is open: its subscribe thread ends once the consumer is on the device's queue. */
        fun subscribed() = MyRabbitMQ.getInstance().subscribeThread?.isAlive == false
    }
}
