/*
 * Callback contract for reporting an integer progress value and a text message.
 */
package org.linphone.activities;

public interface ActivityCallbacks {

  void onProgress(int i);

  void onMessage(String str);

}
