package org.linphone.activities

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.findNavController
import com.taltario.R

/** Base of the app's screens: the dialogs and moves they share, on BindingFragment's state. */
abstract class GenericFragment<B : ViewDataBinding> : BindingFragment<B>() {
    /** Back to the previous screen; the activity closes when there is none. */
    fun goBack() {
        if (!findNavController().popBackStack()) requireActivity().finish()
    }

    /** A permission was refused: the message, and a button to the app's system settings. */
    fun showDialogOpenSettings(message: String) {
        AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setPositiveButton(R.string.open_settings) { _, _ ->
                startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", requireContext().packageName, null)))
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    fun dialogConfirmCancel(title: String, message: String, onConfirmed: () -> Unit, onCanceled: () -> Unit, context: Context) {
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _ -> onConfirmed() }
            .setNegativeButton(android.R.string.cancel) { _, _ -> onCanceled() }
            .show()
    }

    /**
     * A web address opens in the browser; a user's number given with an error opens the feedback
     * page with the number and the message, as WebViewFragment.openLink does for a payment failure.
     */
    fun openLink(link: String?, message: String) {
        val url = if (link != null && (link.startsWith("http://") || link.startsWith("https://"))) link
        else "https://feedback.example/?feedback=true&phone=${Uri.encode(link.orEmpty())}&text=${Uri.encode(message)}"
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    fun showSimpleError(message: String) = showDialog("", message)

    fun showError(message: String) = showDialog(getString(R.string.error), message)

    fun showDialog(title: String, message: String) {
        AlertDialog.Builder(requireContext()).setTitle(title).setMessage(message).setPositiveButton(android.R.string.ok, null).show()
    }

    fun displayNewVersionAvailableDialog(url: String) {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.new_version_available)
            .setPositiveButton(R.string.update) { _, _ -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
