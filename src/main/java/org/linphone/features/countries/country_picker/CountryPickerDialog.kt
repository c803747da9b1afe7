/*
 * Shows a country picker as a dialog whose content is a RecyclerView built in code. The list is
 * filled once, from the view model, when the dialog is made. The adapter's tap callback forwards
 * the country to the constructor's callback before dismissing.
 */
package org.linphone.features.countries.country_picker

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import country.Country
import dagger.hilt.android.AndroidEntryPoint
import org.linphone.features.countries.country_picker.viewmodel.CountryPickerDialogViewModel

/** The list of countries; the one tapped goes to [onCountrySelected] and the dialog closes. */
@AndroidEntryPoint
class CountryPickerDialog(private val onCountrySelected: (Country) -> Unit = {}) : Hilt_CountryPickerDialog() {
    // Scoped to this fragment by viewModels(), so the instance is kept while the fragment lives.
    private val viewModel: CountryPickerDialogViewModel by viewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val adapter = CountryPickerAdapter { country: Country ->
            onCountrySelected(country)
            dismiss()
        }
        // countryList calls the repository on each read, so this snapshot stays fixed until the
        // dialog is rebuilt.
        adapter.submitList(viewModel.countryList)
        val list = RecyclerView(requireContext())
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        return AlertDialog.Builder(requireContext()).setView(list).create()
    }

    companion object {
        const val TAG = "CountryPickerDialog"

        fun tag() = TAG
    }
}
