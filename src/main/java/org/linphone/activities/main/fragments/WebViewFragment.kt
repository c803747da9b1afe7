/*
 * Shows a web page in a fragment, with a header whose title, back button and list controls are set
 * from the navigation arguments "method", "link" and "name". When the title matches the costs
 * string, two buttons switch between a call list and a payment list by rewriting the stored link,
 * and the payment flag records which list is shown. A clear dialog asks the view model to clear
 * the matching records. The view model's events then reload that list or show an error. For the
 * "google_pay" method, page scripts can start a payment through the injected helper, which either
 * loads a result URL or shows an error dialog that offers a feedback link.
 */
package org.linphone.activities.main.fragments

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.taltario.R
import com.taltario.TelzAnalyticsWebInterface
import com.taltario.features.braintree.BraintreeHelper
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.WebContentBinding
import org.linphone.activities.main.login.DialerEvent
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.linphone.activities.main.MainActivity
import org.linphone.activities.main.dialogs.payment_error_dialog.PaymentErrorDialog
import org.linphone.activities.main.login.viewmodels.LoginViewModel
import org.linphone.core.tools.Log

@AndroidEntryPoint
class WebViewFragment : Hilt_WebViewFragment<WebContentBinding>() {
    val viewModel: LoginViewModel by activityViewModels()
    /**
     * Selects the list: true for payments and false for calls. The clear dialog and the Cleared
     * event handler both read it, so they act on the list on screen. It starts false, which
     * matches calls.
     */
    var payment: Boolean = false

    @Inject
    lateinit var braintreeHelper: BraintreeHelper


