/*
 * Logs a failed auth call's message, publishes it as an error request state on the main thread,
 * then records an analytics event.
 */
package org.linphone.activities.main.login.viewmodels

import com.taltario.TelzAnalytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.linphone.core.tools.Log

internal class AuthCallErrorHandler(
    private val model: LoginViewModel,
) {

    suspend operator fun invoke(error: Throwable) {
        Log.i("requestsResult", "authCallResponse ${error.message}")
        // The error value is written on the main dispatcher, and the analytics call afterwards
        // runs back on the caller's context.
        withContext(Dispatchers.Main) {
            ShowAuthErrorAction(model, error).invoke(this)
        }
        TelzAnalytics.SIGN_UP_FAILED.logEvent("PHONE")
    }
}
