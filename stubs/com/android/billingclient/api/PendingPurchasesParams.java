package com.android.billingclient.api;

/**
 * Stand-in for Play Billing's PendingPurchasesParams: which kinds of purchase may stay pending. No purchase of the
 * stand-in store is pending, so the choice changes nothing here.
 */
public final class PendingPurchasesParams {
    private PendingPurchasesParams() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        Builder() {
        }

        public Builder enableOneTimeProducts() {
            return this;
        }

        public Builder enablePrepaidPlans() {
            return this;
        }

        public PendingPurchasesParams build() {
            return new PendingPurchasesParams();
        }
    }
}
