/*
 * Shows the throwable's message as an effect, or its toString when the message is null.
 */
package org.linphone.activities.main.login.viewmodels


class ErrorMessageHandler(private val model: LoginViewModel) {
    suspend operator fun invoke(e: Throwable) { model.sendEffect(LoginEffect.ShowErrorMessage(e.message ?: e.toString())) }
}
