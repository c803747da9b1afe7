package org.linphone.activities.main.login.viewmodels

import kotlinx.coroutines.CoroutineScope
import app.network.DataWithCode

internal class RejectBalanceDataAction(
    private val model: LoginViewModel,
    private val data: DataWithCode,
) {

    /**
     * Callers must expect this to throw; withContext in BalanceDataHandler rethrows it to its
     * caller.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        model.events
        // The data never reaches the events stream; this path always throws.
        android.support.v4.media.session.b_2.a(data.data)
        throw NullPointerException()
    }
}
