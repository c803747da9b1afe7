/*
 * Wraps the nullable PaymentEvent that reduceEvent receives from a failed submitPayment call.
 */
package org.linphone.activities.main.manage_payment.viewmodel

import ai.PaymentState
import zi.PaymentEvent

class ErrorEventReducer(
    private val error: PaymentEvent?
) : (PaymentState) -> PaymentState {

    override fun invoke(state: PaymentState): PaymentState {
        TODO()
    }
}
