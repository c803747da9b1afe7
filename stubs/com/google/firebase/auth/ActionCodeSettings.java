package com.google.firebase.auth;

/**
 * Stand-in for firebase-auth's ActionCodeSettings: where an email sign-in link leads and which apps may open it.
 */
public class ActionCodeSettings {
    /**
     * Only handleCodeInApp can be read back in this stub; the real class also has getters for the
     * URL, the iOS bundle id and the Android package, install flag and minimum version.
     */
    private final String url;
    private final boolean handleCodeInApp;
    private final String iosBundleId;
    private final String androidPackageName;
    private final boolean androidInstallApp;
    private final String androidMinimumVersion;

    private ActionCodeSettings(Builder b) {
        url = b.url;
        handleCodeInApp = b.handleCodeInApp;
        iosBundleId = b.iosBundleId;
        androidPackageName = b.androidPackageName;
        androidInstallApp = b.androidInstallApp;
        androidMinimumVersion = b.androidMinimumVersion;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /** Read by firebase-ui-auth's EmailBuilder. */
    public boolean canHandleCodeInApp() {
        return handleCodeInApp;
    }

    public static class Builder {
        private String url;
        private boolean handleCodeInApp;
        private String iosBundleId;
        private String androidPackageName;
        private boolean androidInstallApp;
        private String androidMinimumVersion;

        Builder() {
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setHandleCodeInApp(boolean status) {
            this.handleCodeInApp = status;
            return this;
        }

        public Builder setIOSBundleId(String iOSBundleId) {
            this.iosBundleId = iOSBundleId;
            return this;
        }

        public Builder setAndroidPackageName(String androidPackageName, boolean installIfNotAvailable,
                String minimumVersion) {
            this.androidPackageName = androidPackageName;
            this.androidInstallApp = installIfNotAvailable;
            this.androidMinimumVersion = minimumVersion;
            return this;
        }

        public ActionCodeSettings build() {
            if (url == null) {
                throw new IllegalArgumentException("setUrl() is required");
            }
            return new ActionCodeSettings(this);
        }
    }
}
