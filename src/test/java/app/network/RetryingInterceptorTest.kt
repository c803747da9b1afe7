/*
 * Checks that the app's OkHttp client retries only requests to auth_call_response, once, after an
 * IOException or a non-2xx reply. Each test builds the real client and appends an interceptor that
 * plays the server: it answers from a list of codes in order and never proceeds down the chain,
 * while calls counts the attempts.
 */
package app.network

import app.module.ProvideOkHttpClientFactory
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Only the auth-call answer is retried, after a failed or non-2xx attempt. */
@RunWith(RobolectricTestRunner::class)
class RetryingInterceptorTest {
    /**
     * JUnit makes a new instance for each test, so the count starts at zero in every test.
     */
    private var calls = 0

    /** The app's client, with a last interceptor in place of the server that answers [replies] in turn. */
    private fun call(url: String, vararg replies: Int): Int {
        val server = Interceptor { chain ->
            val code = replies[calls++]
            // A 0 in the list stands for a dropped connection, not an HTTP status.
            if (code == 0) throw IOException("connection reset")
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("")
                .body("{}".toResponseBody()).build()
        }
        // The server interceptor is appended after the client's existing interceptors and answers
        // itself, so backend.invalid is never contacted.
        val client = ProvideOkHttpClientFactory.provide().newBuilder().addInterceptor(server).build()
        return client.newCall(Request.Builder().url(url).build()).execute().use { it.code }
    }

    @Test
    fun authCallResponseIsRetriedAfterAnErrorReply() {
        assertEquals(200, call("http://backend.invalid/auth_call_response", 500, 200))
        assertEquals(2, calls)
    }

    @Test
    fun authCallResponseIsRetriedAfterAFailedAttempt() {
        assertEquals(200, call("http://backend.invalid/auth_call_response", 0, 200))
        assertEquals(2, calls)
    }

    @Test
    fun otherCallsAreNotRetried() {
        // The 500 on auth_call comes back as is, and the 200 queued after it is never used.
        assertEquals(500, call("http://backend.invalid/auth_call", 500, 200))
        assertEquals(1, calls)
    }
}
