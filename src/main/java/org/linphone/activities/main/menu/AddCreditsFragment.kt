/*
 * Shows the add-credits screen and reveals the payment buttons that the activity-scoped
 * LoginViewModel reports as available. onViewCreated subscribes to the view model's events before
 * asking it to load payment options, so the resulting PaymentOptions event reaches handleEvent.
 * Card, Google Pay and PayPal taps log through the view model and open a web view with a payment
 * link. The in-app button goes to a separate purchase screen. Errors are shown through
 * MainActivity's message display.
 */
package org.linphone.activities.main.menu

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.databinding.AddCreditsFragmentBinding
import utils.ClickUtils.setDebouncedClickListener
import app.view.UrlOpener
import com.taltario.R
import com.taltario.TelzAnalytics
import com.taltario.features.braintree.BraintreeHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.linphone.activities.main.MainActivity
import org.linphone.activities.main.login.DialerEvent
import org.linphone.activities.main.login.viewmodels.LoginViewModel
import org.linphone.activities.popUpToNavOptions

@AndroidEntryPoint
class AddCreditsFragment : Hilt_AddCreditsFragment<AddCreditsFragmentBinding>() {

    @Inject
    lateinit var braintreeHelper: BraintreeHelper

    override fun getLayoutId(): Int = R.layout.add_credits_fragment

    private val viewModelLogin: LoginViewModel by activityViewModels()

    /**
     * Buttons are only ever set visible here, never hidden, so a false flag leaves a button at its
     * layout visibility.
     */
    fun handleEvent(event: DialerEvent) {
        when (event) {
            is DialerEvent.PaymentOptions -> {
                if (event.methods.googleInApp)
                    binding.inAppBtn.visibility = View.VISIBLE
                if (event.methods.paypal)
                    binding.btnPayPal.visibility = View.VISIBLE
                if (event.methods.cards)
                    binding.creditCard.visibility = View.VISIBLE
                if (event.methods.googlePay)
                    binding.googlePayBtn.visibility = View.VISIBLE
            }

            is DialerEvent.Error -> {
                // The cast needs the host activity to be MainActivity. A null message is shown as
                // an empty string.
                val main = requireActivity() as MainActivity
                main.showMessage(
                    event.message ?: ""
                )
            }

            is DialerEvent.ErrorRes -> {
                val main = requireActivity() as MainActivity
                main.showMessage(
                    getString(event.id)
                )
            }
        }
    }

    private fun navigateToWebView(name: String, method: String) {
        val bundle = Bundle().apply {
            putString("name", name)
            putString("method", method)
            // OS version, language and uuid are read from the view model at tap time, not when the
            // screen opens.
            val osVersion = viewModelLogin.getOsVersion().value
            val lang = viewModelLogin.language.value
            val uuid = viewModelLogin.getUuid().value
            // The method argument is repeated at the end of the query. For example, PayPal gives
            // "...&method=paypal".
            putString(
                "link",
                "https://voip-provider.example/pay2?os=android&" +
                        "app_version=17.5.22&" +
                        "os_version=$osVersion&" +
                        "lang=$lang&" +
                        "uuid=$uuid&" +
                        "method=$method"
            )
        }

        findNavController().navigate(
            R.id.action_global_webViewFragment,
            bundle,
            popUpToNavOptions(R.id.webViewFragment, true)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logs ADD_ITEM only on first creation, not when the fragment is recreated from saved
        // state.
        if (savedInstanceState == null) {
            TelzAnalytics.ADD_ITEM.logEvent("")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is bound to the view lifecycle, so events stop arriving once the view is
        // destroyed.
        viewModelLogin.getEvent().observe(viewLifecycleOwner) {
            handleEvent(it)
        }

        viewModelLogin.loadPaymentOptions()
        binding.openLink.setDebouncedClickListener {
            // The text shown on the link view is itself used as the URL to open.
            val numericText = binding.openLink.text.toString()
            // requireContext throws when the fragment is detached, so the isAdded check skips the
            // open in that case.
            if (isAdded) {
                UrlOpener.openUrl(requireContext(), numericText)
            }
        }
        binding.paymentProcessing.setDebouncedClickListener {
            if (isAdded) {
                UrlOpener.openUrl(requireContext(), "https://voip-provider.example/payinfo")
            }
        }
        binding.back.setDebouncedClickListener {
            findNavController().navigateUp()
        }
        binding.creditCard.setDebouncedClickListener {
            viewModelLogin.logCreditCard()
            val name =
                getString(R.string.credit_card)
            navigateToWebView(name, "card")
        }
        binding.googlePayBtn.setDebouncedClickListener {
            viewModelLogin.logGooglePay()
            val name =
                getString(R.string.google_pay)
            navigateToWebView(name, "google_pay")
        }
        binding.inAppBtn.setDebouncedClickListener {
            viewModelLogin.logInAppPurchase()
            findNavController().navigate(R.id.action_global_inAppPurchasePreviewNew, null, popUpToNavOptions(R.id.inAppPurchasePreviewNew, true))
        }
        binding.btnPayPal.setDebouncedClickListener {
            viewModelLogin.logPaypal()
            val name =
                getString(R.string.paypal)
            navigateToWebView(name, "paypal")
        }
    }
}
