package org.linphone.core;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

/**
 * Stand-in for the VoIP SDK's logging service: keeps the level below which lines are dropped, the
 * domain used as the logcat tag, whether lines go to logcat, and the folder lines are collected in.
 */
public class LoggingService {
    private volatile LogLevel logLevel = LogLevel.Warning;
    private volatile String domain = "VoIP";
    private volatile boolean logcatEnabled = true;
    private volatile File collectionFile;

    LoggingService() {
    }

    public void setLogLevel(LogLevel level) {
        logLevel = level;
    }

    void setDomain(String domain) {
        this.domain = domain;
    }

    void setLogcatEnabled(boolean enabled) {
        logcatEnabled = enabled;
    }

    void setCollectionFile(File file) {
        collectionFile = file;
    }

    File getCollectionFile() {
        return collectionFile;
    }

    /** Hands one line on to logcat and to the collection file, if its level is kept. */
    public void log(LogLevel level, String line) {
        if (level.compareTo(logLevel) < 0) {
            return;
        }
        if (logcatEnabled) {
            switch (level) {
                case Debug -> android.util.Log.d(domain, line);
                case Message -> android.util.Log.i(domain, line);
                case Warning -> android.util.Log.w(domain, line);
                default -> android.util.Log.e(domain, line);
            }
        }
        File file = collectionFile;
        if (file != null) {
            synchronized (this) {
                try (Writer writer = new FileWriter(file, true)) {
                    writer.write(System.currentTimeMillis() + " " + level + " " + line + "\n");
                } catch (IOException e) {
                    android.util.Log.e(domain, "Can't write log collection: " + e);
                }
            }
        }
    }
}
