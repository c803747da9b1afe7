/*
 * Holds a callback reply as a value object made of a nested DataCallBack payload plus event and
 * status strings, compared by all three fields; only data and status have getters.
 */
package org.linphone.usecase;

import kotlin.jvm.internal.Intrinsics;

public final class CallBackResult {
    private DataCallBack data;
    private String event;
    private String status;

    public final DataCallBack getData() {
        return data;
    }

    public final String getStatus() {
        return status;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CallBackResult)) return false;
        CallBackResult other = (CallBackResult) o;
        // Intrinsics.areEqual treats two nulls as equal and otherwise defers to equals, so a null
        // event matches only another null event.
        return Intrinsics.areEqual(data, other.data) &&
                Intrinsics.areEqual(event, other.event) &&
                Intrinsics.areEqual(status, other.status);
    }

    @Override
    public int hashCode() {
        int result = data.hashCode();
        result = 31 * result + event.hashCode();
        result = 31 * result + status.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "CallBackResult(data=" + data + ", event=" + event + ", status=" + status + ")";
    }
}
