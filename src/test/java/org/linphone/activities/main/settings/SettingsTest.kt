package org.linphone.activities.main.settings

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.module.Graph
import app.module.idleUntil
import app.module.settle
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.TextInputLayout
import com.taltario.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.linphone.Device
import org.linphone.LinphoneApplication
import org.linphone.Screens.destination
import org.linphone.Screens.dialog
import org.linphone.Screens.find
import org.linphone.Screens.loginByCall
import org.linphone.Screens.menu
import org.linphone.Screens.openDrawer
import org.linphone.Screens.screen
import org.linphone.Screens.signInByCall
import org.linphone.Screens.tap
import org.linphone.Screens.type
import org.linphone.Screens.waitFor
import org.linphone.activities.main.MainActivity
import org.linphone.core.LinphoneCore
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The settings page of a signed-in user, opened from the side menu, and the screens its rows open. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val graph = Graph()
    private val activity = Device.launch().get() as MainActivity
    private val phone = activity.signInByCall()
    private val core = LinphoneApplication.coreContext.core

    private fun views(view: View = activity.screen().requireView()): Sequence<View> =
        sequenceOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).asSequence().flatMap { views(group.getChildAt(it)) } } ?: emptySequence())

    /** The clickable row of the screen in front that shows [text]. */
    private fun row(text: String): View {
        var row: View = views().first { it is TextView && it.text.toString() == text }
        while (!row.isClickable) row = row.parent as View
        return row
    }

    /** The switch of the switch row titled [title]. */
    private fun switchOf(title: String): SwitchMaterial =
        views(views().first { it is TextView && it.text.toString() == title }.parent.parent as View).filterIsInstance<SwitchMaterial>().first()

    /** The field of the text row titled [title]. */
    private fun field(title: String): EditText = views().filterIsInstance<TextInputLayout>().first { it.hint == title }.editText!!

    private fun settingsRow(text: String, destination: Int) {
        if (activity.destination != R.id.settingsFragment) activity.menu(R.string.my_menu_settings)
        activity.waitFor(R.id.settingsFragment)
        tap(row(text))
        activity.waitFor(destination)
    }

    /** The phones the list shows: number to (shown to the called, called back). */
    private fun shownPhones(): Map<String, Pair<Boolean, Boolean>> {
        val list = activity.find<RecyclerView>(R.id.recycler)
        return (0 until list.childCount).map { list.getChildAt(it) }.associate {
            it.findViewById<TextView>(R.id.phone).text.toString() to
                (it.findViewById<View>(R.id.active_phone).isShown to it.findViewById<View>(R.id.callback_number).isShown)
        }
    }

    private fun standInPhones() = graph.useCase.getPhones(graph.body("get_phones")).test().settle().values()[0].data.phones
        .associate { it.phone to (it.display to it.callback) }

    private fun choose(number: String, action: Int) {
        val list = activity.find<RecyclerView>(R.id.recycler)
        tap((0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.phone).text == number })
        tap(dialog()!!.findViewById(action))
    }

    private fun phonesAre(vararg phones: Pair<String, Pair<Boolean, Boolean>>) {
        idleUntil("the phones ${phones.toList()}") { shownPhones() == phones.toMap() }
        assertEquals(phones.toMap(), standInPhones())
    }

    @Test
    fun phoneNumbersAreListedAddedSetAndRemovedAndBackLeadsToSettings() {
        val first = phone.drop(1)
        settingsRow(activity.getString(R.string.manage_phone_numbers), R.id.managePhoneFragment)
        phonesAre(first to (true to true))

        // Adding goes through the login by call, back to the list.
        tap(activity.find(R.id.btnAdd))
        tap(dialog()!!.findViewById(R.id.btnOk))
        activity.waitFor(R.id.chooseLoginFragment)
        tap(activity.find(R.id.btnPhoneCall))
        activity.waitFor(R.id.loginCallFragment)
        val second = Graph.randomPhone()
        activity.loginByCall(second)
        activity.waitFor(R.id.managePhoneFragment)
        phonesAre(first to (true to true), second.drop(1) to (false to false))

        choose(second.drop(1), R.id.btnDisplayed)
        phonesAre(first to (false to true), second.drop(1) to (true to false))
        choose(second.drop(1), R.id.btnForCallBack)
        phonesAre(first to (false to false), second.drop(1) to (true to true))
        choose(first, R.id.btnRemove)
        phonesAre(second.drop(1) to (true to true))

        activity.onBackPressedDispatcher.onBackPressed()
        activity.waitFor(R.id.settingsFragment)
    }

    @Test
    fun euroAsCurrencyReachesTheStandInAndTheBalanceShowsInIt() {
        settingsRow(activity.getString(R.string.change_currency), R.id.changeCurrencyFragment)
        val spinner = activity.find<Spinner>(R.id.spinnerCurrency)
        idleUntil("the account's currency") { spinner.onItemSelectedListener != null }
        assertEquals("US dollar,USD", spinner.selectedItem)
        spinner.setSelection(1) // picked from the list
        idleUntil("EUR at the stand-in") {
            graph.useCase.getDisplayCurrency(graph.body("get_display_currency")).test().settle().values()[0].data.currency == "EUR"
        }
        Thread.sleep(5_000) // the balance is kept 5 s; the user opens the drawer later
        activity.openDrawer()
        // The welcome gift of 0.50 USD at 0.92 EUR per USD.
        idleUntil("the balance in EUR, not " + activity.findViewById<TextView>(R.id.menu_balance).text) { activity.findViewById<TextView>(R.id.menu_balance).text.toString() == "€0.46" }
    }

    @Test
    fun aNetworkSwitchChangesTheCoresConfig() {
        settingsRow(activity.getString(R.string.settings_network_title), R.id.networkSettingsFragment)
        val wifiOnly = switchOf(activity.getString(R.string.network_settings_wifi_only_title))
        assertFalse(wifiOnly.isChecked)
        tap(wifiOnly)
        assertTrue(core.config.getBool("net", "wifi_only", false))
        assertTrue(core.isWifiOnlyEnabled)
    }

    @Test
    fun tunnelSettingsShowAndAChangeIsKept() {
        settingsRow(activity.getString(R.string.settings_tunnel_title), R.id.tunnelSettingsFragment)
        val host = field(activity.getString(R.string.tunnel_settings_host_title))
        val port = field(activity.getString(R.string.tunnel_settings_port_title))
        assertEquals(listOf("", "443"), listOf(host.text.toString(), port.text.toString()))
        assertFalse(switchOf(activity.getString(R.string.tunnel_settings_enabled_title)).isChecked)

        type(host, "tunnel.example.net")
        host.onEditorAction(EditorInfo.IME_ACTION_DONE)
        type(port, "8443")
        port.onEditorAction(EditorInfo.IME_ACTION_DONE)
        tap(switchOf(activity.getString(R.string.tunnel_settings_enabled_title)))
        assertEquals(LinphoneCore.TunnelMode.enable, core.tunnelGetMode())
        assertEquals("tunnel.example.net:8443", core.tunnelGetServers().single().toString())

        activity.onBackPressedDispatcher.onBackPressed()
        settingsRow(activity.getString(R.string.settings_tunnel_title), R.id.tunnelSettingsFragment)
        assertEquals("tunnel.example.net", field(activity.getString(R.string.tunnel_settings_host_title)).text.toString())
        assertEquals("8443", field(activity.getString(R.string.tunnel_settings_port_title)).text.toString())
        assertTrue(switchOf(activity.getString(R.string.tunnel_settings_enabled_title)).isChecked)
    }

    @Test
    fun aboutShowsTheVersionAndOpensTermsAndPrivacy() {
        settingsRow(activity.getString(R.string.settings_about_title), R.id.aboutMenuFragment)
        assertEquals("Version 17.5.22", activity.find<TextView>(R.id.tvVersion).text.toString())
        tap(activity.find(R.id.tvLicensePolicy))
        assertEquals("https://company.example/terms/", shadowOf(activity).nextStartedActivity.dataString)
        tap(activity.find(R.id.tvPrivatePolicy))
        assertEquals("https://company.example/privacy/", shadowOf(activity).nextStartedActivity.dataString)
    }
}
