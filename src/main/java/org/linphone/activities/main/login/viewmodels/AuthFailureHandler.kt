/*
 * On the main dispatcher, logs a failed auth call, shows its message as a toast and records a
 * failed phone sign-up event.
 */
package org.linphone.activities.main.login.viewmodels

import com.taltario.TelzAnalytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.linphone.core.tools.Log

class AuthFailureHandler(private val model: LoginViewModel) { suspend operator fun invoke(e: Throwable) = withContext(Dispatchers.Main) {
        Log.i("requestsResult ", "authCall " + e.message)
        model.sendEffect(LoginEffect.ShowToast(e.message))
        TelzAnalytics.SIGN_UP_FAILED.logEvent("PHONE")
    } }
