package com.taltario.features.playintegrity

import com.google.android.play.core.integrity.IntegrityServiceException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay

/**
 * Reads error codes of [IntegrityServiceException]s and provides a retry helper.
 */
internal class PlayIntegrityErrorHandler {

    fun errorCodeOf(exception: IntegrityServiceException): Int = exception.errorCode

    /**
     * Executes [block] up to [maxAttempts] times until it returns a non-null value.
     * After each attempt that gives null or a retriable exception, waits [delayMs](attempt + 1) ms.
     * An exception for which [shouldRetry] returns false ends the retries.
     * Returns null when no attempt succeeded; cancellation is rethrown.
     */
    suspend fun <T> withRetry(
        maxAttempts: Int,
        delayMs: (attempt: Int) -> Long,
        shouldRetry: (Exception) -> Boolean,
        block: suspend () -> T?,
    ): T? {
        return try {
            var result: T? = null
            // If maxAttempts is zero or less, the loop is skipped and the result is null.
            for (attempt in 1..maxAttempts) {
                try {
                    result = block()
                    if (result != null) return result
                } catch (e: Exception) {
                    // This throw is still caught by the outer try, so a non-retriable failure also
                    // gives null.
                    if (e is CancellationException || !shouldRetry(e)) throw e
                }
                // The wait also runs after the last attempt. With 3 attempts and delayMs = { it *
                // 1000 }, the waits are 2000, 3000 and 4000 ms.
                delay(delayMs(attempt + 1))
            }
            result
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            null
        }
    }

    companion object
}
