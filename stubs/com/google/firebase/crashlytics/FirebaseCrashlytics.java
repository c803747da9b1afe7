package com.google.firebase.crashlytics;

import android.util.Log;

import com.google.firebase.FirebaseApp;

import java.io.File;
import java.io.IOException;

/**
 * Stand-in for firebase-crashlytics' FirebaseCrashlytics. No crash server is reached: reports, log lines and keys go
 * to the device log. When a FirebaseApp is set up, an uncaught exception leaves a marker file behind, so the next
 * run's didCrashOnPreviousExecution() tells of it (as the real SDK does).
 */
public class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    private static FirebaseCrashlytics instance;

    private final boolean crashedBefore;

    private FirebaseCrashlytics(File marker) {
        crashedBefore = marker != null && marker.delete();
        if (marker != null) {
            Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
                try {
                    marker.createNewFile();
                } catch (IOException ignored) {
                    // the crash is reported on all the same
                }
                Log.e(TAG, "Fatal exception in " + thread.getName(), e);
                if (previous != null) {
                    previous.uncaughtException(thread, e);
                }
            });
        }
    }

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            File marker;
            try {
                marker = new File(FirebaseApp.getInstance().getApplicationContext().getFilesDir(), ".crashlytics-crashed");
            } catch (IllegalStateException noApp) {
                marker = null;
            }
            instance = new FirebaseCrashlytics(marker);
        }
        return instance;
    }

    public boolean didCrashOnPreviousExecution() {
        return crashedBefore;
    }

    public void recordException(Throwable throwable) {
        Log.w(TAG, "Non-fatal exception", throwable);
    }

    public void log(String message) {
        Log.i(TAG, message);
    }

    public void setUserId(String identifier) {
        Log.i(TAG, "user id: " + identifier);
    }

    public void setCustomKey(String key, String value) {
        Log.i(TAG, key + " = " + value);
    }
}
