package mvi

import app.network.ApiResult
import app.network.DataResult
import app.network.DataWithCode
import app.network.ErrorResult

// Chained handling of a coroutine server call's result: each block runs only for its kind.

/** The reply's body. */
inline fun ApiResult.onSuccess(action: (Any) -> Unit): ApiResult {
    if (this is DataResult) action(data)
    return this
}

/** An error reply: its parsed body and HTTP code. */
inline fun ApiResult.onError(action: (DataWithCode) -> Unit): ApiResult {
    if (this is DataWithCode) action(this)
    return this
}

/** No usable reply. */
inline fun ApiResult.onFailure(action: (Throwable) -> Unit): ApiResult {
    if (this is ErrorResult) action(exception)
    return this
}
