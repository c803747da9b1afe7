/*
 * Runs the in-app purchase preview screen by joining a billing wrapper, a payment backend and UI
 * state. PreviewCreatedEvent connects and restores billing, then sends PreviewReadyEvent, which
 * starts collection of the wrapper's config flow. A billing config loads the product list by
 * country from the backend and then queries the store for those product ids. The user selects a
 * product and launches the purchase. Each purchase the wrapper reports, or that is looked up by
 * id, has its receipt validated by the backend, and the result ends the flow with an effect and
 * isFinished set.
 */
package org.linphone.activities.main.iap_new.viewmodel

import androidx.lifecycle.viewModelScope
import app.billing.InAppPurchaseWrapper
import com.android.billingclient.api.Purchase
import com.taltario.R
import iap.IapPreviewState
import iap.LaunchPurchaseEvent
import iap.LoadProductsEvent
import iap.NavigatePreviewEffect
import iap.PreviewCreatedEvent
import iap.PreviewEvent
import iap.PreviewReadyEvent
import iap.PurchaseCompletedEffect
import iap.PurchaseProductEvent
import iap.QueryProductsEvent
import iap.SelectProductEvent
import iap.ShowErrorCodeEffect
import iap.ShowErrorEffect
import iap.ShowNetworkErrorEffect
import iap.ShowPurchaseInProgressEffect
import iap.ShowResourceErrorEffect
import iap.ShowRetryEffect
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlin.random.Random
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import app.network.BaseViewModel2
import com.taltario.base.UIEffect as ViewEffect
import com.taltario.base.UiEvent as ViewEvent
import org.linphone.core.tools.Log
import app.network2.PaymentRepository
import app.module.Preferences

