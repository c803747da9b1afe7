/*
 * A promo code screen that turns typing and button taps into intents for the view model, then
 * redraws itself from the view model's state stream and acts on one-shot effects. Init is sent
 * once per fragment instance. Once the view exists, the fragment wires the text watcher and click
 * listeners, fills the field from the "promoCode" argument, and collects effects and state only
 * while the view is at least STARTED. A share effect builds a message and opens the system
 * chooser, and an error effect shows a toast.
 */
package org.linphone.activities.main.promo_code

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import databinding.PromoCodeBinding
import promo.PromoCodeIntent
import promo.PromoCodeState
import promo.ShareEvent
import com.taltario.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.linphone.activities.main.promo_code.viewmodel.PromoCodeViewModel
import org.linphone.usecase.StatusEnum

@AndroidEntryPoint
class PromoCodeFragment : Hilt_PromoCodeFragment() {
    /**
     * Built once per fragment instance and reused, so onCreateView hands back the same root each
     * time the view is rebuilt; LazyThreadSafetyMode.NONE skips locking, so this is only touched
     * from the main thread.
     */
    val binding: PromoCodeBinding by lazy(LazyThreadSafetyMode.NONE) {
        PromoCodeBinding.inflate(layoutInflater)
    }

    val vm: PromoCodeViewModel by viewModels()

    // The result of the share chooser is ignored
    private val shareLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {}

    /**
     * Kept because the binding outlives the view; without removing the old watcher, every rebuild
     * would add another one and each edit would send CodeChanged once per watcher.
     */
    private var codeWatcher: TextWatcher? = null

    /**
     * Wraps a plain-text ACTION_SEND in a chooser with no title and starts it through
     * shareLauncher, which is registered when the fragment is constructed.
     */
    fun startShareActivity(message: String) {
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, message)
            type = "text/plain"
        }

        val shareIntent = Intent.createChooser(sendIntent, null)
        shareLauncher.launch(shareIntent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sent from onCreate rather than onViewCreated, so rebuilding the view alone does not send
        // Init again.
        vm.sendEvent(PromoCodeIntent.Init)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Throws IllegalStateException when the fragment was opened without an arguments bundle.
        val args = requireArguments()

        codeWatcher?.let { binding.codeEditable.removeTextChangedListener(it) }
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // A null Editable is sent as an empty string, so the view model never receives
                // null.
                vm.sendEvent(PromoCodeIntent.CodeChanged(s?.toString() ?: ""))
            }
        }
        codeWatcher = watcher
        binding.codeEditable.addTextChangedListener(watcher)

        binding.applyButton.setOnClickListener {
            vm.sendEvent(PromoCodeIntent.Apply)
        }

        binding.shareButton.setOnClickListener {
            vm.sendEvent(PromoCodeIntent.Share)
        }

        binding.backButton.setOnClickListener {
            findNavController().navigateUp()
        }

        // The watcher is already attached, so this setText also reaches the view model as
        // CodeChanged.
        args.getString("promoCode")?.let {
            binding.codeEditable.setText(it)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors are cancelled when the view stops and started again when it returns
            // to STARTED.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    vm.observeEffects().collect { event ->
                        when (event) {
                            is ShareEvent.ShareInvite -> {
                                // First and last name are joined with no separator, and the code
                                // is appended to the download URL. For example, code AB12 ends the
                                // link with /download/AB12.
                                val shareMessage =
                                    getString(
                                        R.string.shareCodeText,
                                        "${event.firstName}${event.lastName}",
                                        "https://promo.example/download/${event.code}"
                                    )
                                startShareActivity(shareMessage)
                            }

                            is ShareEvent.ShowError -> Toast.makeText(
                                requireContext(),
                                event.message ?: getString(R.string.unknownError),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
                launch {
                    vm.state.collect { state: PromoCodeState ->
                        if (state.code != binding.codeEditable.text.toString()) {
                            // Runs only when the state's code differs from the field. This setText
                            // fires the watcher too, and the equality guard keeps each state
                            // emission from echoing back as a new CodeChanged. The cursor is then
                            // moved to the end of the text.
                            binding.codeEditable.setText(state.code)
                            binding.codeEditable.setSelection(state.code.length)
                        }

                        binding.hintText.text = getString(
                            R.string.hintAmountPromoCode,
                            state.amount,
                            state.currency
                        )

                        // Only the displayed text is uppercased; the state's value is left
                        // unchanged.
                        binding.promoCodeText.text = state.inviteCode.uppercase()
                        binding.notify.isVisible = state.notifyVisible

                        // Any status not listed here, including null, shows the unknown error
                        // text.
                        binding.notify.text = when (state.status) {
                            StatusEnum.OK -> getString(R.string.successfullyRedeemed)
                            StatusEnum.REFERRER_EXISTS -> getString(R.string.alreadyRedeem)
                            StatusEnum.OLD_CUSTOMER -> getString(R.string.oldCustomer)
                            StatusEnum.OWN_INVITE_CODE -> getString(R.string.usingOwnInviteCode)
                            StatusEnum.CHILD_INVITE_CODE -> getString(R.string.usingYourFriendInviteCode)
                            StatusEnum.INVALID_INVITE_CODE -> getString(R.string.invalidCode)
                            StatusEnum.REFERRER_NOT_FOUND -> getString(R.string.referrerNotFound)
                            else -> getString(R.string.unknownError)
                        }

                        // Green only for OK. If the fragment is detached, requireActivity throws
                        // and a fresh theme from resources is used instead.
                        binding.notify.setTextColor(
                            resources.getColor(
                                when (state.status) {
                                    StatusEnum.OK -> R.color.green_success
                                    else -> R.color.primary_color
                                },
                                try {
                                    requireActivity().theme
                                } catch (exception: Exception) {
                                    resources.newTheme()
                                }
                            )
                        )

                        // The input hides as soon as any flag holds, e.g. isInvitedByFriend true with
                        // status not OK still hides it and shows codeSuccess.
                        binding.codeEditable.isVisible =
                            !(state.isInvitedByFriend || state.isAlreadyInvited || state.status == StatusEnum.OK)
                        // With status OK, both codeSuccess and codeAlreadyInvitedAFriend are
                        // shown. With only isAlreadyInvited true, the input and codeSuccess are
                        // hidden and codeAlreadyInvitedAFriend is shown.
                        binding.codeSuccess.isVisible =
                            state.isInvitedByFriend || state.status == StatusEnum.OK
                        binding.codeAlreadyInvitedAFriend.isVisible =
                            state.isAlreadyInvited || state.status == StatusEnum.OK

                        // When canApply is false, the button is disabled and drawn at half
                        // opacity.
                        binding.applyButton.isEnabled = state.canApply
                        binding.applyButton.alpha = if (state.canApply) 1f else 0.5f
                    }
                }

            }
        }
    }
}