    /**
     * OK dismisses the dialog, then calls clearPayments or clearCdr according to payment. The
     * result comes back later through the view model's event stream, which onViewCreated observes.
     */
    private fun dialogClear() {
        val dialogBuilder = AlertDialog.Builder(requireActivity())
        val dialogView = layoutInflater.inflate(R.layout.dialog_clear_costs, null)
        dialogBuilder.setView(dialogView)
        val dialog = dialogBuilder.create()

        dialogView.findViewById<Button>(R.id.btnOk).setOnClickListener {
            dialog.dismiss()
            if (payment) {
                viewModel.clearPayments()
            } else {
                viewModel.clearCdr()
            }
        }

        dialogView.findViewById<Button>(R.id.btnCancel).setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mArgs = requireArguments()
        val method = mArgs.getString("method")
        // The raw link is loaded right away; the whitespace-free copy is used for switching lists
        var link = ""
        val rawLink = mArgs.getString("link")
        if (rawLink != null) {
            link = rawLink.filterNot { c -> c.isWhitespace() }
            binding.webView.loadUrl(rawLink)
        }
        val title = mArgs.getString("name")

        Log.i("[WebViewFragment] ", "link: $link")
        binding.mTitle.text = title
        // Compares the shown title text with the costs string, so the list controls are wired only
        // on that screen. Any other title hides the control row instead.
        if (binding.mTitle.text == getString(R.string.costs)) {
            //set on click of callsBtn
            binding.callsBtn.setOnClickListener {
                payment = false
                binding.callsLine.visibility = View.VISIBLE
                binding.paymentsLine.visibility = View.GONE
                // With ignoreCase false, only an exact lowercase "payments_list" is swapped. A
                // link that already names cdr_list loads unchanged.
                binding.webView.loadUrl(
                    link.replace(
                        "payments_list",
                        "cdr_list",
                        false
                    )
                )
            }
            binding.mClear.setOnClickListener {

                dialogClear()
            }
            // Observed with viewLifecycleOwner, so it stops when the view is destroyed. Each
            // branch casts the host activity to MainActivity to show messages.
            viewModel.getEvent().observe(viewLifecycleOwner) { event ->
                if (event is DialerEvent.Cleared) {
                    val act = requireActivity() as MainActivity
                    act.showMessage("deleted")
                    // Reloads whichever list the payment flag selects, so the page reflects the
                    // cleared records.
                    if (payment) {
                        binding.webView.loadUrl(
                            link.replace(
                                "cdr_list",
                                "payments_list",
                                false
                            )
                        )
                    } else {
                        binding.webView.loadUrl(
                            link.replace(
                                "payments_list",
                                "cdr_list",
                                false
                            )
                        )
                    }

                } else if (event is DialerEvent.Error) {
                    val act = requireActivity() as MainActivity
                    act.showMessage(
                        event.message
                            ?: getString(R.string.something_went_wrong)
                    )
                } else if (event is DialerEvent.ErrorRes) {
                    val act = requireActivity() as MainActivity
                    act.showMessage(getString(event.id))
                }
            }
            //set on click of phonesBtn
            binding.phonesBtn.setOnClickListener {

                payment = true
                binding.callsLine.visibility = View.GONE
                binding.paymentsLine.visibility = View.VISIBLE
                binding.webView.loadUrl(
                    link.replace(
                        "cdr_list",
                        "payments_list",
                        false
                    )
                )
            }
        } else {
            binding.line.visibility = View.GONE
        }


        binding.webView.loadUrl(link)
        // The client loads every link the page follows inside this same WebView.
        binding.webView.webViewClient = LinkWebViewClient()
        binding.webView.settings.javaScriptEnabled = true
        binding.mBackPressed.setOnClickListener {
            NavHostFragment.findNavController(this).popBackStack()
        }

        // Remote debugging of page content is on only when the app's FLAG_DEBUGGABLE bit is set.
        WebView.setWebContentsDebuggingEnabled(
            (requireContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        )
        binding.webView.apply {
            addJavascriptInterface(TelzAnalyticsWebInterface(requireContext()), "TelzAnalyticsWebInterface")
            // The payment bridge is registered only for the google_pay method, under the name page
            // scripts use to call it.
            if (method == "google_pay") {
                addJavascriptInterface(object {
                    // Exposes submitPayment to page JavaScript. The WebView calls such methods on
                    // a background thread, not the main thread.
                    @JavascriptInterface
                    public fun submitPayment(currency: String, amount: String, uuid: String, clientToken: String) {
                        braintreeHelper.requestPayment(currency, amount, uuid, clientToken, { url ->
                            binding.webView.loadUrl(url)
                        }, { err: Any ->
                            lifecycleScope.launch(Dispatchers.Main) {
                                // A Throwable gives its message, or the generic error string when
                                // the message is null. A String is used as is, and any other value
                                // gets the generic string.
                                val message = when(err) {
                                    is Throwable -> err.message ?: getString(R.string.error)
                                    is String -> err
                                    else -> getString(R.string.error)
                                }

                                val dialog = PaymentErrorDialog(message)

                                dialog.setOnDismissListener {
                                    // Dismissing the dialog pops the back stack and leaves this
                                    // page.
                                    NavHostFragment.findNavController(dialog).popBackStack()
                                }

                                dialog.setOnPositiveClickListener {
                                    // The positive action opens the feedback page for the user's
                                    // number from the view model.
                                    this@WebViewFragment.openLink(viewModel.getUserNumber())
                                }

                                dialog.show(childFragmentManager, PaymentErrorDialog.TAG)
                            }
                        })
                    }
                }, "GooglePayJSInterface")
            }
        }
    }

    class LinkWebViewClient : WebViewClient() {
        /**
         * Loads the URL itself and returns true, so navigation never goes to an external app.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            return true
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.webview_fragment
    }

    fun openLink(phone: String) {
        // The phone number is URI-encoded, so characters such as + or spaces stay one query value.
        val feedbackUrl = "https://feedback.example/?feedback=true&phone=${Uri.encode(phone)}&text=Google+payment+failure"

        val uri = Uri.parse(feedbackUrl)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // NEW_TASK lets the intent start from a plain context. Any failure, such as no app to view
        // the URI, is recorded to Crashlytics instead of crashing.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        try {
            requireContext().startActivity(intent)
        } catch (e: Exception) {
            Firebase.crashlytics.recordException(e)
        }
    }
}
