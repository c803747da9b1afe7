package org.linphone.activities.main.login.viewmodels

import kotlinx.coroutines.CoroutineScope
import org.linphone.usecase.ResultBalance
import org.linphone.activities.main.login.DialerEvent

internal class PostBalanceStateAction(
    private val model: LoginViewModel,
    private val balance: ResultBalance,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // Both values come from balance.data; the event is emitted before the enabled flag is
        // updated.
        model.getEvent().value = DialerEvent.UpdateBalance(balance.data)
        model.isBalanceEnabled.value = balance.data.enabled
        // The balance the dialer's price sheet compares against (it reloads it when it starts).
        model.balance.value = balance.data.balance
    }
}
