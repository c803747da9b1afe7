/*
 * Wraps a Data payload with event and status strings, each keyed by an @SerializedName name.
 * Callers read the payload through getGiftData and the status through getStatus.
 */
package org.linphone.usecase;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class ResultGift {
    @SerializedName("data")
    private Data data;
    @SerializedName("event")
    private String event;
    @SerializedName("status")
    private String status;

    public final Data getGiftData() {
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
        if (!(other instanceof ResultGift)) {
            return false;
        }
        ResultGift that = (ResultGift)other;
        // Payload equality is whatever Data.equals defines.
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
        // data, event and status are each dereferenced, so all three must be non-null. The result
        // weights data by 31^2 = 961, event by 31 and status by 1.
        return (this.data.hashCode() * 31 + this.event.hashCode()) * 31 + this.status.hashCode();
    }

    @Override
    public String toString() {
        Data data = this.data;
        String event = this.event;
        String status = this.status;
        return "ResultGift(data=" + data + ", event=" + event + ", status=" + status + ")";
    }
}
