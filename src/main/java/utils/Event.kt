package utils

/**
 * A value handed to observers once: the first [consume] runs its block, later ones do nothing,
 * so a LiveData that re-delivers its last value does not repeat the action.
 */
class Event<out T>(private val content: T) {
    private var consumed = false

    fun consume(block: (T) -> Unit) {
        if (consumed) return
        consumed = true
        block(content)
    }
}
