package app.module

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper (Rx replies, view-model coroutines, the core's iteration) until [done] holds. */
fun idleUntil(what: String, done: () -> Boolean) {
    val end = System.currentTimeMillis() + 15_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
        Thread.sleep(5)
    }
}
