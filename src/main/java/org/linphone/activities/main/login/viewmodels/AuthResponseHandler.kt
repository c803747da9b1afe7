/*
 * Branches on the response status: anything but "ok" is logged, toasted and counted as a failed
 * phone sign-up, while "ok" marks loading, emits Registered and counts a sign-up.
 */
package org.linphone.activities.main.login.viewmodels

import com.taltario.TelzAnalytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.linphone.activities.main.login.DialerEvent
import org.linphone.core.tools.Log
import org.linphone.usecase.ResultData

class AuthResponseHandler(private val model: LoginViewModel) { suspend operator fun invoke(data: ResultData) = if (data.status != "ok") {
        Log.i("requestsResult", "authCallResponse " + data.status)
        withContext(Dispatchers.Main) { model.sendEffect(LoginEffect.ShowToast(data.status)) }
        TelzAnalytics.SIGN_UP_FAILED.logEvent("PHONE")
    } else {
        Log.i("requestsResult", "authCallResponse +")
        model.updateState { it.copy(isLoading = true) }
        // Only the event and the toast switch to the main dispatcher, while logging, the state
        // update and analytics stay on the caller's context.
        withContext(Dispatchers.Main) {
            model.getEvent().value = DialerEvent.Registered
        }
        TelzAnalytics.SIGN_UP.logEvent("PHONE")
    } }
