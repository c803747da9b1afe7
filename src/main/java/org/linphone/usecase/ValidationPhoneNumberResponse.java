/*
 * Wraps one validation reply for Gson: a nested ValidateDataResponse under "data" plus the "event"
 * and "status" strings. The no-argument constructor leaves data null but sets event and status to
 * empty strings, so those keys keep "" when absent from the JSON. Equality, hashing and printing
 * go by value and reach into the nested data object.
 */
package org.linphone.usecase;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ValidationPhoneNumberResponse {
    @SerializedName("data")
    private final ValidateDataResponse data;

    @SerializedName("event")
    private final String event;

    @SerializedName("status")
    private final String status;

    public final ValidateDataResponse getData() {
        return this.data;
    }

    public final String getStatus() {
        return this.status;
    }

    public ValidationPhoneNumberResponse() {
        // Mask 7 sets bits 0 to 2, so data becomes null and both strings become "".
        this(null, null, null, 7, null);
    }

    public ValidationPhoneNumberResponse(ValidateDataResponse data, String event, String status) {
        super();
        this.data = data;
        this.event = event;
        this.status = status;
    }

    // Default-arguments constructor: data defaults to null, event and status to "".
    public ValidationPhoneNumberResponse(ValidateDataResponse data, String event, String status, int mask, DefaultConstructorMarker constructorMarker) {
        // For example, mask 2 keeps the given data and status and replaces only event with "".
        this((mask & 1) != 0 ? null : data, (mask & 2) != 0 ? "" : event, (mask & 4) != 0 ? "" : status);
    }

    @Override
    public boolean equals(Object other) {
        if(this != other) {
            if((other instanceof ValidationPhoneNumberResponse)) {
                // Delegates to ValidateDataResponse.equals, so two replies match only when all
                // seven nested fields match.
                if(!Intrinsics.areEqual(this.data, ((ValidationPhoneNumberResponse)other).data)) {
                    return false;
                }
                if(!Intrinsics.areEqual(this.event, ((ValidationPhoneNumberResponse)other).event)) {
                    return false;
                }
                if(!Intrinsics.areEqual(this.status, ((ValidationPhoneNumberResponse)other).status)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int v0 = this.data == null ? 0 : this.data.hashCode();
        int v1 = 0;
        int v2 = this.event == null ? 0 : this.event.hashCode();
        if(this.status != null) {
            v1 = this.status.hashCode();
        }
        // Combines data, event and status hashes with multiplier 31, a null counting as 0; with
        // all three null the result is 0.
        return ((v0 * 0x1F) + v2) * 0x1F + v1;
    }

    @Override
    public String toString() {
        // The nested data prints through its own toString, giving one flat line.
        return "ValidationPhoneNumberResponse(data=" + this.data + ", event=" + this.event + ", status=" + this.status + ')';
    }
}
