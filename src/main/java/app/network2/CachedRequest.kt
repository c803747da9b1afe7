/*
 * Fetches the gift endpoint's result. It returns the ApiResult cached under the endpoint path when
 * there is one; otherwise it calls the API and caches whatever result it builds. The endpoint path
 * serves both as the cache key and as the action in the request body. The cache lookup, network
 * call and error parsing all run on the IO dispatcher. Every outcome, whether success, HTTP error
 * body or thrown exception, becomes an ApiResult rather than an exception, except coroutine
 * cancellation.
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
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.linphone.core.tools.Log
import org.linphone.usecase.BodySample
import retrofit2.HttpException

/**
 * Requests the gift endpoint, returning the [ApiResult] held in [ResponseCache] when there is one,
 * and stores every newly built result in the cache.
 */
class CachedRequest(
    private val api: ApiManager,
    private val handlerApi: ResponseCache,
    private val deviceInfoRepository: DeviceInfoRepository2
) {

    suspend fun fetchWithCache(): ApiResult {
      val  key = ApiEndpoint.GIFT.path()

        // The body is built from device info, with its action set to the same endpoint path that
        // is used as the cache key.
        val bodySample = BodySample.create(
           deviceInfoRepository
        ).copy(action = key)

        // An empty key skips the cache lookup, so the API is called every time, but the result is
        // still stored under that key below.
        val result = withContext(Dispatchers.IO) {
            //Query to cache by key
          val cached = if (key.isNotEmpty()) handlerApi.getCached(key, 5000L) else null
            //if key in cache do not call api just return cached ApiResult, else do api call

            if (cached != null) {
                Log.i("ApiResult from cache")
                cached
            } else {
                val apiResponse = try {
                    val response = api.request(
                        deviceInfoRepository.deviceId,
                        bodySample
                    )
                    val successBody = response.body()
                    if (response.isSuccessful && successBody != null) {
                        DataResult(successBody)
                    } else {
                        val error = handlerApi.gson.fromJson(response.errorBody()?.string().toString(), ApiErrorResponse::class.java)
                        Log.e("ApiResult error:${response.errorBody()}")
                        DataWithCode(error, response.code())
                    }
                } catch (e: HttpException) {
                    Log.e(e)
                    ErrorResult(e)
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so the caller's coroutine actually cancels, instead
                    // of being wrapped as an ErrorResult and cached.
                    throw e
                } catch (throwable: Throwable) {
                    Log.e(throwable)
                    ErrorResult(throwable)
                }
                // Failures are cached as well as successes, so later calls can get an error result
                // back from the cache.
                handlerApi.putCache(key, apiResponse)
                apiResponse
            }
        }

        return result
    }
}
