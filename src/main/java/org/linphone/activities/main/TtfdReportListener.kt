/*
 * Reports the activity as fully drawn the first time the watched view attaches to a window, and
 * logs the report.
 */
package org.linphone.activities.main

import android.view.View
import org.linphone.core.tools.Log

class TtfdReportListener(
    private val attachedView: View,
    private val activity: MainActivity
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {
       // The listener removes itself before reporting, so later reattachments never report again.
       attachedView.removeOnAttachStateChangeListener(this)
        Log.i("[Main Activity] Report UI has been fully drawn (TTFD)")
        try {
            activity.reportFullyDrawn()
        } catch (e: SecurityException) {
            val msg = "[Main Activity] Security exception when doing reportFullyDrawn(): $e"
            Log.e(msg)
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
    }
}
