/*
 * Holds event, status and message strings, each mapped from JSON by @SerializedName and each with
 * a getter. Only event and status decide equality, hashing and the printed form.
 */
package org.linphone.usecase;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class ResultData {
    @SerializedName("event")
    private String event;
    @SerializedName("status")
    private String status;
    // The text the rating calls give as their error.
    @SerializedName("message")
    private String message;

    public final String getMessage() {
        return this.message;
    }

    public final String getEvent() {
        return this.event;
    }

    public final String getStatus() {
        return this.status;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ResultData)) {
            return false;
        }
        ResultData that = (ResultData)other;
        // message is left out, so two results that differ only in message compare equal.
        if (!Intrinsics.areEqual(this.event, that.event)) {
            return false;
        } else {
            return Intrinsics.areEqual(this.status, that.status);
        }
    }

    @Override
    public int hashCode() {
        // The hash is event's hash times 31 plus status's hash. Both strings must be non-null, and
        // message never contributes.
        return this.event.hashCode() * 31 + this.status.hashCode();
    }

    @Override
    public String toString() {
        String event = this.event;
        String status = this.status;
        return "ResultData(event=" + event + ", status=" + status + ")";
    }
}
