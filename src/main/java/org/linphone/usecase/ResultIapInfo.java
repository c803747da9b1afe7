/*
 * Holds a DataIapInfo payload with event, reason and status strings. It has no getters, so in this
 * code its fields are only compared, hashed and printed.
 */
package org.linphone.usecase;

import kotlin.jvm.internal.Intrinsics;

public final class ResultIapInfo {
    private DataIapInfo data;
    private String event;
    private String reason;
    private String status;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ResultIapInfo)) {
            return false;
        }
        ResultIapInfo that = (ResultIapInfo)other;
        // Fields are checked in the order data, event, status, reason, which differs from
        // declaration order but gives the same result.
        if (!Intrinsics.areEqual(this.data, that.data)) {
            return false;
        } else if (!Intrinsics.areEqual(this.event, that.event)) {
            return false;
        } else if (!Intrinsics.areEqual(this.status, that.status)) {
            return false;
        } else {
            return Intrinsics.areEqual(this.reason, that.reason);
        }
    }

    @Override
    public int hashCode() {
        // All four fields must be non-null; reason is folded in last, so its weight is 1.
        return ((this.data.hashCode() * 31 + this.event.hashCode()) * 31 + this.status.hashCode()) * 31 + this.reason.hashCode();
    }

    @Override
    public String toString() {
        DataIapInfo data = this.data;
        String event = this.event;
        String status = this.status;
        String reason = this.reason;
        return "ResultIapInfo(data=" + data + ", event=" + event + ", status=" + status + ", reason=" + reason + ")";
    }
}
