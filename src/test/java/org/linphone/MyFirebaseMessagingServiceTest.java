/*
 * Drives the app's FirebaseMessagingService directly under Robolectric. A new token must end up in
 * the MyFunctions singleton. An incoming notification message must be posted under id 991 with its
 * title and body, and with a content intent that opens MainActivity with isDeepLink set to open.
 * The service comes from Robolectric's service controller, so onCreate has run before either call.
 */
package org.linphone;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.linphone.activities.main.MainActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Push messages: a new token is kept for the requests, a message is shown as a notification. */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    private final MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();

    @Test
    public void newTokenGoesWithTheRequests() {
        service.onNewToken("token-1");
        assertEquals("token-1", MyFunctions.getInstance().getPushToken());
    }

    @Test
    public void messageOpensTheMainScreenFromItsNotification() {
        // gcm.n.title and gcm.n.body are the keys Firebase uses for a notification's title and
        // body in a message's data.
        Bundle push = new Bundle();
        push.putString("gcm.n.title", "Balance");
        push.putString("gcm.n.body", "Your credit was added");
        service.onMessageReceived(new RemoteMessage(push));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The service must post under id 991; if no notification has that id this is null, and the
        // next line fails.
        Notification notification = shadowOf(manager).getNotification(991);
        assertEquals("Balance", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Your credit was added", notification.extras.getString(Notification.EXTRA_TEXT));
        // getSavedIntent returns the Intent the PendingIntent was built from, so its target and
        // extras can be checked.
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("open", opened.getStringExtra("isDeepLink"));
    }
}
