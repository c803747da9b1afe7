/*
 * Replaces price with the PriceAction's value; invoke throws ClassCastException if it is given a
 * different PaymentAction subtype.
 */
package org.linphone.activities.main.manage_payment.viewmodel

import ai.PaymentAction
import ai.PaymentState
import ai.PriceAction

class PriceReducer(private val action: PaymentAction) : (PaymentState) -> PaymentState {

    override fun invoke(state: PaymentState): PaymentState {
        return state.copy(
            price = (action as PriceAction).value

        )
    }
}
