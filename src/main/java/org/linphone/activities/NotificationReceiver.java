package org.linphone.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Every broadcast delivered here shows the photo reminder; the intent's action and extras are
 * never read.
 */
public final class NotificationReceiver extends BroadcastReceiver {

  @Override
  public void onReceive(Context context, Intent intent) {
    tb.m_2.f(context, "context");
    tb.m_2.f(intent, "intent");
    new PhotoReminderNotifier(context).showNotification();
  }
}
