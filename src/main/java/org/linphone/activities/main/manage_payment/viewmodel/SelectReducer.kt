/*
 * Stores the SelectAction's value as selectedOption; because of the cast, only a SelectAction may
 * be passed to the constructor.
 */
package org.linphone.activities.main.manage_payment.viewmodel

import ai.PaymentAction
import ai.PaymentState
import ai.SelectAction

class SelectReducer(private val action: PaymentAction) : (PaymentState) -> PaymentState {

    override fun invoke(state: PaymentState): PaymentState {
        return state.copy(
            selectedOption = (action as SelectAction).value

        )
    }
}
