package loginevents

/** How a login request went: still running, or failed with the server's message. */
sealed class RequestState {
    object Loading : RequestState()
    data class Error(val message: String?) : RequestState()
}
