package app.network

/**
 * Outcome of a coroutine server call: [DataResult] (a 2xx reply with a body), [DataWithCode] (the
 * parsed error body and the HTTP code) or [ErrorResult] (no usable reply).
 */
interface ApiResult
