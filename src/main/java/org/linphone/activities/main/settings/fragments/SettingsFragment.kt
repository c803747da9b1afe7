package org.linphone.activities.main.settings.fragments

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.databinding.SettingsPageBinding
import app.panes.ContactModel
import com.taltario.R
import dagger.hilt.android.AndroidEntryPoint
import org.linphone.LinphoneApplication
import org.linphone.MySettingsActivity

/**
 * The settings page: the account's names, its phone numbers and display currency, the network and
 * tunnel settings, the test call and the about page. The audio, call and advanced rows stay hidden:
 * the app holds no screen for them.
 */
@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment<SettingsPageBinding>() {
    override fun getLayoutId() = R.layout.settings_fragment

    private fun open(row: String) {
        when (row) {
            "phone" -> findNavController().navigate(R.id.managePhoneFragment)
            "currency" -> findNavController().navigate(R.id.changeCurrencyFragment)
            "network" -> findNavController().navigate(R.id.networkSettingsFragment)
            "test_call" -> MySettingsActivity.showEchoTestDialog(requireContext(), requireActivity())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        val model = ContactModel({ open(it) }, false, false, true, false)
        LinphoneApplication.coreContext.core.defaultAccount?.params?.identityAddress?.let {
            model.displayNameText.value = it.displayName
            model.usernameText.value = it.username
        }
        binding.setViewModel(model)
        binding.iconView.setOnClickListener { goBack() }
        view.findViewById<View>(R.id.settings_tunnel).setOnClickListener { findNavController().navigate(R.id.tunnelSettingsFragment) }
        view.findViewById<View>(R.id.settings_about).setOnClickListener { findNavController().navigate(R.id.aboutMenuFragment) }
    }
}
