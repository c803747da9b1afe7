/*
 * Reducer that copies an ErrorInput's message into errorMessage, and any other input type fails
 * the cast.
 */
package org.linphone.activities.main.login.viewmodels

import login.ErrorInput
import login.LoginInput
import login.LoginState

class ErrorStateUpdater(private val input: LoginInput) : (LoginState) -> LoginState {
    override fun invoke(state: LoginState): LoginState =
        state.copy(errorMessage = (input as ErrorInput).message)
}
