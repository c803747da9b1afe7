/*
 * Holds an immutable event string, a nullable Double reason and a status string, each annotated
 * with its JSON key for Gson. Every field may be null, and equals, hashCode and toString all
 * handle that.
 */
package org.linphone.usecase;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class ResultAuthCall {
    @SerializedName("event")
    private final String event;
    @SerializedName("reason")
    private final Double reason;
    @SerializedName("status")
    private final String status;

    public ResultAuthCall() {
        // Mask 7 is binary 111, which sets the bits for all three arguments, so every field is
        // null.
        this(null, null, null, 7, null);
    }

    public final Double getReason() {
        return this.reason;
    }

    public final String getStatus() {
        return this.status;
    }

    /**
     * This constructor does no null checks, so every field accepts null.
     */
    public ResultAuthCall(String event, Double reason, String status) {
        this.event = event;
        this.reason = reason;
        this.status = status;
    }

    // Arguments whose bit is set in mask fall back to their defaults.
    public ResultAuthCall(String event, Double reason, String status, int mask, DefaultConstructorMarker marker) {
        // For example, mask 2 keeps event and status as passed but replaces reason with null; the
        // marker argument is never read.
        this((mask & 1) != 0 ? null : event, (mask & 2) != 0 ? null : reason, (mask & 4) != 0 ? null : status);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ResultAuthCall)) {
            return false;
        }
        ResultAuthCall that = (ResultAuthCall)other;
        if (!Intrinsics.areEqual(this.event, that.event)) {
            return false;
        } else if (!Intrinsics.areEqual(this.reason, that.reason)) {
            return false;
        } else {
            return Intrinsics.areEqual(this.status, that.status);
        }
    }

    @Override
    public int hashCode() {
        String event = this.event;
        int result = (event == null ? 0 : event.hashCode()) * 31;
        Double reason = this.reason;
        result = (result + (reason == null ? 0 : reason.hashCode())) * 31;
        String status = this.status;
        return result + (status != null ? status.hashCode() : 0);
    }

    @Override
    public String toString() {
        String event = this.event;
        Double reason = this.reason;
        String status = this.status;
        return "ResultAuthCall(event=" + event + ", reason=" + reason + ", status=" + status + ")";
    }
}
