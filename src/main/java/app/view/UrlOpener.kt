/*
 * Builds a view intent from the parsed URL and starts it as a new task, so a context that is not
 * an activity can launch it.
 */
package app.view

import android.content.Context
import android.content.Intent
import android.net.Uri

object UrlOpener {
    /** Opens [url] in the browser. */
    @JvmStatic
    fun openUrl(context: Context, url: String) =
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
