package org.linphone

import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.module.Graph
import app.module.idleUntil
import com.taltario.R
import org.linphone.activities.main.MainActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

/**
 * What a user does on the program's screens: reads the screen in front, types into its fields and
 * taps its controls, each followed by the work the tap starts.
 */
object Screens {
    val MainActivity.destination get() = navController.currentDestination?.id

    /** The screen of the current destination, the last one the navigation host added. */
    fun MainActivity.screen(): Fragment =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.last()

    fun <T : View> MainActivity.find(id: Int): T = screen().requireView().findViewById(id)

    fun MainActivity.waitFor(destinationId: Int) =
        idleUntil(resources.getResourceEntryName(destinationId)) { destination == destinationId && screen().view != null }

    /** A tap: only on a control that is shown and enabled, as a finger can. */
    fun tap(view: View) {
        check(view.isShown) { "${view.resources.getResourceEntryName(view.id)} is not shown" }
        check(view.isEnabled) { "${view.resources.getResourceEntryName(view.id)} is disabled" }
        view.performClick()
        Device.idle()
    }

    fun type(field: EditText, text: String) {
        field.setText(text)
        Device.idle()
    }

    fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    fun Dialog.text(id: Int): String = findViewById<TextView>(id).text.toString()

    /** Taps a button of the alert in front (DialogInterface.BUTTON_POSITIVE, …). */
    fun answer(which: Int) {
        val alert = idleUntilShown() as AlertDialog
        tap(alert.getButton(which))
    }

    private fun idleUntilShown(): Dialog {
        idleUntil("a dialog") { dialog() != null }
        return dialog()!!
    }

    /** From the welcome a new device shows, through the data-privacy consent, to the login choice. */
    fun MainActivity.welcomeToLoginChoice() {
        waitFor(R.id.telzAboutFragment)
        tap((screen() as DialogFragment).requireDialog().findViewById(R.id.btnContinue))
        val privacy = supportFragmentManager.findFragmentByTag("privacy dialog") as DialogFragment
        tap((privacy.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        waitFor(R.id.chooseLoginFragment)
    }

    /** A new device's way to the number entry of a login ([choice]: R.id.btnSms or R.id.btnPhoneCall). */
    fun MainActivity.loginScreen(choice: Int, screen: Int) {
        welcomeToLoginChoice()
        tap(find(choice))
        waitFor(screen)
    }

    fun MainActivity.submitNumber(phone: String) {
        type(find(R.id.editNumber), phone)
        tap(find(R.id.btnContinue))
    }

    /** The code the phone-auth stand-in sent by SMS to [phone]. */
    fun smsCode(phone: String): String = ShadowLog.getLogsForTag("PhoneAuthProvider")
        .last { it.msg.startsWith("SMS to $phone:") }.msg.takeLast(6)

    /**
     * Signs a new device in by call code through the login screens: the number, its confirmation,
     * and the code the stand-in's call carries (the caller's last four digits). Returns the phone.
     */
    fun MainActivity.signInByCall(phone: String = Graph.randomPhone()): String {
        loginScreen(R.id.btnPhoneCall, R.id.loginCallFragment)
        submitNumber(phone)
        answer(DialogInterface.BUTTON_POSITIVE)
        waitFor(R.id.callCodeFragment)
        type(find(R.id.smsCode), Graph().lastCaller(phone).takeLast(4))
        waitFor(R.id.dialerFragment)
        return phone
    }
}
