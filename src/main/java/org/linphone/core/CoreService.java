package org.linphone.core;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The app's service that keeps the process (and so the core) alive; the running instance is known
 * so that CoreContext.Companion.stopService() can stop it.
 */
public class CoreService extends Service {
  static CoreService running;

  @Override
  public void onCreate() {
    super.onCreate();
    running = this;
  }

  @Override
  public void onDestroy() {
    if (running == this) {
      running = null;
    }
    super.onDestroy();
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}
