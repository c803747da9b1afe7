/*
 * Holds currency amounts that Gson fills from the JSON keys pinned by @SerializedName, and turns
 * the display code into a symbol. Only gift_display and that symbol are exposed, while equality
 * and the hash cover all five fields.
 */
package org.linphone.usecase;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Data {
    @SerializedName("currency")
    private String currency;

    @SerializedName("currency_display")
    private String currency_display;

    @SerializedName("exchange_rate")
    private double exchange_rate;

    @SerializedName("gift")
    private double gift;

    @SerializedName("gift_display")
    private double gift_display;

    public final double getGiftDisplay() {
        return gift_display;
    }

    public final String getCurrencySymbol() {
        String str = this.currency_display;
        // Each case constant is the String.hashCode of the code tested inside it; for example,
        // "EUR" gives 69*961 + 85*31 + 82 = 69026. The equals check guards against a different
        // string with the same hash.
        switch (str.hashCode()) {
            case 69026:
                if (str.equals("EUR")) {
                    return "€";
                }
                break;
            case 83772:
                if (str.equals("UAH")) {
                    return "₴";
                }
                break;
            case 84326:
                if (str.equals("USD")) {
                    return "$";
                }
                break;
        }
        // Any other code, such as "GBP", is returned unchanged. So is a code whose hash matched a
        // case but whose equals check failed.
        return this.currency_display;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Data)) return false;
        Data other = (Data) o;
        return Intrinsics.areEqual(currency, other.currency) &&
                Intrinsics.areEqual(currency_display, other.currency_display) &&
                Double.compare(exchange_rate, other.exchange_rate) == 0 &&
                Double.compare(gift, other.gift) == 0 &&
                Double.compare(gift_display, other.gift_display) == 0;
    }

    @Override
    public int hashCode() {
        int result = currency.hashCode();
        result = 31 * result + currency_display.hashCode();
        result = 31 * result + Double.hashCode(exchange_rate);
        result = 31 * result + Double.hashCode(gift);
        result = 31 * result + Double.hashCode(gift_display);
        return result;
    }

    @Override
    public String toString() {
        return "Data(currency=" + currency + ", currency_display=" + currency_display + ", exchange_rate=" + exchange_rate + ", gift=" + gift + ", gift_display=" + gift_display + ")";
    }
}
