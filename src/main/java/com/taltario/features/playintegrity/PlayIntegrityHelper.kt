/*
 * Fetches a Play Integrity token through the error handler's withRetry, which is given
 * integrityTokenRequest as its block. Each request carries the configured cloud project number and
 * a nonce fixed at construction. Failures other than cancellation are sent to Crashlytics and
 * become null.
 */
package com.taltario.features.playintegrity

import android.content.Context
import android.util.Base64
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.IntegrityServiceException
import com.google.android.play.core.integrity.IntegrityTokenRequest
import com.google.android.play.core.integrity.IntegrityTokenResponse
import config.AppConfig
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import java.security.SecureRandom
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.asDeferred
import org.linphone.core.tools.Log

class PlayIntegrityHelper(context: Context) {
    /**
     * Built on first use, so constructing the helper does not contact the integrity service.
     */
    private val integrityManager by lazy { IntegrityManagerFactory.create(context) }
    private val errorHandler = PlayIntegrityErrorHandler()
    /**
     * Drawn once per instance, so every request from this helper carries the same value.
     */
    private val nonce = ByteArray(16).also { SecureRandom().nextBytes(it) }
    private suspend fun integrityTokenRequest(): IntegrityTokenResponse? {
        return try {
            // A non-numeric config value makes toLong throw inside the try, ending as a logged
            // null. The 16 nonce bytes encode to 24 URL-safe characters with no line break.
            val request = IntegrityTokenRequest.builder()
                .setCloudProjectNumber(AppConfig.PLAY_INTEGRITY_CLOUD.toLong())
                .setNonce(Base64.encodeToString(nonce, Base64.URL_SAFE or Base64.NO_WRAP))
                .build()

            integrityManager.requestIntegrityToken(request).asDeferred().await().also {
                Log.i("integrityTokenResponse success")
            }
        } catch (e: Exception) {
            // Rethrown so the caller's coroutine still stops instead of receiving null.
            if (e is CancellationException) throw e
            Firebase.crashlytics.recordException(e)
            Log.e("integrityTokenResponse exception: ${e.message}")
            null
        }
    }

    /**
     * The delay grows linearly with the attempt number: attempt 3 gives 15000 ms. A retry is
     * chosen only when the exception's error code is in IntegrityErrorCodeEnum's list.
     */
    suspend fun integrityTokenResponse() = errorHandler.withRetry(
        maxAttempts = 5,
        delayMs = { attempt -> attempt * 5000L },
        shouldRetry = { e: Exception ->
            val errorCodeEnum = errorHandler.errorCodeOf(e as IntegrityServiceException)
            IntegrityErrorCodeEnum.companion.containsCode(errorCodeEnum)
        },
        block = { integrityTokenRequest() }
    )

}
