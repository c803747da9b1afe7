package org.linphone.activities

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.linphone.Device
import org.linphone.activities.main.MainActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The photo reminder: a broadcast to the manifest's NotificationReceiver, as the system delivers it. */
@RunWith(RobolectricTestRunner::class)
class NotificationReceiverTest {
    @Test
    fun reminderBroadcastPostsItsNotificationOnAnExistingChannel() {
        val app = RuntimeEnvironment.getApplication()
        app.sendBroadcast(Intent().setClassName(app, NotificationReceiver::class.java.name))
        Device.idle()

        val manager = app.getSystemService(NotificationManager::class.java)
        val reminder = shadowOf(manager).getNotification(0)
        assertEquals("Create new photo", reminder.extras.getString(Notification.EXTRA_TEXT))
        assertNotNull("channel " + reminder.channelId, manager.getNotificationChannel(reminder.channelId))
        val opened = shadowOf(reminder.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opened.component!!.className)
        assertEquals("OPEN_TAB_1", opened.action)
    }
}
