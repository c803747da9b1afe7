/*
 * Keeps API results in memory by key, each stamped with its store time, and returns one only while
 * it is younger than the age the caller passes; a mutex serialises every read and write.
 */
package app.network

import com.google.gson.Gson
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ResponseCache {
    val gson = Gson()

    private val cache = mutableMapOf<Pair<String, Long>, ApiResult>()
    private val mutex = Mutex()

    suspend fun putCache(key: String, value: ApiResult) = mutex.withLock {
        // One entry per key, so a lookup never finds an older, expired entry first.
        cache.keys.removeAll { it.first == key }
        cache[key to System.currentTimeMillis()] = value
    }

    suspend fun getCached(key: String, maxAgeMillis: Long): ApiResult? = mutex.withLock {
        val entryKey = cache.keys.find { it.first == key }
        if (entryKey != null) {
            // Example: an entry stored at 1000 with maxAgeMillis 500 is removed and null returned
            // at 1600, but still returned at 1500.
            if ((entryKey.second + maxAgeMillis) < System.currentTimeMillis()) {
                cache.remove(entryKey)
                return null
            }

            return cache[entryKey]
        }

        return null
    }
}
