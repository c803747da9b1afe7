/*
 * Applied at the start of LoadAction handling, it sets isPending to true and keeps every other
 * field.
 */
package org.linphone.activities.main.manage_payment.viewmodel

import ai.PaymentState

object ClearErrorReducer : (PaymentState) -> PaymentState {

    override fun invoke(state: PaymentState): PaymentState {
        return state.copy(
            isPending = true
        )
    }
}
