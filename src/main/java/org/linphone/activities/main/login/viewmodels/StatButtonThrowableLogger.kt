/*
 * Logs the message of a throwable raised for the named stat button and does nothing else.
 */
package org.linphone.activities.main.login.viewmodels

import org.linphone.core.tools.Log

class StatButtonThrowableLogger(private val buttonName: String) {
    suspend operator fun invoke(throwable: Throwable) {
        Log.e("statButton", "statButton $buttonName error: ${throwable.message}")
    }
}
