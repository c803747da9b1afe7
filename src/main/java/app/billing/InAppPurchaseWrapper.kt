/*
 * Wraps the Play Billing client so the app can connect, restore one-time purchases, read the
 * store's billing config, look up product details and start a purchase, with every outcome
 * reported as an Action on a shared flow. A successful connection leads through
 * onConnectionEstablished to restorePurchases, which starts the config fetch loop and queries
 * owned purchases, and those purchases go to handlePurchases. Purchases from restores and from
 * store updates collect in one set, and findPurchase searches it. queryProductDetails must finish
 * before launchPurchaseFlow can find a product, because the flow looks products up in the list
 * that query fills.
 */
package app.billing

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingConfig
import com.android.billingclient.api.BillingConfigResponseListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.GetBillingConfigParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Calendar
import org.linphone.core.tools.Log

class InAppPurchaseWrapper(private val context: Context) {
    /**
     * Event types sent on configFlow, so collectors can branch on the class of each Action.
     */
    companion object Event {
        interface Action

        object Loaded : Action
        /**
         * The message is private, so collectors can tell this event apart only by its type.
         */
        data class ErrorConfigEvent(private val message: String) : Action
        data class ErrorEvent(val message: String) : Action
        data class ErrorConnectionEvent(val code: Int) : Action
        data class OnBillingConfigEvent(val config: BillingConfig) : Action
        data class OnPurchaseUpdateEvent(val purchase: Purchase) : Action
        data class PendingPurchaseEvent(val purchase: Purchase) : Action
    }

    private val tag = InAppPurchaseWrapper::class.simpleName

    /**
     * SupervisorJob keeps a failing child coroutine from cancelling the others in this scope.
     */
    private var scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * With no replay and no buffer, an event emitted while nobody is collecting is lost.
     */
    private val configFlow = MutableSharedFlow<Action>()

    /**
     * Gathers every purchase reported by restores and updates, and equal purchases are stored only
     * once.
     */
    private val purchases = mutableSetOf<Purchase>()
    private val listener = PurchasesUpdatedListener { billingResult, purchases ->
        onPurchasesUpdated(billingResult, purchases)
    }

    private val pendingPurchasesParams = PendingPurchasesParams.newBuilder()
        .enablePrepaidPlans()
        .enableOneTimeProducts()

    private val billingClient = BillingClient.newBuilder(context)
        .enablePendingPurchases(pendingPurchasesParams.build())
        .setListener(listener)
        .build()

    /**
     * Replaced on each queryProductDetails result and read by launchPurchaseFlow, and it stays
     * empty until the first query returns.
     */
    private var productDetails: List<ProductDetails> = emptyList()

    /**
     * Restores only one-time ("inapp") products, the same type that queryProductDetails requests.
     */
    private val queryParams = QueryPurchasesParams.newBuilder()
        .setProductType("inapp")
        .build()

    /**
     * Each event is emitted in its own coroutine so callers never suspend, which means delivery
     * order across events is not fixed.
     */
    private fun emit(event: Action) {
        scope.launch { configFlow.emit(event) }
    }

    /**
     * Holds the running config loop, and a new fetch cancels it so only one loop runs at a time.
     */
    private lateinit var connectionJob: Job
    private var lastConfigTime = Calendar.getInstance().timeInMillis
    private fun fetchBillingConfig() {
        if (::connectionJob.isInitialized) {
            connectionJob.cancel()
        }
        connectionJob = scope.launch {
            lastConfigTime = Calendar.getInstance().timeInMillis
            // The pair holds the config, or null on failure, and the billing response code.
            var result = queryBillingConfigAsync(this).await()
            // Keep retrying for up to 30 seconds until the store config is available
            while (true) {
                if (result.first != null) {
                    emit(OnBillingConfigEvent(result.first!!))
                    return@launch
                }
                
                Log.i("retry getConfig()")
                // An error event goes out on every failed attempt, not only when the retries run
                // out.
                emit(ErrorConfigEvent("Error retrieving your Google Play store country. Please try again later"))
                delay(1500)

                // Time counts from the first query, so with 1500 ms between tries the loop retries
                // until about 30000 ms have passed, roughly twenty attempts if each query is
                // quick.
                val elapsedTime = Calendar.getInstance().timeInMillis - lastConfigTime
                if (elapsedTime < 30000) {
                    result = queryBillingConfigAsync(this).await()
                    continue
                }
                break
            }

            // Reached only after the timeout with no config, and a network error emits Loaded
            // instead of a final error.
            if (result.second == BillingClient.BillingResponseCode.NETWORK_ERROR) {
                emit(Loaded)
            } else {
                emit(ErrorConfigEvent("Error retrieving your Google Play store country. Please try again later"))
            }
        }
    }

