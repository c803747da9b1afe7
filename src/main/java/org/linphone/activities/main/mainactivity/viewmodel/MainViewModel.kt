/*
 * Drives the main screen's background work: events reaching handleEvent start server requests for
 * rating, gifts, referrer, install, run and config, and their results return to the screen as
 * effects. RxJava requests share one CompositeDisposable that onCleared disposes, while suspend
 * requests go through the onSuccess/onError/onFailure chain. The public coreListener feeds SIP
 * state back in: registration changes are stored for handleAuthRequest, and a released call
 * becomes a CallEndedEvent. Preference flags, set only after a success, keep the install and
 * referrer requests from repeating.
 */
package org.linphone.activities.main.mainactivity.viewmodel

import android.util.Log as AndroidLog
import androidx.lifecycle.viewModelScope
import app.push.PushTokenRepository as AccountCreatorHandler
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import app.device.DeviceInfoRepository2
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import mainscreen.CallEndedEvent
import mainscreen.CallRatingEffect
import mainscreen.FcmTokenEvent
import mainscreen.GiftCheckEvent
import mainscreen.GiftEffect
import mainscreen.MainEffect
import mainscreen.MainEvent
import mainscreen.MainState
import mainscreen.RateAppEffect
import mainscreen.RateAppEvent
import mainscreen.RunEvent
import mainscreen.SetAppRatingEvent
import mainscreen.WelcomeGiftCheckedEvent
import app.network.BaseViewModel2
import mvi.onError
import mvi.onFailure
import mvi.onSuccess
import app.api.ApiEndpoint
import org.linphone.LinphoneApplication
import org.linphone.core.Account
import org.linphone.core.AuthInfo
import org.linphone.core.AuthMethod
import org.linphone.core.Call
import org.linphone.core.Core
import org.linphone.core.CoreListenerStub
import org.linphone.core.RegistrationState
import org.linphone.core.tools.Log
import org.linphone.usecase.BodySample
import org.linphone.usecase.ResultGift
import org.linphone.usecase.UseCase
import app.module.Preferences
import app.network2.CachedRequest
import app.network2.ConfigRequester

