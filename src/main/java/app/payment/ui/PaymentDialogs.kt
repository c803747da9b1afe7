/*
 * Shows and closes payment-flow dialogs as child fragments of a caller-supplied Fragment, finding
 * existing ones by their tag. Most methods post their work to the fragment's lifecycleScope on the
 * main dispatcher and return early once the fragment is no longer added, so callers on any thread
 * get their UI work done on the main thread. The success, error and cancelled methods call
 * hideInProgress and hideAllDialogs before showing their own dialog, while the retry path calls
 * only hideInProgress and leaves other dialogs open.
 */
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
 * - 'setPurchaseInProgress()' / 'showRetryDialog()' / 'hideInProgress()'
 * - 'purchaseCompleted()' / 'showErrorDialog()'
 */
interface PaymentDialogs {

    // Each takes the fragment whose child dialogs it shows or closes.
    fun dismissDialog(fragment: Fragment, tag: String) = with(fragment) {
        // childFragmentManager must not be used once the fragment is detached, so nothing is
        // dismissed then; a missing tag or a match that is not a DialogFragment makes the cast
        // yield null, and the call does nothing.
        if (isAdded) {
            val dialog = childFragmentManager.findFragmentByTag(tag) as? DialogFragment
            dialog?.dismiss()
        }
    }

    /**
     * Covers five tags; PaymentSuccessDialog's tag is not among them, so a success dialog stays
     * open through later calls to this method.
     */
    fun hideAllDialogs(fragment: Fragment) = with(fragment) {
        lifecycleScope.launch(Dispatchers.Main) {
            if (!isAdded) return@launch
            dismissDialog(fragment, ProgressDialog.tag())
            dismissDialog(fragment, PurchaseInProgressDialog.tag())
            dismissDialog(fragment, ErrorDialog.tag())
            dismissDialog(fragment, RetryErrorDialog.tag())
            dismissDialog(fragment, ContactSupportDialog.tag())
        }
    }

    fun hideInProgress(fragment: Fragment) = with(fragment) {
        lifecycleScope.launch(Dispatchers.Main) {
            if (!isAdded) return@launch
            dismissDialog(fragment, ProgressDialog.tag())
            dismissDialog(fragment, PurchaseInProgressDialog.tag())
        }
    }

    /**
     * The log is written on the caller's thread; the dialog work runs later on the main thread and
     * is skipped if the fragment was removed in between.
     */
    fun purchaseCompleted(fragment: Fragment) = with(fragment) {
        Log.i("[InAppPurchasePreviewFragment]", "Purchase completed")
        lifecycleScope.launch(Dispatchers.Main) {
            if (!isAdded) return@launch
            hideInProgress(fragment)
            hideAllDialogs(fragment)
            val successDialog = PaymentSuccessDialog()
            successDialog.show(childFragmentManager, PaymentSuccessDialog.tag())
        }
    }

    /**
     * Uses the tag that both hideInProgress and hideAllDialogs dismiss, so either one closes this
     * dialog.
     */
    fun setPurchaseInProgress(fragment: Fragment) = with(fragment) {
        lifecycleScope.launch(Dispatchers.Main) {
            PurchaseInProgressDialog().show(childFragmentManager, PurchaseInProgressDialog.tag())
        }
    }

    fun showErrorDialog(fragment: Fragment, text: String, onPositive: () -> Unit) = with(fragment) {
        lifecycleScope.launch(Dispatchers.Main) {
            if (!isAdded) return@launch
            hideInProgress(fragment)
            hideAllDialogs(fragment)
            val errorDialog = ErrorDialog(text)
            // onPositive runs from the dialog's positive-button listener, not when the dialog is
            // shown.
            errorDialog.setOnPositiveClickListener { onPositive() }
            errorDialog.show(childFragmentManager, ErrorDialog.tag())
        }
    }

    fun showErrorDialogOneButton(fragment: Fragment, text: String) = with(fragment) {
        lifecycleScope.launch(Dispatchers.Main) {
            if (!isAdded) return@launch
            hideInProgress(fragment)
            hideAllDialogs(fragment)
            val canceledDialog = PaymentCancelledDialog(text)
            // Registered under ErrorDialog's tag, so hideAllDialogs, or dismissDialog with
            // ErrorDialog.tag(), also closes this cancelled dialog.
            canceledDialog.show(childFragmentManager, ErrorDialog.tag())
        }
    }

    fun showRetryPayment(fragment: Fragment, orderId: String, title: String, onClick: () -> Unit) = with(fragment) {
        Log.i("[InAppPurchasePreviewFragment]", "Retry payment")
        lifecycleScope.launch(Dispatchers.Main) {
            if (!isAdded) return@launch
            // Only progress dialogs are hidden; an error or support dialog that is already open
            // stays beneath the retry dialog.
            hideInProgress(fragment)
            // The order ID goes on its own line: title "Couldn't pay" with orderId "A1" gives
            // "Couldn't pay\nOrder ID: A1"; showRetryDialog passes its message here as the
            // orderId.
            RetryErrorDialog(title = "$title\nOrder ID: $orderId", onClickButton = { onClick() })
                .show(childFragmentManager, RetryErrorDialog.tag())
        }
    }

    /**
     * The retry of the order [message]; title defaults to a generic retry message.
     */
    fun showRetryDialog(
        fragment: Fragment,
        message: String,
        title: String? = null,
        onClick: () -> Unit,
    ) = showRetryPayment(fragment, message, title ?: "Couldn't proceed. Try again.", onClick)
}
