/*
 * Runs the SMS-code step of sign-in: on view creation it starts a 45-second countdown, wires the
 * input and buttons, and asks Firebase to send a code to the number held in the activity-scoped
 * LoginViewModel. A code arrives either from Firebase auto-retrieval or from the user typing six
 * characters, and both paths press Continue, which passes the code to viewModel.verifySms. A
 * successful task calls viewModel.authFirebase, and the view model's Registered event then picks
 * the next screen. The hintText label holds the countdown and also gates back navigation, since
 * leaving is allowed only once it reads "00:00".
 */
package org.linphone.activities.main.login.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.activity.addCallback
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.taltario.R
import com.taltario.TelzAnalytics
import app.di.TestConfig
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.InputFormBinding
import dialogs.ErrorDialog
import utils.ClickUtils as ClickDebouncer
import org.linphone.activities.NavigationHelper
import org.linphone.activities.main.MainActivity
import org.linphone.activities.main.login.DialerEvent
import org.linphone.activities.main.login.viewmodels.LoginViewModel
import org.linphone.core.tools.Log
import java.util.concurrent.TimeUnit

@AndroidEntryPoint
class SendSmsCodeFragment : Hilt_SendSmsCodeFragment<InputFormBinding>() {
    override fun getLayoutId(): Int = R.layout.sms_code_fragment

    val viewModel: LoginViewModel by activityViewModels()


