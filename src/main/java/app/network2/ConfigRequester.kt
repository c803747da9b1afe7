/*
 * Builds a request body from device data and stored preferences, posts it to the run endpoint, and
 * wraps the outcome as an ApiResult. ResponseCache sits on both sides of the request, keyed by the
 * endpoint path. It is read before the request and written with every outcome afterwards, so calls
 * close together share one result. All network and parsing work runs on the IO dispatcher while
 * the caller suspends.
 */
package app.network2

import app.api.ApiEndpoint
import app.api.ApiErrorResponse
import app.device.DeviceInfoRepository2
import app.network.ApiResult
import app.network.DataResult
import app.network.DataWithCode
import app.network.ErrorResult
import app.network.ResponseCache
import app.module.Preferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.linphone.core.tools.Log
import org.linphone.usecase.BodySample
import retrofit2.HttpException

class ConfigRequester(
    private val api: ApiManager,
    private val handlerApi: ResponseCache,
    private val deviceInfoRepository: DeviceInfoRepository2,
    private val prefs: Preferences
) {
    suspend fun sendRunRequest(): ApiResult {
        val action = ApiEndpoint.RUN.path()

        // create fills the base fields from the device repository; copy below replaces only the
        // named fields and leaves the rest as created.
        val sample = BodySample.create(deviceInfoRepository)

        // roaming, carrier and vpn are fixed values, not read from the device.
        val body = sample.copy(
            action = action,
            lang = deviceInfoRepository.lang,
            ipv4Address = deviceInfoRepository.ipv4Address(),
            ipv6Address = deviceInfoRepository.ipv6Address(),
            deviceName = deviceInfoRepository.deviceName,
            networkType = deviceInfoRepository.networkType(),
            networkCountry = deviceInfoRepository.networkCountryCode(),
            simCountry = deviceInfoRepository.simCountry(),
            roaming = "no",
            carrier = "",
            pushToken = prefs.getString("fcmToken"),
            vpn = "no"
        )

        // The cache lookup, the request and the error-body parsing all run on the IO pool; the
        // suspended caller resumes with whatever this block returns.
        return withContext(Dispatchers.IO) {
            // A cached result younger than 5000 ms is returned without a request
            val cacheApiResult = if (action.isNotEmpty()) handlerApi.getCached(action, 5000L) else null

            if (cacheApiResult != null) {
                Log.i("ApiResult from cache")
                return@withContext cacheApiResult
            }

            try {
                val result = api.requestRun(deviceInfoRepository.userAgent(), body)
                // Success needs both a 2xx code and a non-null body. A 2xx with an empty body goes
                // to the else branch and is reported as DataWithCode with that 2xx code.
                if (result.isSuccessful && result.body() != null) {
                    DataResult(result.body()!!)
                } else {
                    val errorResponse = handlerApi.gson.fromJson(
                        result.errorBody()?.string().toString(), ApiErrorResponse::class.java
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
                // Every branch result, error or not, is cached under action. The cache is written
                // even when action is empty and the lookup was skipped.
                handlerApi.putCache(action, it)
            }
        }
    }
}
