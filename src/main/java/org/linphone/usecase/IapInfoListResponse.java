/*
 * Wraps a list of IapInfoResponse entries with event and status strings and a reason of unfixed
 * type, and compares, hashes and prints all four. Getters expose the list, the reason and the
 * status.
 */
package org.linphone.usecase;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class IapInfoListResponse {
    private List<IapInfoResponse> data;
    private String event;
    /**
     * reason is typed Object, so its equality, hash and printed form come from whatever runtime
     * value it holds, and getReason returns it untyped.
     */
    private Object reason;
    private String status;

    public final List<IapInfoResponse> getData() {
        return this.data;
    }

    public final Object getReason() {
        return this.reason;
    }

    public final String getStatus() {
        return this.status;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IapInfoListResponse)) {
            return false;
        }
        IapInfoListResponse iapInfoListResponse = (IapInfoListResponse) other;
        if (!Intrinsics.areEqual(this.data, iapInfoListResponse.data)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.event, iapInfoListResponse.event)) {
            return false;
        }
        // Comparison uses the runtime class's equals, so an Integer 1 and a Long 1 in reason make
        // two responses unequal.
        if (!Intrinsics.areEqual(this.reason, iapInfoListResponse.reason)) {
            return false;
        }
        return Intrinsics.areEqual(this.status, iapInfoListResponse.status);
    }

    @Override
    public int hashCode() {
        // data, event and status must be non-null here; a null reason hashes as 0. reason is an Object, so its
        // runtime class decides its hash. Expands to data*29791 + event*961 + reason*31 + status,
        // wrapping on overflow.
        return (((((this.data.hashCode() * 31) + this.event.hashCode()) * 31) + (this.reason == null ? 0 : this.reason.hashCode())) * 31) + this.status.hashCode();
    }

    @Override
    public String toString() {
        List<IapInfoResponse> data = this.data;
        String event = this.event;
        Object reason = this.reason;
        String status = this.status;
        // The list prints each element through its own toString, so entries appear as
        // IapInfoResponse(...) strings inside brackets.
        return "IapInfoListResponse(data=" + data + ", event=" + event + ", reason=" + reason + ", status=" + status + ")";
    }
}
