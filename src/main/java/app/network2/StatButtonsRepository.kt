/*
 * Fetches stat button data for a query string and wraps the reply as an ApiResult. It works like
 * the auth requests: it builds a BodySample, and on the IO dispatcher it either returns a result
 * that ResponseCache holds for the path plus the query or calls ApiManager.statButtons.
 */
package app.network2

import app.network.ApiResult
import app.network.DataResult
import app.network.DataWithCode
import app.network.ErrorResult
import app.network.ResponseCache
import app.device.DeviceInfoRepository2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import org.linphone.core.tools.Log
import org.linphone.usecase.BodySample
import app.api.ApiEndpoint
import app.api.ApiErrorResponse

class StatButtonsRepository(
        private val api: ApiManager,
        private val handlerApi: ResponseCache,
        private val deviceInfoRepository: DeviceInfoRepository2
) {

    suspend fun fetchStatButtons(query: String?): ApiResult {
        val path = ApiEndpoint.STAT_BTNS.path()
        val body = BodySample.create(deviceInfoRepository).copy(
                queryStr = query,
                action = path
        )

        return withContext(Dispatchers.IO) {
            // The path comes first here, the reverse of the auth keys, and a null query adds the
            // text "null".
            val cacheKey = path + query
            // A recent result cached under the same key is returned without calling the server
            if (cacheKey.isNotEmpty()) {
                // The 5000 passed to getCached sets how recent a cached result must be for reuse.
                handlerApi.getCached(cacheKey, 5000L)?.let {
                    Log.i("ApiResult from cache")
                    return@withContext it
                }
            }

            val result = try {
                val apiResult = api.statButtons(deviceInfoRepository.deviceId, body)
                val data = apiResult.body()
                // A successful status with an empty body is treated as an error reply.
                if (apiResult.isSuccessful && data != null) {
                    DataResult(data)
                } else {
                    // A missing or malformed error body makes this step throw, and the catch below
                    // turns that into an ErrorResult.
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

            // Every outcome is stored, including failures, so a failed query is cached like a
            // success.
            handlerApi.putCache(cacheKey, result)
            result
        }
    }
}
