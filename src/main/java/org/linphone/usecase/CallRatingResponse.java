/*
 * Wraps a CallRatingDataResponse payload and an event string. Its constructors fill in defaults,
 * and equality covers those two fields.
 */
package org.linphone.usecase;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CallRatingResponse {
    private final CallRatingDataResponse data;
    private final String event;

    public CallRatingResponse() {
        // Mask 3 sets both low bits, so the masked constructor replaces data with a new
        // CallRatingDataResponse(false, 1, null) and sets event to an empty string.
        this(null, null, 3, null);
    }

    public final CallRatingDataResponse getData() {
        return data;
    }

    public final String getEvent() {
        return event;
    }

    // Read by the response check for its error text.
    private String status;

    public final String getStatus() {
        return this.status;
    }

    public CallRatingResponse(CallRatingDataResponse data, String event) {
        // A null data is rejected with an exception here. event may be null, and hashCode maps a
        // null event to 0.
        Intrinsics.checkNotNullParameter(data, "data");
        this.data = data;
        this.event = event;
    }

    public CallRatingResponse(CallRatingDataResponse data, String event, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Each mask bit picks a default for one argument: bit 1 for data and bit 2 for event. For
        // example, mask 2 keeps the given data and empties event. The marker argument is not read.
        this((mask & 1) != 0 ? new CallRatingDataResponse(false, 1, null) : data, (mask & 2) != 0 ? "" : event);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CallRatingResponse)) return false;
        CallRatingResponse other = (CallRatingResponse) o;
        // status takes no part in equality or the hash, so two responses that differ only in
        // status compare equal.
        return Intrinsics.areEqual(data, other.data) &&
                Intrinsics.areEqual(event, other.event);
    }

    @Override
    public int hashCode() {
        int result = data.hashCode();
        result = result * 31 + (event == null ? 0 : event.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "CallRatingResponse(data=" + data + ", event=" + event + ")";
    }
}
