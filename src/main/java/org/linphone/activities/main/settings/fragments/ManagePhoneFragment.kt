/*
 * Lists the user's phone numbers and lets them remove a number, make it the displayed or callback
 * number, or add one by going through login again. All data arrives as events from the
 * activity-scoped LoginViewModel: refreshPhones leads to a Phones event that rebuilds the list
 * adapter. Tapping a row opens a dialog whose actions call view-model methods, and a NumberUpdated
 * event then requests the list again. System back goes to the settings destination, while the
 * header icon just pops the back stack.
 */
package org.linphone.activities.main.settings.fragments

import adapters.PhoneAdapter
import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.activity.addCallback
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.taltario.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ItemBindingBase
import org.linphone.activities.main.login.DialerEvent
import org.linphone.activities.main.MainActivity
import org.linphone.activities.main.login.viewmodels.LoginViewModel
import org.linphone.activities.popUpToNavOptions
import org.linphone.usecase.Phone

@AndroidEntryPoint
class ManagePhoneFragment : Hilt_ManagePhoneFragment<ItemBindingBase>() {
    override fun getLayoutId() = R.layout.manage_phone_fragment
    private val viewModel: LoginViewModel by activityViewModels()

    private fun dialogAdd() {
        val dialogBuilder = AlertDialog.Builder(requireActivity())
        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_add_number, null)
        dialogBuilder.setView(dialogView)
        val alertDialog = dialogBuilder.create()

        dialogView.findViewById<Button>(R.id.btnOk).setOnClickListener {
            // The re-login mark is set before leaving, so the login screens reached below know
            // this is an added number.
            viewModel.markReLogin()
            alertDialog.dismiss()
            // A null frictionless value counts as false and leads to chooseLoginFragment.
            if (viewModel.getFrictionless().value == true) {
                findNavController().navigate(R.id.loginCallFragment)
            } else {
                findNavController().navigate(R.id.chooseLoginFragment)
            }
        }

        dialogView.findViewById<Button>(R.id.btnCancel).setOnClickListener {
            alertDialog.dismiss()
        }

        alertDialog.show()
    }

    private fun dialogChange(phone: Phone) {
        val dialogBuilder = AlertDialog.Builder(requireActivity())
        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_choose_number, null)
        dialogBuilder.setView(dialogView)
        val alertDialog = dialogBuilder.create()

        // Options already true for this number are hidden, so a callback number shows no "for
        // callback" button and a displayed number no "displayed" button.
        if (phone.callback) {
            dialogView.findViewById<TextView>(R.id.btnForCallBack).visibility = View.GONE
        }

        dialogView.findViewById<TextView>(R.id.textBeCareful).text =
            getString(R.string.what_do_you_what_to_do_with_the_phone_number, phone.phone)

        if (phone.display) {
            dialogView.findViewById<TextView>(R.id.btnDisplayed).visibility = View.GONE
        }

        dialogView.findViewById<TextView>(R.id.btnRemove).setOnClickListener {
            viewModel.removePhone(phone.phone)
            alertDialog.dismiss()
        }
        dialogView.findViewById<TextView>(R.id.btnDisplayed).setOnClickListener {
            viewModel.setDisplayNumber(phone.phone)
            alertDialog.dismiss()
        }
        dialogView.findViewById<TextView>(R.id.btnForCallBack).setOnClickListener {
            viewModel.setCallbackNumber(phone.phone)
            alertDialog.dismiss()
        }
        alertDialog.show()
    }

    private fun handleEvent(event: DialerEvent) {
        if (event is DialerEvent.Phones) {
            // A new adapter is built on every Phones event; its click lambda receives the tapped
            // Phone.
            binding.itemList.adapter = PhoneAdapter(event.phones) {
                dialogChange(it)
            }
        } else if (event is DialerEvent.NumberUpdated) {
            // A change to any number asks for the full list again, so the list shows the new
            // state.
            viewModel.refreshPhones()
        } else if (event is DialerEvent.Error) {
            (requireActivity() as MainActivity).showMessage(event.message.orEmpty())
        } else if (event is DialerEvent.ErrorRes) {
            (requireActivity() as MainActivity).showMessage(getString(event.id))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so the back handler is dropped with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            findNavController().navigate(R.id.action_global_settingsFragment, null, popUpToNavOptions(R.id.settingsFragment, true))
        }
        viewModel.getEvent().observe(viewLifecycleOwner) {
            handleEvent(it)
        }

        // Fills the list on every view creation; the answer comes back as a Phones event.
        viewModel.refreshPhones()

        binding.actionButton.setOnClickListener {
            dialogAdd()
        }

        binding.iconImage.setOnClickListener {
            findNavController().popBackStack()
        }
    }
}
