/*
 * Names remote-controlled feature switches and reads each one as a boolean from Firebase Remote
 * Config. isEnabled delegates to the Config singleton, which uses the constant's name as the key,
 * for example "TEST_PHONE_NUMBERS_CHECKER_ON". setFirebaseRemoteConfig must be called before any
 * flag is checked, because the getter throws while the shared static field is null.
 */
package com.taltario;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.jvm.internal.Intrinsics;

public enum TelzFeatureFlag  {
    FEAT_292_FIX_ADDRESS_DOMAIN,
    FEAT_289_AUTH_NUMBER_CLIENT_VALIDATE,
    TEST_PHONE_NUMBERS_CHECKER_ON;

    public final boolean isEnabled() {
        return Config.INSTANCE.isEnabled(this);
    }

    static public final class Config {
        public final FirebaseRemoteConfig getFirebaseRemoteConfig() {
            if (Config.firebaseRemoteConfig != null)
                return Config.firebaseRemoteConfig;
            else
                Intrinsics.throwUninitializedPropertyAccessException("firebaseRemoteConfig");
            return (FirebaseRemoteConfig)null;
        }

        public final void setFirebaseRemoteConfig(FirebaseRemoteConfig firebaseRemoteConfig) {
            Intrinsics.checkNotNullParameter(firebaseRemoteConfig, "<set-?>");
            Config.firebaseRemoteConfig = firebaseRemoteConfig;
        }

        public final boolean isEnabled(TelzFeatureFlag flag) {
            Intrinsics.checkNotNullParameter(flag, "flag");
            // The key is the enum's name from toString, so renaming a constant changes the Remote
            // Config key it reads.
            return this.getFirebaseRemoteConfig().getBoolean(flag.toString());
        }

        private Config() {
        }

        public static final Config INSTANCE;

        public static FirebaseRemoteConfig firebaseRemoteConfig;

        static {
            Config config = new Config();
            INSTANCE = config;
        }
    }
}
