/*
 * Runs the phone-number sign-up and code-verification flow and the account requests the app makes
 * around it: callbacks, prices, phones, currency, payments and analytics. Screen input arrives as
 * LoginAction values in handleEvent. handleEvent rewrites the immutable LoginState through
 * updateState, sends one-off LoginEffect values with sendEffect, and chains further actions with
 * sendEvent, for example OnContinue to SubmitPhone to register, or OnPhoneChanged to
 * ApplyFullNumber. UseCase requests are RxJava subscriptions held in disposables, and their
 * outcomes are reported as LoginEvent values on eventLiveData or priceLiveData. Repository calls
 * are suspend functions whose results go to handler objects through onSuccess, onError and
 * onFailure. Every UseCase body is made by buildBody, so initUuid must run before any of them, and
 * a Linphone core listener added in init reports registration and balance messages until
 * onCleared.
 */
package org.linphone.activities.main.login.viewmodels

import app.di.TestConfig
import app.push.PushTokenRepository as AccountCreatorHandler
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.users.UserRepository as LoginCallHelper
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.taltario.R
import com.taltario.TelzAnalytics
import com.taltario.TelzFeatureFlag
import app.contacts.ContactRepository as Countries
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import loginevents.RequestState
import loginflow.ApplyFullNumber
import loginflow.LoginAction
import loginflow.LoginState
import loginflow.OnAuthorize
import loginflow.OnCodeChanged
import loginflow.OnContinue
import loginflow.OnCountrySelected
import loginflow.OnPhoneChanged
import loginflow.PermissionsChecked
import loginflow.ProceedToNext
import loginflow.SubmitPhone
import app.api.ApiErrorResponse
import app.network.BaseViewModel2
import mvi.onError
import mvi.onFailure
import mvi.onSuccess
import org.linphone.LinphoneApplication
import org.linphone.activities.main.login.DialerEvent as LoginEvent
import org.linphone.core.Address
import org.linphone.core.Account
import org.linphone.core.ChatMessage
import org.linphone.core.ChatRoom
import org.linphone.core.Core
import org.linphone.core.CoreListenerStub
import org.linphone.core.RegistrationState
import org.linphone.core.tools.Log
import org.linphone.usecase.AuthListEnum
import org.linphone.usecase.BodySample
import org.linphone.usecase.ResultAuthCall
import org.linphone.usecase.ResultBalance
import org.linphone.usecase.ResultData
import org.linphone.usecase.UseCase
import org.linphone.usecase.ValidationPhoneNumberResponse
import app.network2.StatButtonsRepository as AnalyticsRepository
import app.network2.AuthRepository
import app.network2.PaymentRepository
import app.module.Preferences
import app.settings.SettingsRepository as PhoneNumberValidator
import utils.Event

/**
 * The view model starts from a default LoginState. The generic parameters tie handleEvent to
 * LoginAction and sendEffect to LoginEffect.
 */
