/*
 * Turns a balance failure into a dialer error event with the exception message, which may be null,
 * then logs the same message.
 */
package org.linphone.activities.main.login.viewmodels

import kotlinx.coroutines.CoroutineScope
import org.linphone.core.tools.Log
import org.linphone.activities.main.login.DialerEvent

internal class PostBalanceErrorAction(
    private val model: LoginViewModel,
    private val error: Throwable,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        model.getEvent().value = DialerEvent.Error(error.message)
        Log.i("requestsResult", "balance ${error.message}")
    }
}
