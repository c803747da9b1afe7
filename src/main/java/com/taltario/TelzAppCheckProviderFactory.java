/*
 * Chooses the Firebase App Check provider factory from the appcheck_debug_provider boolean
 * resource. When the flag is true, the token in the appcheck_debug_token string resource is first
 * stored as the debug secret for the default FirebaseApp, and then the debug factory is returned.
 * Otherwise the Play Integrity factory is returned. The class is used through its INSTANCE
 * singleton.
 */
package com.taltario;

import com.google.firebase.appcheck.debug.DebugAppCheckProviderFactory;

import android.content.Context;

import java.util.UUID;

import org.linphone.core.tools.Log;

import com.google.firebase.FirebaseApp;

import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.appcheck.AppCheckProviderFactory;

import com.google.firebase.appcheck.debug.internal.StorageHelper;

import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory;

/**
 * Utility to initialize Firebase App Check.
 *
 * DebugAppCheckProviderFactory is used when the appcheck_debug_provider resource is set.
 *
 */
public final class TelzAppCheckProviderFactory {
    public final AppCheckProviderFactory getAppCheckProviderFactory(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        boolean bool = context.getResources().getBoolean(R.bool.appcheck_debug_provider);
        if (bool) {
            // debugging mode
            Log.i("[APPCHECK] Initializing DEBUG AppCheckProviderFactory");
            // The token is stored before the debug factory is returned; an invalid token is only
            // logged, and the debug factory is still returned.
            storeDebugToken(context);
            return DebugAppCheckProviderFactory.getInstance();
        } else {
            // production mode
            Log.i("[APPCHECK] Initializing Production AppCheckProviderFactory");
            return PlayIntegrityAppCheckProviderFactory.getInstance();
        }
    }

    private TelzAppCheckProviderFactory() {
        // singleton utility class
    }

    public static final TelzAppCheckProviderFactory INSTANCE = new TelzAppCheckProviderFactory();

    private final void storeDebugToken(Context context) {
        String token = context.getResources().getString(R.string.appcheck_debug_token);
        try {
            // fromString rejects text that is not a UUID with IllegalArgumentException, the only
            // exception caught here.
            UUID uuid = UUID.fromString(token);
            // The storage key comes from the default FirebaseApp, so that app must be initialized
            // before this runs, or getInstance throws.
            StorageHelper store = new StorageHelper(
                FirebaseApp.getInstance().getApplicationContext(),
                FirebaseApp.getInstance().getPersistenceKey()
            );
            store.storeDebugSecret(uuid.toString());
            Log.i("[APPCHECK] Stored static token: " + token);
        } catch (IllegalArgumentException e) {
            Log.w("[APPCHECK] Invalid debug token: " + token);
        }
    }
}
