package org.linphone.core.tools;

import org.linphone.core.Factory;
import org.linphone.core.LogLevel;

/**
 * Stand-in for the VoIP SDK's logger: joins its arguments into one line and hands it to the
 * factory's logging service, which drops it below the set level and writes it to logcat (tag:
 * the logger domain, "VoIP" unless set) and to the log collection.
 */
public final class Log {

    private Log() {
    }

    private static String join(Object... parts) {
        StringBuilder line = new StringBuilder();
        for (Object part : parts) {
            line.append(part);
        }
        return line.toString();
    }

    public static void d(Object... parts) {
        Factory.instance().getLoggingService().log(LogLevel.Debug, join(parts));
    }

    public static void i(Object... parts) {
        Factory.instance().getLoggingService().log(LogLevel.Message, join(parts));
    }

    public static void w(Object... parts) {
        Factory.instance().getLoggingService().log(LogLevel.Warning, join(parts));
    }

    public static void e(Object... parts) {
        Factory.instance().getLoggingService().log(LogLevel.Error, join(parts));
    }
}
