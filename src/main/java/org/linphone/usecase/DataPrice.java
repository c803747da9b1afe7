/*
 * Carries price data for a call: raw and display prices for the call, the callback and the total,
 * two currency strings, the caller and called party, rate lists, a log, the IP, its country code
 * and an optional reason code. Only a few fields have getters. getCurrencySymbol turns the display
 * currency into a symbol. equals, hashCode and toString cover all twenty-one fields, so two
 * instances are equal only when every one matches.
 */
package org.linphone.usecase;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DataPrice {
    private List<CallRate> call_rates;
    private String callback_phone;
    private String callback_phone_region;
    private double callback_price;
    private double callback_price_display;
    private List<CallbackRate> callback_rates;
    private Called called;
    private Caller caller;
    private String currency;
    private String currency_display;
    private String ip;
    private String ip_country_code;
    private String libphonenumbers;
    private List<Log> log;
    private String phone;
    private double price;
    private double price_display;
    /**
     * reason is the only boxed field and so the only one that may be null; equals compares it
     * null-safely and hashCode maps null to 0.
     */
    private Integer reason;
    private boolean roaming;
    private double total_price;
    private double total_price_display;

    public final Called getCalled() {
        return this.called;
    }

    public final double getPrice() {
        return this.price;
    }

    public final double getPriceDisplay() {
        return this.price_display;
    }

    public final Integer getReason() {
        return this.reason;
    }

    // Maps known currency codes to their symbols; other codes are returned unchanged
    public final String getCurrencySymbol() {
        // currency_display must be non-null; calling hashCode on null throws before any branch is
        // tried.
        String currencyDisplay = this.currency_display;
        // The hash picks a branch cheaply and equals then confirms the exact text, so a different
        // string that shares one of these hashes still reaches the plain return.
        int hashCode = currencyDisplay.hashCode();
        // The nested ifs act as a switch on the hash. "GBP" matches none of the three constants
        // and comes back as "GBP". Lower-case "usd" also comes back unchanged, because equals is
        // case-sensitive.
        if (hashCode != 69026) {
            if (hashCode != 83772) {
                if (hashCode == 84326 && currencyDisplay.equals("USD")) {
                    return "$";
                }
            } else if (currencyDisplay.equals("UAH")) {
                return "₴";
            }
        } else if (currencyDisplay.equals("EUR")) {
            return "€";
        }
        return this.currency_display;
    }

    public final double getTotalPriceDisplay() {
        return this.total_price_display;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DataPrice)) return false;

        DataPrice that = (DataPrice) other;

        if (!Intrinsics.areEqual(this.call_rates, that.call_rates)) return false;
        if (!Intrinsics.areEqual(this.callback_phone, that.callback_phone)) return false;
        if (!Intrinsics.areEqual(this.callback_phone_region, that.callback_phone_region)) return false;
        // Double.compare makes NaN equal to NaN and separates 0.0 from -0.0, matching
        // Double.hashCode, which hashes the bit pattern.
        if (Double.compare(this.callback_price, that.callback_price) != 0) return false;
        if (Double.compare(this.callback_price_display, that.callback_price_display) != 0) return false;
        if (!Intrinsics.areEqual(this.callback_rates, that.callback_rates)) return false;
        if (!Intrinsics.areEqual(this.called, that.called)) return false;
        if (!Intrinsics.areEqual(this.caller, that.caller)) return false;
        if (!Intrinsics.areEqual(this.currency, that.currency)) return false;
        if (!Intrinsics.areEqual(this.currency_display, that.currency_display)) return false;
        if (!Intrinsics.areEqual(this.ip, that.ip)) return false;
        if (!Intrinsics.areEqual(this.ip_country_code, that.ip_country_code)) return false;
        if (!Intrinsics.areEqual(this.libphonenumbers, that.libphonenumbers)) return false;
        if (!Intrinsics.areEqual(this.log, that.log)) return false;
        if (!Intrinsics.areEqual(this.phone, that.phone)) return false;
        if (Double.compare(this.price, that.price) != 0) return false;
        if (Double.compare(this.price_display, that.price_display) != 0) return false;
        if (this.roaming != that.roaming) return false;
        if (Double.compare(this.total_price, that.total_price) != 0) return false;
        if (Double.compare(this.total_price_display, that.total_price_display) != 0) return false;
        // reason is checked after total_price_display; the order only decides which mismatch
        // returns false first, not the result.
        if (!Intrinsics.areEqual(this.reason, that.reason)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Every field except reason must be non-null or this throws. Fields are folded in the
        // order equals checks them, each step multiplying by 31 and wrapping on overflow.
        int result = this.call_rates.hashCode();
        result = 31 * result + this.callback_phone.hashCode();
        result = 31 * result + this.callback_phone_region.hashCode();
        result = 31 * result + Double.hashCode(this.callback_price);
        result = 31 * result + Double.hashCode(this.callback_price_display);
        result = 31 * result + this.callback_rates.hashCode();
        result = 31 * result + this.called.hashCode();
        result = 31 * result + this.caller.hashCode();
        result = 31 * result + this.currency.hashCode();
        result = 31 * result + this.currency_display.hashCode();
        result = 31 * result + this.ip.hashCode();
        result = 31 * result + this.ip_country_code.hashCode();
        result = 31 * result + this.libphonenumbers.hashCode();
        result = 31 * result + this.log.hashCode();
        result = 31 * result + this.phone.hashCode();
        result = 31 * result + Double.hashCode(this.price);
        result = 31 * result + Double.hashCode(this.price_display);
        // roaming adds 1 or 0, and three more fields follow it. Two instances differing only in
        // roaming therefore have hashes 31^3 = 29791 apart, modulo 2^32.
        result = 31 * result + (this.roaming ? 1 : 0);
        result = 31 * result + Double.hashCode(this.total_price);
        result = 31 * result + Double.hashCode(this.total_price_display);
        // A null reason and a reason of 0 both contribute 0, since Integer 0 hashes to 0; equals
        // still tells them apart.
        result = 31 * result + (this.reason == null ? 0 : this.reason.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // The fields are copied into locals and then concatenated. A null reference prints as
        // "null", and doubles use Double.toString, so 2 prints as 2.0.
        List<CallRate> callRates = this.call_rates;
        String callbackPhone = this.callback_phone;
        String callbackPhoneRegion = this.callback_phone_region;
        double callbackPrice = this.callback_price;
        double callbackPriceDisplay = this.callback_price_display;
        List<CallbackRate> callbackRates = this.callback_rates;
        Called called = this.called;
        Caller caller = this.caller;
        String currency = this.currency;
        String currencyDisplay = this.currency_display;
        String ip = this.ip;
        String ipCountryCode = this.ip_country_code;
        String libphonenumbers = this.libphonenumbers;
        List<Log> log = this.log;
        String phone = this.phone;
        double price = this.price;
        double priceDisplay = this.price_display;
        boolean roaming = this.roaming;
        double totalPrice = this.total_price;
        double totalPriceDisplay = this.total_price_display;
        Integer reason = this.reason;
        return "DataPrice("
                + "call_rates=" + callRates
                + ", callback_phone=" + callbackPhone
                + ", callback_phone_region=" + callbackPhoneRegion
                + ", callback_price=" + callbackPrice
                + ", callback_price_display=" + callbackPriceDisplay
                + ", callback_rates=" + callbackRates
                + ", called=" + called
                + ", caller=" + caller
                + ", currency=" + currency
                + ", currency_display=" + currencyDisplay
                + ", ip=" + ip
                + ", ip_country_code=" + ipCountryCode
                + ", libphonenumbers=" + libphonenumbers
                + ", log=" + log
                + ", phone=" + phone
                + ", price=" + price
                + ", price_display=" + priceDisplay
                + ", roaming=" + roaming
                + ", total_price=" + totalPrice
                + ", total_price_display=" + totalPriceDisplay
                + ", reason=" + reason
                + ')';
    }
}
