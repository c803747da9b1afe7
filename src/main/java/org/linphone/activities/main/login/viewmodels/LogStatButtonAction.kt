/*
 * Logs that a stat button request succeeded, tagged with the button name; the result data is
 * ignored.
 */
package org.linphone.activities.main.login.viewmodels

import org.linphone.core.tools.Log
import org.linphone.usecase.ResultData

internal class LogStatButtonAction(
    private val buttonName: String,
) {
    suspend operator fun invoke(data: ResultData) {
        Log.i("statButton", "statButton $buttonName +")
    }
}
