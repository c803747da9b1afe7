/*
 * Sets the model's request state to an error with the throwable's message, which may be null.
 */
package org.linphone.activities.main.login.viewmodels

import kotlinx.coroutines.CoroutineScope
import loginevents.RequestState

internal class ShowAuthErrorAction(
    private val model: LoginViewModel,
    private val error: Throwable,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        model.getError().value = RequestState.Error(error.message)
    }
}
