/*
 * Checks ResponseCache's age-based lookups. getCached takes a key and a maximum age in
 * milliseconds, and returns the stored result only while it is younger than that age.
 */
package app.network

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

/** Results are served from the cache until they are older than the caller's window. */
class ResponseCacheTest {
    private val cache = ResponseCache()

    @Test
    fun entryExpiresAfterTheWindow() = runBlocking {
        val result = ErrorResult(Throwable("offline"))
        cache.putCache("balance", result)
        assertSame(result, cache.getCached("balance", 5_000L))
        assertNull(cache.getCached("gift", 5_000L))
        Thread.sleep(30)
        // After the 30 ms sleep the entry is older than 10 ms, so the lookup misses.
        assertNull(cache.getCached("balance", 10L))
        // A 5,000 ms window now misses too, although it hit before the sleep, so the expired
        // lookup removed the entry.
        assertNull(cache.getCached("balance", 5_000L))
    }

    @Test
    fun newerEntryReplacesTheOlderOne() = runBlocking {
        cache.putCache("run", ErrorResult(Throwable("old")))
        Thread.sleep(30)
        val fresh = ErrorResult(Throwable("new"))
        cache.putCache("run", fresh)
        // Only the entry written after the 30 ms sleep can be under 20 ms old, so the second put
        // replaced both the value and its time.
        assertSame(fresh, cache.getCached("run", 20L))
    }
}