    /**
     * Ticks once per second for 45 s and shows the time left as 0m:ss. For example, 44 999 ms
     * gives time 44, minutes 0, seconds 44, shown as "00:44", and 9 000 ms gives "00:09" through
     * the ":0" separator. The single leading "0" fits only minutes under 10, which holds for 45 s.
     */
    private val timer: CountDownTimer = object : CountDownTimer(
        45000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            val time = (millisUntilFinished / 1000).toInt()
            val minutes = time / 60
            val seconds = time - minutes * 60

            val separator = if (seconds > 9) ":" else ":0"
            binding.hintText.text = "0${minutes.toString()}${separator}${seconds.toString()}"
        }
        // The exact text "00:00" is what the back handlers compare against, so finishing the
        // countdown is what unlocks leaving the screen and enables retry.
        override fun onFinish() {
            binding.hintText.text = "00:00"
            activeRetry(true)
        }
    }


    /**
     * For Registered, a true reLogin opens managePhoneFragment and a false one opens the dialer. A
     * null reLogin leaves the screen where it is.
     */
    private fun handleEvent(event: DialerEvent) {
        when (event) {
            is DialerEvent.Registered -> {
                if (viewModel.getReLogin().value == true) {
                    findNavController().navigate(R.id.managePhoneFragment)
                } else if (viewModel.getReLogin().value == false) {
                    // Signed in: kept for the next start, and read by the dialer that opens now.
                    viewModel.setLogged(true)
                    // Navigate to the dialer and clear the whole back stack
                    findNavController().navigate(
                        R.id.dialerFragment,
                        null,
                        navOptions {
                            // Popping up to and including the graph's own id empties the back
                            // stack, so Back from the dialer cannot return to the login steps.
                            popUpTo(
                                findNavController().graph.id
                            ) {
                                inclusive = true
                            }
                        }
                    )
                }
            }
            is DialerEvent.ShowError -> {
                // Prefers phoneNumber and falls back to phone with all whitespace removed.
                // sendAuthSMS and onViewCreated use the same rule.
                val phone = viewModel.state.value.phoneNumber.ifEmpty {
                    viewModel.state.value.phone.filterNot { it.isWhitespace() }
                }
                showError(phone)
            }
        }
    }

    private fun handleVerificationFailed(e: Exception) {
        // This text, with the contact hint, is shown only when the exception has no message.
        val errMessage = "${e}\n${requireContext().getString(R.string.please_contact)}"
        ErrorDialog.show(requireContext(), e.message ?: errMessage)
    }

    private fun sendAuthSMS() {
        val callbacks =
        object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
            // Fires when Firebase retrieves or instantly confirms the code. Filling the field also
            // runs the text watcher, and then Continue is pressed and disabled.
            override fun onVerificationCompleted(credential: PhoneAuthCredential) {
                Log.i("[SENDSMSCODEFRAGMENT] Credential Received: $credential")
                Log.i("[SENDSMSCODEFRAGMENT] OTP Received")

                binding.smsCode.setText(credential.smsCode)
                binding.btnContinue.callOnClick()
                binding.btnContinue.isEnabled = false
            }

            override fun onVerificationFailed(e: FirebaseException) {
                Log.e("onVerificationFailed " + e.message)
                handleVerificationFailed(e)
                TelzAnalytics.SIGN_UP_TECHNICAL_FAILURE.logEvent("SMS")
            }

            // The view model keeps the verification id for verifySms and the token so a later
            // request can force a resend.
            override fun onCodeSent(
                verificationId: String,
                token: PhoneAuthProvider.ForceResendingToken
            ) {
                Toast.makeText(requireContext(), R.string.code_sent, Toast.LENGTH_SHORT).show()
                viewModel.onCodeSent(verificationId, token)
            }
        }

        val phone = viewModel.state.value.phoneNumber.ifEmpty {
            viewModel.state.value.phone.filterNot { it.isWhitespace() }
        }

        // With no usable number, Firebase is not called at all; the error is shown and recorded in
        // Crashlytics instead.
        if (phone.isEmpty()) {
            val e = Exception("Unexpected error empty phone number")
            handleVerificationFailed(e)
            FirebaseCrashlytics.getInstance().recordException(e)
            return
        }

        val auth = viewModel.getFirebaseAuth()
        // The 30 s auto-retrieval timeout ends before the 45 s on-screen countdown.
        var options = PhoneAuthOptions.newBuilder(auth)
            .setPhoneNumber(phone)
            .setTimeout(30L, TimeUnit.SECONDS)
            .setActivity(requireActivity())

        val token = viewModel.getResendToken().value

        // A stored token means a code was already sent for this flow, so the request forces a new
        // SMS instead of reusing the pending one.
        if (token != null) {
            options = options.setForceResendingToken(token).setCallbacks(callbacks)
            PhoneAuthProvider.verifyPhoneNumber(options.build())
        } else {
            options = options.setCallbacks(callbacks)
            PhoneAuthProvider.verifyPhoneNumber(options.build())
        }
    }

    /**
     * On failure the task's own message is shown, with contact_us used only when the message is
     * null.
     */
    private fun handleContinueResult(task: Task<*>) {
        if (task.isSuccessful) {
            viewModel.authFirebase()
        } else {
            TelzAnalytics.SIGN_UP_FAILED.logEvent("SMS")
            val text = task.exception?.message ?: getString(R.string.contact_us)
            showError(text)
        }
    }

    /**
     * Retry stays disabled until the countdown's onFinish turns it back on.
     */
    private fun startTimer() {
        timer.start()
        activeRetry(false)
    }

    /**
     * Swaps the retry button between the active look and the inactive look, and enables or
     * disables it to match.
     */
    @SuppressLint("ResourceAsColor")
    fun activeRetry(isActive: Boolean) {
        if (isActive) {
            binding.btnRetry.backgroundTintList = requireActivity().getColorStateList(R.color.primary_color)
            binding.btnRetry.setTextColor(requireActivity().getColorStateList(R.color.white_color))
            binding.btnRetry.isEnabled = true
        } else {
            binding.btnRetry.backgroundTintList = requireActivity().getColorStateList(R.color.white_color)
            binding.btnRetry.setTextColor(requireActivity().getColorStateList(R.color.grey_color))
            binding.btnRetry.isEnabled = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling stops onTick and onFinish from touching the binding after the view is gone.
        timer.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.resetVerification()

        startTimer()

        (requireActivity() as MainActivity).setBottomBarVisible(true)

        viewModel.getEvent().observe(viewLifecycleOwner) {
            handleEvent(it)
        }

        // Shows the number the code was sent to, using the same fallback as sendAuthSMS.
        binding.errorText.text = viewModel.state.value.phoneNumber.ifEmpty {
            viewModel.state.value.phone.filterNot { it.isWhitespace() }
        }

        // While the countdown runs, Back shows a wait dialog. Only after "00:00" does it pop to
        // the previous screen.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            if (binding.hintText.text != "00:00") {
                showDialog(getString(R.string.please_wait), getString(R.string.wait))
            } else {
                findNavController().popBackStack()
            }
        }

        with(ClickDebouncer) {
            binding.backBtn.setDebouncedClickListener {
                if (binding.hintText.text != "00:00") {
                    showDialog(getString(R.string.please_wait), getString(R.string.wait))
                } else {
                    findNavController().popBackStack()
                }
            }
        }

        binding.smsCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { }
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { }

            // Six or more characters enable Continue and submit at once, so pasting a full code
            // needs no tap. Any shorter text disables the button.
            override fun afterTextChanged(p0: Editable?) {
                val lengthText = p0.toString().length
                if(lengthText >= 6) {
                    binding.btnContinue.isEnabled = true
                    binding.btnContinue.callOnClick()
                } else{
                    binding.btnContinue.isEnabled = false
                }
            }
        })

        with(ClickDebouncer) {
            binding.btnRetry.setDebouncedClickListener {
                // Retry goes back to the login start rather than resending from this screen.
                NavigationHelper.resetToLogin(this@SendSmsCodeFragment)
            }
        }

        with(ClickDebouncer) {
            binding.btnContinue.setDebouncedClickListener {
                // The code is read from the field at the moment of the click, so a code from
                // auto-retrieval and a typed one take the same path.
                viewModel.resetVerification()
                val codeText = binding.smsCode.text.toString()
                viewModel.verifySms(codeText) { task ->
                    handleContinueResult(task)
                }
            }
        }

        TelzAnalytics.SIGN_UP_STARTED.logEvent("SMS")
        // Sending happens after all listeners are set, so callbacks that arrive early find the
        // views wired.
        sendAuthSMS()

        // Only phoneNumber, with "+" removed, is checked against TestConfig.TEST_PHONENUMBERS.
        // Setting the fixed code goes through the text watcher, which submits it.
        if (TestConfig.TEST_PHONENUMBERS.contains(viewModel.state.value.phoneNumber.replace("+", ""))) {
            binding.smsCode.setText("133652")
        }

    }
}
