/*
 * Reducer that enables the button when the phone number has any non-whitespace character, and the
 * input must be a PhoneNumberInput.
 */
package org.linphone.activities.main.login.viewmodels

import login.LoginInput
import login.LoginState
import login.PhoneNumberInput

class ButtonEnabledStateUpdater(private val input: LoginInput) : (LoginState) -> LoginState {
    override fun invoke(state: LoginState): LoginState =
        state.copy(isButtonEnabled = !(input as PhoneNumberInput).phoneNumber.isBlank())
}
