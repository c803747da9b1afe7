/*
 * Resolves one shared Uri to a file path in an async child of the given scope, then appends the
 * path to the list and logs it.
 */
package org.linphone.activities.main

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import org.linphone.core.tools.Log
import app.view.FileUtils

internal class CollectSingleSharedFileCoroutine(
    private val list: ArrayList<String>,
    private val activity: MainActivity,
    private val uri: Uri
) {
    suspend fun invokeWith(scope: CoroutineScope) {
        val deferred = scope.async {
            FileUtils.getFilePath(activity, uri)
        }
        // A null path leaves the list untouched and logs nothing.
        deferred.await()?.let { path ->
            list.add(path)
            Log.i("[Main Activity] Found single file to share: $path")
        }
    }
}
