package org.linphone.activities

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.provider.Settings
import com.taltario.R
import org.linphone.MyFirebaseMessagingService
import org.linphone.activities.main.MainActivity

class PhotoReminderNotifier(private val context: Context) {

    companion object

    fun showNotification() {
        val intent = Intent(context, MainActivity::class.java)
        // Needed because the context may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.action = "OPEN_TAB_1"
        intent.putExtra("isDeepLink", "open")

        val pendingIntent = PendingIntent.getActivity(
            context,
            60,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )

        // From Android 8 on, nothing appears unless the channel already exists: the app's own,
        // created here when no push message made it yet. With auto-cancel off, tapping leaves
        // the reminder showing.
        MyFirebaseMessagingService.createNotificationChannel(context)
        val builder = androidx.core.app.NotificationCompat.Builder(context, context.getString(R.string.notification_channel_id))
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle("Reminder")
            .setContentText("Create new photo")
            .setAutoCancel(false)
            .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
            .setContentIntent(pendingIntent) // ao clicar, abre MainActivity
            .build()

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The id is fixed at 0, so each call replaces the previous reminder instead of adding one.
        notificationManager.notify(0, builder)
    }

}
