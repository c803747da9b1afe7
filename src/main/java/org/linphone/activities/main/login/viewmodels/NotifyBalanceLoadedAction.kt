/*
 * Emits a BalanceLoaded event on the model's events value; the scope argument is not used.
 */
package org.linphone.activities.main.login.viewmodels

import kotlinx.coroutines.CoroutineScope
import ui.ViewModelEvent

internal class NotifyBalanceLoadedAction(
    private val model: LoginViewModel,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        model.events.value = ViewModelEvent.BalanceLoaded
    }
}
