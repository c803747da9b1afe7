/*
 * Shows a screen for choosing a login method. On creation it marks the login screen as shown on
 * the hosting MainActivity and sends the back, SMS and phone-call buttons to navigation. It then
 * collects the auth list from the LoginViewModel, which is shared with the activity, and shows or
 * hides the two login buttons from that list.
 */
package org.linphone.activities.main.login.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.taltario.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.ChooseLoginFragmentBinding
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import org.linphone.activities.main.MainActivity
import org.linphone.activities.main.login.viewmodels.LoginViewModel
import org.linphone.usecase.AuthListEnum
import utils.ClickUtils as ClickDebouncer

@AndroidEntryPoint
class ChooseLoginFragment : Hilt_ChooseLoginFragment<ChooseLoginFragmentBinding>() {
    override fun getLayoutId(): Int = R.layout.choose_login_fragment

    /**
     * Scoped to the activity, so other fragments using activityViewModels share this instance and
     * its auth list.
     */
    private val viewModel: LoginViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws ClassCastException if this fragment is hosted by any other activity.
        val act = (requireActivity() as MainActivity)
        act.setLoginScreenShown(true)

        // Brings ClickDebouncer's members into scope so setDebouncedClickListener resolves on each
        // button.
        with(ClickDebouncer) {
            binding.backBtn.setDebouncedClickListener {
                findNavController().navigateUp()
            }
            binding.btnSms.setDebouncedClickListener {
                findNavController().navigate(R.id.loginFragment)
            }
            binding.btnPhoneCall.setDebouncedClickListener {
                findNavController().navigate(R.id.loginCallFragment)
            }
        }

        // Show only the login buttons for the auth methods that are enabled
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getAuthList()
                .flowWithLifecycle(lifecycle)
                .collect(object : FlowCollector<List<AuthListEnum>> {
                    override suspend fun emit(value: List<AuthListEnum>) {
                        updateButtonVisibility(value)
                    }

                    private fun updateButtonVisibility(list: List<AuthListEnum>) {
                        // For example, a list holding only TELZ hides the SMS button and shows the
                        // call button; an empty list hides both.
                        binding.btnSms.visibility = if (list.contains(AuthListEnum.FIREBASE_PHONE)) View.VISIBLE else View.GONE
                        binding.btnPhoneCall.visibility = if (list.contains(AuthListEnum.TELZ)) View.VISIBLE else View.GONE
                    }
                })
        }
    }
}