class MainViewModel(
    private val useCase: UseCase,
    private val deviceInfoRepository: DeviceInfoRepository2,
    private val prefs: Preferences,
    private val accountCreatorHandler: AccountCreatorHandler,
    private val promotionRepository: CachedRequest,
    private val configurationRepository: ConfigRequester
) : BaseViewModel2<MainState, MainEvent, MainEffect>(MainState()) {
    private val logTag = MainViewModel::class.java.simpleName

    /**
     * Every RxJava subscription made here is added to this container so onCleared can cancel any
     * still pending.
     */
    private val disposables = CompositeDisposable()
    /**
     * Written by coreListener on each registration change and read by handleAuthRequest; while
     * null, an authentication request is only counted.
     */
    private var lastAuthState: RegistrationState? = null
    /**
     * Counts authentication requests. It is reset to 0 after passing maxAttempts, and also
     * whenever the last registration state was Ok.
     */
    private var attempts = 0
    private val maxAttempts = 3

    init {
        collectEvents()
        val crashlytics = FirebaseCrashlytics.getInstance()

        // After a crash on the previous run, the core's log collection is uploaded and tagged with
        // this device's uuid.
        if (crashlytics.didCrashOnPreviousExecution()) {
            Log.e("CRASH", " Previous crash happened")
            crashlytics.log("[UploadLogCollection]")
            viewModelScope.launch {
                uploadLogCollection(deviceInfoRepository.uuid)
            }
        }
    }
    private fun checkRating() {
        disposables.add(
            useCase.rateApp2(BodySample.create(deviceInfoRepository).copy(action = "rate_app"))
                .subscribe({
                    Log.i(logTag, "checkRating: $it")
                    // The effect is sent only when the server asks for a rating. Otherwise the
                    // response is just logged.
                    if (it.data.askRating) {
                        viewModelScope.launch {
                            // Waits for the first positive count before emitting the rating effect
                            effectSubscriptionCount
                                .first { it > 0 }
                            sendEffect(RateAppEffect)
                        }
                    }
                }, {
                    Log.i(logTag, "checkRating: $it")
                })
        )
    }

    /**
     * Requests the SIP configuration and, when the response carries one, hands it to
     * accountCreatorHandler.createAccount with an empty callback. If data or config is null,
     * nothing is created.
     */
    private fun fetchConfig() {
        disposables.add(
            useCase.getConfig(BodySample.create(deviceInfoRepository).copy(action = "config"))
                .subscribe({ config ->
                    config.data?.config?.let {
                        accountCreatorHandler.createAccount(it) {}
                    }
                    AndroidLog.i("requestsResult", "config +")
                }, {
                    AndroidLog.i("requestsResult", "config ${it.message}")
                })

        )
    }

    private fun installApp() {
        // INSTALL is written only in the success handler, so a failed request is sent again on the
        // next RunEvent.
        if (prefs.getBoolean("INSTALL")) return
        disposables.add(
            useCase.install2(
                BodySample.create(deviceInfoRepository)
                    .copy(
                        action = "install",
                        playMarket = true,
                        googleExists = "yes"
                    )
            )
                .subscribe({
                    prefs.putBoolean("INSTALL", true)
                    Log.i("requestsResult", "install +")
                }, {
                    Log.i("requestsResult", "install ${it.message}")
                })

        )
    }

    private fun checkReferrer() {
        // As with INSTALL, the REFERRER flag is set only after success, so failures are retried on
        // later runs.
        if (prefs.getBoolean("REFERRER")) return
        disposables.add(
            useCase.referrer2(
                BodySample.create(deviceInfoRepository).copy(
                    action = "referrer",
                    referrer = "utm_source=google-play&utm_medium=organic",
                    lang = deviceInfoRepository.lang
                )
            )
                .subscribe({
                    prefs.putBoolean("REFERRER", true)
                    Log.i("requestsResult", "referrer +")
                }, {
                    Log.i("requestsResult", "referrer ${it.message}")
                })

        )
    }

    /**
     * Example after a Failed registration, starting from 0: requests one to three raise attempts
     * to 1, 2 and 3. The fourth finds attempts == 3, refetches the config, and the increment to 4
     * is then reset to 0.
     */
    private fun handleAuthRequest() {
        Log.i("onAuthenticationRequested lastAuthState: $lastAuthState, attempts: $attempts")
        when (lastAuthState) {
            RegistrationState.Failed -> {
                // The check runs before the increment, so the refetch fires on the fourth request
                // and not the third.
                if (attempts == maxAttempts) {
                    Log.i("retry config()")
                    fetchConfig()
                }
            }

            // Ok clears the count, and the increment below then leaves it at 1.
            RegistrationState.Ok -> attempts = 0
            else -> {}
        }

        attempts++

        if (attempts > maxAttempts) {
            attempts = 0
        }
    }

    /**
     * On success, logs the push token that FcmTokenEvent stored in prefs just before calling this.
     * On failure, logs the exception message.
     */
    private suspend fun sendRunRequest() {
        configurationRepository
            .sendRunRequest()
            .onSuccess {
                Log.i("requestsResult ", "main run +\npush_token: ${prefs.getString("fcmToken")}")
            }
            .onError {
                error(it.data)
            }
            .onFailure {
                Log.i("requestsResult ", "main run ${it.message}")
            }
    }

    /**
     * Reports a fixed rating of 0. Both outcomes are only logged.
     */
    private fun setAppRating() {
        disposables.add(
            useCase.setAppRating2(
                BodySample.create(deviceInfoRepository).copy(
                    action = "set_app_rating",
                    rating = 0
                )
            )
                .subscribe({
                    Log.i(logTag, "setAppRating: $it")
                }, {
                    Log.i(logTag, "setAppRating: $it")

                })
        )
    }

    /**
     * Public so the owner can register it on the core. It turns core callbacks into state changes
     * or events here.
     */
    val coreListener = object : CoreListenerStub() {
        override fun onAccountRegistrationStateChanged(
            core: Core,
            account: Account,
            state: RegistrationState?,
            message: String
        ) {
            // state is nullable. A null report also overwrites the last state, which
            // handleAuthRequest then treats as neither Failed nor Ok.
            lastAuthState = state
        }

        override fun onAuthenticationRequested(
            core: Core,
            authInfo: AuthInfo,
            method: AuthMethod
        ) {
            handleAuthRequest()
        }

        override fun onCallStateChanged(
            core: Core,
            call: Call,
            state: Call.State?,
            message: String
        ) {
            // Only Released triggers the rating flow, so each call ends in a single
            // CallEndedEvent.
            if (state == Call.State.Released) {
                sendEvent(CallEndedEvent(call.callLog.callId ?: ""))
            }
        }
    }

    /**
     * Runs only for a logged-in user. The gift result may come from a cache, and a GiftEffect is
     * emitted only when the status is OK.
     */
    private suspend fun checkGift() {
        if (!prefs.getBoolean("logged")) {
            Log.i("[MainViewModel] ", "Gift:  User is not logged in")
            return
        }
        promotionRepository
            .fetchWithCache()
            .onSuccess {
                it as ResultGift
                // The status string is parsed as JSON into ApiEndpoint. A parse failure yields
                // null, and like any non-OK value it drops the gift without an effect.
                val status = runCatching { Gson().fromJson(it.status, ApiEndpoint::class.java) }.getOrNull()
                if (status != ApiEndpoint.OK) return@onSuccess
                Log.i("[MainViewModel] ", "gift received ${it.giftData}")
                sendEffect(GiftEffect(it.giftData.currencySymbol, it.giftData.giftDisplay))
            }
            .onError {
                error(it.data)
            }
            .onFailure {
                Log.i("[MainViewModel] ", "gift error: ${it.message}")
            }
    }

    /**
     * Dispatches each event. Suspend handlers such as checkGift run inline, and the rest start a
     * coroutine or an RxJava request and return at once.
     */
    override suspend fun handleEvent(event: MainEvent) {
        when (event) {
            RateAppEvent -> checkRating()
            GiftCheckEvent -> checkGift()
            SetAppRatingEvent -> setAppRating()
            is CallEndedEvent -> viewModelScope.launch {
                // Waits 1.5 seconds after the call is released before asking the server whether to
                // request a rating for that call id. Request errors are ignored.
                delay(1500)
                disposables.add(
                    useCase.ratingCall2(
                        BodySample
                            .create(deviceInfoRepository)
                            .copy(action = "rating/call", callId = event.callId)
                    )
                        .subscribe({
                            if (it.data.askRating) {
                                sendEffect(CallRatingEffect(event.callId))
                            }
                        }, {})
                )
            }
            RunEvent -> {
                // The referrer and install requests run on the IO dispatcher, each guarded by its
                // own preference flag.
                viewModelScope.launch(Dispatchers.IO) {
                    checkReferrer()
                    installApp()
                }
            }
            WelcomeGiftCheckedEvent -> {
                viewModelScope.launch {
                    prefs.putBoolean("WELCOME_GIFT_CHECKED", true)
                }
            }
            FcmTokenEvent -> {
                // The token arrives asynchronously. It is saved before sendRunRequest, so the run
                // request's success log reads the new value back from prefs.
                FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
                    viewModelScope.launch(Dispatchers.IO) {
                        Log.i("requestsResult", "messaging token: $token")
                        prefs.putString("fcmToken", token)
                        sendRunRequest()
                    }
                }
                // The gift check does not wait for the token. It runs at once in this handler.
                checkGift()
            }

            else -> {}
        }
    }

    /**
     * Points the core's log upload at the collector endpoint with uuid as a query parameter, then
     * starts the upload. Both steps use the application's global core.
     */
    fun uploadLogCollection(uuid: String) {
        LinphoneApplication.coreContext.core.logCollectionUploadServerUrl = "https://api.voipservice.example/app/log_collector?uuid=$uuid"
        LinphoneApplication.coreContext.core.uploadLogCollection()
    }

    override fun onCleared() {
        // Disposing first cancels pending RxJava requests, so their callbacks cannot send effects
        // after the ViewModel is cleared.
        disposables.dispose()
        super.onCleared()
    }
}
