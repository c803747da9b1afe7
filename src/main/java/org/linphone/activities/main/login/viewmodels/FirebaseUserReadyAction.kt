/*
 * Builds an auth request from a Firebase token result and the login view model's current values,
 * then sends it through the use case's Firebase auth call. Success puts the model into a loading
 * state and fires the registered event, while errors go to SmsAuthErrorConsumer.
 */
package org.linphone.activities.main.login.viewmodels

import com.google.firebase.auth.GetTokenResult
import com.taltario.TelzAnalytics
import org.linphone.core.tools.Log
import org.linphone.usecase.BodySample
import loginevents.RequestState
import org.linphone.activities.main.login.DialerEvent

internal class FirebaseUserReadyAction(
    private val sample: BodySample,
    private val model: LoginViewModel,
) : (GetTokenResult) -> Unit {

    override fun invoke(result: GetTokenResult) {
        // The passed-in sample is changed in place, so any other holder of this BodySample sees
        // these values.
        sample.apply {
            token = result.token
            addNumber = model.getReLogin().value
            uid = model.getFirebaseAuth().currentUser?.uid
            lastProvider = "firebase"
            lang = model.language.value
            // SIM and network country both take the selected country's code, and both are null
            // when no country is set.
            simCountry = model.state.value.country?.code
            networkCountry = model.state.value.country?.code
            deviceName = model.deviceName.value
            networkType = model.networkType.value
            roaming = "no"
            ipv4Address = model.ipv4Address.value
            ipv6Address = model.ipv6Address.value
            pushToken = ""
            root = "no"
        }
        // Adding the subscription to the model's disposables ties the request's lifetime to that
        // collection.
        model.disposables.add(
            model.useCase.authFirebase2(sample).subscribe({ onSuccess(model) }, SmsAuthErrorConsumer(model)),
        )
    }

    private fun onSuccess(model: LoginViewModel) {
        Log.i("requestsResult", "authFirebase +")
        model.updateState { it.copy(isLoading = true) }
        model.getError().value = RequestState.Loading
        // As after a call code: the screen goes on, and the dialer loads the account's config.
        model.getEvent().value = DialerEvent.Registered
        TelzAnalytics.SIGN_UP.logEvent("SMS")
    }
}