class LoginViewModel(
    internal val useCase: UseCase,
    private val sharedPrefs: Preferences,
    private val loginCallHelper: LoginCallHelper,
    private val accountCreatorHandler: AccountCreatorHandler,
    private val authRepository: AuthRepository,
    private val phoneNumberValidator: PhoneNumberValidator,
    private val countries: Countries,
    private val paymentRepository: PaymentRepository,
    private val analyticsRepository: AnalyticsRepository
) :
    BaseViewModel2<LoginState, LoginAction, LoginEffect>(LoginState()) {

    /**
     * Log tag for the core listener's lines only; the request methods log under TAG_NAME instead.
     */
    private val tagName = LoginViewModel::class.java.simpleName

    /**
     * Used by signIn and handed out by getFirebaseAuth; authFirebase reads
     * FirebaseAuth.getInstance() directly rather than this field.
     */
    private var firebaseAuth = FirebaseAuth.getInstance()
    /**
     * Every UseCase subscription in the class is added here, and onCleared clears it, so replies
     * that come after the view model is gone are dropped.
     */
    internal val disposables = CompositeDisposable()
    /**
     * In the shown code, authFirebase sets this to RequestState.Error when the token fetch fails,
     * and resetVerification sets it back to null.
     */
    private val errorLiveData =
        MutableLiveData<RequestState>()

    /**
     * Last known balance, written when a "balance" message reaches the core listener.
     * loadPricePerMin divides it by the per-minute price and counts null as 0.0.
     */
    val balance =
        MutableLiveData<Double>()

    /**
     * Main outcome channel for requests. getEvent returns this same object, so writes through
     * either name reach the same observers.
     */
    private val eventLiveData =
        MutableLiveData<LoginEvent>()

    /**
     * Starts false, and markReLogin sets it to true. From then on, sendAnalyticsEvent drops the
     * five onboarding events.
     */
    private val reLoginLiveData =
        MutableLiveData<Boolean>(false)

    /**
     * Only loadPricePerMin writes here, so price replies and their errors stay off the general
     * event stream.
     */
    private val priceLiveData =
        MutableLiveData<LoginEvent>()

    /**
     * Filled by onCodeSent. verifySms does nothing while it is still null.
     */
    private var verificationIdLiveData =
        MutableLiveData<String>()

    /**
     * Filled by initUuid. Unlike the uuid and versions, buildBody passes it on without a non-null
     * check, so a body may carry a null android id.
     */
    private var androidIdLiveData =
        MutableLiveData<String>()

    /**
     * Filled by initUuid, either from the stored preference or from a new random UUID. buildBody
     * throws if it is still null.
     */
    private var uuidLiveData =
        MutableLiveData<String>()

    /**
     * Remembered by requestCallBack so that killCallback can name the same called number later.
     */
    private var calledNumberLiveData =
        MutableLiveData<String>()

    /**
     * Read into the bodies of loadCurrency and changeCurrency; getSessionId hands it out.
     */
    private var sessionIdLiveData =
        MutableLiveData<String>()

    private var spareLiveData =
        MutableLiveData<Any>()

    /**
     * initUuid fills this from a BodySample's default appVersion. buildBody requires it to be
     * non-null.
     */
    private var appVersionLiveData =
        MutableLiveData<String>()

    /**
     * String form of the last resend token, posted by onCodeSent next to the token itself.
     */
    private var resendTokenTextLiveData =
        MutableLiveData<String>()

    /**
     * Filled by initUuid from the device info. buildBody requires it to be non-null.
     */
    private var osVersionLiveData =
        MutableLiveData<String>()

    /**
     * This holder and the four after it are only handed out by their getters, for screens to
     * observe.
     */
    private var infoLiveData =
        MutableLiveData<Any>()

    private var verificationLiveData =
        MutableLiveData<Any>()

    private var progressLiveData =
        MutableLiveData<Any>()

    private var smsLiveData =
        MutableLiveData<Any>()

    private var welcomeLiveData =
        MutableLiveData<Any>()

    /**
     * Set by loadAuthList to whether the server's auth list contains FRICTIONLESS. When it is
     * true, OnContinue asks for the phone-state permission before submitting the number.
     */
    private var frictionlessLiveData =
        MutableLiveData<Boolean>()

    /**
     * Posted by onCodeSent so a later resend request can reuse the token.
     */
    private var resendTokenLiveData =
        MutableLiveData<PhoneAuthProvider.ForceResendingToken>()

    /**
     * Empty until a callback request succeeds; then it holds the number the server gave in its
     * reply.
     */
    private val callbackNumberFlow = MutableStateFlow("")

    /**
     * Empty until loadAuthList succeeds. Null entries in the reply are dropped before storing.
     */
    private val authListFlow = MutableStateFlow<List<AuthListEnum>>(emptyList())

    /**
     * Registered in init and removed in onCleared. It turns core callbacks into events and balance
     * updates.
     */
    private val coreListener = object : CoreListenerStub() {
        override fun onAccountRegistrationStateChanged(
            core: Core,
            account: Account,
            state: RegistrationState?,
            message: String
        ) {
            // Only a successful registration is reported; every other state is ignored. postValue
            // is used because LiveData allows it from any thread.
            if (state == RegistrationState.Ok) {
                getEvent().postValue(LoginEvent.Registered)
            }
        }

        // Each content of each incoming message is read as JSON. Only contents whose "event" field
        // equals "balance" change anything.
        override fun onMessagesReceived(
            core: Core,
            chatRoom: ChatRoom,
            messages: Array<ChatMessage>
        ) {
            super.onMessagesReceived(core, chatRoom, messages)
            for (chatMessage in messages) {
                for (content in chatMessage.contents) {
                    Log.e("[$tagName] onMessageReceived content?.utf8Text: ${content?.utf8Text}")
                    try {
                        // The text is parsed twice, first loosely to read "event" and then as
                        // ResultBalance. Null text, non-JSON text or a missing "event" field
                        // throws, and the catch below logs it and moves on to the next content.
                        if (Gson().fromJson(content?.utf8Text, JsonObject::class.java)
                                .get("event").asString == "balance"
                        ) {
                            val balance = Gson().fromJson(content?.utf8Text, ResultBalance::class.java)
                            // The balance from the message is shown right away, and refreshBalance
                            // then also fetches it through the payment repository.
                            this@LoginViewModel.balance.value = balance.data.balance
                            refreshBalance()
                        }
                    } catch (e: Exception) {
                        Log.e("[$tagName] ${e.message}")
                    }
                }
            }
        }
    }

    /**
     * Null until loadAuthList fails. Each failure is stored as a new Event wrapping the error.
     */
    private val authListErrorFlow =
        MutableStateFlow<Event<RequestState>?>(null)

    /**
     * collectEvents runs before the first updateState. The default country is set so phone
     * validation and register have a country code before the user picks one.
     */
    init {
        collectEvents()
        updateState { it.copy(country = countries.getDefault()) }
        // The listener stays on the shared core for the view model's whole life. onCleared removes
        // it before clearing the subscriptions.
        LinphoneApplication.coreContext.core.addListener(coreListener)
    }

    /**
     * Order matters here. The listener goes first so no core callback touches a view model that is
     * being torn down.
     */
    override fun onCleared() {
        LinphoneApplication.coreContext.core.removeListener(coreListener)
        disposables.clear()
        super.onCleared()
    }

    companion object {
        /**
         * Tag for request outcome logs: "+" after the request name marks success, and otherwise
         * the error message follows.
         */
        const val TAG_NAME = "requestsResult"
    }

    /**
     * The StateFlow is exposed as a SharedFlow. A new collector still gets the current value
     * first, which is null before any failure.
     */
    fun getAuthListError(): SharedFlow<Event<RequestState>?> =
        authListErrorFlow

    fun getAuthList(): StateFlow<List<AuthListEnum>> =
        authListFlow

    fun getFirebaseAuth() =
        firebaseAuth

    fun getCallEvents() =
        loginCallHelper.callEvents()

    fun getInfo() =
        infoLiveData

    fun getProgress() =
        progressLiveData

    fun getError() =
        errorLiveData

    fun getWelcome() = welcomeLiveData

    fun getPrice() =
        priceLiveData

    fun getFrictionless() = frictionlessLiveData

    fun getAndroidId() = androidIdLiveData

    /**
     * The preference keys "logged", "userNumber" and "anonym" read here are the same ones that
     * setLogged, refreshPhones, saveUserNumber and requestCallBack write or read.
     */
    fun isLogged() = sharedPrefs.getBoolean("logged")

    fun getReLogin() = reLoginLiveData

    fun getVerification() = verificationLiveData

    fun getUserNumber() = sharedPrefs.getString("userNumber")

    fun isWelcomeGiftChecked() = sharedPrefs.getBoolean("WELCOME_GIFT_CHECKED")

    fun isAnonym() = sharedPrefs.getBoolean("anonym")

    fun getAppVersion() = appVersionLiveData

    fun getSms() = smsLiveData

    fun getResendToken() = resendTokenLiveData

    fun getOsVersion() = osVersionLiveData

    fun getUuid() = uuidLiveData

    fun getSessionId() = sessionIdLiveData

    /**
     * Read-only view of callbackNumberFlow, which requestCallBack fills on success.
     */
    fun getCallbackNumber(): StateFlow<String> = callbackNumberFlow

    /** The rates page for this device (the welcome's "Check rates", the side menu's rates). */
    fun ratesLink() = "https://calls.example/" + StringBuilder().apply {
        // The values are appended without URL encoding. Afterwards every whitespace character in
        // the query part is removed, so a device name "Pixel 7" goes out as "Pixel7", and a value
        // that initUuid has not yet filled goes out as the text "null".
        append("rates_js")
        append("/")
        append("?uuid=${getUuid().value}")
        append("&")
        append("device_name=${deviceName.value}")
        append("&")
        append("app_version=17.5.22")
        append("&")
        append("lang=${language.value}")
        append("&")
        append("os_version=${getOsVersion().value}")
        append("&")
        append("os=android")
    }.filterNot { it.isWhitespace() }

    fun getEvent() =
        eventLiveData

    /**
     * Ends a callback started by requestCallBack, naming the number that call remembered. If no
     * callback was requested, calledNumber is null.
     */
    fun killCallback() {
        val param = buildBody("callback_kill")
        param.calledNumber = calledNumberLiveData.value
        disposables.add(
            useCase.killCallback(param)
                .subscribe(
                    {
                        eventLiveData.value = LoginEvent.CallbackKilled
                        Log.i(TAG_NAME, "callbackKill +")
                    },
                    {
                        getEvent().value = LoginEvent.Error(it.message)
                        Log.i(TAG_NAME, "callbackKill ${it.message}")
                    }
                )
        )
    }

    fun setWelcomeGiftChecked() {
        sharedPrefs.putBoolean("WELCOME_GIFT_CHECKED", true)
    }

    private fun saveUserNumber(number: String) {
        sharedPrefs.putString("userNumber", number)
    }

    // Test numbers, when the checker flag is on, are turned into a full-number action
    private fun handleTestNumber(phone: String): Boolean {
        if (!TelzFeatureFlag.TEST_PHONE_NUMBERS_CHECKER_ON.isEnabled()) {
            return false
        }
        // Each test entry is parsed as "+" plus its digits. Entries that fail to parse are dropped
        // from the national-number match.
        val testNumbers = TestConfig.TEST_PHONENUMBERS.toList()
        val parsedNumbers = testNumbers
            .map { countries.parse("+$it") }
            .filterNotNull()
        // Example: with entry "441234567890", typing "441234567890" matches as is and sends
        // ApplyFullNumber("+441234567890").
        val isTestNumber = testNumbers.any { it == phone }
        // Example: with entry "441234567890" parsing to code 44 and national number 1234567890,
        // typing "1234567890" matches only here.
        val isParsedTestNumber = parsedNumbers.any { it.nationalNumber.toString() == phone }
        if (isTestNumber) {
            sendEvent(ApplyFullNumber("+$phone"))
            return true
        }
        if (isParsedTestNumber) {
            val number = parsedNumbers.firstOrNull { it.nationalNumber.toString() == phone }
                ?: return false
            // The country ApplyFullNumber sets for it, so that a second pass finds it selected.
            val country = countries.of(number)
            // ApplyFullNumber is sent only when the selected country differs from the number's
            // country. If the country is already selected, the function returns false and normal
            // validation runs. If countries.of gives null, the comparison still differs, and
            // ApplyFullNumber then stops at its own null check.
            if (state.value.country != country) {
                sendEvent(ApplyFullNumber("+${number.countryCode}${number.nationalNumber}"))
                return true
            }
            return false
        }
        return false
    }

    /**
     * Events outside the onboarding set, such as "rates" or "paypal", are always reported. A null
     * re-login value counts as not false, so onboarding events are dropped then too.
     */
    private suspend fun sendAnalyticsEvent(eventName: String) {
        val onboardingEvents = setOf(
            "on_terms_continue",
            "on_reg_continue",
            "reg_call",
            "reg_sms",
            "call_logs"
        )
        // Onboarding events are only reported while the re-login flag is false
        if (reLoginLiveData.value != false && onboardingEvents.contains(eventName)) {
            return
        }
        // The repository result goes to one of three logger objects: server data on success, an
        // API error on error, and a thrown failure on failure.
        analyticsRepository.fetchStatButtons(eventName)
            .onSuccess { LogStatButtonAction(eventName)(it as ResultData) }
            .onError { StatButtonErrorLogger(eventName)(it) }
            .onFailure { StatButtonThrowableLogger(eventName)(it) }
    }

    /**
     * Uses the server-form number (phoneNumber), not the typed text. A success is handled by
     * AuthCallHandler and a thrown failure by AuthFailureHandler.
     */
    private suspend fun authorize(phoneNumber: String) {
        authRepository.fetchAuthCall(phoneNumber)
            .onSuccess { AuthCallHandler(this)(it as ResultAuthCall) }
            // The call screen shows the server's error message as it shows a failure.
            .onError { sendEffect(LoginEffect.ShowToast((it.data as ApiErrorResponse).message)) }
            .onFailure { AuthFailureHandler(this)(it) }
    }

    /**
     * Validates the number as typed (phone) together with the selected country's code, or with an
     * empty code when no country is set. The reply then goes to LoginPhoneValidationHandler.
     */
    private suspend fun register() {
        val phoneNumber = state.value.phone
        val code = state.value.country?.code ?: ""
        authRepository.validatePhoneNumber(phoneNumber, code)
            .onSuccess { LoginPhoneValidationHandler(this)(it as ValidationPhoneNumberResponse) }
            .onError {
                // Any API error is shown as the generic network message, whatever the server said.
                getEvent().postValue(
                    LoginEvent.ErrorRes(R.string.error_no_network_or_service_unavailable)
                )
            }
            .onFailure { ErrorMessageHandler(this)(it) }
    }

    /**
     * Each log method launches its report in viewModelScope and returns at once. The report is
     * cancelled if the view model is cleared first, so callers never wait on it.
     */
    fun logCreditCard() {
        viewModelScope.launch {
            sendAnalyticsEvent("credit_card")
        }
    }

    fun logPaypal() {
        viewModelScope.launch {
            sendAnalyticsEvent("paypal")
        }
    }

    fun logRegCall() {
        viewModelScope.launch {
            sendAnalyticsEvent("reg_call")
        }
    }

    fun logGooglePay() {
        viewModelScope.launch {
            sendAnalyticsEvent("google_pay")
        }
    }

    fun logCallLogs() {
        viewModelScope.launch {
            sendAnalyticsEvent("call_logs")
        }
    }

    fun logTermsContinue() {
        viewModelScope.launch {
            sendAnalyticsEvent("on_terms_continue")
        }
    }

    fun logRegContinue() {
        viewModelScope.launch {
            sendAnalyticsEvent("on_reg_continue")
        }
    }

    fun logInAppPurchase() {
        viewModelScope.launch {
            sendAnalyticsEvent("in_app_purchase")
        }
    }

    fun logCheckPrice() {
        viewModelScope.launch {
            sendAnalyticsEvent("check_price")
        }
    }

    fun logRegSms() {
        viewModelScope.launch {
            sendAnalyticsEvent("reg_sms")
        }
    }

    /**
     * Precondition for every UseCase request: initUuid must have run, or one of the non-null
     * checks below throws before any request is made.
     */
    private fun buildBody(action: String): BodySample {
        val androidId = androidIdLiveData.value
        val uuid = uuidLiveData.value!!
        val appVersion = appVersionLiveData.value!!
        val osVersion = osVersionLiveData.value!!
        return BodySample(
            androidId = androidId,
            action = action,
            appVersion = appVersion,
            osVersion = osVersion,
            uuid = uuid
        )
    }

    /**
     * Fetches the balance and passes a success to BalanceResultHandler and a thrown failure to
     * BalanceErrorHandler. An API error is ignored and leaves the balance as it was.
     */
    fun refreshBalance() {
            viewModelScope.launch {
                withContext(Dispatchers.Main) {
                }
                paymentRepository.getBalance()
                    .onSuccess { BalanceResultHandler(this@LoginViewModel)(it as ResultBalance) }
                    .onError { }
                    .onFailure { BalanceErrorHandler(this@LoginViewModel)(it) }
            }
    }

    /**
     * Fetches the server config and hands it to the account creator. A failure posts the generic
     * network error string rather than the reply's message.
     */
    fun loadConfig() {

        val param = buildBody("config")

        disposables.add(
            useCase.getConfig(param)
                .subscribe(
                    {
                        // The config is posted before createAccount is called. Observers therefore
                        // see ConfigLoaded before the account creation starts.
                        getEvent().value = LoginEvent.ConfigLoaded(it.data!!)
                        // The callback only logs how applying the config ended.
                        accountCreatorHandler.createAccount(it.data.config) {
                            Log.i(
                                TAG_NAME,
                                "configApply $it"
                            )
                        }
                        Log.i(TAG_NAME, "config +\n${it.data}")
                    },
                    {
                        getEvent().value =
                            LoginEvent.ErrorRes(R.string.error_no_network_or_service_unavailable)
                        Log.i(TAG_NAME, "config ${it.message}")
                    }
                )
        )
    }

    /**
     * Reads the device values the request bodies and the screens' links carry; call it before any
     * request.
     */
    fun initUuid() {
        // Every device value comes from the auth repository's device-info source. Language, device
        // name and OS version later end up in ratesLink and verifyCode.
        val deviceInfo = authRepository.deviceInfoRepository
        androidIdLiveData.value = deviceInfo.androidId()
        appVersionLiveData.value = BodySample(uuid = "").appVersion
        osVersionLiveData.value = deviceInfo.osVersion()
        language.value = deviceInfo.lang
        deviceName.value = deviceInfo.deviceName
        networkType.value = deviceInfo.networkType()
        ipv4Address.value = deviceInfo.ipv4Address()
        ipv6Address.value = deviceInfo.ipv6Address()
        Log.i("UUIDUserTest", sharedPrefs.getString("UUIDUser"))

        Log.i(
            "androidId",
            androidIdLiveData.value ?: ""
        )
        Log.i("androidId", Build.VERSION.RELEASE.toString().split(".")[0])

        Log.i("androidId", osVersionLiveData.value.toString())

        // When the stored value is empty, a new random UUID is made and saved; otherwise the saved
        // one is reused. This keeps the id the same from one launch to the next.
        when (sharedPrefs.getString("UUIDUser") == "") {
            true -> {
                uuidLiveData.value =
                    UUID.randomUUID().toString()
                sharedPrefs.putString(
                    "UUIDUser", uuidLiveData.value!!
                )
            }
            false -> uuidLiveData.value =
                sharedPrefs.getString("UUIDUser")
        }
    }

    /**
     * Returns without calling the callback when no verification id has arrived yet or the code is
     * empty. The caller gets no signal in either case.
     */
    fun verifySms(
        sms: String,
        callback: OnCompleteListener<AuthResult>
    ) {
        // The id comes from onCodeSent. Because that method posts its values, a verifySms call
        // right after it may still see the earlier value.
        val innerStoredVerificationId = verificationIdLiveData.value ?: return
        if (sms.isEmpty()) {
            return
        }
        val credential = PhoneAuthProvider.getCredential(innerStoredVerificationId, sms)
        signIn(credential, callback)
    }

    /**
     * With a null listener, no sign-in is started at all.
     */
    fun signIn(
        credential: PhoneAuthCredential,
        listener: OnCompleteListener<AuthResult>?
    ) {
        if (listener == null)
            return
        firebaseAuth.signInWithCredential(credential).addOnCompleteListener(
            listener
        )
    }

    /**
     * Needs the session id, which is passed as is and may be null.
     */
    fun loadCurrency() {
        val param = buildBody("get_display_currency")
        param.sessionId = sessionIdLiveData.value
        disposables.add(
            useCase.getDisplayCurrency(param)
                .subscribe(
                    {
                        getEvent().value = LoginEvent.Currency(it.data.currency)
                        Log.i(TAG_NAME, "getCurrency +")
                    },
                    {
                        getEvent().value = LoginEvent.Error(it.message)
                        Log.i(TAG_NAME, "getCurrency ${it.message}")
                    }
                )
        )
    }

    /**
     * Sets the displayed number. On success it clears the core's proxy configs and auth info
     * before reporting NumberUpdated.
     */
    fun setDisplayNumber(number: String) {
        val param = buildBody("set_display_number")
        param.number = number
        disposables.add(
            useCase.setDisplayNumber(param)
                .subscribe(
                    {
                        try {
                            LinphoneApplication.coreContext.core.clearProxyConfig()
                            LinphoneApplication.coreContext.core.clearAllAuthInfo()
                        } catch (e: Exception) {
                            // When the core clearing throws, Error is posted instead of
                            // NumberUpdated, and the success log line is skipped.
                            eventLiveData.value = LoginEvent.Error(e.message)
                            return@subscribe
                        }
                        eventLiveData.value = LoginEvent.NumberUpdated
                        Log.i(TAG_NAME, "setDisplayNumber +")
                    },
                    {
                        getEvent().value = LoginEvent.Error(it.message)
                        Log.i(TAG_NAME, "setDisplayNumber ${it.message}")
                    }
                )
        )
    }

    /**
     * Does nothing when no Firebase user is signed in: neither the success path nor an error is
     * posted. getIdToken(false) may return a cached token instead of forcing a refresh.
     */
    fun authFirebase() {
        val param = buildBody("auth_firebase")
        val user = FirebaseAuth.getInstance().currentUser
        user?.getIdToken(false)?.addOnSuccessListener {
            // The token result and the prepared body go to FirebaseUserReadyAction together.
            FirebaseUserReadyAction(param, this)(it)
        }?.addOnFailureListener {
            errorLiveData.value = RequestState.Error(it.message)
        }
    }

    /**
     * Posts the phone list first, then syncs the stored user number from it.
     */
    fun refreshPhones() {
        val param = buildBody("get_phones")
        disposables.add(
            useCase.getPhones(param)
                .subscribe(
                    { event ->
                        getEvent().value = LoginEvent.Phones(event.data.phones)
                        // Each displayed phone that differs from the stored number replaces it and
                        // resets "ProxyConnected" to false. With two displayed phones A and B and
                        // a stored C, both are written in turn and B is what stays.
                        event.data.phones.forEach {
                            if (it.display
                                && it.phone != sharedPrefs.getString("userNumber")) {

                                saveUserNumber(it.phone)
                                sharedPrefs.putBoolean("ProxyConnected", false)
                            }
                        }
                        Log.i(
                            TAG_NAME,
                            "getPhones +"
                        )
                    },
                    {
                        getEvent().value = LoginEvent.Error(it.message)
                        Log.i(TAG_NAME, "getPhones ${it.message}")
                    }
                )
        )
    }

    /**
     * Registers the number the server should call back. A success reports NumberUpdated, the same
     * event that removePhone and setDisplayNumber use.
     */
    fun setCallbackNumber(setPhone: String) {

        val param = buildBody("set_callback_number")
        param.number = setPhone

        disposables.add(
            useCase.setCallbackNumber(param)
                .subscribe(
                    {
                        eventLiveData.value = LoginEvent.NumberUpdated
                        Log.i(TAG_NAME, "setCallbackNumber +")
                    },
                    {
                        getEvent().value = LoginEvent.Error(it.message)
                        Log.i(TAG_NAME, "setCallbackNumber ${it.message}")
                    }
                )
        )
    }

    /**
     * Firebase calls this once the code has been sent. The id it stores is what verifySms checks
     * the code against.
     */
    fun onCodeSent(
        verificationId: String,
        token: PhoneAuthProvider.ForceResendingToken
    ) {
        // The id, token and text copy are posted, not set, so this can be called off the main
        // thread.
        verificationIdLiveData.postValue(verificationId)
        resendTokenTextLiveData.postValue(token.toString())
        resendTokenLiveData.postValue(token)
    }

    fun markReLogin() {
        reLoginLiveData.value = true
    }

    /**
     * Reports which payment options are enabled, as PaymentOptions. Errors carry the reply's
     * message.
     */
    fun loadPaymentOptions() {
        val param = buildBody("payment_options")

        disposables.add(useCase.getPaymentOptions(param)
            .subscribe(
                { paymentData ->
                    getEvent().value = LoginEvent.PaymentOptions(paymentData.enabled)
                    Log.i(
                        TAG_NAME,
                        "paymentOptions +"
                    )
                },
                {
                    getEvent().value = LoginEvent.Error(it.message)
                    Log.i(
                        TAG_NAME,
                        "paymentOptions ${it.message}"
                    )
                }
            ))
    }

    /**
     * The called number is remembered for killCallback. The request's anonym flag comes from the
     * stored preference, not from state.
     */
    fun requestCallBack(called: String) {
        val param = buildBody("callback")
        param.calledNumber = called
        calledNumberLiveData.value = called
        param.anonym = sharedPrefs.getBoolean("anonym")

        disposables.add(
            useCase.callback(param)
                .subscribe(
                    { data ->
                        callbackNumberFlow.update { data.data.callbackNumber }
                        // The callback number is published before CallbackStarted, so observers of
                        // the event can already read it from getCallbackNumber.
                        getEvent().value =
                            LoginEvent.CallbackStarted(data.data.callRef)
                        Log.i(TAG_NAME, "callback +")
                        TelzAnalytics.CALLBACK_SUCCESS.logEvent("callback")
                    },
                    {
                        // The failure carries the stored user number along with the message.
                        getEvent().value = LoginEvent.CallbackError(it.message, getUserNumber())
                        Log.i(
                            TAG_NAME,
                            "callback ${it.message}"
                        )
                        TelzAnalytics.CALLBACK_FAILED.logEvent("callback")
                    }
                )
        )
    }

    /**
     * Posts on the price stream only. A status of "ok" gives the price and the minutes the balance
     * buys, "not_found" gives a NumberError with the reason, and any other status gives an Error.
     */
    fun loadPricePerMin(called: String) {
        val param = buildBody("price_per_min")
        param.calledNumber = called
        disposables.add(
            useCase.getPricePerMin(param)
                .subscribe(
                    { response ->
                        when (response.status) {
                            "ok" -> getPrice().value = LoginEvent.PriceLoaded(
                                response.data,
                                ((balance.value ?: 0.0) / response.data.price).toInt(),
                                countries.find(response.data.called.region)
                            )
                            "not_found" -> getPrice().value = LoginEvent.NumberError(
                                response.status,
                                response.data.reason?.toString()
                            )
                            else -> getPrice().value = LoginEvent.Error(response.status)
                        }
                        Log.i(TAG_NAME, "pricePerMin +")
                    },
                    {
                        getPrice().value = LoginEvent.Error(it.message)
                        Log.i(TAG_NAME, "pricePerMin ${it.message}")
                    }
                )
        )
    }

    /**
     * Removes a phone from the account. Observers get NumberUpdated, the same event that
     * setCallbackNumber and setDisplayNumber send.
     */
    fun removePhone(number: String) {
        val param = buildBody("remove_phone")
        param.number = number
        disposables.add(
            useCase.removePhone(param)
                .subscribe(
                    {
                        eventLiveData.value = LoginEvent.NumberUpdated
                        Log.i(TAG_NAME, "removePhone +")
                    },
                    {
                        getEvent().value = LoginEvent.Error(it.message)
                        Log.i(TAG_NAME, "removePhone ${it.message}")
                    }
                )
        )
    }

    /**
     * Also stores the server-form phoneNumber from state as "userNumber", even when logged is
     * false.
     */
    fun setLogged(logged: Boolean) {
        sharedPrefs.putBoolean("logged", logged)
        sharedPrefs.putString("userNumber", state.value.phoneNumber)
    }

    /**
     * Both the currency code and the session id go into the body. A success reports
     * CurrencyChanged.
     */
    fun changeCurrency(currencyCode: String) {
        val param = buildBody("set_display_currency")
        param.currencyCode = currencyCode
        param.sessionId = sessionIdLiveData.value
        disposables.add(
            useCase.setDisplayCurrency(param)
                .subscribe(
                    {
                        eventLiveData.value = LoginEvent.CurrencyChanged
                        Log.i(TAG_NAME, "changeCurrency +")
                    },
                    {
                        getEvent().value = LoginEvent.Error(it.message)
                        Log.i(
                            TAG_NAME,
                            "changeCurrency ${it.message}"
                        )
                    }
                )
        )
    }

    /**
     * A null auth list stores an empty list and sets frictionless to false. A failure leaves the
     * earlier list and frictionless value as they were.
     */
    fun loadAuthList() {
        val param = buildBody("auth_list")
        disposables.add(
            useCase.getAuthList(param)
                .subscribe(
                    { response ->
                        authListFlow.update { response.authList?.filterNotNull() ?: emptyList() }
                        getFrictionless().value =
                            response.authList?.contains(AuthListEnum.FRICTIONLESS) ?: false
                        Log.i(TAG_NAME, "authList ${response.authList} ${getFrictionless().value}"
                        )
                    },
                    { tr ->
                        Log.i(TAG_NAME, "authList ${tr.message}")
                        authListErrorFlow.update { Event(RequestState.Error(tr.message)) }
                    }
                )
        )
    }

    /**
     * Both clear requests report the same Cleared event, so an observer cannot tell which one
     * finished.
     */
    fun clearPayments() {
        val param = buildBody("payments_clear")
        disposables.add(
            useCase.clearPayments(param)
                .subscribe(
                    {
                        eventLiveData.value = LoginEvent.Cleared
                        Log.i(TAG_NAME, "paymentClear +")
                    },
                    {
                        getEvent().value =
                            LoginEvent.ErrorRes(R.string.error_no_network_or_service_unavailable)
                        Log.i(TAG_NAME, "paymentClear ${it.message}")
                    }
                )
        )
    }

    /**
     * Failures report the fixed network-error string, as clearPayments does.
     */
    fun clearCdr() {
        val param = buildBody("cdr_clear")

        disposables.add(
            useCase.clearCdr(param)
                .subscribe(
                    {
                        eventLiveData.value = LoginEvent.Cleared
                        Log.i(TAG_NAME, "cdrClear +")
                    },
                    {
                        getEvent().value =
                            LoginEvent.ErrorRes(R.string.error_no_network_or_service_unavailable)
                        Log.i(
                            TAG_NAME,
                            "cdrClear ${it.message}"
                        )
                    }
                )
        )
    }

    /**
     * These five are filled by initUuid. Language and device name go into ratesLink, and language
     * also goes into verifyCode.
     */
    val language = MutableLiveData<String>()
    val deviceName = MutableLiveData<String>()
    val networkType = MutableLiveData<String>()
    val ipv4Address = MutableLiveData<String>()
    val ipv6Address = MutableLiveData<String>()

    /** Whether the server lets the balance be shown, from the last balance reply. */
    val isBalanceEnabled = MutableLiveData<Boolean>()

    /** Set once the user answered the phone permissions, so the code screen reads the call. */
    val shouldReadPhoneState = MutableLiveData(false)

    /**
     * Read from the core on every access, so it follows changes to the core's default account.
     */
    val selectedAccount: Account?
        get() = LinphoneApplication.coreContext.core.defaultAccount

    /**
     * False when there is no default account.
     */
    fun isSipRegistered() = selectedAccount?.state == RegistrationState.Ok

    fun isIntroShown() = sharedPrefs.getBoolean("INTRO_SHOWN")

    fun markIntroShown() = sharedPrefs.putBoolean("INTRO_SHOWN", true)

    /** The number picked on a contact: its price comes on the price stream. */
    fun setUsername(username: String) = loadPricePerMin(username)

    /** A callback to the contact's [address]. */
    fun startCallWithAddress(address: Address) = requestCallBack(address.username ?: "")

    /**
     * Forgets the outcome of an earlier verification (its error or sign-up state), before a code
     * is awaited or checked; the verification id the code is checked against stays.
     */
    fun resetVerification() {
        errorLiveData.value = null
        updateState { it.copy(isLoading = false) }
    }

    /**
     * Takes no grant result, so it marks the state as answered whether the permissions were given
     * or refused.
     */
    fun onPhoneStatePermissionResult() {
        shouldReadPhoneState.value = true
    }

    /** The phone's own number is offered while none has been typed. */
    fun phoneNumberHintEnabled(): LiveData<Boolean> = MutableLiveData(state.value.phone.isEmpty())

    /**
     * "rates" is not an onboarding event, so it is reported even after markReLogin.
     */
    fun logRatesClicked() {
        viewModelScope.launch {
            sendAnalyticsEvent("rates")
        }
    }

    /**
     * Dispatches each action. Some branches only send a further action through sendEvent, which
     * comes back through here.
     */
    override suspend fun handleEvent(action: LoginAction) {
        when (action) {
            OnContinue -> {
                logRegContinue()
                TelzAnalytics.SIGN_UP_STARTED.logEvent("PHONE")
                // A frictionless account asks for the permission first, and PermissionsChecked
                // then sends SubmitPhone. A false or not-yet-loaded flag submits at once, so both
                // paths reach register.
                if (frictionlessLiveData.value == true)
                    sendEffect(LoginEffect.RequestPhoneStatePermission)
                else
                    sendEvent(SubmitPhone)
            }

            // Uses the server-form phoneNumber, unlike register, which works from the typed phone.
            OnAuthorize -> authorize(state.value.phoneNumber)

            PermissionsChecked -> sendEvent(SubmitPhone)

            // The number is as the server reads it: the user confirms it before the call.
            ProceedToNext -> sendEffect(LoginEffect.ShowVerifyNumberDialog(state.value.phoneNumber))

            is OnPhoneChanged -> {
                // The typed text is stored before the test-number check, so state holds it even
                // when validation is skipped.
                updateState { it.copy(phone = action.phone) }
                if (handleTestNumber(action.phone)) {
                    return
                }
                // With the flag on, the validator checks the number against the country code; with
                // it off, any non-empty text counts as valid.
                if (TelzFeatureFlag.FEAT_289_AUTH_NUMBER_CLIENT_VALIDATE.isEnabled()) {
                    val phone = state.value.phone
                    val code = state.value.country?.code ?: ""
                    val isValid = phoneNumberValidator.isValid(phone, code)
                    updateState { it.copy(isPhoneValid = isValid) }
                } else {
                    updateState { it.copy(isPhoneValid = action.phone.isNotEmpty()) }
                }
                // A number typed with its calling code ("+44 …") takes that code's country, as a
                // number picked from the phone's hint does, once it is whole: a part such as
                // "+34 61" would leave the keys typed after it in their own form ("612 34 56 78").
                if (action.phone.startsWith("+") && state.value.isPhoneValid) sendEvent(ApplyFullNumber(action.phone))
            }

            // register runs in its own coroutine, so handleEvent returns before validation
            // finishes.
            SubmitPhone -> {
                viewModelScope.launch {
                    register()
                }
            }

            is OnCountrySelected -> updateState { it.copy(country = action.country) }

            is ApplyFullNumber -> {
                // Parsing runs on the IO dispatcher. A number that fails to parse, or has no known
                // region, is ignored and leaves the state unchanged.
                viewModelScope.launch(Dispatchers.IO) {
                    val number = countries.parse(action.number) ?: return@launch
                    // The number's own region: +1 201 … is the US, not the first +1 country listed.
                    val country = countries.of(number) ?: return@launch
                    updateState { it.copy(country = country) }
                    // Only the national digits go back to the field, because the selected country
                    // now carries the calling code.
                    sendEffect(LoginEffect.SetPhoneNumber(number.nationalNumber.toString()))
                }
            }

            is OnCodeChanged -> {
                Log.i("OnCallCodeFieldChanged: ${action.code}")
                // Every change at four characters or more starts a verification, so typing a fifth
                // digit sends a second request.
                if (action.code.length >= 4)
                    verifyCode(action.code)
            }

            else -> {}
        }
    }

    /**
     * Turns loading on, sends the code, and turns loading off once the reply has been handled. An
     * API error is ignored apart from that.
     */
    fun verifyCode(code: String) {
        viewModelScope.launch(Dispatchers.IO) {
            updateState { it.copy(isLoading = true) }
            // Falls back to the typed number with spaces removed when no server-form number exists
            // yet, for example "612 34 56 78" becomes "612345678".
            val phoneNumber = state.value.phoneNumber.ifEmpty {
                state.value.phone.filterNot { it.isWhitespace() }
            }
            // The anonym flag comes from preferences and the language from initUuid's value, which
            // may be null if initUuid has not run.
            authRepository.sendAuthCallResponse(code, phoneNumber, language.value, isAnonym())
                .onSuccess { AuthResponseHandler(this@LoginViewModel)(it as ResultData) }
                .onError { }
                .onFailure { AuthCallErrorHandler(this@LoginViewModel)(it) }

            updateState { it.copy(isLoading = false) }
        }
    }
}
