/*
 * Empties name and code after a successful submitPayment and leaves the rest of the state
 * unchanged.
 */
package org.linphone.activities.main.manage_payment.viewmodel

import ai.PaymentState

object ResetFieldsReducer : (PaymentState) -> PaymentState {

    override fun invoke(state: PaymentState): PaymentState {
        return state.copy(
            name = "",
            code = ""

        )
    }
}
