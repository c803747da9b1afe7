package org.linphone

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.taltario.R
import com.taltario.base.UIEffect
import iap.LaunchPurchaseEvent
import iap.PreviewCreatedEvent
import iap.PurchaseCompletedEffect
import iap.PurchaseProductEvent
import iap.SelectProductEvent
import iap.ShowErrorCodeEffect
import iap.ShowErrorEffect
import iap.ShowNetworkErrorEffect
import iap.ShowPurchaseInProgressEffect
import iap.ShowResourceErrorEffect
import iap.ShowRetryEffect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.linphone.activities.BaseActivity
import org.linphone.activities.main.dialogs.RetryErrorDialog
import org.linphone.activities.main.iap_new.viewmodel.InAppPurchasePreviewNewViewModel

/**
 * Buying credits through Google Play, as the payment methods open it: the products the server gives
 * for the store's country, each a button with its store price, and the outcome of the one tapped.
 * The purchase is the newer screens' (InAppPurchasePreviewNewViewModel over InAppPurchaseWrapper:
 * store country, products, purchase flow, receipt validation), and so are its texts.
 */
class MyInApp : BaseActivity() {
    private val vm: InAppPurchasePreviewNewViewModel by viewModels()
    private lateinit var status: TextView

    /** The newer screens' text of each store answer but the user's cancel; others are unknown. */
    private val failures = mapOf(
        BillingResponseCode.SERVICE_TIMEOUT to R.string.payment_failed_service_timeout,
        BillingResponseCode.FEATURE_NOT_SUPPORTED to R.string.payment_failed_feature_not_supported,
        BillingResponseCode.SERVICE_DISCONNECTED to R.string.payment_failed_disconnected,
        BillingResponseCode.SERVICE_UNAVAILABLE to R.string.payment_failed_billing_unavailable,
        BillingResponseCode.BILLING_UNAVAILABLE to R.string.payment_failed_try_another_method,
        BillingResponseCode.ITEM_UNAVAILABLE to R.string.payment_failed_item_not_available,
        BillingResponseCode.DEVELOPER_ERROR to R.string.payment_failed_developer_error,
        BillingResponseCode.ERROR to R.string.payment_failed_generic_error,
        BillingResponseCode.ITEM_ALREADY_OWNED to R.string.payment_failed_already_own,
        BillingResponseCode.ITEM_NOT_OWNED to R.string.payment_failed_not_owned,
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.my_in_app)
        status = findViewById(R.id.status)
        val products = findViewById<LinearLayout>(R.id.products)
        vm.sendEvent(PreviewCreatedEvent)
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    vm.state.collectLatest { state ->
                        findViewById<View>(R.id.loading).visibility = if (state.isLoading) View.VISIBLE else View.GONE
                        products.removeAllViews()
                        state.products.forEach { product ->
                            products.addView(Button(this@MyInApp).apply {
                                text = product.inPaymentCurrencyLocalized.price
                                setOnClickListener { buy(product.productId) }
                            })
                        }
                    }
                }
                launch { vm.observeEffects().collect { show(it) } }
            }
        }
    }

    private fun buy(productId: String) {
        status.text = ""
        vm.sendEvent(SelectProductEvent(productId))
        vm.sendEvent(LaunchPurchaseEvent(this))
    }

    private fun show(effect: UIEffect) {
        when (effect) {
            ShowPurchaseInProgressEffect -> status.setText(R.string.purchase_in_progress)
            PurchaseCompletedEffect -> status.setText(R.string.payment_success)
            is ShowErrorCodeEffect -> status.text = if (effect.code == BillingResponseCode.USER_CANCELED) {
                getString(R.string.canceled_payment)
            } else {
                getString(failures[effect.code] ?: R.string.payment_failed_unknown_error, effect.code)
            }
            is ShowErrorEffect -> status.text = effect.message
            is ShowResourceErrorEffect -> status.setText(effect.resId)
            ShowNetworkErrorEffect -> status.setText(R.string.iap_config_network_error)
            // A receipt the server could not take yet: the same order is sent again.
            is ShowRetryEffect -> RetryErrorDialog("Couldn't proceed. Try again.\nOrder ID: ${effect.message}") {
                vm.sendEvent(PurchaseProductEvent(effect.message))
            }.show(supportFragmentManager, RetryErrorDialog.tag())
        }
    }
}
