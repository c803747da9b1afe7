/*
 * Turns a phone-number validation response into either a state update plus a navigation event, or
 * a UI effect, on the shared LoginViewModel. Only a status that parses to ApiEndpoint.OK goes
 * further. A response with both e164 and international forms stores e164 in state, then picks its
 * next step. With the feature flag on it proceeds at once; otherwise the validity flags and a
 * digits-only comparison choose between proceeding, asking the user to confirm the reformatted
 * number, or showing an error.
 */
package org.linphone.activities.main.login.viewmodels

import app.api.ApiEndpoint
import com.google.gson.Gson
import com.taltario.R
import com.taltario.TelzFeatureFlag
import loginflow.ProceedToNext
import org.linphone.core.tools.Log
import org.linphone.usecase.ValidationPhoneNumberResponse

class LoginPhoneValidationHandler(private val viewModel: LoginViewModel) {

    suspend operator fun invoke(response: ValidationPhoneNumberResponse) {
        // runCatching turns a status that fails to parse into null, which fails the OK check and
        // ends in the last else branch.
        val status = runCatching { Gson().fromJson(response.status, ApiEndpoint::class.java) }.getOrNull()
        Log.i("requestsResult ", "validatePhoneNumber status $status")
        if (status == ApiEndpoint.OK) {
            Log.i("requestsResult ", "validatePhoneNumber + $response")
            val validateData = response.data

            if (validateData?.e164 != null && validateData.international != null) {
                // Digits-only forms of the typed number and the validated one
                val inputClean = viewModel.state.value.phone.filter { it.isDigit() }
                val apiClean = validateData.e164.filter { it.isDigit() }
                // The e164 form goes into state before any branch, so it is kept even when the
                // steps below show a dialog or an error.
                viewModel.updateState { state ->
                    state.copy(phoneNumber = validateData.e164)
                }

                if (TelzFeatureFlag.FEAT_289_AUTH_NUMBER_CLIENT_VALIDATE.isEnabled()) {
                    viewModel.sendEvent(ProceedToNext)
                } else {
                    if (validateData.isValidNumber == true && validateData.isPossibleNumber == true) {
                        // For example, typed "+1 (555) 010-0000" and e164 "+15550100000" both
                        // reduce to "15550100000" and proceed. Typed "5550100000" without a
                        // country code differs, so the dialog offers the international form.
                        if (inputClean != apiClean) {
                            viewModel.sendEffect(LoginEffect.ShowVerifyNumberDialog(validateData.international))
                        } else {
                            viewModel.sendEvent(ProceedToNext)
                        }
                    } else {
                        // A null status is shown as an empty message.
                        viewModel.sendEffect(LoginEffect.ShowErrorMessage(response.status ?: ""))
                    }
                }
            } else {
                viewModel.sendEffect(LoginEffect.ShowError(messageRes = R.string.error_unexpected))
            }
        } else {
            viewModel.sendEffect(LoginEffect.ShowErrorMessage(response.status ?: ""))
        }
    }
}
