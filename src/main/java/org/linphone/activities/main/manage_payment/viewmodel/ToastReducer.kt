/*
 * Puts the ToastAction's value into toastMessage; passing in any other action makes invoke fail
 * with ClassCastException.
 */
package org.linphone.activities.main.manage_payment.viewmodel

import ai.PaymentAction
import ai.PaymentState
import ai.ToastAction

class ToastReducer(private val action: PaymentAction) : (PaymentState) -> PaymentState {

    override fun invoke(state: PaymentState): PaymentState {
        return state.copy(
            toastMessage = (action as ToastAction).value
        )
    }
}
