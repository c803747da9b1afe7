/*
 * Shows a payment preview for the product chosen in a view model shared across the activity, and
 * turns that view model's one-off effects into dialogs. While the view is at least STARTED, each
 * state emitted fills the preview views through setPreviewData and sets whether the buy button can
 * be pressed. A separate collector maps effects to the PaymentDialogs helpers; a billing error
 * code hides the progress indicator and then goes to handleErrors, which turns the code into a
 * message. Pressing the buy button sends a LaunchPurchaseEvent, and the results come back as
 * effects.
 */
package org.linphone.activities.main.menu

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.android.billingclient.api.BillingClient
import com.taltario.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ProfileSummaryBinding
import iap.LaunchPurchaseEvent
import iap.NavigatePreviewEffect
import iap.PurchaseCompletedEffect
import iap.PurchaseProductEvent
import iap.ShowErrorCodeEffect
import iap.ShowErrorEffect
import iap.ShowNetworkErrorEffect
import iap.ShowPurchaseInProgressEffect
import iap.ShowResourceErrorEffect
import iap.ShowRetryEffect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.linphone.activities.main.MainActivity
import org.linphone.activities.main.iap_new.viewmodel.InAppPurchasePreviewNewViewModel
import app.payment.ui.PaymentDialogs

/**
 * Hilt injects into this fragment only if the activity that hosts it is also annotated with
 * AndroidEntryPoint.
 */
@AndroidEntryPoint
class InAppPurchasePreviewFragment : org.linphone.activities.main.menu.PurchaseFragment<ProfileSummaryBinding>(), PaymentDialogs {
    /**
     * Scoped to the activity rather than the fragment, so this fragment and others in the same
     * activity share the selection and state, and they outlive this fragment's view.
     */
    val vm: InAppPurchasePreviewNewViewModel by activityViewModels()

    override fun getLayoutId(): Int = R.layout.inapp_purchase_preview_fragment

