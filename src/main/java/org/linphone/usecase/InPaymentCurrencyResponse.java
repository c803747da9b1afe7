/*
 * Holds the same currency breakdown as the localized variant, but with every amount as a double.
 * It has no getters, so its fields are reached only through equals, hashCode, toString or Gson
 * mapping by the @SerializedName keys.
 */
package org.linphone.usecase;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class InPaymentCurrencyResponse {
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
    @SerializedName("vat_percent")
    private double vatPercent;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InPaymentCurrencyResponse)) {
            return false;
        }
        InPaymentCurrencyResponse that = (InPaymentCurrencyResponse)other;
        // Only currencyCode can be null here; the five doubles are primitives that default to 0.0
        // when never set.
        if (!Intrinsics.areEqual(this.currencyCode, that.currencyCode)) {
            return false;
        } else if (Double.compare(this.netAmount, that.netAmount) != 0) {
            return false;
        } else if (Double.compare(this.price, that.price) != 0) {
            return false;
        } else if (Double.compare(this.transactionFee, that.transactionFee) != 0) {
            return false;
        } else if (Double.compare(this.vatAmount, that.vatAmount) != 0) {
            return false;
        } else {
            return Double.compare(this.vatPercent, that.vatPercent) == 0;
        }
    }

    @Override
    public int hashCode() {
        // currencyCode must be non-null here. Each double enters through Double.hashCode, which
        // XORs the high and low 32 bits of the value's bit pattern.
        int result = this.currencyCode.hashCode();
        result = ((result * 31 + Double.hashCode(this.netAmount)) * 31 + Double.hashCode(this.price)) * 31 + Double.hashCode(this.transactionFee);
        return (result * 31 + Double.hashCode(this.vatAmount)) * 31 + Double.hashCode(this.vatPercent);
    }

    @Override
    public String toString() {
        String currencyCode = this.currencyCode;
        double netAmount = this.netAmount;
        double price = this.price;
        double transactionFee = this.transactionFee;
        double vatAmount = this.vatAmount;
        double vatPercent = this.vatPercent;
        return "InPaymentCurrencyResponse(currencyCode=" + currencyCode + ", netAmount=" + netAmount + ", price=" + price + ", transactionFee=" + transactionFee + ", vatAmount=" + vatAmount + ", vatPercent=" + vatPercent + ")";
    }
}
