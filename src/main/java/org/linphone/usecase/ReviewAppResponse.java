/*
 * Holds a DataReviewResponse and an event string, both required to be non-null, plus a non-final
 * status string exposed by a getter. Equality, hashing and printing cover data and event but leave
 * out status.
 */
package org.linphone.usecase;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ReviewAppResponse {
    private final DataReviewResponse data;
    private final String event;

    public ReviewAppResponse() {
        // Mask 3 sets bits 1 and 2, so both arguments take the defaults supplied by the masked
        // constructor.
        this(null, null, 3, null);
    }

    public final DataReviewResponse getData() {
        return this.data;
    }

    public final String getEvent() {
        return this.event;
    }

    // Read by the response check for its error text.
    private String status;

    public final String getStatus() {
        return this.status;
    }

    public ReviewAppResponse(DataReviewResponse data, String event) {
        super();
        // Both checks run before any assignment, so a null argument stops construction and no
        // instance is made.
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(event, "event");
        this.data = data;
        this.event = event;
    }

    // Arguments whose bit is set in mask fall back to their defaults.
    public ReviewAppResponse(DataReviewResponse data, String event, int mask, DefaultConstructorMarker marker) {
        // The defaults here are non-null, so they pass the checks in the two-argument constructor.
        // For example, mask 2 keeps data but replaces event with "".
        this((mask & 1) != 0 ? new DataReviewResponse(false, 1, null) : data, (mask & 2) != 0 ? "" : event);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReviewAppResponse)) {
            return false;
        }
        ReviewAppResponse that = (ReviewAppResponse)other;
        if (!Intrinsics.areEqual(this.data, that.data)) {
            return false;
        } else {
            return Intrinsics.areEqual(this.event, that.event);
        }
    }

    @Override
    public int hashCode() {
        return this.data.hashCode() * 31 + this.event.hashCode();
    }

    @Override
    public String toString() {
        DataReviewResponse data = this.data;
        String event = this.event;
        return "ReviewAppResponse(data=" + data + ", event=" + event + ")";
    }
}
