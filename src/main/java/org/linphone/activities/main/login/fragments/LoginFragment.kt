/*
 * Runs the phone-number login screen. Edits to the number, country picks and Continue taps go as
 * events to the view model. The view model's state flow then sets whether Continue is enabled and
 * what flag and dial code are shown. Continue sends its event, disables the button and navigates
 * to the SMS code destination at once, without waiting for any new state. The collectors run only
 * while the view is at least started.
 */
package org.linphone.activities.main.login.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import country.Country
import dagger.hilt.android.AndroidEntryPoint
import databinding.LoginFragmentBinding
import utils.ClickUtils as ClickDebouncer
import com.taltario.R
import com.taltario.R.id as IdRes
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import loginflow.OnContinue
import loginflow.OnCountrySelected
import loginflow.OnPhoneChanged
import org.linphone.activities.main.MainActivity
import org.linphone.activities.main.login.viewmodels.LoginViewModel
import org.linphone.features.countries.country_picker.CountryPickerDialog

@AndroidEntryPoint
class LoginFragment : Hilt_LoginFragment<LoginFragmentBinding>() {
    override fun getLayoutId(): Int = R.layout.login_fragment

    /**
     * Scoped to the host activity, so other fragments of the same activity share this instance.
     */
    private val viewModel: LoginViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as MainActivity).showTabBar(true)

        binding.editNumber.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // A null Editable becomes an empty string, so the view model always receives
                // non-null text.
                val text = s?.toString().orEmpty()
                viewModel.sendEvent(OnPhoneChanged(text))
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        ClickDebouncer.setDebouncedClickListener(binding.backBtn) {
            findNavController().navigateUp()
        }

        ClickDebouncer.setDebouncedClickListener(binding.btnContinue) {
            viewModel.sendEvent(OnContinue)
            // This stays disabled only until the next state emission, which sets it back to
            // isPhoneValid.
            binding.btnContinue.isEnabled = false
            openSmsCodeFragment()
        }

        val countrySelectedListener: (Country) -> Unit = { country ->
            viewModel.sendEvent(OnCountrySelected(country))
        }

        ClickDebouncer.setDebouncedClickListener(
            binding.spinner.countryCodeHolder,
            debounceTime = 2500
        ) {
            // The chosen country is not drawn here; it goes to the view model, and the state
            // collector below redraws the flag and code.
            CountryPickerDialog(countrySelectedListener).show(
                childFragmentManager,
                CountryPickerDialog.tag()
            )
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Cancels both collectors when the view drops below STARTED and relaunches them on
            // each restart.
            repeatOnLifecycle(Lifecycle.State.STARTED) {

                // Each collect suspends for as long as its flow is active, so each needs its own
                // child coroutine to run alongside the other.
                launch {
                    // Effects are collected but not acted on here.
                    viewModel.observeEffects().collect { }
                }

                launch {
                    viewModel.state.collectLatest { state ->
                        binding.btnContinue.isEnabled = state.isPhoneValid

                        // A null country leaves the last flag and code on screen; a dialCode of 44
                        // shows "+44".
                        state.country?.let {
                            binding.spinner.countryFlag.setImageResource(it.flag)
                            binding.spinner.countryCode.text = "+" + it.dialCode
                        }
                    }
                }
            }
        }
    }

    fun openSmsCodeFragment() {
        findNavController().navigate(IdRes.sendSmsCodeFragment)
    }
}
