/*
 * Sets isPending to false; PaymentViewModel applies it when fetchPayment reports an error.
 */
package org.linphone.activities.main.manage_payment.viewmodel

import ai.PaymentState

object ClearLoadingReducer : (PaymentState) -> PaymentState {

    override fun invoke(state: PaymentState): PaymentState {
        return state.copy(
            isPending = false

        )
    }
}
