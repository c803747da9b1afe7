/*
 * Checks that the rating view model's SendRating event reaches the backend. After a callback call,
 * the rating/call request asks for a rating, and it stops asking once a four-star rating has been
 * sent.
 */
package org.linphone.activities.main.dialogs.viewmodel

import app.dialogs.SendRating
import app.module.Graph
import app.module.idleUntil
import app.module.settle
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QualityCallRatingViewModelTest {
    private val graph = Graph()

    @Test
    fun callRatingIsSent() {
        graph.login()
        // The welcome gift gives the account a balance, without which a callback is refused.
        runBlocking { graph.gift.fetchWithCache() }
        val call = graph.body("callback").apply { calledNumber = "+15559876543" }
        // The callRef from the callback reply identifies the call that the rating refers to.
        val ref = graph.useCase.callback(call).test().settle().values()[0].data.callRef
        fun askRating() = graph.useCase.ratingCall2(graph.body("rating/call").copy(callId = ref)).test().settle()
            .values()[0].data.askRating
        assertTrue(askRating())

        // As the rating dialog does when OK is pressed on four stars.
        QualityCallRatingViewModel(graph.useCase, graph.device).sendEvent(SendRating(4, ref))
        // The rating is sent asynchronously, so each poll makes a new rating/call request until
        // askRating turns false.
        idleUntil("the rating") { !askRating() }
    }
}
