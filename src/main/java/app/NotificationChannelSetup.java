package app;

/**
 * Called before the first NotificationChannel use, on API 26 and later only, where that class
 * exists; nothing needs setting up for it.
 */
public final class NotificationChannelSetup {
    private NotificationChannelSetup() {
    }

    public static void ensure() {
    }
}
