/*
 * Wraps three authentication calls to the server. Each suspend function builds a request body from
 * the device info, then switches to the IO dispatcher, checks the shared ResponseCache, calls
 * ApiManager and stores the outcome. Each outcome becomes one of three ApiResult kinds: DataResult
 * for a successful response with a body, DataWithCode for a server error with its parsed body and
 * HTTP status, or ErrorResult for a thrown exception. The class keeps no state of its own; the
 * cache and its Gson instance belong to the injected ResponseCache.
 */
package app.network2

import app.network.ApiResult
import app.network.DataResult
import app.network.DataWithCode
import app.network.ErrorResult
import app.network.ResponseCache
import app.device.DeviceInfoRepository2
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import org.linphone.core.tools.Log
import org.linphone.usecase.BodySample
import app.api.ApiEndpoint
import app.api.ApiErrorResponse

/**
 * Every call here caches its result under a key built from the phone (and, for the code check,
 * the code), errors included, so repeats inside a call's window skip the server.
 */
class AuthRepository(
    private val api: ApiManager,
    private val handlerApi: ResponseCache,
    val deviceInfoRepository: DeviceInfoRepository2
) {

    suspend fun fetchAuthCall(phone: String?): ApiResult {
        val path = ApiEndpoint.AUTH_CALL.path()
        // The body is built on the caller's dispatcher, before the switch to IO; lang comes from
        // the device and createDate is fixed to "0".
        val body = BodySample.create(deviceInfoRepository).copy(
            action = path,
            phoneStr = phone,
            lang = deviceInfoRepository.lang,
            createDate = "0"
        )

        return withContext(Dispatchers.IO) {
            // Kotlin renders a null phone as "null", so every null-phone call to this endpoint
            // shares one cache entry.
            val cacheKey = phone + path
            // A recent result cached under the same key is returned without calling the server
            if (cacheKey.isNotEmpty()) {
                // 7000 is the longest window of the three methods; a hit returns the stored
                // ApiResult as is, which may be an earlier error.
                handlerApi.getCached(cacheKey, 7000L)?.let {
                    Log.i("ApiResult from cache")
                    return@withContext it
                }
            }

            val result = try {
                val apiResult = api.authCall(deviceInfoRepository.deviceId, body)
                val data = apiResult.body()
                // A successful status with a null body is not treated as data and falls into the
                // error branch.
                if (apiResult.isSuccessful && data != null) {
                    DataResult(data)
                } else {
                    // If the error body is missing or is not valid JSON, an exception is thrown
                    // here and the catches below turn it into an ErrorResult.
                    val error: ApiErrorResponse = handlerApi.gson.fromJson(
                        apiResult.errorBody()?.string(),
                        ApiErrorResponse::class.java
                    )
                    Log.e("ApiResult error:" + apiResult.errorBody())
                    DataWithCode(error, apiResult.code())
                }
            } catch (e: HttpException) {
                Log.e(e)
                ErrorResult(e)
            } catch (e: CancellationException) {
                throw e
            } catch (t: Throwable) {
                Log.e(t)
                ErrorResult(t)
            }

            // Caching runs after every outcome, exceptions included, so a failure is replayed for
            // the rest of the window.
            handlerApi.putCache(cacheKey, result)
            result
        }
    }

    suspend fun sendAuthCallResponse(
        called: String?,
        phone: String?,
        lang: String?,
        anonym: Boolean?
    ): ApiResult {

        // Unlike fetchAuthCall, lang comes from the caller, and the called number and the anonym
        // flag go into the body.
        val body = BodySample.create(deviceInfoRepository).copy(
                action = "auth_call_response",
                phoneStr = phone,
                lang=lang,
                calledNumber = called,
                anonym = anonym
        )

        return withContext(Dispatchers.IO) {
            // Every value of the request goes into the key: only the same code for the same phone,
            // lang and anonym inside the window gets the first result back.
            val cacheKey = phone + called + lang + anonym + "auth_call_response"
            if (cacheKey.isNotEmpty()) {
                // The key ends in a literal, so it is never empty and the cache is always
                // consulted; the window here is 5000.
                handlerApi.getCached(cacheKey, 5000L)?.let {
                    Log.i("ApiResult from cache")
                    return@withContext it
                }
            }

            val result = try {
                val apiResult = api.authCallResponse(deviceInfoRepository.deviceId, body)
                val data = apiResult.body()
                if (apiResult.isSuccessful && data != null) {
                    DataResult(data)
                } else {
                    val error: ApiErrorResponse = handlerApi.gson.fromJson(
                        apiResult.errorBody()?.string(),
                        ApiErrorResponse::class.java
                    )
                    Log.e("ApiResult error:" + apiResult.errorBody())
                    DataWithCode(error, apiResult.code())
                }
            } catch (e: HttpException) {
                Log.e(e)
                ErrorResult(e)
            } catch (t: Throwable) {
                Log.e(t)
                ErrorResult(t)
            }

            handlerApi.putCache(cacheKey, result)
            result
        }
    }

    suspend fun validatePhoneNumber(phone: String?, networkCountry: String?): ApiResult {
        val path = ApiEndpoint.VALIDATE_PHONE_NUMBER.path()
        // lang is not set here, so the body keeps whatever BodySample.create gives it; the network
        // country is added.
        val body = BodySample.create(deviceInfoRepository).copy(
                phoneStr = phone,
                networkCountry = networkCountry,
                action = path
        )

        return withContext(Dispatchers.IO) {
            // networkCountry is left out of the key, so checks of the same phone with different
            // countries inside the window share one result.
            val cacheKey = phone + path
            if (cacheKey.isNotEmpty()) {
                // 2000 is the shortest window of the three.
                handlerApi.getCached(cacheKey, 2000L)?.let {
                    Log.i("ApiResult from cache")
                    return@withContext it
                }
            }

            val result = try {
                val apiResult = api.validatePhoneNumber(deviceInfoRepository.deviceId, body)
                val data = apiResult.body()
                if (apiResult.isSuccessful && data != null) {
                    DataResult(data)
                } else {
                    val error: ApiErrorResponse = handlerApi.gson.fromJson(
                            apiResult.errorBody()?.string(),
                            ApiErrorResponse::class.java
                    )
                    Log.e("ApiResult error:" + apiResult.errorBody())
                    DataWithCode(error, apiResult.code())
                }
            } catch (e: HttpException) {
                Log.e(e)
                ErrorResult(e)
            } catch (t: Throwable) {
                Log.e(t)
                ErrorResult(t)
            }

            handlerApi.putCache(cacheKey, result)
            result
        }
    }
}
