/*
 * Two alert dialogs for payment outcomes. The error dialog shows its message under a fixed title,
 * and calls back when its contact button is tapped and whenever it is dismissed. The cancelled
 * dialog only shows its message with an OK button.
 */
package org.linphone.activities.main.dialogs.payment_error_dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.taltario.R

/** A failed card or Google Pay payment: the message, and a button to contact support. */
class PaymentErrorDialog(private val message: String = "") : DialogFragment() {
    private var onDismiss: (() -> Unit)? = null
    private var onPositive: (() -> Unit)? = null

    fun setOnDismissListener(listener: () -> Unit) {
        onDismiss = listener
    }

    fun setOnPositiveClickListener(listener: () -> Unit) {
        onPositive = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = AlertDialog.Builder(requireContext())
        .setTitle(R.string.payment_failed)
        .setMessage(message)
        .setPositiveButton(R.string.contact_us) { _, _ -> onPositive?.invoke() }
        .setNegativeButton(android.R.string.cancel, null)
        .create()

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the framework's own dismissal handling, the same way for cancel, back and
        // both buttons.
        onDismiss?.invoke()
    }

    companion object {
        const val TAG = "PaymentErrorDialog"
    }
}

/** The user cancelled the payment. */
class PaymentCancelledDialog(private val message: String = "") : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = AlertDialog.Builder(requireContext())
        .setMessage(message)
        .setPositiveButton(android.R.string.ok, null)
        .create()
}
