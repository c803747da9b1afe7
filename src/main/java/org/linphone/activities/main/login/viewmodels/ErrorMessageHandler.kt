package org.linphone.activities.main.login.viewmodels

import login.ErrorDialog

class ErrorMessageHandler(private val model: LoginViewModel) {
    /**
     * Falls back to toString() when there is no message, so the dialog text is never null.
     */
    suspend operator fun invoke(e: Throwable) { model.sendEffect(ErrorDialog(e.message ?: e.toString())) }
}
