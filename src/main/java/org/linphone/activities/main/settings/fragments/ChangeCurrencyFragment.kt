/*
 * Shows the currencies from a string array in a spinner, selects the one the shared LoginViewModel
 * reports as current, and asks the view model to switch when the user picks another. onViewCreated
 * subscribes to view-model events, fills the spinner and then calls loadCurrency; the resulting
 * Currency event selects the matching row and installs the selection listener.
 */
package org.linphone.activities.main.settings.fragments

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.activityViewModels
import com.taltario.R
import app.databinding.CurrencyBaseBinding
import org.linphone.activities.main.login.DialerEvent
import org.linphone.activities.GenericFragment
import org.linphone.activities.main.MainActivity
import org.linphone.activities.main.login.viewmodels.LoginViewModel

class ChangeCurrencyFragment : GenericFragment<CurrencyBaseBinding>() {
    /**
     * Entries are "label,code" strings; the code after the comma is what is compared and sent to
     * the view model.
     */
    lateinit var items: Array<String>
    private val viewModelLogin: LoginViewModel by activityViewModels()
    /**
     * The currency code from the last Currency event, used to skip reselecting the current one.
     */
    var currency: String = ""

    override fun getLayoutId(): Int = R.layout.change_currency_fragment

    private fun handleEvent(event: DialerEvent) {
        if (event is DialerEvent.CurrencyChanged) {
            (requireActivity() as MainActivity).showMessage("currency changed")
        } else if (event is DialerEvent.Currency) {
            // Each item holds its currency code after the comma
            items.indices.forEach { i ->
                val parts = items[i].split(",")
                // Every array entry must contain a comma, or reading the second part throws.
                val value = parts[1]
                if (value == event.currency) {
                    binding.spinner.setSelection(i)
                }
            }
            currency = event.currency
            // The listener is installed after setSelection, and the check below stops the
            // spinner's own selection callback from requesting a change to the currency it already
            // has.
            binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                    val selectedItem = parent.getItemAtPosition(position) as String

                    // With currency "EUR", picking "Euro,EUR" sends nothing, while picking
                    // "Dollar,USD" calls changeCurrency("USD"); currency is only updated by the
                    // next Currency event.
                    if (!selectedItem.contains(currency)) {
                        viewModelLogin.changeCurrency(selectedItem.split(",")[1])
                    }
                }
                override fun onNothingSelected(parent: AdapterView<*>) {
                }
            }
        } else if (event is DialerEvent.Error) {
            (requireActivity() as MainActivity).showMessage(event.message.orEmpty())
        } else if (event is DialerEvent.ErrorRes) {
            (requireActivity() as MainActivity).showMessage(getString(event.id))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModelLogin.getEvent().observe(viewLifecycleOwner) {
            handleEvent(it)
        }

        items = resources.getStringArray(R.array.currency)
        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, items)
        binding.spinner.adapter = adapter

        // Asks for the current currency, which comes back as a Currency event to handleEvent.
        viewModelLogin.loadCurrency()
    }
}
