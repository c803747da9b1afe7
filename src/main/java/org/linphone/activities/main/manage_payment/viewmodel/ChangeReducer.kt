/*
 * Replaces amount with the ChangeAction's value; the action must be a ChangeAction or invoke
 * throws ClassCastException.
 */
package org.linphone.activities.main.manage_payment.viewmodel

import ai.ChangeAction
import ai.PaymentAction
import ai.PaymentState

class ChangeReducer(private val action: PaymentAction) : (PaymentState) -> PaymentState {

    override fun invoke(state: PaymentState): PaymentState {
        return state.copy(
            amount = (action as ChangeAction).value

        )
    }
}
