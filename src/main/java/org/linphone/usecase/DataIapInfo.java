/*
 * Groups a first-payment flag with payment information in two currencies and an optional localized
 * DataIapInfoLocalizedPaymentInformation block. It is compared as a value object and has no
 * getters.
 */
package org.linphone.usecase;

import kotlin.jvm.internal.Intrinsics;

public final class DataIapInfo {
    private boolean first_payment;
    private DataIapInfoPaymentInformation in_account_currency;
    private DataIapInfoPaymentInformation in_payment_currency;
    private DataIapInfoLocalizedPaymentInformation in_payment_currency_localized;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DataIapInfo)) return false;
        DataIapInfo other = (DataIapInfo) o;
        // Fields are compared in a different order from their declaration. This only changes which
        // mismatch ends the check first, not the outcome.
        return first_payment == other.first_payment &&
                Intrinsics.areEqual(in_payment_currency, other.in_payment_currency) &&
                Intrinsics.areEqual(in_payment_currency_localized, other.in_payment_currency_localized) &&
                Intrinsics.areEqual(in_account_currency, other.in_account_currency);
    }

    @Override
    public int hashCode() {
        int result = first_payment ? 1 : 0;
        result = 31 * result + in_payment_currency.hashCode();
        // The localized block may be null, and then it contributes 0. The other two blocks have
        // their hashCode called directly.
        DataIapInfoLocalizedPaymentInformation localizedInfo = in_payment_currency_localized;
        result = 31 * result + (localizedInfo == null ? 0 : localizedInfo.hashCode());
        result = 31 * result + in_account_currency.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // The string form follows the equals order rather than the declaration order.
        return "DataIapInfo(first_payment=" + first_payment + ", in_payment_currency=" + in_payment_currency + ", in_payment_currency_localized=" + in_payment_currency_localized + ", in_account_currency=" + in_account_currency + ")";
    }
}
