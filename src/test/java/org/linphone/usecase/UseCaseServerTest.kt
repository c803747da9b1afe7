/*
 * The test runs UseCase's calls against the backend that Graph builds. Each request comes from
 * body(action), which takes graph.body for that action and applies the fields the test needs. Each
 * reply is read by subscribing a test observer, calling settle() from app.module, then reading
 * values() or asserting. Config and payment options fail with not_found until graph.login() has
 * put an account on the device, so those tests check before and after login. The numbers that
 * login returns carry a leading plus, which the phone listings and the SIP username don't.
 */
package org.linphone.usecase

import app.module.Graph
import app.module.settle
import app.network.DataResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Each call family through UseCase, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class UseCaseServerTest {
    private val graph = Graph()
    private val useCase = graph.useCase

    /**
     * fill runs with the BodySample as its receiver, so a test sets only the fields its action
     * needs. The default leaves graph's body as built.
     */
    private fun body(action: String, fill: BodySample.() -> Unit = {}) = graph.body(action).apply(fill)

    @Test
    fun authListOffersFrictionlessOnlyToADeviceWithAnAccount() {
        // values()[0] is the first reply emitted, and it throws if the observer got none.
        val before = useCase.getAuthList(body("auth_list")).test().settle().values()[0]
        assertFalse(AuthListEnum.FRICTIONLESS in before.authList)
        graph.login()
        val after = useCase.getAuthList(body("auth_list")).test().settle().values()[0]
        assertTrue(AuthListEnum.FRICTIONLESS in after.authList)
    }

    @Test
    fun configIsTheAccountsSipAccountAndNeedsALogin() {
        useCase.getConfig(body("config")).test().settle().assertError { it.message == "not_found" }
        val phone = graph.login()
        val config = useCase.getConfig(body("config")).test().settle().values()[0].data.config
        // The SIP username is the logged-in phone without its plus: +15551234 would give 15551234.
        assertEquals(phone.trimStart('+'), config.username)
    }

    @Test
    fun phonesAreListedSetAndRemoved() {
        val first = graph.login()
        val second = graph.login()
        useCase.setDisplayNumber(body("set_display_number") { number = second }).test().settle().assertComplete()
        val phones = useCase.getPhones(body("get_phones")).test().settle().values()[0].data.phones
        // The list keeps login order. display is true only for the number that was just set as
        // display.
        assertEquals(listOf(first.trimStart('+') to false, second.trimStart('+') to true), phones.map { it.phone to it.display })
        useCase.removePhone(body("remove_phone") { number = first }).test().settle().assertComplete()
        // remove_phone took the first number away, so making it the callback number now fails with
        // not_found.
        useCase.setCallbackNumber(body("set_callback_number") { number = first }).test().settle()
            .assertError { it.message == "not_found" }
    }

    @Test
    fun displayCurrencyIsStoredAndUnknownCodesRefused() {
        graph.login()
        useCase.setDisplayCurrency(body("set_display_currency") { currencyCode = "EUR" }).test().settle().assertComplete()
        assertEquals("EUR", useCase.getDisplayCurrency(body("get_display_currency")).test().settle().values()[0].data.currency)
        useCase.setDisplayCurrency(body("set_display_currency") { currencyCode = "XYZ" }).test().settle()
            .assertError { it.message == "wrong_currency" }
    }

    @Test
    fun priceComesFromTheLongestPrefixAndUnknownPrefixesAreNotFound() {
        // Both numbers share +44 and get region GB. The higher price for the 7700 number shows
        // that a longer prefix beat the shared one. An unknown prefix comes back as a reply whose
        // status is not_found, not as an error.
        val mobile = useCase.getPricePerMin(body("price_per_min") { calledNumber = "+447700900123" }).test().settle().values()[0]
        val landline = useCase.getPricePerMin(body("price_per_min") { calledNumber = "+442071234567" }).test().settle().values()[0]
        assertEquals(listOf("ok", "ok"), listOf(mobile.status, landline.status))
        assertEquals("GB", mobile.data.called.region)
        assertTrue(mobile.data.price > landline.data.price)
        val unknown = useCase.getPricePerMin(body("price_per_min") { calledNumber = "+999123456789" }).test().settle().values()[0]
        assertEquals("not_found", unknown.status)
    }

    @Test
    fun callbackNeedsMoneyThenStartsAndIsKilled() {
        val phone = graph.login()
        val call = body("callback") { calledNumber = "+4930123456" }
        useCase.callback(call).test().settle().assertError { it.message == "no_money_left" }
        // The gift fetch is the only step between the failed callback and the one that starts, so
        // the second attempt depends on it.
        assertTrue(runBlocking { graph.gift.fetchWithCache() } is DataResult)
        val started = useCase.callback(call).test().settle().values()[0].data
        // callbackNumber keeps the leading plus, unlike the config username.
        assertEquals(phone, started.callbackNumber)
        useCase.killCallback(body("callback_kill") { calledNumber = "+4930123456" }).test().settle().assertComplete()
    }

    @Test
    fun callRatingIsAskedOnceForAFinishedCall() {
        graph.login()
        runBlocking { graph.gift.fetchWithCache() }
        val ref = useCase.callback(body("callback") { calledNumber = "+15559876543" }).test().settle().values()[0].data.callRef
        useCase.killCallback(body("callback_kill") { calledNumber = "+15559876543" }).test().settle()
        // askRating is read before and after the ratings are set: true, then false, for both the
        // call and the app. A rating of 0 still counts as an app rating given.
        assertTrue(useCase.ratingCall2(body("rating/call") { callId = ref }).test().settle().values()[0].data.askRating)
        assertTrue(useCase.rateApp2(body("rate_app")).test().settle().values()[0].data.askRating)
        useCase.setCallRating(body("set_rating") { callId = ref; rating = 5 }).test().settle().assertComplete()
        useCase.setAppRating2(body("set_app_rating") { rating = 0 }).test().settle().assertComplete()
        assertFalse(useCase.ratingCall2(body("rating/call") { callId = ref }).test().settle().values()[0].data.askRating)
        assertFalse(useCase.rateApp2(body("rate_app")).test().settle().values()[0].data.askRating)
        // A failed rating reports the reply's message, not its status.
        useCase.setCallRating(body("set_rating") { callId = "none"; rating = 5 }).test().settle()
            .assertError { it.message == "call not found" }
    }

    @Test
    fun paymentOptionsAndHistoryClearing() {
        useCase.getPaymentOptions(body("payment_options")).test().settle().assertError { it.message == "not_found" }
        graph.login()
        assertTrue(useCase.getPaymentOptions(body("payment_options")).test().settle().values()[0].enabled.googleInApp)
        useCase.clearPayments(body("payments_clear")).test().settle().assertComplete()
        useCase.clearCdr(body("cdr_clear")).test().settle().assertComplete()
    }

    @Test
    fun reportsAreAcceptedAndSafetyNeedsAToken() {
        // install, referrer and safety_v2 need no login and only have to complete.
        useCase.install2(body("install") { playMarket = true; googleExists = "yes" }).test().settle().assertComplete()
        useCase.referrer2(body("referrer") { referrer = "utm_source=google-play&utm_medium=organic" }).test().settle().assertComplete()
        useCase.safety2(body("safety_v2") { app = "7"; token = "integrity-token" }).test().settle().assertComplete()
        // The same safety request without a token fails with wrong_token.
        useCase.safety2(body("safety_v2") { app = "7" }).test().settle().assertError { it.message == "wrong_token" }
    }

    @Test
    fun inviteCodeOfAFriendIsAcceptedOnce() {
        graph.login()
        val code = useCase.getInviteCode(body("get_invite_code")).test().settle().values()[0].data.inviteCode
        // newDevice and then login make a second device with its own account, so the first code
        // belongs to a friend of this one.
        graph.newDevice()
        graph.login()
        val own = useCase.getInviteCode(body("get_invite_code")).test().settle().values()[0].data.inviteCode
        val submit = { c: String -> useCase.setInviteCode(body("set_invite_code") { this.code = c }).test().settle().values()[0].status }
        // The device's own code is refused first. The friend's code then gives OK, and sending it
        // again gives REFERRER_EXISTS. Each status comes back as a value, not an error.
        assertEquals(listOf(StatusEnum.OWN_INVITE_CODE, StatusEnum.OK, StatusEnum.REFERRER_EXISTS), listOf(own, code, code).map(submit))
        // This lookup runs on the second device, which the accepted friend's code has marked as
        // invited.
        assertEquals(true, useCase.getInviteCode(body("get_invite_code")).test().settle().values()[0].data.isInvitedByFriend)
    }
}
