/*
 * Wraps a DataBalance payload with event and status strings. Callers get data and status through
 * getters, and all three fields decide equality, hashing and printing.
 */
package org.linphone.usecase;

import kotlin.jvm.internal.Intrinsics;

public final class ResultBalance {
    private DataBalance data;
    private String event;
    private String status;

    public final DataBalance getData() {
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
        if (!(other instanceof ResultBalance)) {
            return false;
        }
        ResultBalance that = (ResultBalance)other;
        // The payload is compared with DataBalance's own equals.
        if (!Intrinsics.areEqual(this.data, that.data)) {
            return false;
        } else if (!Intrinsics.areEqual(this.event, that.event)) {
            return false;
        } else {
            return Intrinsics.areEqual(this.status, that.status);
        }
    }

    @Override
    public int hashCode() {
        // This calls hashCode on data, event and status directly, so each must be non-null, even
        // though equals above accepts nulls.
        return (this.data.hashCode() * 31 + this.event.hashCode()) * 31 + this.status.hashCode();
    }

    @Override
    public String toString() {
        DataBalance data = this.data;
        String event = this.event;
        String status = this.status;
        return "ResultBalance(data=" + data + ", event=" + event + ", status=" + status + ")";
    }
}
