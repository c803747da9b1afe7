/*
 * Drives the phone-number step of login by turning UI input into events for the activity-scoped
 * LoginViewModel and rendering what the view model sends back. Continue clicks, country picks,
 * text edits, phone-number-hint results and permission outcomes all go in through sendEvent.
 * Output comes back three ways: legacy DialerEvents from LiveData, one-shot LoginEffects, and a
 * state flow that drives the button, flag and dial code. The permission round trip starts with a
 * RequestPhoneStatePermission effect and always ends with a PermissionsChecked event, either sent
 * at once or from the permission result callback.
 */
package org.linphone.activities.main.login.fragments

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.taltario.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import loginflow.ApplyFullNumber
import loginflow.OnAuthorize
import loginflow.OnContinue
import loginflow.OnCountrySelected
import loginflow.OnPhoneChanged
import loginflow.PermissionsChecked
import org.linphone.activities.main.MainActivity
import org.linphone.activities.main.login.DialerEvent
import org.linphone.activities.main.login.viewmodels.LoginEffect
import org.linphone.activities.main.login.viewmodels.LoginViewModel
import org.linphone.core.tools.Log
import org.linphone.features.countries.country_picker.CountryPickerDialog
import app.databinding.LoginCallFragmentBinding
import utils.ClickUtils
import utils.SupportHelper

/**
 * Phone number step of the login.
 */
@AndroidEntryPoint
class LoginCallFragment : Hilt_LoginCallFragment<LoginCallFragmentBinding>() {
    override fun getLayoutId(): Int = R.layout.login_call_fragment

    /**
     * Built from the runtime class name with a trailing space, so log text follows it directly.
     */
    private val TAG = "[${this::class.simpleName}] "
    /**
     * Scoped to the hosting activity, so its state outlives this fragment and is shared with any
     * fragment of that activity that obtains LoginViewModel the same way.
     */
    val viewModel: LoginViewModel by activityViewModels()

    /**
     * Only NavigateToCode and Error are acted on; any other DialerEvent is ignored.
     */
    private fun handleEvent(event: DialerEvent) {
        when (event) {
            is DialerEvent.NavigateToCode -> {
                openCodeFragment()
            }
            is DialerEvent.Error -> {
                Toast.makeText(requireContext(), event.message, Toast.LENGTH_SHORT).show()
            }
            else -> {}
        }
    }

    private fun openCodeFragment() {
        findNavController().navigate(R.id.callCodeFragment)
    }

    /**
     * Both permissions go in one request under code 123, which must match the check in
     * onRequestPermissionsResult or the view model is never told the request finished.
     */
    private fun requestReadPhoneStatePermission() {
        requestPermissions(
            arrayOf(
                android.Manifest.permission.READ_CALL_LOG,
                android.Manifest.permission.READ_PHONE_STATE
            ),
            123
        )
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val mainActivity = requireActivity() as MainActivity
        mainActivity.setLoginMode(true)

        // Observe one-shot events (legacy)
        viewModel.getEvent().observe(viewLifecycleOwner) { event -> handleEvent(event) }

        // Brings ClickUtils' setDebouncedClickListener into scope; the country holder passes delay
        // 2500, while back and continue use the default delay.
        with(ClickUtils) {
            binding.backBtn.setDebouncedClickListener(action = { findNavController().navigateUp() })
            binding.btnContinue.setDebouncedClickListener(action = { viewModel.sendEvent(OnContinue) })

            binding.spinner.countryCodeHolder.setDebouncedClickListener(delay = 2500, action = {
                CountryPickerDialog { country ->
                    viewModel.sendEvent(OnCountrySelected(country))
                }.show(childFragmentManager, CountryPickerDialog.TAG)
            })
        }

        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val googlePlayServicesAvailable =
            (googleApiAvailability.isGooglePlayServicesAvailable(requireContext()) == ConnectionResult.SUCCESS)

        // A null LiveData value counts as disabled, so the hint runs only when the flag is true
        // and Play services report SUCCESS.
        if (viewModel.phoneNumberHintEnabled().value == true && googlePlayServicesAvailable) {
            val request = GetPhoneNumberHintIntentRequest.builder().build()
            // Registered here, before the fragment reaches STARTED, which the Activity Result API
            // requires.
            val resultLauncher =
                registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
                    try {
                        // getPhoneNumberFromIntent throws when the picker is dismissed or returns
                        // no number; the catch only logs, so no ApplyFullNumber is sent.
                        val phoneNumber =
                            Identity.getSignInClient(requireActivity()).getPhoneNumberFromIntent(result.data)
                        viewModel.sendEvent(ApplyFullNumber(phoneNumber))
                    } catch (e: Exception) {
                        Log.e(TAG, "Phone Number Hint failed " + e.message)
                    }
                }

            // The Task completes asynchronously; on success its intent sender is wrapped and
            // handed to the launcher above, and on failure the error is only logged.
            Identity.getSignInClient(requireActivity())
                .getPhoneNumberHintIntent(request)
                .addOnSuccessListener {
                    try {
                        resultLauncher.launch(IntentSenderRequest.Builder(it.intentSender).build())
                    } catch (e: Exception) {
                        Log.e(TAG, "Launching the PendingIntent failed")
                    }
                }
                .addOnFailureListener {
                    Log.e(TAG, "PendingIntent Phone Number Hint failed " + it.message)
                    it.printStackTrace()
                }
        }

