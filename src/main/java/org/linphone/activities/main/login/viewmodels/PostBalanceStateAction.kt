package org.linphone.activities.main.login.viewmodels

import kotlinx.coroutines.CoroutineScope
import org.linphone.usecase.ResultBalance
import ui.ViewModelEvent

internal class PostBalanceStateAction(
    private val model: LoginViewModel,
    private val balance: ResultBalance,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // Both values come from balance.data; the event is emitted before the enabled flag is
        // updated.
        model.events.value = ViewModelEvent.BalanceData(balance.data)
        model.isBalanceEnabled.value = balance.data.enabled
    }
}
