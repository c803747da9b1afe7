/*
 * Routes a balance request failure to PostBalanceErrorAction on the main dispatcher, where it
 * becomes a dialer error event.
 */
package org.linphone.activities.main.login.viewmodels

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class BalanceErrorHandler(
    private val model: LoginViewModel,
) {

    suspend operator fun invoke(error: Throwable) {
        withContext(Dispatchers.Main) {
            PostBalanceErrorAction(model, error).invoke(this)
        }
    }
}
