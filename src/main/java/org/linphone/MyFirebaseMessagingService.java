/*
 * Handles Firebase Cloud Messaging callbacks. It creates the app's notification channel when the
 * service starts, turns each incoming message into a system notification that opens MainActivity,
 * and stores each new registration token in the default shared preferences under "fcmToken".
 * onCreate registers the channel before any message arrives. onMessageReceived then runs
 * createNotification and showNotification, which post every notification under the same id 991.
 */
package org.linphone;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.preference.PreferenceManager;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableKt;
import androidx.core.graphics.drawable.IconCompat;

import app.NotificationChannelSetup;

import channels.NotificationChannelFactory;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.taltario.R;

import org.linphone.activities.main.MainActivity;
import org.linphone.core.tools.Log;

import app.module.Preferences;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class MyFirebaseMessagingService extends FirebaseMessagingService {

  /**
   * Log tag for every message from this service: the class's simple name, read through Kotlin
   * reflection.
   */
  private final String tag = Reflection.getOrCreateKotlinClass(
      MyFirebaseMessagingService.class).getSimpleName();

  private final Notification createNotification(RemoteMessage remoteMessage) {
    Log.d(this.tag, "remoteMessage: " + remoteMessage);

    RemoteMessage.Notification notification = remoteMessage.getNotification();
    // A message without a notification payload, such as a data-only push, or one missing a title
    // or body, falls back to "Default Title" and "Default Message", so the notification always has
    // text.
    String title = notification != null ? notification.getTitle() : null;
    if (title == null) {
      title = "Default Title";
    }
    RemoteMessage.Notification notification2 = remoteMessage.getNotification();
    String body = notification2 != null ? notification2.getBody() : null;
    if (body == null) {
      body = "Default Message";
    }

    Intent intent = new Intent(this, MainActivity.class);
    // MainActivity can read the "isDeepLink" extra with value "open" to tell a launch from this
    // notification apart from a normal one.
    intent.putExtra("isDeepLink", "open");
    intent.setFlags(268435456);
    // The request code 991 matches the id showNotification posts under.
    PendingIntent pendingIntent =
        PendingIntent.getActivity(this, 991, intent, 335544320);
    Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.ic_launcher);
    // The launcher icon becomes the large icon, rendered at its intrinsic size. If the drawable
    // cannot be loaded, bitmap is null and no large icon is set.
    Bitmap bitmap = drawable != null ? DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null) : null;

    IconCompat iconCompat = IconCompat.createWithResource(this, R.drawable.ic_notify);
    Intrinsics.checkNotNullExpressionValue(iconCompat, "createWithResource(this, R.drawable.ic_notify)");

    // The channel id must equal the one registered in createNotificationChannel, or Android 8.0
    // and later will not display the notification. Auto-cancel removes it once it is tapped.
    NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, getString(R.string.notification_channel_id))
        .setContentTitle(title).setContentText(body).setPriority(0).setSmallIcon(iconCompat)
        .setLargeIcon(bitmap).setContentIntent(pendingIntent).setAutoCancel(true).setColor(ContextCompat.getColor(this, R.color.primary_color));
    Intrinsics.checkNotNullExpressionValue(notificationBuilder,
        "Builder(this, getString(…, R.color.primary_color))");
    Notification build = notificationBuilder.build();
    Intrinsics.checkNotNullExpressionValue(build, "notificationBuilder.build()");
    return build;
  }

  /** The app's one notification channel (R.string.notification_channel_id), which its notifications go to. */
  public static void createNotificationChannel(Context context) {
    // Notification channels exist only from API 26, so older versions skip this block and use the
    // builder's own settings.
    if (Build.VERSION.SDK_INT >= 26) {
      NotificationChannelSetup.ensure();
      NotificationChannel notificationChannel = NotificationChannelFactory.create(
          context.getString(R.string.notification_channel_id),
          "my app service notification", 2);
      notificationChannel.setDescription("my app service notification");
      notificationChannel.setLightColor(context.getColor(R.color.primary_color));
      notificationChannel.enableLights(true);
      NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
      Intrinsics.checkNotNullExpressionValue(notificationManager, "from(this)");
      // Registering a channel that already exists does not create a duplicate, so calling this on
      // every service start is harmless.
      notificationManager.createNotificationChannel(notificationChannel);
    }
  }

  private final void showNotification(Notification notification) {
    NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
    // Because the id is fixed, each new message replaces the notification currently shown instead
    // of adding another one.
    notificationManager.notify(991, notification);
  }

  @Override
  public void onCreate() {
    super.onCreate();
    Log.d(this.tag, "Firebase created is Foreground");
    // The channel is created here so it exists before the first message is posted to it.
    createNotificationChannel(this);
  }

  @Override
  public void onMessageReceived(RemoteMessage remoteMessage) {
    Intrinsics.checkNotNullParameter(remoteMessage, "remoteMessage");
    super.onMessageReceived(remoteMessage);

    String str = this.tag;
    Object[] objArr = new Object[2];
    objArr[0] = str;
    RemoteMessage.Notification notification = remoteMessage.getNotification();
    String title = notification != null ? notification.getTitle() : null;
    RemoteMessage.Notification notification2 = remoteMessage.getNotification();
    // Title and body are read again here only for logging and print as "null" when absent. The
    // displayed text uses the defaults instead.
    objArr[1] = "onMessageReceived " + title + "\n" + (notification2 != null ? notification2.getBody() : null);
    Log.i(objArr);
    Notification createNotification = createNotification(remoteMessage);
    showNotification(createNotification);
  }

  @Override
  public void onNewToken(String token) {
    Intrinsics.checkNotNullParameter(token, "token");
    super.onNewToken(token);

    Log.i(this.tag, "fcmToken received");

    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
    Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getDefaultSharedPreferences(this)");
    Preferences prefs = new Preferences(sharedPreferences);
    // Every refreshed token is written under the same "fcmToken" key, where other code can read
    // the latest value.
    prefs.putString("fcmToken", token);
  }
}
