/*
 * Holds a per-currency payment breakdown with every money figure kept as a string and the VAT
 * percentage kept as a double. Callers read the figures through getters, and all six fields decide
 * equality, hashing and the printed form. The @SerializedName keys tie each field to a snake_case
 * JSON name for Gson.
 */
package org.linphone.usecase;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class InPaymentCurrencyLocalizedResponse {
    /**
     * currencyCode has no getter; in this class it is read only by equals, hashCode and toString.
     */
    @SerializedName("currency_code")
    private String currencyCode;
    @SerializedName("net_amount")
    private String netAmount;
    @SerializedName("price")
    private String price;
    @SerializedName("transaction_fee")
    private String transactionFee;
    @SerializedName("vat_amount")
    private String vatAmount;
    @SerializedName("vat_percent")
    private double vatPercent;

    public final String getNetAmount() {
        return this.netAmount;
    }

    public final String getPrice() {
        return this.price;
    }

    public final String getTransactionFee() {
        return this.transactionFee;
    }

    public final String getVatAmount() {
        return this.vatAmount;
    }

    public final double getVatPercent() {
        return this.vatPercent;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InPaymentCurrencyLocalizedResponse)) {
            return false;
        }
        InPaymentCurrencyLocalizedResponse that = (InPaymentCurrencyLocalizedResponse)other;
        // Intrinsics.areEqual treats two nulls as equal, so equals accepts null strings on both
        // sides, while hashCode below calls hashCode on each string and needs them all non-null.
        if (!Intrinsics.areEqual(this.currencyCode, that.currencyCode)) {
            return false;
        } else if (!Intrinsics.areEqual(this.netAmount, that.netAmount)) {
            return false;
        } else if (!Intrinsics.areEqual(this.price, that.price)) {
            return false;
        } else if (!Intrinsics.areEqual(this.transactionFee, that.transactionFee)) {
            return false;
        } else if (!Intrinsics.areEqual(this.vatAmount, that.vatAmount)) {
            return false;
        } else {
            // Double.compare makes NaN equal to NaN and 0.0 unequal to -0.0, which agrees with
            // Double.hashCode, so equal objects hash alike.
            return Double.compare(this.vatPercent, that.vatPercent) == 0;
        }
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running value by 31 before adding the next field's hash, so
        // currencyCode ends up weighted by 31^5 and vatPercent by 1; int overflow wraps silently.
        int result = this.currencyCode.hashCode();
        result = ((result * 31 + this.netAmount.hashCode()) * 31 + this.price.hashCode()) * 31 + this.transactionFee.hashCode();
        return (result * 31 + this.vatAmount.hashCode()) * 31 + Double.hashCode(this.vatPercent);
    }

    @Override
    public String toString() {
        String currencyCode = this.currencyCode;
        String netAmount = this.netAmount;
        String price = this.price;
        String transactionFee = this.transactionFee;
        String vatAmount = this.vatAmount;
        double vatPercent = this.vatPercent;
        return "InPaymentCurrencyLocalizedResponse(currencyCode=" + currencyCode + ", netAmount=" + netAmount + ", price=" + price + ", transactionFee=" + transactionFee + ", vatAmount=" + vatAmount + ", vatPercent=" + vatPercent + ")";
    }
}
