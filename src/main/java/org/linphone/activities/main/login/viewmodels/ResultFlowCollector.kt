package org.linphone.activities.main.login.viewmodels

import app.network.DataWithCode

/**
 * This never returns normally, so callers must expect a NullPointerException.
 */
class ResultFlowCollector(private val model: LoginViewModel) { suspend fun invoke(data: DataWithCode) {
    // this path always ends in an exception
    android.support.v4.media.session.b_2.a(data.data)
    throw NullPointerException()
} }
