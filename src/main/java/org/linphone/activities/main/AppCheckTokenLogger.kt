package org.linphone.activities.main

import com.google.firebase.appcheck.AppCheckToken
import kotlin.jvm.internal.Lambda
import org.linphone.core.tools.Log

/**
 * Stateless singleton callback; no token is stored between calls.
 */
internal object AppCheckTokenLogger : Lambda<Unit>(1), (AppCheckToken) -> Unit {
    override fun invoke(appCheckToken: AppCheckToken) {
        val token: String = appCheckToken.token
        // The token is a credential, so only its presence is logged
        val message = "[APPCHECK TOKEN] AppCheck token received, length=${token.length}"
        Log.w(message)
    }
}
