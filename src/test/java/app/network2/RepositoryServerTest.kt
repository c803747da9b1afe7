/*
 * Runs the repositories that Graph builds against the test backend and checks their replies. It
 * covers login by call with the caller's digits, number validation, in-app products and receipts,
 * card nonces, and the gift, run and stat-button calls. Each test gets a new Graph, so new
 * preferences and a new device uuid. Results arrive either as suspend DataResult values or as Rx
 * streams that settle waits for.
 */
package app.network2

import app.module.Graph
import app.module.settle
import app.network.DataResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.linphone.usecase.ResultAuthCall
import org.linphone.usecase.ResultBalance
import org.linphone.usecase.ResultData
import org.linphone.usecase.ResultGift
import org.linphone.usecase.ValidationPhoneNumberResponse
import org.robolectric.RobolectricTestRunner

/** The repositories' calls against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class RepositoryServerTest {
    private val graph = Graph()

    /**
     * Unwraps a DataResult's payload as T; any other result fails here with a ClassCastException.
     */
    private fun <T> data(result: Any) = (result as DataResult).data as T

    @Test
    fun loginByCallChecksTheCallersDigits() = runBlocking {
        val phone = Graph.randomPhone()
        assertEquals("ok", data<ResultAuthCall>(graph.auth.fetchAuthCall(phone)).status)
        // A deliberately wrong code; the server answers with a status of code_mismatched, not an
        // error result.
        val wrong = graph.auth.sendAuthCallResponse("0000", phone, "en", false)
        assertEquals("code_mismatched", data<ResultData>(wrong).status)
        // The refused code is cached for 5 s under the phone, so another repository sends the right one.
        val right = Graph().auth.sendAuthCallResponse(graph.lastCaller(phone).takeLast(4), phone, "en", false)
        assertEquals("ok", data<ResultData>(right).status)
        // 12ab is not a phone number, so the reply has status wrong_number and reason 3.0; the
        // reason is compared as a Double.
        val badNumber = data<ResultAuthCall>(graph.auth.fetchAuthCall("12ab"))
        assertEquals("wrong_number" to 3.0, badNumber.status to badNumber.reason)
    }

    @Test
    fun nationalNumberIsValidatedAgainstTheNetworkCountry() = runBlocking {
        // A national number and the country code us come back in E.164 form with the +1 prefix
        // added.
        val reply = data<ValidationPhoneNumberResponse>(graph.auth.validatePhoneNumber("2015550123", "us")).data
        assertEquals("+12015550123", reply.e164)
        assertEquals(true, reply.isValidNumber)
    }

    @Test
    fun inAppProductsReceiptsAndBalance() {
        graph.login()
        // values()[0] is the single emission; GB asks for prices in pounds, as the £3.95 of
        // credit_5 shows.
        val products = graph.payments.getIapInfo("GB").test().settle().values()[0].data
        assertEquals(listOf("credit_5", "credit_10", "credit_20"), products.map { it.productId })
        assertEquals("£3.95", products[0].inPaymentCurrencyLocalized.price)
        // Putting the device uuid in orderId gives each test its own order id.
        val receipt = """{"orderId":"GPA.${graph.device.uuid}","productId":"credit_10","purchaseState":0}"""
        graph.payments.validateIapReceipt(receipt).test().settle().assertComplete()
        // The same receipt sent again still completes; the balance check below shows it was not
        // credited twice.
        graph.payments.validateIapReceipt(receipt).test().settle().assertComplete()
        // Text that is not JSON is refused with the error message invalid_receipt.
        graph.payments.validateIapReceipt("not json").test().settle().assertError { it.message == "invalid_receipt" }
        // The same receipt credits once.
        assertEquals(10.0, data<ResultBalance>(runBlocking { graph.payments.getBalance() }).data.balance, 0.0)
    }

    @Test
    fun cardNonceIsTakenOnce() {
        // The nonce carries the device uuid, so each test sends a new one; pay-1 is the payment
        // uuid that ends the redirect URL.
        val first = graph.payments.sendNonce("pay-1", "nonce-${graph.device.uuid}").test().settle().values()[0]
        assertEquals(true, first.isSuccess)
        assertTrue(first.redirect.endsWith("uuid=pay-1"))
        // A repeated nonce is refused through isSuccess being false, not through an Rx error.
        assertEquals(false, graph.payments.sendNonce("pay-1", "nonce-${graph.device.uuid}").test().settle().values()[0].isSuccess)
    }

    @Test
    fun welcomeGiftRunAndStatButtonReports() = runBlocking {
        graph.login()
        // A newly logged-in account has a welcome gift of 0.5.
        assertEquals(0.5, data<ResultGift>(graph.gift.fetchWithCache()).giftData.giftDisplay, 0.0)
        assertEquals("ok", data<ResultData>(graph.run.sendRunRequest()).status)
        // btn=rates names the reported button; the server acknowledges it with status ok.
        assertEquals("ok", data<ResultData>(graph.statButtons.fetchStatButtons("btn=rates")).status)
    }
}
