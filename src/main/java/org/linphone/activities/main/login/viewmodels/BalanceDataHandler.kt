/*
 * Forwards balance data and its code to RejectBalanceDataAction, switching to the main dispatcher
 * so the action runs on the main thread.
 */
package org.linphone.activities.main.login.viewmodels

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.network.DataWithCode

internal class BalanceDataHandler(
    private val model: LoginViewModel,
) {

    suspend operator fun invoke(data: DataWithCode) {
        withContext(Dispatchers.Main) {
            RejectBalanceDataAction(model, data).invoke(this)
        }
    }
}
