package mvi

import app.network.ApiResult
import app.network.DataResult
import app.network.DataWithCode
import app.network.ErrorResult

/** Runs [block] with the reply body when this is a [DataResult]; returns this for chaining. */
suspend fun ApiResult.onSuccess(block: suspend (Any) -> Unit): ApiResult {
    if (this is DataResult) block(data)
    return this
}

/** Runs [block] when the server answered with an error body ([DataWithCode]). */
suspend fun ApiResult.onError(block: suspend (DataWithCode) -> Unit): ApiResult {
    if (this is DataWithCode) block(this)
    return this
}

/** Runs [block] with the exception when no usable reply came ([ErrorResult]). */
suspend fun ApiResult.onFailure(block: suspend (Throwable) -> Unit): ApiResult {
    if (this is ErrorResult) block(exception)
    return this
}
