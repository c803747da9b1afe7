/*
 * Wraps a currency payload with event and status strings and compares, hashes and prints the
 * three. Callers read the payload and the status through getters; event is used only inside
 * equals, hashCode and toString.
 */
package org.linphone.usecase;

import kotlin.jvm.internal.Intrinsics;

public final class GetCurrencyData {
    private DataCurrency data;
    private String event;
    private String status;

    public final DataCurrency getData() {
        return this.data;
    }

    public final String getStatus() {
        return this.status;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GetCurrencyData)) {
            return false;
        }
        GetCurrencyData getCurrencyData = (GetCurrencyData) other;
        if (!Intrinsics.areEqual(this.data, getCurrencyData.data)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.event, getCurrencyData.event)) {
            return false;
        }
        // The last comparison is returned directly, so status decides the result only after data
        // and event have matched.
        return Intrinsics.areEqual(this.status, getCurrencyData.status);
    }

    @Override
    public int hashCode() {
        // Expands to data*961 + event*31 + status, wrapping on overflow; all three must be
        // non-null here or this throws.
        return (((this.data.hashCode() * 31) + this.event.hashCode()) * 31) + this.status.hashCode();
    }

    @Override
    public String toString() {
        DataCurrency dataCurrency = this.data;
        String event = this.event;
        String status = this.status;
        return "GetCurrencyData(data=" + dataCurrency + ", event=" + event + ", status=" + status + ")";
    }
}
