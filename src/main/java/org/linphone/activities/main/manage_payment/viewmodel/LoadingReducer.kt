/*
 * Sets isLoading from the LoadingAction's value and leaves every other field as it was; other
 * action types throw ClassCastException.
 */
package org.linphone.activities.main.manage_payment.viewmodel

import ai.LoadingAction
import ai.PaymentAction
import ai.PaymentState

class LoadingReducer(private val action: PaymentAction) : (PaymentState) -> PaymentState {

    override fun invoke(state: PaymentState): PaymentState {
        return state.copy(
            isLoading = (action as LoadingAction).value
        )
    }
}
