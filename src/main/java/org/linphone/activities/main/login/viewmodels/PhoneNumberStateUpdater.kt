/*
 * Reducer that stores the input's phone number in state, and the input must be a PhoneNumberInput
 * or the cast throws.
 */
package org.linphone.activities.main.login.viewmodels

import login.LoginInput
import login.LoginState
import login.PhoneNumberInput

class PhoneNumberStateUpdater(private val input: LoginInput) : (LoginState) -> LoginState {
    override fun invoke(state: LoginState): LoginState =
        state.copy(phoneNumber = (input as PhoneNumberInput).phoneNumber)
}
