package org.linphone.activities.main.login.viewmodels

import com.taltario.TelzAnalytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import login.ErrorToast
import navigation.LoginNavigation
import org.linphone.core.tools.Log
import org.linphone.usecase.ResultData

/**
 * Any status other than "ok" counts as failure and only shows a toast.
 */
class AuthResponseHandler(private val model: LoginViewModel) { suspend operator fun invoke(data: ResultData) = if (data.status != "ok") {
        Log.i("requestsResult", "authCallResponse " + data.status)
        withContext(Dispatchers.Main) { model.sendEffect(ErrorToast(data.status)) }
        TelzAnalytics.SIGN_UP_FAILED.logEvent("PHONE")
    } else {
        Log.i("requestsResult", "authCallResponse +")
        // Loading is updated before navigation, and the sign-up event is logged only after
        // Registered is set.
        model.updateLoading(true)
        withContext(Dispatchers.Main) {
            model.navigationEvent.value = LoginNavigation.Registered
        }
        TelzAnalytics.SIGN_UP.logEvent("PHONE")
    } }
