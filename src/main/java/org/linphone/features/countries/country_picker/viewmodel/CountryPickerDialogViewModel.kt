package org.linphone.features.countries.country_picker.viewmodel

import androidx.lifecycle.ViewModel
import app.contacts.ContactRepository
import country.Country

/** The country picker dialog's list: every country with its flag and calling code. */
class CountryPickerDialogViewModel(private val countries: ContactRepository) : ViewModel() {
    val countryList: List<Country>
        get() = countries.getAll()
}
