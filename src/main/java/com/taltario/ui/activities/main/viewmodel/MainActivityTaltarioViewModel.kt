/*
 * Drives the main screen's integrity check. A CheckPLayIntegrityToken event launches a coroutine
 * that asks PlayIntegrityHelper for a token. If one arrives, it is posted through the RxJava
 * safety2 use case. Subscriptions are held in a CompositeDisposable that onCleared empties.
 */
package com.taltario.ui.activities.main.viewmodel

import androidx.lifecycle.viewModelScope
import app.network.BaseViewModel2
import com.taltario.features.playintegrity.PlayIntegrityHelper
import app.device.DeviceInfoRepository2
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.launch
import org.linphone.core.tools.Log
import org.linphone.usecase.BodySample
import org.linphone.usecase.UseCase

class MainActivityTaltarioViewModel(
    private val playIntegrityHelper: PlayIntegrityHelper,
    private val useCase: UseCase,
    private val deviceInfoRepository: DeviceInfoRepository2
) : BaseViewModel2<MainActivityTaltarioState, MainActivityTaltarioEvent, MainActivityTaltarioEffect>(MainActivityTaltarioState()) {

    /**
     * Taken from the runtime class, so a subclass would log under its own name.
     */
    private val tag = this::class.java.simpleName
    private val disposables = CompositeDisposable()

    init {
        collectEvents()
    }

    private fun checkPlayIntegrityToken() {
        viewModelScope.launch {
            // A null response or a null token both leave token null, and then no safety request is
            // sent.
            val token = playIntegrityHelper.integrityTokenResponse()?.token()
            token?.apply { sendSafetyRequest(this) }
            // Logs only whether a token arrived, never the token itself.
            Log.e(tag, "token received: ${token != null}")
        }
    }

    private fun sendSafetyRequest(token: String) {
        // The device-derived body is copied with the action, app id and token replaced.
        val bodySample = BodySample.create(deviceInfoRepository).copy(
            action = "safety_v2",
            app = "7",
            token = token
        )

        // Errors are only logged, so a failed request never reaches the coroutine or the UI state.
        val d = useCase.safety2(bodySample).subscribe({
            logSafetySuccess()
        }) { exception ->
            Log.i(tag, "safety ${exception.message}")
        }
        disposables.add(d)
    }

    private fun logSafetySuccess() {
        Log.i(tag, "safety +")
    }

    override fun onCleared() {
        // Disposes pending requests so their callbacks cannot run after the view model is gone.
        disposables.clear()
        super.onCleared()
    }


    override suspend fun handleEvent(event: MainActivityTaltarioEvent) {
        when (event) {
            // Matched by equality against the single instance, and any other event does nothing.
            CheckPLayIntegrityToken.instance -> checkPlayIntegrityToken()
        }
    }
}
