/*
 * Holds six price-breakdown values as text: price, VAT percent, VAT amount, net amount,
 * transaction fee and currency code. Instances have no getters and are compared by all six fields.
 */
package org.linphone.usecase;

import kotlin.jvm.internal.Intrinsics;

public final class DataIapInfoLocalizedPaymentInformation {
    private String price;
    private String vat_percent;
    private String vat_amount;
    private String net_amount;
    private String transaction_fee;
    private String currency_code;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DataIapInfoLocalizedPaymentInformation)) return false;
        DataIapInfoLocalizedPaymentInformation other = (DataIapInfoLocalizedPaymentInformation) o;
        // Amounts stay strings, so "1.0" and "1.00" count as different even though they are
        // numerically equal.
        return Intrinsics.areEqual(price, other.price) &&
                Intrinsics.areEqual(vat_percent, other.vat_percent) &&
                Intrinsics.areEqual(vat_amount, other.vat_amount) &&
                Intrinsics.areEqual(net_amount, other.net_amount) &&
                Intrinsics.areEqual(transaction_fee, other.transaction_fee) &&
                Intrinsics.areEqual(currency_code, other.currency_code);
    }

    @Override
    public int hashCode() {
        // Folds the six string hashes in declaration order with a multiplier of 31, covering the
        // same fields equals checks, so equal objects hash alike.
        int result = price.hashCode();
        result = 31 * result + vat_percent.hashCode();
        result = 31 * result + vat_amount.hashCode();
        result = 31 * result + net_amount.hashCode();
        result = 31 * result + transaction_fee.hashCode();
        result = 31 * result + currency_code.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Values print exactly as stored, without formatting or rounding.
        return "DataIapInfoLocalizedPaymentInformation(price=" + price + ", vat_percent=" + vat_percent + ", vat_amount=" + vat_amount + ", net_amount=" + net_amount + ", transaction_fee=" + transaction_fee + ", currency_code=" + currency_code + ")";
    }
}
