/*
 * Declares the server API for Retrofit. ApiPaths holds each endpoint path as a compile-time
 * constant, and the two interfaces bind those paths to POST methods that Retrofit turns into HTTP
 * calls at runtime. Every call except sendNonce sends a JSON BodySample and a User-Agent header
 * taken from its first argument. The calls down to setInviteCode, and those in ApiService, return
 * an RxJava3 Single, while the rest of ApiManager are suspend functions to call from a coroutine.
 * Both kinds hand back the raw Response, so the caller reads the status code itself.
 */
package app.network2

import io.reactivex.rxjava3.core.Single
import org.linphone.usecase.BodySample
import org.linphone.usecase.CallBackResult
import org.linphone.usecase.CallRatingResponse
import org.linphone.usecase.GetCurrencyData
import org.linphone.usecase.GetPhonesResult
import org.linphone.usecase.IapInfoListResponse
import org.linphone.usecase.PaymentData
import org.linphone.usecase.PromoCodeResponse
import org.linphone.usecase.PromoCodeSubmitResponse
import org.linphone.usecase.ResultAuth
import org.linphone.usecase.ResultAuthCall
import org.linphone.usecase.ResultBalance
import org.linphone.usecase.ResultConfig
import org.linphone.usecase.ResultData
import org.linphone.usecase.ResultGift
import org.linphone.usecase.ResultPrice
import org.linphone.usecase.ReviewAppResponse
import org.linphone.usecase.SendNonceResponse
import org.linphone.usecase.ValidationPhoneNumberResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The path of every server call, relative to the base address (one path per call, named after the
 * action its body carries). ApiEndpoint takes its action names from here too.
 */
object ApiPaths {
    const val AUTH_FIREBASE = "auth_firebase"
    const val AUTH_LIST = "auth_list"
    const val CALLBACK = "callback"
    const val CALLBACK_KILL = "callback_kill"
    const val CDR_CLEAR = "cdr_clear"
    const val CONFIG = "config"
    const val GET_DISPLAY_CURRENCY = "get_display_currency"
    const val GET_PHONES = "get_phones"
    const val INSTALL = "install"
    const val PAYMENTS_CLEAR = "payments_clear"
    const val PAYMENT_OPTIONS = "payment_options"
    const val PRICE_PER_MIN = "price_per_min"
    const val RATE_APP = "rate_app"
    /**
     * The slash makes this two path segments: under a base path of /api/ the request goes to
     * /api/rating/call.
     */
    const val RATING_CALL = "rating/call"
    const val REFERRER = "referrer"
    const val REMOVE_PHONE = "remove_phone"
    /**
     * The path sent is the string value, not the constant's name, so editing a value here moves
     * every call that uses it to a different endpoint.
     */
    const val SAFETY = "safety_v2"
    const val SET_APP_RATING = "set_app_rating"
    const val SET_RATING = "set_rating"
    const val SET_CALLBACK_NUMBER = "set_callback_number"
    const val SET_DISPLAY_CURRENCY = "set_display_currency"
    const val SET_DISPLAY_NUMBER = "set_display_number"
    const val GET_INVITE_CODE = "get_invite_code"
    const val SET_INVITE_CODE = "set_invite_code"
    const val AUTH_CALL = "auth_call"
    const val AUTH_CALL_RESPONSE = "auth_call_response"
    const val VALIDATE_PHONE_NUMBER = "validate_phone_number"
    const val STAT_BTNS = "stat_btns"
    const val GIFT = "gift"
    const val RUN = "run"
    const val BALANCE = "balance"
    const val IAP_INFO = "iap_info_v2"
    const val IAP_VALIDATE = "iap_validate"
    const val SEND_NONCE = "send_nonce"
}

/**
 * The account calls. The first argument goes out as the User-Agent header; the body is a
 * Gson-serialized [BodySample].
 */
interface ApiManager {
    /**
     * The Single is cold: each subscription sends a fresh POST, and none is sent without one. A
     * non-2xx reply still arrives as a successful Response whose code and errorBody the caller
     * must check. Only network or body-conversion failures reach onError.
     */
    @POST(ApiPaths.AUTH_FIREBASE)
    fun authFirebase(@Header("User-Agent") userAgent: String, @Body body: BodySample): Single<Response<ResultData>>

    @POST(ApiPaths.AUTH_LIST)
    fun authList(@Header("User-Agent") userAgent: String, @Body body: BodySample): Single<Response<ResultAuth>>

    @POST(ApiPaths.CALLBACK)
    fun callback(@Header("User-Agent") userAgent: String, @Body body: BodySample): Single<Response<CallBackResult>>

    @POST(ApiPaths.CALLBACK_KILL)
    fun callbackKill(@Header("User-Agent") userAgent: String, @Body body: BodySample): Single<Response<ResultData>>

    @POST(ApiPaths.CDR_CLEAR)
    fun cdrClear(@Header("User-Agent") userAgent: String, @Body body: BodySample): Single<Response<ResultData>>

    @POST(ApiPaths.CONFIG)
    fun config(@Header("User-Agent") userAgent: String, @Body body: BodySample): Single<Response<ResultConfig>>

    @POST(ApiPaths.GET_DISPLAY_CURRENCY)
    fun getCurrency(@Header("User-Agent") userAgent: String, @Body body: BodySample): Single<Response<GetCurrencyData>>

    @POST(ApiPaths.GET_PHONES)
    fun getPhones(@Header("User-Agent") userAgent: String, @Body body: BodySample): Single<Response<GetPhonesResult>>

