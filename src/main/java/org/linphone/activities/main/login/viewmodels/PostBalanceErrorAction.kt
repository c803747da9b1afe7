package org.linphone.activities.main.login.viewmodels

import kotlinx.coroutines.CoroutineScope
import org.linphone.core.tools.Log
import ui.ViewModelEvent

internal class PostBalanceErrorAction(
    private val model: LoginViewModel,
    private val error: Throwable,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // The message may be null; the event is posted before the log line is written.
        model.events.value = ViewModelEvent.ErrorMessage(error.message)
        Log.i("requestsResult", "balance ${error.message}")
    }
}
