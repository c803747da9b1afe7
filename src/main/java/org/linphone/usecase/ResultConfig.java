/*
 * Wraps a DataConfig payload with event and status strings. It exposes data and status through
 * getters and compares all three fields by value.
 */
package org.linphone.usecase;

import kotlin.jvm.internal.Intrinsics;

public final class ResultConfig {
    private DataConfig data;
    private String event;
    private String status;

    public final DataConfig getData() {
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
        if (!(other instanceof ResultConfig)) {
            return false;
        }
        ResultConfig that = (ResultConfig)other;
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
        DataConfig data = this.data;
        int dataHash;
        // A null data hashes as 0, so an instance missing its payload can still be hashed; event
        // and status are dereferenced directly and must be non-null.
        if (data == null) {
            dataHash = 0;
        } else {
            dataHash = data.hashCode();
        }

        return (dataHash * 31 + this.event.hashCode()) * 31 + this.status.hashCode();
    }

    @Override
    public String toString() {
        DataConfig data = this.data;
        String event = this.event;
        String status = this.status;
        // String concatenation prints a null data as "null" and does not throw.
        return "ResultConfig(data=" + data + ", event=" + event + ", status=" + status + ")";
    }
}
