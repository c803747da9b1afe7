/*
 * Runs an auth call result on the main dispatcher and chooses navigation to the code screen, a
 * verify-number dialog or a toast.
 */
package org.linphone.activities.main.login.viewmodels

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import loginflow.LoginState
import org.linphone.activities.main.login.DialerEvent
import org.linphone.usecase.ResultAuthCall

class AuthCallHandler(private val model: LoginViewModel) {
    /**
     * Any reason whose text contains "3", such as "403" or "30", takes the dialog branch, which
     * reads the current phone number from state.
     */
    suspend operator fun invoke(authCall: ResultAuthCall) = withContext(Dispatchers.Main) { if (authCall.status == "ok") { model.getEvent().value = DialerEvent.NavigateToCode } else { if ((authCall.reason.toString().contains("3"))) { model.sendEffect(LoginEffect.ShowVerifyNumberDialog((model.state.value as LoginState).phoneNumber)) } else { model.sendEffect(LoginEffect.ShowToast(authCall.status)) } } }
}
