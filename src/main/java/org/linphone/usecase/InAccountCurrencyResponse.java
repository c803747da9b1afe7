/*
 * Holds a price breakdown of currency code, net amount, price, transaction fee, VAT amount and VAT
 * percent, read through Gson using the snake_case names in SerializedName. It compares, hashes and
 * prints all six fields. Every amount, vatPercent included, is a double, so a percentage such as
 * 20.5 keeps its fraction.
 */
package org.linphone.usecase;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class InAccountCurrencyResponse {

    @SerializedName("currency_code")
    private String currencyCode;

    @SerializedName("net_amount")
    private double netAmount;

    @SerializedName("price")
    private double price;

    @SerializedName("transaction_fee")
    private double transactionFee;

    @SerializedName("vat_amount")
    private double vatAmount;

    /**
     * vatPercent is a double, so a JSON value of 20 is held as 20.0 and prints that way in
     * toString.
     */
    @SerializedName("vat_percent")
    private double vatPercent;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InAccountCurrencyResponse)) {
            return false;
        }
        InAccountCurrencyResponse inAccountCurrencyResponse = (InAccountCurrencyResponse) other;
        if (!Intrinsics.areEqual(this.currencyCode, inAccountCurrencyResponse.currencyCode)) {
            return false;
        }
        // Double.compare makes NaN equal to itself and separates 0.0 from -0.0, which matches
        // Double.hashCode hashing the bit pattern.
        if (Double.compare(this.netAmount, inAccountCurrencyResponse.netAmount) != 0) {
            return false;
        }
        if (Double.compare(this.price, inAccountCurrencyResponse.price) != 0) {
            return false;
        }
        if (Double.compare(this.transactionFee, inAccountCurrencyResponse.transactionFee) != 0) {
            return false;
        }
        if (Double.compare(this.vatAmount, inAccountCurrencyResponse.vatAmount) != 0) {
            return false;
        }
        return Double.compare(this.vatPercent, inAccountCurrencyResponse.vatPercent) == 0;
    }

    @Override
    public int hashCode() {
        // currencyCode must be non-null here or this throws, though equals tolerates null. The six
        // terms are weighted 31^5 down to 1, wrapping on overflow.
        return (((((((((this.currencyCode.hashCode() * 31) + Double.hashCode(this.netAmount)) * 31) + Double.hashCode(this.price)) * 31) + Double.hashCode(this.transactionFee)) * 31) + Double.hashCode(this.vatAmount)) * 31) + Double.hashCode(this.vatPercent);
    }

    @Override
    public String toString() {
        String currencyCode = this.currencyCode;
        double netAmount = this.netAmount;
        double price = this.price;
        double transactionFee = this.transactionFee;
        double vatAmount = this.vatAmount;
        double vatPercent = this.vatPercent;
        return "InAccountCurrencyResponse(currencyCode=" + currencyCode + ", netAmount=" + netAmount + ", price=" + price + ", transactionFee=" + transactionFee + ", vatAmount=" + vatAmount + ", vatPercent=" + vatPercent + ")";
    }
}
