package org.linphone.activities.main.dialogs

import android.app.Dialog
import android.os.Bundle
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.taltario.R

// The dialogs of the payment screens (app.payment.ui.PaymentDialogs) and the login's data-privacy
// question. Each is found again by its tag().

/** The message, and a button that calls the positive listener. */
class ErrorDialog(private val text: String = "") : DialogFragment() {
    private var onPositive: (() -> Unit)? = null

    fun setOnPositiveClickListener(listener: () -> Unit) {
        onPositive = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = AlertDialog.Builder(requireContext())
        .setTitle(R.string.error)
        .setMessage(text)
        .setPositiveButton(R.string.contact_us) { _, _ -> onPositive?.invoke() }
        .setNegativeButton(android.R.string.cancel, null)
        .create()

    companion object {
        fun tag() = "ErrorDialog"
    }
}

class PaymentSuccessDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = AlertDialog.Builder(requireContext())
        .setMessage(R.string.payment_success)
        .setPositiveButton(android.R.string.ok, null)
        .create()

    companion object {
        fun tag() = "PaymentSuccessDialog"
    }
}

/** A spinner while something loads; it cannot be dismissed by the user. */
open class ProgressDialog : DialogFragment() {
    open val message = R.string.please_wait

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        return AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setView(ProgressBar(requireContext()))
            .create()
    }

    companion object {
        fun tag() = "ProgressDialog"
    }
}

class PurchaseInProgressDialog : ProgressDialog() {
    override val message = R.string.purchase_in_progress

    companion object {
        fun tag() = "PurchaseInProgressDialog"
    }
}

/** The failure, and a button to try again. */
class RetryErrorDialog(private val title: String = "", private val onClickButton: () -> Unit = {}) : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = AlertDialog.Builder(requireContext())
        .setMessage(title)
        .setPositiveButton(R.string.retry) { _, _ -> onClickButton() }
        .setNegativeButton(android.R.string.cancel, null)
        .create()

    companion object {
        fun tag() = "RetryErrorDialog"
    }
}

/** Asks the user to accept the processing of their data before the login. */
class DataPrivacyDialog : DialogFragment() {
    interface Callback {
        fun onDataPrivacyAccepted(dialog: DialogFragment)
    }

    private var callback: Callback? = null

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = AlertDialog.Builder(requireContext())
        .setTitle(R.string.data_privacy_title)
        .setMessage(R.string.data_privacy_text)
        .setPositiveButton(R.string.accept) { _, _ -> callback?.onDataPrivacyAccepted(this) }
        .setNegativeButton(android.R.string.cancel, null)
        .create()
}
