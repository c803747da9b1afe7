/*
 * Drives the new in-app purchase preview view model with the app's payment repository and in-app
 * purchase wrapper. The preview loads the three credit products for the store country, then a
 * product is selected and a purchase launched. Because the billing store has no details for that
 * product, the view model emits an error effect and its state ends finished. Effects are collected
 * on the main dispatcher into a list that the waits poll.
 */
package org.linphone.activities.main.iap_new.viewmodel

import android.app.Activity
import app.module.Graph
import app.module.ProvideInAppPurchaseWrapperFactory
import app.module.idleUntil
import com.taltario.base.UIEffect
import iap.LaunchPurchaseEvent
import iap.PreviewCreatedEvent
import iap.SelectProductEvent
import iap.ShowErrorEffect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InAppPurchasePreviewNewViewModelTest {
    private val graph = Graph()

    @Test
    fun purchaseWithNothingPaidEndsInTheUnpaidPath() {
        graph.login()
        val vm = InAppPurchasePreviewNewViewModel(
            graph.payments, ProvideInAppPurchaseWrapperFactory.provide(graph.context), graph.prefs
        )
        val effects = mutableListOf<UIEffect>()
        // On the main dispatcher the collector runs whenever idleUntil advances the main looper;
        // the scope is cancelled at the end to stop it.
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch { vm.observeEffects().collect { effects += it } }

        vm.sendEvent(PreviewCreatedEvent)
        // Products arrive asynchronously, so the test polls until the list fills.
        idleUntil("the products of the store country") { vm.state.value.products.isNotEmpty() }
        assertEquals(listOf("credit_5", "credit_10", "credit_20"), vm.state.value.products.map { it.productId })
        vm.sendEvent(SelectProductEvent("credit_10"))
        // Launching a purchase needs a started Activity; a plain one built by Robolectric is
        // enough.
        vm.sendEvent(LaunchPurchaseEvent(Robolectric.buildActivity(Activity::class.java).setup().get()))
        // The stand-in store sells nothing: the product has no store details and the purchase never starts.
        idleUntil("the refusal") { ShowErrorEffect("Can's find the product") in effects }
        // The failed launch also leaves the state finished.
        assertTrue(vm.state.value.isFinished)
        scope.cancel()
    }
}
