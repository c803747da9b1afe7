/*
 * Extends a coroutine scope with an invoke operator that passes the call's data to b_2.a, then
 * throws NullPointerException.
 */
package org.linphone.activities.main.login.viewmodels

import app.network.DataWithCode
import kotlinx.coroutines.CoroutineScope

class AuthCallErrorCollector(private val model: LoginViewModel, private val authCall: DataWithCode) { suspend operator fun CoroutineScope.invoke() {
    // this path always ends in an exception
    android.support.v4.media.session.b_2.a(authCall.data)
    throw NullPointerException()
} }
