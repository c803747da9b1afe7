package com.google.firebase.remoteconfig;

/**
 * Stand-in for firebase-config's FirebaseRemoteConfigSettings: how often a fetch may go to the config server.
 */
public class FirebaseRemoteConfigSettings {
    /**
     * Nothing reads the interval back in this stub, unlike the real class, whose
     * getMinimumFetchIntervalInSeconds returns it.
     */
    private final long minimumFetchIntervalInSeconds;

    private FirebaseRemoteConfigSettings(Builder builder) {
        minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
    }

    public static class Builder {
        private long minimumFetchIntervalInSeconds = 12 * 60 * 60;

        public Builder setMinimumFetchIntervalInSeconds(long duration) {
            if (duration < 0) {
                throw new IllegalArgumentException("Minimum interval between fetches has to be a non-negative number.");
            }
            minimumFetchIntervalInSeconds = duration;
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings(this);
        }
    }
}