        // Collect effects and state updates
        viewLifecycleOwner.lifecycleScope.launch {
            // Both child collectors are cancelled when the view stops and restarted on the next
            // start, so effects and state are handled only while it is STARTED.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.observeEffects().collect { effect ->
                        when (effect) {
                            // With both permissions already granted, the request is skipped and
                            // PermissionsChecked is sent at once; otherwise it is sent from
                            // onRequestPermissionsResult.
                            LoginEffect.RequestPhoneStatePermission -> {
                                if (!hasReadPhoneStatePermission()) {
                                    requestReadPhoneStatePermission()
                                } else {
                                    viewModel.sendEvent(PermissionsChecked)
                                }
                            }
                            is LoginEffect.SetPhoneNumber -> {
                                binding.editNumber.setText(effect.phoneNumber)
                                // setText leaves the cursor at the start; the next key goes after the number.
                                binding.editNumber.setSelection(effect.phoneNumber.length)
                            }
                            is LoginEffect.ShowVerifyNumberDialog -> {
                                // Runs in its own coroutine on the view lifecycle scope, outside
                                // the repeatOnLifecycle block, so the effect collector is not
                                // held; cancelling sends nothing.
                                viewLifecycleOwner.lifecycleScope.launch {
                                    dialogConfirmCancel(
                                        getString(R.string.verify_number),
                                        effect.phoneNumber,
                                        onConfirmed = { viewModel.sendEvent(OnAuthorize) },
                                        onCanceled = { },
                                        context = binding.root.context
                                    )
                                }
                            }
                            is LoginEffect.ShowPriceOrNumberError -> {
                                // Removes the literal "(reason=%s)" text from the resource; if the
                                // string lacks that exact text it is shown unchanged.
                                val errorMessage =
                                    getString(R.string.priceOrNumberError).replace("(reason=%s)", "")
                                // The confirm action reads helpUrl from the state current at click
                                // time, not at the time the effect arrived.
                                dialogConfirmCancel(
                                    "",
                                    errorMessage,
                                    { SupportHelper.openHelp(requireContext(), viewModel.state.value.helpUrl) },
                                    { },
                                    requireContext()
                                )
                            }
                            is LoginEffect.ShowErrorMessage -> {
                                // A null message shows an empty error.
                                showError(effect.message ?: "")
                            }
                            is LoginEffect.ShowError -> {
                                // Prefers the text message, then the string resource, else empty;
                                // for example, message null and messageRes set shows
                                // getString(messageRes).
                                val message = effect.message ?: effect.messageRes?.let { getString(it) }.orEmpty()
                                Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                            }
                            is LoginEffect.ShowToast -> {
                                Toast.makeText(requireContext(), effect.message, Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }
                launch {
                    // collectLatest drops rendering of an older state when a newer one arrives; a
                    // null country leaves flag and dial code as they were, and dialCode 44 shows
                    // "+44".
                    viewModel.state.collectLatest { state ->
                        binding.btnContinue.isEnabled = state.isPhoneValid
                        state.country?.let { country ->
                            binding.spinner.countryFlag.setImageResource(country.flag)
                            binding.spinner.countryCode.text = "+${country.dialCode}"
                        }
                    }
                }
            }
        }

        // Registered after the collectors are launched, but they only run once the view is
        // STARTED, so setText from SetPhoneNumber also passes through this watcher and sends
        // OnPhoneChanged.
        binding.editNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Sends the whole current text on each edit; a null Editable becomes an empty
                // string.
                viewModel.sendEvent(OnPhoneChanged(s?.toString().orEmpty()))
            }
        })
    }

    /**
     * The grant array is not passed on; the view model only learns that the request with code 123
     * finished.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == 123) {
            viewModel.onPhoneStatePermissionResult()
        }
        // Sent for every request code, so the permission step always ends with PermissionsChecked.
        viewModel.sendEvent(PermissionsChecked)
    }

    /**
     * True only when both permissions are granted; if either is missing, both are requested again.
     */
    private fun hasReadPhoneStatePermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.READ_CALL_LOG
        ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.READ_PHONE_STATE
        ) == PackageManager.PERMISSION_GRANTED
    }
}
