/*
 * Runs the call-based code verification screen on the activity-scoped LoginViewModel. A countdown
 * measured from timerStartedTime is rebuilt on every resume and cancelled on pause. Codes typed,
 * filled from incoming calls or auto-filled for test numbers reach the view model as OnCodeChanged
 * events. View-model events, effects and state then decide navigation and whether the code field
 * is enabled. Back actions show a wait dialog until the timer text reads "00:00". When the
 * countdown runs out, verification is reset and the screen goes back.
 */
package org.linphone.activities.main.login.fragments

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import app.di.TestConfig.TEST_PHONENUMBERS
import app.databinding.BaseVerifyCodeBinding
import loginflow.OnCodeChanged
import utils.ClickUtils as ClickDebouncer
import com.taltario.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.linphone.activities.NavigationHelper
import org.linphone.activities.main.MainActivity
import org.linphone.activities.main.login.DialerEvent
import org.linphone.activities.main.login.viewmodels.LoginEffect
import org.linphone.activities.main.login.viewmodels.LoginViewModel

class CallCodeFragment : Hilt_CallCodeFragment<BaseVerifyCodeBinding>() {
    val viewModel: LoginViewModel by activityViewModels()

    /**
     * Set once when the fragment is created and never reset on resume, so time spent paused still
     * counts against the countdown.
     */
    private var timerStartedTime: Long = System.currentTimeMillis()
    /**
     * Holds milliseconds despite the name: 45 * 1000 = 45000.
     */
    private val countDownSeconds: Long = 45 * 1000L
    private var timer: CountDownTimer? = null

    override fun getLayoutId(): Int = R.layout.call_code_fragment

    private fun handleEvent(event: DialerEvent) {
        when (event) {
            is DialerEvent.Registered -> openDialerFragment()
            is DialerEvent.Other -> {}
        }
    }

    private fun hasReadPhoneStatePermission(): Boolean =
        ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_PHONE_STATE) ==
                PackageManager.PERMISSION_GRANTED

    /**
     * Example: "+15551234567" gives "4567"; a number shorter than four characters is used whole.
     * Setting the text fires the watcher added in onViewCreated, which sends the code to the view
     * model.
     */
    private fun onIncomingCall(number: String) {
        val lastFourDigits = number.takeLast(4)
        binding.smsCode.setText(lastFourDigits)
    }

    private fun openDialerFragment() {
        // A null re-login value matches neither branch, so no navigation happens.
        if (viewModel.getReLogin().value == true) {
            findNavController().navigate(R.id.managePhoneFragment)
        } else if (viewModel.getReLogin().value == false) {
            // Signed in: kept for the next start, and read by the dialer that opens now.
            viewModel.setLogged(true)
            findNavController().navigate(
                R.id.dialerFragment,
                null,
                navOptions {
                    // Popping up to the graph id inclusively clears the whole back stack, so back
                    // from the dialer cannot return to this screen.
                    popUpTo(findNavController().graph.id) { inclusive = true }
                }
            )
        }
    }

    /**
     * Runs only for the time left. Example: resumed 20000 ms after timerStartedTime, the timer
     * runs 45000 - 20000 = 25000 ms. If the result is zero or negative, CountDownTimer calls
     * onFinish at once on start.
     */
    private fun startTimer(startTime: Long): CountDownTimer =
        object :
            CountDownTimer((countDownSeconds - (System.currentTimeMillis() - startTime)), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Example: 25000 ms gives 25 s, so 0 minutes and 25 seconds with the first format.
                // 7 seconds left uses the second format, which is chosen for single-digit seconds.
                val totalSeconds = (millisUntilFinished / 1000).toInt()
                val minutes = totalSeconds / 60
                val remainingSeconds = totalSeconds - (minutes * 60)
                binding.timerText.text =
                    if (remainingSeconds > 9) {
                        getString(R.string.time_format_0min_sec, minutes, remainingSeconds)
                    } else {
                        getString(R.string.time_format_0min_0sec, minutes, remainingSeconds)
                    }
            }

            override fun onFinish() {
                viewModel.resetVerification()
                NavigationHelper.navigateBack(this@CallCodeFragment)
            }
        }.start().also { timer = it }

    override fun onPause() {
        super.onPause()
        // Stops ticks from writing to the binding while paused; onResume builds a new timer from
        // the same start time.
        timer?.cancel()
        timer = null
    }

    override fun onResume() {
        super.onResume()
        startTimer(timerStartedTime)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clears any earlier verification state each time the view is created.
        viewModel.resetVerification()

        (requireActivity() as MainActivity).setBottomBarVisible(true)

        // ---- ViewModel observers (legacy) ----
        viewModel.getEvent().observe(viewLifecycleOwner) { event -> handleEvent(event) }

        // Checked only at view creation, so a permission granted later is not picked up until the
        // view is recreated.
        if (viewModel.shouldReadPhoneState.value == true && hasReadPhoneStatePermission()) {
            viewLifecycleOwner.lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // repeatOnLifecycle stops collecting below STARTED and restarts on return.
                    // collectLatest drops unfinished handling when a newer number arrives.
                    viewModel.getCallEvents().collectLatest { number -> onIncomingCall(number) }
                }
            }
        }

        // ---- Input handling: send SmsCodeChanged(...) into MVI ----
        binding.smsCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val code = s?.toString().orEmpty()
                viewModel.sendEvent(OnCodeChanged(code))
            }
        })

        // ---- Back handling ----
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
        ) {

            // Before the first tick, the text is whatever the layout sets. The blocking ends only
            // on an exact "00:00" match.
            if (binding.timerText.text != "00:00") {
                showDialog(
                    getString(R.string.please_wait),
                    getString(R.string.wait)
                )
            } else {
                findNavController().popBackStack()
            }
        }

        with(ClickDebouncer) {
            binding.btnBack.setDebouncedClickListener {
                // Same rule as the system back callback, so both back paths behave alike.
                if (binding.timerText.text != "00:00") {
                    showDialog(
                        getString(R.string.please_wait),
                        getString(R.string.wait)
                    )
                } else {
                    findNavController().popBackStack()
                }
            }
        }

        // ---- Auto-fill test phones ----
        if (viewModel.state.value.phoneNumber.replace("+", "") in TEST_PHONENUMBERS) {
            viewModel.sendEvent(OnCodeChanged("1234"))
        }

        // ---- State binding + effects ----
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Only the latest state matters, so the enabled flag always follows the newest
                    // isSubmitEnabled.
                    viewModel.state.collectLatest { s ->
                        // State-driven UI
                        binding.smsCode.isEnabled = s.isSubmitEnabled
                    }
                }

                launch {
                    viewModel.observeEffects().collect { effect ->
                        // UI reacts to Effects
                        when (effect) {
                            is LoginEffect.Ended -> {
                                // The isAdded check avoids navigating from a fragment that is no
                                // longer attached.
                                if (isAdded) NavigationHelper.navigateBack(this@CallCodeFragment)
                            }

                            is LoginEffect.Dismissed -> {
                                if (isAdded) NavigationHelper.navigateBack(this@CallCodeFragment)
                            }

                            else -> { /* no-op */
                            }
                        }
                    }
                }
            }
        }
    }
}
