package org.linphone.activities.main.menu

import android.content.DialogInterface.BUTTON_POSITIVE
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.core.view.children
import app.module.Graph
import app.module.idleUntil
import com.android.billingclient.api.BillingClient
import com.taltario.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.linphone.Device
import org.linphone.Screens.answer
import org.linphone.Screens.closeBonus
import org.linphone.Screens.dialog
import org.linphone.Screens.find
import org.linphone.Screens.signInByCall
import org.linphone.Screens.tap
import org.linphone.Screens.waitFor
import org.linphone.activities.main.MainActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Buying credit as a new user in Britain does it, from the status bar's balance through Add credits:
 * the web payments' pages, and Google Play's products over the billing and backend stand-ins.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rGB")
class BuyCreditTest {
    private val graph = Graph()
    private val activity = Device.launch().get() as MainActivity

    private val balance get() = activity.findViewById<TextView>(R.id.status_label).text.toString()

    private fun message() = dialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /** Signed in, the welcome gift taken, Add credits opened from the status bar's balance. Returns the phone. */
    private fun addCredits(): String {
        val phone = activity.signInByCall()
        closeBonus()
        tap(activity.findViewById(R.id.status_value))
        activity.waitFor(R.id.addCreditsFragment)
        return phone
    }

    private fun method(id: Int): View {
        idleUntil("the payment methods") { activity.find<View>(id).isShown }
        return activity.find(id)
    }

    /** Google Play: the product of [price] chosen, Continue, and Buy (the preview's total) tapped. */
    private fun buyInApp(price: String) {
        tap(method(R.id.inAppBtn))
        activity.waitFor(R.id.inAppPurchasePreviewNew)
        val products = activity.find<ViewGroup>(R.id.credit_group)
        idleUntil("the products") { products.childCount == 3 }
        assertEquals(listOf("£3.95", "£7.90", "£15.80"), products.children.map { (it as TextView).text }.toList())
        tap(products.children.single { (it as TextView).text == price })
        tap(activity.find(R.id.btnContinue))
        activity.waitFor(R.id.inAppPurchasePreviewFragment)
        val preview = listOf(R.id.netAmount, R.id.vatPercentage, R.id.vatAmount, R.id.totalAmount)
        assertEquals(listOf("£6.58", "20.0%", "£1.32", "£7.90"), preview.map { activity.find<TextView>(it).text })
        tap(activity.find<TextView>(R.id.btnContinue).also { assertEquals(price, it.text) })
    }

    /**
     * Back to the dialer, which asks for the balance as it starts. The app answers a balance asked
     * for less than 5 s before from its cache; the user takes longer.
     */
    private fun backToTheDialer() {
        Thread.sleep(5_000)
        tap(activity.find(R.id.inapp_back))
        activity.waitFor(R.id.inAppPurchasePreviewNew)
        tap(activity.find(R.id.inapp_back))
        activity.waitFor(R.id.addCreditsFragment)
        tap(activity.find(R.id.back))
        activity.waitFor(R.id.dialerFragment)
    }

    @Test
    fun eachWebPaymentOpensItsPageWithTheDevicesValues() {
        addCredits()
        val device = "os=android&app_version=17.5.22&os_version=${graph.device.osVersion()}&lang=en&uuid=${graph.device.uuid}"
        for ((button, name, method) in listOf(
            Triple(R.id.creditCard, R.string.credit_card, "card"),
            Triple(R.id.btnPayPal, R.string.paypal, "paypal"),
            Triple(R.id.googlePayBtn, R.string.google_pay, "google_pay"),
        )) {
            tap(method(button))
            activity.waitFor(R.id.webViewFragment)
            assertEquals(activity.getString(name), activity.find<TextView>(R.id.mTitle).text.toString())
            assertEquals("https://voip-provider.example/pay2?$device&method=$method",
                shadowOf(activity.find<WebView>(R.id.webView)).lastLoadedUrl)
            tap(activity.find(R.id.mBackPressed))
            activity.waitFor(R.id.addCreditsFragment)
        }
    }

    @Test
    fun aPlayPurchaseTheUserDoesNotPayEndsCancelledAndTheBalanceStays() {
        val phone = addCredits()
        buyInApp("£7.90")
        idleUntil("the store's answer") { message() != null }
        assertEquals(activity.getString(R.string.canceled_payment), message())
        answer(BUTTON_POSITIVE)
        backToTheDialer()
        assertEquals("$phone · 0.5", balance)
    }

    @Test
    fun aPaidPlayPurchaseIsValidatedByTheBackendAndCredited() {
        val phone = addCredits()
        BillingClient.payNextFlow()
        buyInApp("£7.90")
        idleUntil("the validation") { message() == activity.getString(R.string.payment_success) }
        answer(BUTTON_POSITIVE)
        backToTheDialer()
        assertEquals("$phone · 10.5", balance)
    }
}
