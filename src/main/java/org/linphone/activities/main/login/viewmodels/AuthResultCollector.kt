/*
 * Logs the received data on the main dispatcher, passes its data field to b_2.a, then throws.
 */
package org.linphone.activities.main.login.viewmodels

import app.network.DataWithCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.linphone.core.tools.Log

/**
 * This invoke is not declared as an operator, so callers must call invoke(...) by name.
 */
class AuthResultCollector(private val model: LoginViewModel) { suspend fun invoke(data: DataWithCode) = withContext(Dispatchers.Main) {
    Log.i("requestsResult ", "authCall " + data.toString())
    // this path always ends in an exception
    android.support.v4.media.session.b_2.a(data.data)
    throw NullPointerException()
} }
