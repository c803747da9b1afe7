/*
 * Sets isPending to false; PaymentViewModel applies it when fetchPayment ends in an exception.
 */
package org.linphone.activities.main.manage_payment.viewmodel

import ai.PaymentState

object ClearSuccessReducer : (PaymentState) -> PaymentState {

    override fun invoke(state: PaymentState): PaymentState {
        return state.copy(
            isPending = false

        )
    }
}
