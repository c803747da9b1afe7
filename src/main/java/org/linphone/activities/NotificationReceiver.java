/*
 * Shows the photo reminder notification for every broadcast it receives, without reading anything
 * from the intent.
 */
package org.linphone.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationReceiver extends BroadcastReceiver {

  @Override
  public void onReceive(Context context, Intent intent) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(intent, "intent");
    new PhotoReminderNotifier(context).showNotification();
  }
}
