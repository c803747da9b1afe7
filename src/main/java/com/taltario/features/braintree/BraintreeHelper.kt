package com.taltario.features.braintree

import androidx.fragment.app.FragmentActivity
import app.network2.PaymentRepository
import app.module.Preferences

/**
 * Stand-in for the app's Google Pay request through Braintree (the Braintree SDK and a Google Pay wallet are not to
 * be had here). With no wallet on the device no payment can be tokenized, so no nonce reaches the server and every
 * request ends in the error callback, as a real request does when Google Pay is not ready.
 */
class BraintreeHelper(
    private val activity: FragmentActivity?,
    private val paymentRepository: PaymentRepository,
    private val sharedPrefs: Preferences,
) {
    fun requestPayment(
        currency: String,
        amount: String,
        uuid: String,
        clientToken: String,
        onRedirectUrl: (String) -> Unit,
        onError: (Any) -> Unit,
    ) {
        onError("Google Pay is not available on this device")
    }
}