class InAppPurchasePreviewNewViewModel(
    private val paymentRepository: PaymentRepository,
    private val inAppPurchaseWrapper: InAppPurchaseWrapper,
    private val sharedPrefs: Preferences
) : BaseViewModel2<IapPreviewState, ViewEvent, ViewEffect>(initialState = IapPreviewState()) {
    private val logTag = InAppPurchasePreviewNewViewModel::class.java.simpleName
    /**
     * Holds the Rx subscriptions for receipt validation and product info, so each backend call
     * stays tracked after its coroutine returns.
     */
    private val disposables = CompositeDisposable()

    /**
     * Validation runs for both new and pending purchases and for restored ones found by id; it
     * sends a progress effect first, and either outcome sets isFinished.
     */
    private fun validatePurchase(purchase: Purchase) {
        viewModelScope.launch {
            sendEffect(ShowPurchaseInProgressEffect)
            disposables.add(paymentRepository.validateIapReceipt(purchase.originalJson)
                .subscribe(
                    {
                        Log.i("iapValidate", "iapValidate +")
                        sendEffect(
                            PurchaseCompletedEffect
                        )
                        // isFinished becomes true on both success and failure, so the UI can leave
                        // the in-progress state either way.
                        updateState { it.copy(isFinished = true) }
                    },
                    { error ->
                        Log.e("iapValidate", "iapValidate error: " + error.message)
                        // Without a value from purchase.orderId the user only sees the error message.
                        // With one, a retry is offered using that value.
                        if (purchase.orderId.isNullOrEmpty()) {
                            sendEffect(ShowErrorEffect(error.message ?: ""))
                        } else {
                            sendEffect(ShowRetryEffect(purchase.orderId!!))
                        }
                        updateState { it.copy(isFinished = true) }
                    })
            )
        }
    }

    /**
     * Maps each billing wrapper action to state changes, effects or follow-up events; only the
     * config event calls the backend for product info.
     */
    private fun handleBillingEvent(event: InAppPurchaseWrapper.Event.Action) {
        when (event) {
            is InAppPurchaseWrapper.Event.OnBillingConfigEvent -> viewModelScope.launch {
                updateState { it.copy(isLoading = true) }

                // The product list comes from the backend, not the store; the store is queried
                // only afterwards, for the ids that list holds.
                disposables.add(
                    paymentRepository.getIapInfo(event.config.countryCode).subscribe(
                        {
                            // Each product gets a fresh random positive id
                            updateState { state ->
                                state.copy(isLoading = false,
                                    products = it.data.map { p ->
                                        p.copy(
                                            id =
                                            Math.abs(
                                                Random.nextInt()
                                            )
                                        )
                                    })
                            }

                            // Going through sendEvent routes the ids to processAction, which asks
                            // the billing wrapper for their details.
                            sendEvent(
                                QueryProductsEvent(
                                    it.data.map { p -> p.productId })
                            )

                            Log.i("getIapInfoNew + \n${it.data}")
                        },
                        { error ->
                            Log.i("getIapInfoNew", "error ${error.message}")
                            // Loading is cleared on failure too, so the list does not stay in a
                            // loading state.
                            updateState { it.copy(isLoading = false) }
                            sendEffect(
                                ShowErrorEffect(error.message ?: error.toString())
                            )
                        }
                    )
                )
            }
            is InAppPurchaseWrapper.Event.ErrorEvent -> {
                sendEffect(ShowErrorEffect(event.message))
                updateState { it.copy(isFinished = true) }
            }
            is InAppPurchaseWrapper.Event.ErrorConnectionEvent -> {
                sendEffect(ShowErrorCodeEffect(event.code))
                updateState { it.copy(isFinished = true) }
            }
            is InAppPurchaseWrapper.Event.OnPurchaseUpdateEvent -> {
                // Both new and pending purchases take the same validation path.
                validatePurchase(event.purchase)
            }
            is InAppPurchaseWrapper.Event.PendingPurchaseEvent -> {
                validatePurchase(event.purchase)
            }
            is InAppPurchaseWrapper.Event.ErrorConfigEvent -> {
                updateState { it.copy(isLoading = true, products = emptyList(), isFinished = true) }
            }
            // Loaded clears the products, ends the flow and shows a network error instead of a
            // product list.
            InAppPurchaseWrapper.Event.Loaded -> {
                updateState {
                    it.copy(
                        isLoading = false, products = emptyList(),
                        isFinished = true
                    )
                }
                sendEffect(ShowNetworkErrorEffect)
            }
        }
    }

    // Once the preview is ready, billing events are forwarded and handled one by one
    override fun Flow<ViewEvent>.initialFlow(): Flow<Any?> {
        // transformLatest cancels the previous config collection when a new PreviewReadyEvent
        // arrives, so only one billing subscription is active at a time.
        return filter { it is PreviewReadyEvent }
            .transformLatest {
                emitAll(inAppPurchaseWrapper.getConfigFlow().onEach { action -> handleBillingEvent(action) })
            }
    }

    override suspend fun handleEvent(event: ViewEvent) {
        // Only PreviewEvent types are expected; any other ViewEvent makes this cast throw.
        processAction(event as PreviewEvent)
    }

    protected suspend fun processAction(event: PreviewEvent) {
        when (event) {
            // Nothing to do here, because initialFlow already reacts to this event by collecting
            // billing actions.
            PreviewReadyEvent -> return
            is QueryProductsEvent -> {
                viewModelScope.launch {
                    inAppPurchaseWrapper.queryProductDetails(event.productIds)
                }
            }
            is SelectProductEvent -> {
                updateState { it.copy(selectedProductId = event.productId) }
            }
            LoadProductsEvent -> {
                sendEffect(NavigatePreviewEffect)
            }
            is LaunchPurchaseEvent -> {
                // isFinished is reset so a later completion or error can set it again for this
                // attempt.
                updateState { it.copy(isFinished = false) }
                // The product comes from state, so a SelectProductEvent must come before this
                // event or the stored selection is used as it stands.
                inAppPurchaseWrapper.launchPurchaseFlow(
                    event.activity,
                    state.value.selectedProductId
                )
            }
            is PurchaseProductEvent -> {
                viewModelScope.launch {
                    // A null result means the wrapper holds no purchase for this product id; the
                    // user sees an error and no validation is started.
                    val purchase = inAppPurchaseWrapper.findPurchase(event.productId)

                    if (purchase === null) {
                        sendEffect(ShowResourceErrorEffect(R.string.error_cant_find_order))
                        return@launch
                    }

                    validatePurchase(purchase)
                }
            }
            PreviewCreatedEvent -> {
                viewModelScope.launch {
                    // PreviewReadyEvent is sent only after connectAndRestore returns, so billing
                    // actions are collected only once the connection attempt is done.
                    inAppPurchaseWrapper.connectAndRestore()
                    sendEvent(PreviewReadyEvent)
                }
            }
        }
    }

    /**
     * Read from preferences on each access, so it always reflects the current stored value.
     */
    val userNumber: String?
        get() = sharedPrefs.getString("userNumber")

    init {
        // Event collection starts when the view model is built, so events sent from then on reach
        // handleEvent and initialFlow.
        collectEvents()
    }
}
