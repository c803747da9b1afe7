package app.api

/**
 * The error body of a non-2xx reply, as the coroutine repositories parse it into DataWithCode.
 */
data class ApiErrorResponse(val status: String?, val message: String?)
