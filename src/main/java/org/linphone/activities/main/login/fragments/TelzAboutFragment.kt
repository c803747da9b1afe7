/*
 * Shows a login-flow about screen that styles a resource headline into two differently styled
 * lines, renders a contact string as HTML, and wires buttons to a rates web view, external terms
 * and privacy pages, and a data-privacy dialog. onViewCreated builds the text first and then calls
 * initOnClicks. initOnClicks also starts collecting auth-list error events from the
 * activity-scoped LoginViewModel and shows them as toasts. Accepting the privacy dialog routes to
 * one of two login destinations, depending on the view model's frictionless value.
 */
package org.linphone.activities.main.login.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.taltario.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.TelzAboutFragmentBinding
import utils.ClickUtils.setDebouncedClickListener
import kotlinx.coroutines.launch
import java.util.Locale
import org.linphone.activities.main.dialogs.DataPrivacyDialog
import org.linphone.activities.main.login.viewmodels.LoginViewModel
import org.linphone.core.tools.Log
import loginevents.RequestState
import utils.ToastUtils

@AndroidEntryPoint
class TelzAboutFragment : Hilt_TelzAboutFragment<TelzAboutFragmentBinding>() {

    override fun getLayoutId(): Int = R.layout.telz_about_fragment

    /**
     * Scoped to the activity, so this fragment shares one LoginViewModel instance with any other
     * fragment of the same activity that uses activityViewModels.
     */
    val viewModel : LoginViewModel by activityViewModels()

    // Returns the index just past the word at position wordCount, or -1 if there are fewer words
    private fun String.findLastSymbolIndex(wordCount: Int = 3) : Int {
        // Splitting on a single space means consecutive spaces produce empty words, and those
        // count toward wordCount.
        val words = this.split(" ")
        if (words.size < wordCount) {
            return -1
        }
        // Example: for "Cheap international calls to", the third word "calls" starts at 20 and has
        // length 5, so the result is 25, the index of the following space.
        return indexOf(words[wordCount - 1], startIndex = this.indexOf(words[wordCount - 1])) + words[wordCount - 1].length
    }

    private fun initOnClicks() {
        binding.btnCheck.setDebouncedClickListener {
            viewModel.logRatesClicked()
            val bundle = Bundle()
            bundle.putString("name", getString(R.string.rates))
            val link = viewModel.ratesLink()
            Log.e("link rates: $link")
            bundle.putString("link", link)
            // The page title travels under "name" and the URL from ratesLink() under "link" as
            // navigation arguments.
            findNavController().navigate(R.id.webViewFragment, bundle)
        }

        binding.textTerms.setDebouncedClickListener {
            openLink("https://calls.example/terms/")
        }

        // The amp view and textPrivacy open the same privacy page.
        binding.amp.setDebouncedClickListener {
            openLink("https://calls.example/privacy/")
        }

        binding.textPrivacy.setDebouncedClickListener {
            openLink("https://calls.example/privacy/")
        }
        binding.btnContinue.setDebouncedClickListener {
            // A new dialog is built on each click, and its callback is attached before show so
            // that acceptance reaches this handler.
            val privacyDialog = DataPrivacyDialog()
            privacyDialog.setCallback(object : DataPrivacyDialog.Callback {
                override fun onDataPrivacyAccepted(dialog: DialogFragment) {
                    viewModel.logTermsContinue()
                    // Only a value of exactly true leads to the call login; false or null leads to
                    // the choose-login screen.
                    if (viewModel.getFrictionless().value == true) {
                        privacyDialog.findNavController().navigate(R.id.loginCallFragment)
                    } else {
                        privacyDialog.findNavController().navigate(R.id.chooseLoginFragment)
                    }
                }
            })
            privacyDialog.show(requireActivity().supportFragmentManager, "privacy dialog")
        }

        // Collection runs in the view's lifecycle scope and is gated at STARTED by
        // flowWithLifecycle, so it stops below that state and resumes when the state is reached
        // again.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getAuthListError().flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).collect { event ->
                event?.consume {
                    when (it) {
                        is RequestState.Error -> {
                            // An Error without a message falls back to the no-connectivity string.
                            val message = it.message ?: getString(R.string.network_activity_no_connectivity)
                            ToastUtils.showToast(requireContext(), message)
                        }
                        else -> { }
                    }
                }
            }
        }

    }
    private fun openLink(url: String) {
        // Hands the URL to whichever activity handles ACTION_VIEW for it.
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        startActivity(intent)
    }

    private lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assigned here, before anything reads it; reading a lateinit property earlier throws.
        firebaseAnalytics = Firebase.analytics

        val stringValue = resources.getString(R.string.if_you_have_any_questions_contact_us)
        // The resource string carries HTML markup, which the single-argument Html.fromHtml turns
        // into styled text.
        binding.timeView.text = Html.fromHtml(stringValue)

        val text = getString(R.string.cheap_international_calls_to_mobiles_and_landlines_with_excellent_voice_quality)
        val lastSymbolIndex = text.findLastSymbolIndex()
        if (lastSymbolIndex != -1) {
            // First three words fully upper case, the rest capitalized
            val modifyText = text.split(" ").mapIndexed { index: Int, s: String ->
                if (index > 2) {
                    // Words after the third get an upper-cased first character and keep the rest;
                    // s[0] requires each such word to be non-empty.
                    s[0].uppercase(Locale.ROOT) + s.substring(1)
                } else {
                    s.uppercase(Locale.ROOT)
                }
            }.joinToString(" ")
            val mutableModifyText = modifyText.toMutableList()
            // lastSymbolIndex was measured on the original text, and Locale.ROOT upper-casing is
            // expected to keep lengths. With 25, the newline goes in at 26, right after the space:
            // "CHEAP INTERNATIONAL CALLS \nTo…".
            mutableModifyText.add(lastSymbolIndex + 1, '\n')
            val newText = mutableModifyText.joinToString("")
            val spannableString = SpannableString(newText)
            val firstLineCustomTextAppearance = TextAppearanceSpan(requireContext(), R.style.FirstLineTelzAbout)
            val secondLineCustomTextAppearance = TextAppearanceSpan(requireContext(), R.style.SecondLineTelzAbout)
            try {
                // The second style spans from the space at lastSymbolIndex to the end, newline
                // included; the first style spans from 0 up to that index. In the example these
                // are 0–25 and 25–end.
                spannableString.setSpan(
                    secondLineCustomTextAppearance,
                    lastSymbolIndex,
                    newText.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
                spannableString.setSpan(
                    firstLineCustomTextAppearance,
                    0,
                    lastSymbolIndex,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
            } catch (e: IndexOutOfBoundsException) {
                // If an index falls outside the text, the error is logged and any span already set
                // stays; the finally block still shows the text.
                Log.e(e)
            } finally {
                binding.messageView.text = spannableString
            }

        } else {
            // With fewer than three words, the raw string is shown unstyled.
            binding.messageView.text = getString(R.string.cheap_international_calls_to_mobiles_and_landlines_with_excellent_voice_quality)
        }

        // Click handlers and the error collector are set up only after the texts are in place.
        initOnClicks()
    }
}