    /**
     * Maps a BillingClient response code to a localized message that, in most branches, includes
     * the code as a format argument. Every branch except USER_CANCELED shows a two-button error
     * dialog whose action calls openLink with the user number and the same message. For example,
     * SERVICE_TIMEOUT shows payment_failed_service_timeout filled with that code.
     */
    fun handleErrors(responseCode: Int) {
        when (responseCode) {
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> {
                val messageError = getString(R.string.payment_failed_billing_unavailable, responseCode)
                showErrorDialog(this, messageError) {
                    openLink(vm.userNumber, messageError)
                }
            }
            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> {
                val messageError = getString(R.string.payment_failed_item_not_available, responseCode)
                showErrorDialog(this, messageError) {
                    openLink(vm.userNumber, messageError)
                }
            }
            BillingClient.BillingResponseCode.DEVELOPER_ERROR -> {
                val messageError = getString(R.string.payment_failed_developer_error, responseCode)
                showErrorDialog(this, messageError) {
                    openLink(vm.userNumber, messageError)
                }
            }
            BillingClient.BillingResponseCode.ERROR -> {
                val messageError = getString(R.string.payment_failed_generic_error, responseCode)
                showErrorDialog(this, messageError) {
                    openLink(vm.userNumber, messageError)
                }
            }
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                val messageError = getString(R.string.payment_failed_already_own, responseCode)
                showErrorDialog(this, messageError) {
                    openLink(vm.userNumber, messageError)
                }
            }
            BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> {
                val messageError = getString(R.string.payment_failed_not_owned, responseCode)
                showErrorDialog(this, messageError) {
                    openLink(vm.userNumber, messageError)
                }
            }
            // A cancel by the user gets a single-button dialog with no code in the text and no
            // openLink action.
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                val messageError = getString(R.string.canceled_payment)
                showErrorDialogOneButton(this, messageError)
            }
            BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> {
                val messageError = getString(R.string.payment_failed_feature_not_supported, responseCode)
                showErrorDialog(this, messageError) {
                    openLink(vm.userNumber, messageError)
                }
            }
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> {
                val messageError = getString(R.string.payment_failed_disconnected, responseCode)
                showErrorDialog(this, messageError) {
                    openLink(vm.userNumber, messageError)
                }
            }
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {
                val messageError = getString(R.string.payment_failed_try_another_method, responseCode)
                showErrorDialog(this, messageError) {
                    openLink(vm.userNumber, messageError)
                }
            }
            BillingClient.BillingResponseCode.SERVICE_TIMEOUT -> {
                val messageError = getString(R.string.payment_failed_service_timeout, responseCode)
                showErrorDialog(this, messageError) {
                    openLink(vm.userNumber, messageError)
                }
            }
            else -> {
                // Any code not matched above, including OK if it ever reaches here, gets the
                // unknown-error text with the raw code.
                val messageError = getString(R.string.payment_failed_unknown_error, responseCode)
                showErrorDialog(this, messageError) {
                    openLink(vm.userNumber, messageError)
                }
            }
        }
    }

    /**
     * All values arrive as already formatted strings. The caller passes the net amount, VAT
     * percent, VAT amount, fee and total price in that order. The update is posted to the main
     * dispatcher on the fragment's lifecycleScope, not the view's.
     */
    fun setPreviewData(
        profit: String,
        vat: String,
        toPay: String,
        feePrice: String,
        totalAmount: String,
    ) {
        lifecycleScope.launch(Dispatchers.Main) {
            // The test compares text, so a VAT of "0" or "" hides the layout, but "0.0" still
            // shows it.
            if (vat.isNotEmpty() && vat != "0") {
                binding.actionsLayout.visibility = View.VISIBLE
            } else {
                binding.actionsLayout.visibility = View.GONE
            }
            // titleText gets the net amount, emailText the VAT amount, statusText the fee and
            // timeText the total.
            binding.titleText.setText(profit)
            binding.emailText.setText(toPay)
            // The vat argument is the percentage, so the percent sign is added here.
            binding.noteText.setText("$vat%")
            binding.statusText.setText(feePrice)
            binding.timeText.setText(totalAmount)
            binding.actionButton.text = "$totalAmount"
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as MainActivity).setSubScreenMode(true)

        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors are cancelled when the view drops below STARTED and are launched
            // again when it returns. Effects sent while the view is stopped are not collected by
            // this block.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // If no product matches selectedProductId, or the match has no localized
                    // payment-currency data, the preview keeps its previous values. Only the
                    // button's enabled state still changes.
                    vm.state
                        .collect { state ->
                            binding.actionButton.isEnabled = state.isEnabled
                            state.products.find { it.productId == state.selectedProductId }?.let { data ->
                                data.inPaymentCurrencyLocalized?.let { data ->
                                    setPreviewData(data.netAmount, data.vatPercent.toString(), data.vatAmount, data.transactionFee, data.price)
                                }
                            }
                        }
                }
                launch {
                    // NavigatePreviewEffect and ShowNetworkErrorEffect are received but do nothing
                    // on this screen.
                    vm.observeEffects().collect { effect ->
                        when (effect) {
                            is NavigatePreviewEffect,
                            is ShowNetworkErrorEffect,
                            -> {}
                            is ShowErrorEffect -> {
                                showErrorDialog(this@InAppPurchasePreviewFragment, effect.message) {
                                    openLink(vm.userNumber, effect.message)
                                }
                            }
                            is ShowPurchaseInProgressEffect -> {
                                setPurchaseInProgress(this@InAppPurchasePreviewFragment)
                            }
                            is ShowRetryEffect -> {
                                showRetryDialog(this@InAppPurchasePreviewFragment, effect.message) {
                                    // Retry sends a new PurchaseProductEvent built from the
                                    // effect's message text.
                                    vm.sendEvent(PurchaseProductEvent(effect.message))
                                }
                            }
                            is ShowErrorCodeEffect -> {
                                // The progress indicator is hidden before the error dialog for the
                                // code is shown.
                                hideInProgress(this@InAppPurchasePreviewFragment)
                                handleErrors(effect.code)
                            }
                            is ShowResourceErrorEffect -> {
                                // The resource id is resolved to text only when the effect
                                // arrives.
                                val message = getString(effect.resId)
                                showErrorDialog(this@InAppPurchasePreviewFragment, message) {
                                    openLink(vm.userNumber, message)
                                }
                            }
                            is PurchaseCompletedEffect -> {
                                purchaseCompleted(this@InAppPurchasePreviewFragment)
                            }
                        }
                    }
                }
            }
        }

        // Runs right away, before any collector emits, so the click listeners are in place from
        // the first frame.
        initUI()
    }

    /**
     * These overrides forward each dialog call unchanged to the inherited implementation.
     */
    override fun dismissDialog(
        fragment: Fragment,
        message: String,
    ) = super.dismissDialog(fragment, message)

    override fun hideAllDialogs(fragment: Fragment) = super.hideAllDialogs(fragment)

    override fun hideInProgress(fragment: Fragment) = super.hideInProgress(fragment)

    override fun purchaseCompleted(fragment: Fragment) = super.purchaseCompleted(fragment)

    override fun setPurchaseInProgress(fragment: Fragment) = super.setPurchaseInProgress(fragment)

    override fun showErrorDialog(
        fragment: Fragment,
        message: String,
        action: () -> Unit,
    ) = super.showErrorDialog(fragment, message, action)

    override fun showErrorDialogOneButton(
        fragment: Fragment,
        message: String,
    ) = super.showErrorDialogOneButton(fragment, message)

    override fun showRetryDialog(
        fragment: Fragment,
        message: String,
        title: String?,
        action: () -> Unit,
    ) = super.showRetryDialog(fragment, message, title, action)

    private fun initUI() {
        // The back icon pops this screen through the navigation controller.
        binding.iconImage.setOnClickListener {
            findNavController().navigateUp()
        }

        binding.actionButton.setOnClickListener {
            // The hosting activity travels inside the event to the view model. Whether the button
            // can be pressed follows state.isEnabled from the state collector.
            vm.sendEvent(LaunchPurchaseEvent(requireActivity()))
        }
    }
}
