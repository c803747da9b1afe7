package app.payment.ui

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.taltario.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.linphone.activities.main.dialogs.ContactSupportDialog
import org.linphone.activities.main.dialogs.ErrorDialog
import org.linphone.activities.main.dialogs.PaymentSuccessDialog
import org.linphone.activities.main.dialogs.ProgressDialog
import org.linphone.activities.main.dialogs.PurchaseInProgressDialog
import org.linphone.activities.main.dialogs.RetryErrorDialog
import org.linphone.activities.main.dialogs.payment_error_dialog.PaymentCancelledDialog
import org.linphone.core.tools.Log

/**
 * Shared dialog management for payment flows.
 *
 * Usage:
 * - 'showPurchaseInProgress()' / 'showRetryPayment()' / 'hideInProgress()'
 * - 'showPaymentSuccess()' / 'showErrorDialog()'
 */
interface PaymentDialogs {

    // Fragment utility extensions
    fun Fragment.dismissDialog(tag: String) {
        // childFragmentManager can only be used while the fragment is attached.
        if (!isAdded) return
        val dialog = childFragmentManager.findFragmentByTag(tag) as? DialogFragment
        dialog?.dismiss()
    }

    fun Fragment.hideAllDialogs() {
        lifecycleScope.launch(Dispatchers.Main) {
            // Checked again inside the coroutine because the fragment may be detached before it
            // runs.
            if (!isAdded) return@launch
            dismissDialog(ProgressDialog.tag())
            dismissDialog(PurchaseInProgressDialog.tag())
            dismissDialog(ErrorDialog.tag())
            dismissDialog(RetryErrorDialog.tag())
            dismissDialog(ContactSupportDialog.tag())
        }
    }

    fun Fragment.hideInProgress() {
        lifecycleScope.launch(Dispatchers.Main) {
            if (!isAdded) return@launch
            dismissDialog(ProgressDialog.tag())
            dismissDialog(PurchaseInProgressDialog.tag())
        }
    }

    fun Fragment.showPaymentSuccess() {
        Log.i("[InAppPurchasePreviewFragment]", "Purchase completed")
        lifecycleScope.launch(Dispatchers.Main) {
            if (!isAdded) return@launch
            // These launch their own coroutines, so their dismissals run after this block, after
            // the success dialog is shown; its tag is not in their lists, so it stays open.
            hideInProgress()
            hideAllDialogs()
            val successDialog = PaymentSuccessDialog()
            successDialog.show(childFragmentManager, PaymentSuccessDialog.tag())
        }
    }

    fun Fragment.showPurchaseInProgress() {
        lifecycleScope.launch(Dispatchers.Main) {
            PurchaseInProgressDialog().show(childFragmentManager, PurchaseInProgressDialog.tag())
        }
    }

    fun Fragment.showErrorDialog(text: String, onPositive: () -> Unit) {
        lifecycleScope.launch(Dispatchers.Main) {
            if (!isAdded) return@launch
            hideInProgress()
            hideAllDialogs()
            val errorDialog = ErrorDialog(text)
            errorDialog.setOnPositiveClickListener { onPositive() }
            errorDialog.show(childFragmentManager, ErrorDialog.tag())
        }
    }

    fun Fragment.showCanceledPayment(text: String) {
        lifecycleScope.launch(Dispatchers.Main) {
            if (!isAdded) return@launch
            hideInProgress()
            hideAllDialogs()
            val canceledDialog = PaymentCancelledDialog(getString(R.string.canceled_payment))
            // Shown under ErrorDialog's tag, so dismissing that tag, as hideAllDialogs does,
            // closes it too.
            canceledDialog.show(childFragmentManager, ErrorDialog.tag())
        }
    }

    fun Fragment.showRetryPayment(orderId: String, title: String, onClick: () -> Unit) {
        Log.i("[InAppPurchasePreviewFragment]", "Retry payment")
        lifecycleScope.launch(Dispatchers.Main) {
            if (!isAdded) return@launch
            // Only the progress dialogs are closed; any other open dialog stays open.
            hideInProgress()
            RetryErrorDialog(title = "$title\nOrder ID: $orderId", onClickButton = { onClick() })
                .show(childFragmentManager, RetryErrorDialog.tag())
        }
    }

    /**
     * Implementers supply this; text defaults to a generic retry message.
     */
    fun Fragment.showRetryDialog(
        title: String,
        text: String = "Couldn't proceed. Try again.",
        onClick: () -> Unit,
    )
}
