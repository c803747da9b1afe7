package com.android.billingclient.api;

/**
 * Stand-in for Play Billing's BillingConfig: the country of the user's Play store.
 */
public final class BillingConfig {
    private final String countryCode;

    BillingConfig(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    @Override
    public String toString() {
        return "BillingConfig(countryCode=" + countryCode + ")";
    }
}
