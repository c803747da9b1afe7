/*
 * Holds a currency code, its display form and a status string as a value object with null-tolerant
 * equality over all three fields.
 */
package org.linphone.usecase;

import kotlin.jvm.internal.Intrinsics;

/**
 * currency and currency_display are exposed; status counts only for equality and toString.
 */
public final class DataCurrency {
    private String currency;
    private String currency_display;
    private String status;

    public final String getCurrencyDisplay() {
        return currency_display;
    }

    public final String getCurrency() {
        return currency;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DataCurrency)) return false;
        DataCurrency other = (DataCurrency) o;
        // Intrinsics.areEqual lets a null field match only another null, and a difference in
        // status alone makes two instances unequal.
        return Intrinsics.areEqual(currency, other.currency) &&
                Intrinsics.areEqual(currency_display, other.currency_display) &&
                Intrinsics.areEqual(status, other.status);
    }

    @Override
    public int hashCode() {
        // Folds the three string hashes as 31*(31*currency + display) + status, so field order
        // matters.
        int result = currency.hashCode();
        result = 31 * result + currency_display.hashCode();
        result = 31 * result + status.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "DataCurrency(currency=" + currency + ", currency_display=" + currency_display + ", status=" + status + ")";
    }
}
