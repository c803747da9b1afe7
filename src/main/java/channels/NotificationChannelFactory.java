/*
 * Wraps the platform NotificationChannel constructor in one static call that passes the id, name
 * and importance through unchanged.
 */
package channels;

import android.app.NotificationChannel;

/** Notification channels (API 26 and later). */
public final class NotificationChannelFactory {
    /**
     * Private, so the class is used only through its static method.
     */
    private NotificationChannelFactory() {
    }

    public static NotificationChannel create(String id, String name, int importance) {
        return new NotificationChannel(id, name, importance);
    }
}
