/*
 * Copies the LoadedAction's value into summary; constructing it with any other PaymentAction makes
 * invoke throw ClassCastException.
 */
package org.linphone.activities.main.manage_payment.viewmodel

import ai.LoadedAction
import ai.PaymentAction
import ai.PaymentState

class LoadedReducer(private val action: PaymentAction) : (PaymentState) -> PaymentState {

    override fun invoke(state: PaymentState): PaymentState {
        return state.copy(
            summary = (action as LoadedAction).value
        )
    }
}
