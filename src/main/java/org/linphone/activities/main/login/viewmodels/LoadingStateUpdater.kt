package org.linphone.activities.main.login.viewmodels

import login.LoginState

class LoadingStateUpdater(private val loading: Boolean) : (LoginState) -> LoginState {
    /**
     * The button is disabled while loading and enabled once loading ends; every other field is
     * copied unchanged.
     */
    override fun invoke(state: LoginState): LoginState = state.copy(isButtonEnabled = !loading)
}
