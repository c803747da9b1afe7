/*
 * Wraps the payment endpoints in two styles. getBalance is a coroutine that checks a ResponseCache
 * before the request and stores every outcome after it. The other three calls return RxJava chains
 * that follow one pattern. Each runs the request off the main thread, then a private Function
 * object turns a failed Response into an error, and another casts the body to its type. Results
 * are delivered on the main thread, and any error goes to NetworkErrorChecker under a
 * call-specific tag. The checker and extractor objects hold no state; only ValidateErrorFallback
 * keeps a reference, to this repository.
 */
package app.network2

import app.api.ApiEndpoint
import app.api.ApiErrorResponse
import app.device.DeviceInfoRepository2
import app.network.ApiResult
import app.network.DataResult
import app.network.DataWithCode
import app.network.ErrorResult
import app.network.NetworkErrorChecker
import app.network.ResponseCache
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.linphone.core.tools.Log
import org.linphone.usecase.BodySample
import org.linphone.usecase.IapInfoListResponse
import org.linphone.usecase.ResultData
import org.linphone.usecase.SendNonceResponse
import retrofit2.HttpException
import retrofit2.Response

class PaymentRepository(
    private val apiPayment: ApiService,
    private val deviceInfoRepository: DeviceInfoRepository2,
    private val api: ApiManager,
    private val handlerApi: ResponseCache,
    private val legacyHandlerApi: NetworkErrorChecker
) {
    suspend fun getBalance(): ApiResult {
        val action = ApiEndpoint.BALANCE.path()

        // The balance request body is the base sample with only action replaced.
        val sample = BodySample.create(deviceInfoRepository).copy(action = action)

        return withContext(Dispatchers.IO) {
            // A cached result younger than 5000 ms is returned without a request
            val cacheApiResult =
                if (action.isNotEmpty()) handlerApi.getCached(action, 5000L) else null

            if (cacheApiResult != null) {
                Log.i("ApiResult from cache")
                return@withContext cacheApiResult
            }

            try {
                val result = api.requestBalance(deviceInfoRepository.userAgent(), sample)
                if (result.isSuccessful && result.body() != null) {
                    DataResult(result.body()!!)
                } else {
                    val errorResponse = handlerApi.gson.fromJson(
                        result.errorBody()?.string().toString(),
                        ApiErrorResponse::class.java
                    )
                    Log.e("ApiResult error:${result.errorBody()}")
                    DataWithCode(errorResponse, result.code())
                }
            } catch (httpException: HttpException) {
                Log.e(httpException)
                ErrorResult(httpException)
            } catch (e: Throwable) {
                Log.e(e)
                ErrorResult(e)
            }.also {
                handlerApi.putCache(action, it)
            }
        }
    }

    fun getIapInfo(countryCode: String): Single<IapInfoListResponse> {

        // The action name, the caller's country code and the JVM default locale string, such as
        // en_US, are sent with the device fields.
        val sample = BodySample.create(deviceInfoRepository).copy(
            action = "iap_info_v2",
            countryCode = countryCode,
            locale = Locale.getDefault().toString()
        )

        // The user agent here is a fixed literal rather than deviceInfoRepository.userAgent(). The
        // check runs before the map, so IapInfoExtractor only sees responses that passed. The
        // error handler comes after observeOn, so it runs on the main thread.
        return apiPayment.getIapInfo(
            userAgent = "Voxa-Android/17.5.22",
            body = sample
        )
            .subscribeOn(Schedulers.newThread())
            .flatMap(IapInfoResponseChecker)
            .map(IapInfoExtractor)
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext {
                // Errors from the request, the status check or the cast are all replaced by the
                // Single that checkSingle returns for this tag.
                legacyHandlerApi.checkSingle("getIapInfoNew", it)
            }

    }


    fun validateIapReceipt(receiptData: String): Completable {

        val sample = BodySample.create(deviceInfoRepository).copy(
            action = "iap_validate",
            receiptData = receiptData,
        )

        // flatMapCompletable drops the response body, so subscribers learn only whether the
        // receipt passed the status check.
        return apiPayment.validateIap(
            userAgent = "Voxa-Android/17.5.22",
            body = sample
        )
            .subscribeOn(Schedulers.newThread())
            .flatMapCompletable(ValidateResultChecker)
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext {
                // If the Completable from checkCompletable itself fails, ValidateErrorFallback
                // passes that new error to checkCompletable once more with the same tag. An error
                // from that second call reaches the subscriber.
                legacyHandlerApi.checkCompletable("iapValidate", it)
                    .onErrorResumeNext(ValidateErrorFallback(this))
            }
    }

    fun sendNonce(uuid: String, nonce: String): Single<SendNonceResponse> {

        // Sends uuid and nonce directly, without a BodySample, and subscribes on the io scheduler
        // instead of a new thread.
        return apiPayment.sendNonce(
            userAgent = "Voxa-Android/17.5.22",
            uuid = uuid,
            nonce = nonce
        )
            .subscribeOn(Schedulers.io())
            .flatMap(NonceResponseChecker)
            .map(NonceExtractor)
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext {
                legacyHandlerApi.checkSingle("sendNonce", it)
            }

    }

    /**
     * A response passes only if it is 2xx, has a body, and that body is an IapInfoListResponse
     * whose status is exactly "ok". Otherwise the error message is the body's reason. A 500 with
     * no body gives "something went wrong".
     */
    private object IapInfoResponseChecker :
        Function<Response<*>, SingleSource<Response<*>>> {
        override fun apply(it: Response<*>): SingleSource<Response<*>> {
            return if (it.isSuccessful && it.body() != null &&
                (it.body() as? IapInfoListResponse)?.status == "ok"
            ) {
                Single.just(it)
            } else {
                val errorMessage = (it.body() as? IapInfoListResponse)?.reason?.toString()
                    ?: "something went wrong"
                Single.error(Throwable(errorMessage))
            }
        }
    }

    private object IapInfoExtractor :
        Function<Response<*>, IapInfoListResponse> {
        /**
         * The non-null assertion and cast depend on IapInfoResponseChecker having passed only
         * responses that carry an IapInfoListResponse body.
         */
        override fun apply(it: Response<*>): IapInfoListResponse {
            return it.body()!! as IapInfoListResponse
        }
    }

    private object ValidateResultChecker : Function<Response<*>, CompletableSource> {
        override fun apply(response: Response<*>): CompletableSource {
            return if (response.isSuccessful && response.body() != null &&
                (response.body() as? ResultData)?.status == "ok"
            ) {
                Completable.complete()
            } else {
                // The failure message is the status string itself, so a body with status "failed"
                // yields Throwable("failed").
                val errorMessage = (response.body() as? ResultData)?.status ?: "something went wrong"
                Completable.error(Throwable(errorMessage))
            }
        }
    }

    /**
     * This is a class rather than an object because it needs a repository instance to reach the
     * private legacyHandlerApi.
     */
    private class ValidateErrorFallback(
        private val paymentRepository: PaymentRepository
    ) : Function<Throwable, CompletableSource> {
        override fun apply(it: Throwable): CompletableSource {
            return paymentRepository.legacyHandlerApi.checkCompletable("iapValidate", it)
        }
    }

    private object NonceResponseChecker :
        Function<Response<*>, SingleSource<Response<*>>> {
        /**
         * Every response is logged, and only the HTTP result and body presence are checked, with
         * no status field. If the body is not a SendNonceResponse, the message falls back to the
         * default text.
         */
        override fun apply(it: Response<*>): SingleSource<Response<*>> {
            Log.e("BraintreeHelper ", it.toString())
            return if (it.isSuccessful && it.body() != null) {
                Single.just(it)
            } else {
                val errorMessage =
                    (it.body() as? SendNonceResponse)?.toString() ?: "something went wrong"
                Single.error(Throwable(errorMessage))
            }
        }
    }

    private object NonceExtractor :
        Function<Response<*>, SendNonceResponse> {
        override fun apply(it: Response<*>): SendNonceResponse {
            // Relies on NonceResponseChecker having let through only responses with a non-null
            // body. A body of another type would throw ClassCastException here.
            return it.body()!! as SendNonceResponse
        }
    }

}
