/*
 * Pairs a DataPhones payload with event and status strings and compares, hashes and prints the
 * three. getData and getStatus are the only readers, so event is seen only through the value
 * methods.
 */
package org.linphone.usecase;

import kotlin.jvm.internal.Intrinsics;

public final class GetPhonesResult {
    private DataPhones data;
    private String event;
    private String status;

    public final DataPhones getData() {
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
        if (!(other instanceof GetPhonesResult)) {
            return false;
        }
        GetPhonesResult getPhonesResult = (GetPhonesResult) other;
        if (!Intrinsics.areEqual(this.data, getPhonesResult.data)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.event, getPhonesResult.event)) {
            return false;
        }
        // areEqual is null-safe, so two results whose status is null are equal when data and event
        // match.
        return Intrinsics.areEqual(this.status, getPhonesResult.status);
    }

    @Override
    public int hashCode() {
        // Equivalent to data*961 + event*31 + status modulo 2^32. Unlike equals, it throws when
        // any field is null.
        return (((this.data.hashCode() * 31) + this.event.hashCode()) * 31) + this.status.hashCode();
    }

    @Override
    public String toString() {
        DataPhones dataPhones = this.data;
        String event = this.event;
        String status = this.status;
        return "GetPhonesResult(data=" + dataPhones + ", event=" + event + ", status=" + status + ")";
    }
}
