/*
 * State reducer built with a country; it returns a copy of the login state with that country
 * selected.
 */
package org.linphone.activities.main.login.viewmodels

import country.Country
import loginstate.LoginUiState

internal class SetCountryStateAction(private val country: Country) : (LoginUiState) -> LoginUiState {
    override fun invoke(state: LoginUiState) = state.copy(selectedCountry = country)
}
