/*
 * Resolves every shared Uri to a file path concurrently and appends the non-null paths to the
 * caller's results list, in input order because awaitAll returns results in the order of its
 * deferreds.
 */
package org.linphone.activities.main

import android.net.Uri
import android.os.Parcelable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import org.linphone.core.tools.Log
import app.view.FileUtils

internal class CollectMultipleSharedFilesCoroutine(
    private val uris: ArrayList<Parcelable>,
    private val results: ArrayList<String>,
    private val activity: MainActivity
) {
    suspend fun invokeWith(scope: CoroutineScope) {
        val deferreds = ArrayList<Deferred<String?>>()
        for (parcelable in uris) {
            // Each element must be a Uri, because any other Parcelable makes this cast throw
            // ClassCastException.
            val uri = parcelable as Uri
            deferreds.add(scope.async {
                FileUtils.getFilePath(activity, uri)
            })
        }
        // Null paths are still logged but are never added to results.
        for (result in deferreds.awaitAll()) {
            Log.i("[Main Activity] Found file to share: $result")
            result?.let { results.add(it) }
        }
    }
}
