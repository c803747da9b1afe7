/*
 * Receives an auth call response with its code and logs the payload. On the main dispatcher it
 * hands the response and model to AuthCallErrorCollector, then records an analytics event.
 */
package org.linphone.activities.main.login.viewmodels

import com.taltario.TelzAnalytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.network.DataWithCode
import org.linphone.core.tools.Log

internal class AuthCallSuccessHandler(
    private val model: LoginViewModel,
) {

    suspend operator fun invoke(dataWithCode: DataWithCode) {
        Log.i("requestsResult", "authCallResponse ${dataWithCode.data}")
        withContext(Dispatchers.Main) {
            AuthCallErrorCollector(model, dataWithCode).invoke(this)
        }
        TelzAnalytics.SIGN_UP_FAILED.logEvent("PHONE")
    }
}
