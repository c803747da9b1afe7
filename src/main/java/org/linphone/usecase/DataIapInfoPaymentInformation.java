/*
 * Holds one payment breakdown of price, VAT percent and amount, net amount, transaction fee and
 * currency code, and gives it value semantics. equals compares every field, hashCode folds the
 * same six fields in the same order, and toString prints them. Floats are compared with
 * Float.compare rather than ==, so equality stays consistent with the bit-based float hash.
 */
package org.linphone.usecase;

import kotlin.jvm.internal.Intrinsics;

public final class DataIapInfoPaymentInformation {
    private String currency_code;
    private float net_amount;
    private float price;
    private float transaction_fee;
    private float vat_amount;
    private int vat_percent;

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DataIapInfoPaymentInformation)) return false;

        DataIapInfoPaymentInformation that = (DataIapInfoPaymentInformation) other;

        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, matching
        // floatToIntBits in hashCode; with == two NaN prices would be unequal yet hash alike.
        if (Float.compare(this.price, that.price) != 0) return false;
        if (this.vat_percent != that.vat_percent) return false;
        if (Float.compare(this.vat_amount, that.vat_amount) != 0) return false;
        if (Float.compare(this.net_amount, that.net_amount) != 0) return false;
        if (Float.compare(this.transaction_fee, that.transaction_fee) != 0) return false;
        if (!Intrinsics.areEqual(this.currency_code, that.currency_code)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = Float.floatToIntBits(this.price);
        result = 31 * result + vat_percent;
        result = 31 * result + Float.floatToIntBits(this.vat_amount);
        result = 31 * result + Float.floatToIntBits(this.net_amount);
        result = 31 * result + Float.floatToIntBits(this.transaction_fee);
        // currency_code must be non-null here or this throws, even though equals accepts null for
        // it through areEqual.
        result = 31 * result + this.currency_code.hashCode();
        return result;
    }

    @Override
    public String toString() {
        float price = this.price;
        int vatPercent = this.vat_percent;
        float vatAmount = this.vat_amount;
        float netAmount = this.net_amount;
        float transactionFee = this.transaction_fee;
        String currencyCode = this.currency_code;
        return "DataIapInfoPaymentInformation("
                + "price=" + price + ", vat_percent=" + vatPercent
                + ", vat_amount=" + vatAmount + ", net_amount=" + netAmount
                + ", transaction_fee=" + transactionFee
                + ", currency_code=" + currencyCode + ')';
    }
}
