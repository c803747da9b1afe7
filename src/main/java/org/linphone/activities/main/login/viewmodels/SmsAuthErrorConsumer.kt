/*
 * RxJava error consumer for the Firebase auth request. It sets an error request state with the
 * message, logs an SMS sign-up failure event, and writes the message to the log.
 */
package org.linphone.activities.main.login.viewmodels

import com.taltario.TelzAnalytics
import io.reactivex.rxjava3.functions.Consumer
import org.linphone.core.tools.Log
import loginevents.RequestState

internal class SmsAuthErrorConsumer(
    private val model: LoginViewModel,
) : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        model.getError().value = RequestState.Error(error.message)
        TelzAnalytics.SIGN_UP_FAILED.logEvent("SMS")
        Log.i("requestsResult", "authFirebase ${error.message}")
    }
}
