/*
 * Logs an error code reported for the named stat button and does nothing else.
 */
package org.linphone.activities.main.login.viewmodels

import app.network.DataWithCode
import org.linphone.core.tools.Log

class StatButtonErrorLogger(private val buttonName: String) {
    suspend operator fun invoke(data: DataWithCode) {
        Log.e("statButton", "statButton $buttonName error: ${data.code}")
    }
}