    /**
     * Turns the listener callback into a coroutine result, and a config counts as found only when
     * the response is OK and it carries a country code.
     */
    private class ConfigCallback(
        private val cont: Continuation<Pair<BillingConfig?, Int>>,
    ) : BillingConfigResponseListener {
        override fun onBillingConfigResponse(billingResult: BillingResult, config: BillingConfig?) {
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && config?.countryCode != null) {
                cont.resume(Pair(config, billingResult.responseCode))
            } else {
                Log.e("[InAppPurchasePreviewFragment]", "Error retrieving billing config: ${billingResult.responseCode} - $config")
                cont.resume(Pair(null, billingResult.responseCode))
            }
        }
    }

    /**
     * The Deferred runs as a child of the given scope, here the config loop's own coroutine.
     */
    private fun queryBillingConfigAsync(scope: CoroutineScope): Deferred<Pair<BillingConfig?, Int>> {
        return scope.async {
            queryBillingConfig()
        }
    }

    /**
     * Suspends until ConfigCallback resumes the continuation with the response.
     */
    private suspend fun queryBillingConfig(): Pair<BillingConfig?, Int> = suspendCoroutine { cont ->
        val configParams = GetBillingConfigParams.newBuilder()
            .build()

        val callback = ConfigCallback(cont)
        billingClient.getBillingConfigAsync(configParams, callback)
    }

    /**
     * All given purchases are recorded, and only those that are PURCHASED but not yet acknowledged
     * each produce a PendingPurchaseEvent.
     */
    private fun handlePurchases(purchases: List<Purchase>) {
        this.purchases.addAll(purchases)
        purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED && !it.isAcknowledged }
            .forEach { purchase ->
                emit(PendingPurchaseEvent(purchase))
            }
    }

    /**
     * Purchases are restored only when setup reported OK.
     */
    private suspend fun onConnectionEstablished(billingResult: BillingResult) {
        withContext(Dispatchers.IO) {
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                restorePurchases()
            }
        }
    }

    private fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        // A null purchase list, which the store can send on errors, leaves the set unchanged.
        Log.e("InAppPurchaseWrapper", " $billingResult, $purchases")
        purchases?.let {
            this.purchases.addAll(it)
        }

        // Only the first purchase in the update is reported, and any non-OK code is sent as
        // ErrorConnectionEvent.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            scope.launch(Dispatchers.IO) {
                purchases?.firstOrNull()?.let { emit(OnPurchaseUpdateEvent(it)) }
            }
        } else {
            emit(ErrorConnectionEvent(billingResult.responseCode))
        }
    }

    /**
     * The loop condition reads attempt and connected, which the setup callback changes, so the
     * loop ends once connected is set or attempt passes three.
     */
    private fun connectWithRetry() {
        var attempt = 1
        var connected = false

        while (attempt <= 3 && !connected) {
            try {
                billingClient.startConnection(object : BillingClientStateListener {
                    override fun onBillingSetupFinished(billingResult: BillingResult) {
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            connected = true
                            scope.launch(Dispatchers.IO) {
                                onConnectionEstablished(billingResult)
                            }
                            Log.d(tag, "Billing connection retry succeeded.")
                        } else {
                            attempt++
                            Log.e(tag, "Billing connection retry failed: ${billingResult.debugMessage}")
                            // Because attempt starts at 1, the error event goes out when the
                            // second failed setup callback raises attempt to 3.
                            if (attempt >= 3) {
                                emit(ErrorConnectionEvent(billingResult.responseCode))
                            }
                        }
                    }

                    override fun onBillingServiceDisconnected() {
                    }
                })
            } catch (e: Exception) {
                e.message?.let { Log.e(tag, it) }
                // A thrown exception counts as an attempt just like a failed setup.
                attempt++
            }
        }
    }

    private suspend fun restorePurchases() {
        fetchBillingConfig()

        val result = billingClient.queryPurchasesAsync(queryParams)
        handlePurchases(result.purchasesList)
    }

    fun startConnection() {
        val connectionState = billingClient.connectionState
        // Skipping the CONNECTING and CONNECTED states keeps repeated calls from starting a second
        // connection.
        if (connectionState != BillingClient.ConnectionState.CONNECTING && connectionState != BillingClient.ConnectionState.CONNECTED) {
            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        Log.d(tag, "Billing response OK")
                        scope.launch(Dispatchers.IO) {
                            onConnectionEstablished(billingResult)
                        }
                    } else {
                        Log.e(tag, billingResult.debugMessage)
                        // A failed setup or a later disconnect both fall back to connectWithRetry.
                        connectWithRetry()
                    }
                }

                override fun onBillingServiceDisconnected() {
                    Log.e(tag, "GBPL Service disconnected")
                    connectWithRetry()
                }
            })
        }
    }

    fun queryProductDetails(productIds: List<String>) {
        // The query runs in the background and returns nothing, so callers only see the result
        // through productDetails.
        scope.launch(Dispatchers.IO) {
            val queryProductParams = QueryProductDetailsParams.newBuilder()
            val products = mutableListOf<QueryProductDetailsParams.Product>()
            productIds.forEach {
                val product = QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(it)
                    .setProductType("inapp")
                    .build()
                products.add(product)
            }
            queryProductParams.setProductList(products)

            val params = queryProductParams.build()
            val details = billingClient.queryProductDetails(params)

            // A null list from the store leaves the details empty, so every later purchase lookup
            // fails.
            productDetails = details.productDetailsList ?: emptyList()
        }
    }

    /**
     * Returns the first recorded purchase with that order id, or null if none matches.
     */
    fun findPurchase(orderId: String): Purchase? {
        return purchases.firstOrNull { it.orderId == orderId }
    }

    fun getConfigFlow(): SharedFlow<Action> = this.configFlow

    suspend fun connectAndRestore() {
        // When the client is not ready, the restore happens later from the setup callback if the
        // connection succeeds.
        if (billingClient.isReady) {
            restorePurchases()
        } else {
            startConnection()
        }
    }

    fun launchPurchaseFlow(activity: Activity, productId: String) {
        val product = productDetails.firstOrNull { it.productId == productId }
        // The product has to come from an earlier queryProductDetails result.
        if (product == null) {
            emit(ErrorEvent("Can's find the product"))
            return
        }

        // The connection starts asynchronously, so the billing flow below launches without waiting
        // for it.
        if  (!billingClient.isReady) startConnection()

        val params = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(product)
            .build()
        val flowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(params))
            .build()

        // The purchase result arrives later through the listener in onPurchasesUpdated, not from
        // this call.
        billingClient.launchBillingFlow(activity, flowParams)
    }
}
