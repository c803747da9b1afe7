/*
 * Reducer that writes the loading flag into isButtonEnabled and leaves the other fields unchanged.
 */
package org.linphone.activities.main.login.viewmodels

import login.LoginState

class LoadingStateUpdater(private val loading: Boolean) : (LoginState) -> LoginState {
    override fun invoke(state: LoginState): LoginState = state.copy(isButtonEnabled = loading)
}
