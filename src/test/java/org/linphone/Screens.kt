package org.linphone

import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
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

    /** A tap on the row of [list] that reads [text], scrolled to first. */
    fun tapItem(list: ListView, text: String) {
        val position = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == text }
        list.setSelection(position)
        idleUntil("the row $text") { list.getChildAt(position - list.firstVisiblePosition) != null }
        val row = list.getChildAt(position - list.firstVisiblePosition)
        check(row.isShown) { "$text is not shown" }
        list.performItemClick(row, position, list.adapter.getItemId(position))
        Device.idle()
    }

    /**
     * The drawer, opened as a swipe from the left edge does once signed in. Robolectric draws no
     * frames, so slides are taken to their end at once: the closing a tap started, then the opening.
     */
    fun MainActivity.openDrawer(): ListView {
        check(binding.drawerLayout.getDrawerLockMode(GravityCompat.START) == DrawerLayout.LOCK_MODE_UNLOCKED) { "the drawer is locked" }
        binding.drawerLayout.closeDrawer(GravityCompat.START, false)
        binding.drawerLayout.openDrawer(GravityCompat.START, false)
        Device.idle()
        return findViewById(R.id.item_list)
    }

    /** Opens the side menu's [entry] (a string id). */
    fun MainActivity.menu(entry: Int) = tapItem(openDrawer(), getString(entry))

    fun type(field: EditText, text: String) {
        field.setText(text)
        Device.idle()
    }

    /** Types [text] one key at a time at the cursor, as a keyboard does, a key each 50 ms. */
    fun typeKeys(field: EditText, text: String) = text.forEach {
        field.text.insert(field.selectionStart, it.toString())
        Thread.sleep(50)
        Device.idle()
    }

    fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    fun Dialog.text(id: Int): String = findViewById<TextView>(id).text.toString()

    /** Taps a button of the alert in front (DialogInterface.BUTTON_POSITIVE, …), once one is. */
    fun answer(which: Int) {
        idleUntil("an alert") { dialog() is AlertDialog }
        tap((dialog() as AlertDialog).getButton(which))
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

    /** A login by call from its number entry: the number, then [confirmByCall]. */
    fun MainActivity.loginByCall(phone: String) {
        submitNumber(phone)
        confirmByCall(phone)
    }

    /** The number's confirmation, and the code the stand-in's call carries (the caller's last four digits). */
    fun MainActivity.confirmByCall(phone: String) {
        answer(DialogInterface.BUTTON_POSITIVE)
        waitFor(R.id.callCodeFragment)
        type(find(R.id.smsCode), Graph().lastCaller(phone).takeLast(4))
    }

    /** The welcome gift's bonus dialog, once it shows, read for [readFor] ms and closed with its OK. */
    fun closeBonus(readFor: Long = 0) {
        idleUntil("the bonus dialog") { dialog()?.findViewById<View>(R.id.okButton) != null }
        Thread.sleep(readFor)
        tap(dialog()!!.findViewById(R.id.okButton))
    }

    /** Signs a new device in by call code through the login screens, to the dialer. Returns the phone. */
    fun MainActivity.signInByCall(phone: String = Graph.randomPhone()): String {
        loginScreen(R.id.btnPhoneCall, R.id.loginCallFragment)
        loginByCall(phone)
        waitFor(R.id.dialerFragment)
        return phone
    }
}
