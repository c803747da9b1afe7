/*
 * Shows a contact-support dialog and, when its button is tapped, sends the user to the assistant
 * screen with a prefilled subject that includes the order id. On click it prepares the host
 * activity, trims the back stack to the add-credits screen, navigates to the assistant, then
 * dismisses itself.
 */
package org.linphone.activities.main.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import com.taltario.R
import org.linphone.activities.main.MainActivity

class ContactSupportDialog(val message: String = "", val orderId: String = "") : DialogFragment() {
    companion object {
        var TAG = "ErrorDialog"

        fun tag() = TAG
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = requireActivity().layoutInflater
        val view = inflater.inflate(R.layout.dialog_payment_contact_us, null)

        // Create the AlertDialog
        val dialog = AlertDialog.Builder(requireContext())
            .setView(view)
            .create()

        // Set up the button click listener
        val btnContact: MaterialButton = view.findViewById(R.id.btn_contact)
        // The host must be MainActivity or the cast throws. Popping with inclusive false keeps
        // addCreditsFragment below the assistant, so back returns there.
        btnContact.setOnClickListener {
            val assistantDestination = R.id.action_global_assistantFragment
            // For example, orderId "A1" yields "Issue: Google IAP A1".
            val bundle = bundleOf("subject" to "Issue: Google IAP $orderId")
            (requireActivity() as MainActivity).prepareContactSupport()
            // Navigate back to AddCreditsFragment
            findNavController().popBackStack(R.id.addCreditsFragment, false)

            // Navigate to AssistantFragment
            findNavController().navigate(assistantDestination, bundle)

            dialog.dismiss() // Close the dialog
        }
        return dialog
    }
}
