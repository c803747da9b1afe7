package org.linphone.mediastream;

/**
 * Stand-in for the VoIP SDK's media logger: joins its arguments into one line and writes it to
 * logcat under the tag given to the constructor, unless the constructor turned logging off.
 */
public final class Log {
    private static volatile String tag = "mediastream";
    private static volatile boolean enabled = true;

    /** Sets the tag of all later lines and whether they are written at all. */
    public Log(String tag, boolean enabled) {
        Log.tag = tag;
        Log.enabled = enabled;
    }

    private static String join(Object... parts) {
        StringBuilder line = new StringBuilder();
        for (Object part : parts) {
            line.append(part);
        }
        return line.toString();
    }

    public static void w(Object... parts) {
        if (enabled) {
            android.util.Log.w(tag, join(parts));
        }
    }

    public static void e(Object... parts) {
        if (enabled) {
            android.util.Log.e(tag, join(parts));
        }
    }
}
