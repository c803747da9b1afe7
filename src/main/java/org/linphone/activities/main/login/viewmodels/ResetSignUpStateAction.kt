/*
 * State reducer that returns a copy of the login state with sign-up mode switched on.
 */
package org.linphone.activities.main.login.viewmodels

import loginstate.LoginUiState

internal object ResetSignUpStateAction : (LoginUiState) -> LoginUiState {
    override fun invoke(state: LoginUiState) = state.copy(
        isSignUpState = true,
    )
}
