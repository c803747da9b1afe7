/*
 * Stateless reducer that resets isSuccess to false and keeps the other fields.
 */
package org.linphone.activities.main.login.viewmodels

import login.LoginState

object ClearStateUpdater : (LoginState) -> LoginState {
    override fun invoke(state: LoginState): LoginState = state.copy(isSuccess = false)
}
