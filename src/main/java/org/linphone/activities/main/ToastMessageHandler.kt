/*
 * Forwards each message string to the activity's showToast.
 */
package org.linphone.activities.main

import kotlin.jvm.internal.Lambda

internal class ToastMessageHandler(
    private val activity: MainActivity
) : Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(message: String) {
        activity.showToast(message)
    }
}