    @POST(ApiPaths.INSTALL)
    fun install(@Header("User-Agent") userAgent: String, @Body body: BodySample): Single<Response<ResultData>>

    @POST(ApiPaths.PAYMENTS_CLEAR)
    fun paymentClear(@Header("User-Agent") userAgent: String, @Body body: BodySample): Single<Response<ResultData>>

    @POST(ApiPaths.PAYMENT_OPTIONS)
    fun paymentOptions(@Header("User-Agent") userAgent: String, @Body body: BodySample): Single<Response<PaymentData>>

    @POST(ApiPaths.PRICE_PER_MIN)
    fun pricePerMin(@Header("User-Agent") userAgent: String, @Body body: BodySample): Single<Response<ResultPrice>>

    @POST(ApiPaths.RATE_APP)
    fun rateApp(@Header("User-Agent") userAgent: String, @Body body: BodySample): Single<Response<ReviewAppResponse>>

    @POST(ApiPaths.RATING_CALL)
    fun ratingCall(@Header("User-Agent") userAgent: String, @Body body: BodySample): Single<Response<CallRatingResponse>>

    @POST(ApiPaths.REFERRER)
    fun referrer(@Header("User-Agent") userAgent: String, @Body body: BodySample): Single<Response<ResultData>>

    @POST(ApiPaths.REMOVE_PHONE)
    fun removePhone(@Header("User-Agent") userAgent: String, @Body body: BodySample): Single<Response<ResultData>>

    @POST(ApiPaths.SAFETY)
    fun safety(@Header("User-Agent") userAgent: String, @Body body: BodySample): Single<Response<ResultData>>

    @POST(ApiPaths.SET_APP_RATING)
    fun setAppRating(@Header("User-Agent") userAgent: String, @Body body: BodySample): Single<Response<ResultData>>

    @POST(ApiPaths.SET_RATING)
    fun setCallRating(@Header("User-Agent") userAgent: String, @Body body: BodySample): Single<Response<ResultData>>

    @POST(ApiPaths.SET_CALLBACK_NUMBER)
    fun setCallbackNumber(@Header("User-Agent") userAgent: String, @Body body: BodySample): Single<Response<ResultData>>

    @POST(ApiPaths.SET_DISPLAY_CURRENCY)
    fun setCurrency(@Header("User-Agent") userAgent: String, @Body body: BodySample): Single<Response<ResultData>>

    @POST(ApiPaths.SET_DISPLAY_NUMBER)
    fun setDisplayNumber(@Header("User-Agent") userAgent: String, @Body body: BodySample): Single<Response<ResultData>>

    @POST(ApiPaths.GET_INVITE_CODE)
    fun getInviteCode(@Header("User-Agent") userAgent: String, @Body body: BodySample): Single<Response<PromoCodeResponse>>

    @POST(ApiPaths.SET_INVITE_CODE)
    fun setInviteCode(@Header("User-Agent") userAgent: String, @Body body: BodySample): Single<Response<PromoCodeSubmitResponse>>

    /**
     * The argument is named deviceId, but Retrofit sends it as the User-Agent header all the same.
     * A non-2xx reply returns normally inside the Response, while an I/O failure is thrown into
     * the calling coroutine, so callers need their own try/catch.
     */
    @POST(ApiPaths.AUTH_CALL)
    suspend fun authCall(@Header("User-Agent") deviceId: String, @Body body: BodySample): Response<ResultAuthCall>

    @POST(ApiPaths.AUTH_CALL_RESPONSE)
    suspend fun authCallResponse(@Header("User-Agent") deviceId: String, @Body body: BodySample): Response<ResultData>

    @POST(ApiPaths.VALIDATE_PHONE_NUMBER)
    suspend fun validatePhoneNumber(@Header("User-Agent") deviceId: String, @Body body: BodySample): Response<ValidationPhoneNumberResponse>

    @POST(ApiPaths.STAT_BTNS)
    suspend fun statButtons(@Header("User-Agent") deviceId: String, @Body body: BodySample): Response<ResultData>

    /**
     * Named request, but it posts to the gift path and parses the reply as ResultGift.
     */
    @POST(ApiPaths.GIFT)
    suspend fun request(@Header("User-Agent") deviceId: String, @Body body: BodySample): Response<ResultGift>

    @POST(ApiPaths.RUN)
    suspend fun requestRun(@Header("User-Agent") userAgent: String, @Body body: BodySample): Response<ResultData>

    @POST(ApiPaths.BALANCE)
    suspend fun requestBalance(@Header("User-Agent") userAgent: String, @Body body: BodySample): Response<ResultBalance>
}

/** The payment calls: in-app product list, receipt validation and the card-payment nonce. */
interface ApiService {
    /**
     * Same JSON body and User-Agent header as ApiManager; being a separate interface, it is
     * obtained with its own Retrofit.create call.
     */
    @POST(ApiPaths.IAP_INFO)
    fun getIapInfo(@Header("User-Agent") userAgent: String, @Body body: BodySample): Single<Response<IapInfoListResponse>>

    /**
     * The reply is only a ResultData, so the outcome of validation has to be read from that body
     * and the Response code.
     */
    @POST(ApiPaths.IAP_VALIDATE)
    fun validateIap(@Header("User-Agent") userAgent: String, @Body body: BodySample): Single<Response<ResultData>>

    @FormUrlEncoded
    @POST(ApiPaths.SEND_NONCE)
    fun sendNonce(
        @Header("User-Agent") userAgent: String,
        @Field("uuid") uuid: String,
        @Field("nonce") nonce: String
    ): Single<Response<SendNonceResponse>>
}
