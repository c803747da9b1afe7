package org.linphone;

/** Whether the app's core is up (created and started). */
public class SessionManager {
    public static boolean isReady() {
        return CoreHolder.getCoreContext() != null && CoreHolder.getCoreContext().isStarted();
    }
}
