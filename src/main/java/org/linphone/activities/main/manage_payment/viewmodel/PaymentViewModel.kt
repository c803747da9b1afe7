/*
 * Turns each PaymentAction into either a reducer passed to updateState or a one-off event passed
 * to postEvent. Repository calls run in viewModelScope coroutines and report back through more
 * reducers, events or a new LoadAction. Clearing updates the repository and then reloads, while
 * refreshing submits fields read from the current state.
 */
package org.linphone.activities.main.manage_payment.viewmodel

import ai.ChangeAction
import ai.ClearAction
import ai.DismissAction
import ai.DismissEvent
import ai.FinishEvent
import ai.LoadAction
import ai.LoadedAction
import ai.LoadingAction
import ai.PaymentAction
import ai.PaymentState
import ai.PriceAction
import ai.RefreshAction
import ai.SelectAction
import ai.ShowDialogAction
import ai.ShowDialogEvent
import ai.ToastAction
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pi.BaseViewModel
import pi.ViewAction
import pi.onError
import pi.onException
import pi.onSuccess
import yi.PaymentRepository
import zi.FetchEvent
import zi.PaymentEvent

class PaymentViewModel(
    private val paymentRepository: PaymentRepository
) : BaseViewModel<PaymentState>(PaymentState()) {

    /**
     * Dispatches LoadAction right after initialize(), so fetching starts as soon as the view model
     * is built.
     */
    init {
        initialize()
        dispatch(LoadAction)
    }

    private fun reduceEvent(error: PaymentEvent?) {
        updateState(ErrorEventReducer(error))
    }

    /**
     * Success empties name and code and posts FinishEvent; failure passes its error event to
     * reduceEvent, which applies ErrorEventReducer.
     */
    private fun refreshPayment() {
        viewModelScope.launch {
            // The fields are read once when the coroutine starts, so edits dispatched while
            // submitPayment runs are not included.
            with(state.value) {
                paymentRepository.submitPayment(isConfirmed, planId, periodId, paymentMethod)
                    .onSuccess {
                        updateState(ResetFieldsReducer)
                        postEvent(FinishEvent)
                    }
                    .onError {
                        reduceEvent(it.error)
                    }
            }
        }
    }

    private fun launchFetch(event: FetchEvent?) {
        viewModelScope.launch {
            paymentRepository.updatePayment(event)
            // Reload once the repository call has finished
            dispatch(LoadAction)
        }
    }

    /**
     * Casts every incoming ViewAction to PaymentAction; any other ViewAction type throws
     * ClassCastException before handleIntent runs.
     */
    override suspend fun handleAction(action: ViewAction) {
        handleIntent(action as PaymentAction)
    }

    protected suspend fun handleIntent(intent: PaymentAction) {
        when (intent) {
            is LoadingAction -> updateState(LoadingReducer(intent))
            is ToastAction -> updateState(ToastReducer(intent))
            is SelectAction -> updateState(SelectReducer(intent))
            is ChangeAction -> updateState(ChangeReducer(intent))
            is PriceAction -> updateState(PriceReducer(intent))
            is LoadedAction -> updateState(LoadedReducer(intent))
            is ShowDialogAction -> postEvent(ShowDialogEvent)
            is ClearAction -> {
                // clear() runs on the action itself before the repository update and reload are
                // launched.
                intent.clear()
                launchFetch(null)
            }
            is RefreshAction -> refreshPayment()
            is LoadAction -> {
                viewModelScope.launch {
                    // Sets isPending to true before fetchPayment; onError and onException both set
                    // it back to false through different reducers.
                    updateState(ClearErrorReducer)

                    paymentRepository.fetchPayment()
                        .onSuccess { TODO() }
                        .onError { updateState(ClearLoadingReducer) }
                        .onException { updateState(ClearSuccessReducer) }

                }
            }
            is DismissAction -> postEvent(DismissEvent)
        }
    }
}
