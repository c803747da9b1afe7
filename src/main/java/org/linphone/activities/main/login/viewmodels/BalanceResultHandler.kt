/*
 * Accepts a balance result only when its status parses to ApiEndpoint.OK. It then posts the
 * balance on the main thread and logs success.
 */
package org.linphone.activities.main.login.viewmodels

import app.api.ApiEndpoint
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.linphone.core.tools.Log
import org.linphone.usecase.ResultBalance

internal class BalanceResultHandler(
    private val model: LoginViewModel,
) {

    suspend operator fun invoke(balance: ResultBalance) {
        // getOrNull turns a thrown parse error into null, so a malformed status, like a non-OK
        // one, ends the chain with no event and no log.
        kotlin.runCatching {
            Gson().fromJson(balance.status, ApiEndpoint::class.java)
        }
            .getOrNull()
            ?.takeIf { it == ApiEndpoint.OK }
            ?.let {
                withContext(Dispatchers.Main) {
                    PostBalanceStateAction(model, balance).invoke(this)
                }
                Log.i("requestsResult", "balance +")
            }
    }
}
