package com.google.firebase.appcheck.debug.internal;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for firebase-appcheck-debug's StorageHelper: keeps the debug secret of one Firebase app in its own
 * preferences file.
 */
public class StorageHelper {
    private static final String PREFS_TEMPLATE = "com.google.firebase.appcheck.debug.store.%s";
    private static final String DEBUG_SECRET_KEY = "com.google.firebase.appcheck.debug.DEBUG_SECRET";

    private final SharedPreferences prefs;

    public StorageHelper(Context context, String persistenceKey) {
        prefs = context.getSharedPreferences(String.format(PREFS_TEMPLATE, persistenceKey), Context.MODE_PRIVATE);
    }

    public void storeDebugSecret(String debugSecret) {
        prefs.edit().putString(DEBUG_SECRET_KEY, debugSecret).apply();
    }
}
