package org.linphone.activities.main

import kotlin.jvm.internal.Lambda
import org.linphone.core.tools.Log
import z7.c_2

/**
 * Stateless singleton callback; no token is stored between calls.
 */
internal object AppCheckTokenLogger : Lambda<Unit>(1), (c_2) -> Unit {
    override fun invoke(appCheckToken: c_2) {
        val token: String = appCheckToken.b()
        // The token is a credential, so only its presence is logged
        val message = "[APPCHECK TOKEN] AppCheck token received, length=${token.length}"
        Log.w(message)
    }
}
