package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for firebase-dynamic-links' DynamicLink builders. The link is built in its long form (domain prefix, then
 * the deep link and the app parameters as query parameters); no shortening server is reached, so the "short" link
 * handed out is that long link, which leads to the same place.
 */
public final class DynamicLink {
    private DynamicLink() {
    }

    public static final class Builder {
        private final Uri.Builder uri = new Uri.Builder();
        private String domainUriPrefix;

        Builder() {
        }

        public Builder setLink(Uri link) {
            // Each call appends, so calling a setter again adds a second parameter of the same
            // name, whereas the real builder replaces the earlier value.
            uri.appendQueryParameter("link", link.toString());
            return this;
        }

        public Builder setDomainUriPrefix(String domainUriPrefix) {
            this.domainUriPrefix = domainUriPrefix.contains("://") ? domainUriPrefix : "https://" + domainUriPrefix;
            return this;
        }

        public Builder setAndroidParameters(AndroidParameters parameters) {
            uri.appendQueryParameter("apn", parameters.packageName);
            if (parameters.minimumVersion != null) {
                uri.appendQueryParameter("amv", parameters.minimumVersion.toString());
            }
            return this;
        }

        public Builder setIosParameters(IosParameters parameters) {
            uri.appendQueryParameter("ibi", parameters.bundleId);
            if (parameters.appStoreId != null) {
                uri.appendQueryParameter("isi", parameters.appStoreId);
            }
            if (parameters.minimumVersion != null) {
                uri.appendQueryParameter("imv", parameters.minimumVersion);
            }
            return this;
        }

        public Task<ShortDynamicLink> buildShortDynamicLink() {
            if (domainUriPrefix == null) {
                return Tasks.forException(new IllegalArgumentException("FDL domain is missing. Set with setDomainUriPrefix()."));
            }
            Uri link = Uri.parse(domainUriPrefix + "/" + uri.build());
            return Tasks.forResult(() -> link);
        }
    }

    public static final class AndroidParameters {
        final String packageName;
        final Integer minimumVersion;

        AndroidParameters(Builder b) {
            packageName = b.packageName;
            minimumVersion = b.minimumVersion;
        }

        public static final class Builder {
            private final String packageName;
            private Integer minimumVersion;

            public Builder(String packageName) {
                this.packageName = packageName;
            }

            /**
             * This stub has no fallback-URL setter, which the real Android parameters builder
             * offers.
             */
            public Builder setMinimumVersion(int minimumVersion) {
                this.minimumVersion = minimumVersion;
                return this;
            }

            public AndroidParameters build() {
                return new AndroidParameters(this);
            }
        }
    }

    public static final class IosParameters {
        final String bundleId;
        final String appStoreId;
        final String minimumVersion;

        IosParameters(Builder b) {
            bundleId = b.bundleId;
            appStoreId = b.appStoreId;
            minimumVersion = b.minimumVersion;
        }

        /**
         * Unlike the real iOS builder, this one lacks the fallback URL, custom scheme, iPad bundle
         * id and iPad fallback URL setters.
         */
        public static final class Builder {
            private final String bundleId;
            private String appStoreId;
            private String minimumVersion;

            public Builder(String bundleId) {
                this.bundleId = bundleId;
            }

            public Builder setAppStoreId(String appStoreId) {
                this.appStoreId = appStoreId;
                return this;
            }

            public Builder setMinimumVersion(String minimumVersion) {
                this.minimumVersion = minimumVersion;
                return this;
            }

            public IosParameters build() {
                return new IosParameters(this);
            }
        }
    }
}
