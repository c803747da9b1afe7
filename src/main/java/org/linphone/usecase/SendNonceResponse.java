/*
 * Holds an immutable nullable success flag and msg, redirect and uuid strings, each mapped to a
 * JSON key by @SerializedName. Getters expose redirect and the success flag, and all four fields,
 * each possibly null, decide equality, hashing and printing.
 */
package org.linphone.usecase;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class SendNonceResponse {
    @SerializedName("is_success")
    private final Boolean isSuccess;
    @SerializedName("msg")
    private final String msg;
    @SerializedName("redirect")
    private final String redirect;
    @SerializedName("uuid")
    private final String uuid;

    public SendNonceResponse() {
        // Mask 15 is binary 1111, which selects all four arguments, so every field is null.
        this(null, null, null, null, 15, null);
    }

    public final String getRedirect() {
        return this.redirect;
    }

    /**
     * Returns the boxed Boolean, so callers must treat null as a separate case from false.
     */
    public final Boolean getIsSuccess() {
        return this.isSuccess;
    }

    public SendNonceResponse(Boolean isSuccess, String msg, String redirect, String uuid) {
        this.isSuccess = isSuccess;
        this.msg = msg;
        this.redirect = redirect;
        this.uuid = uuid;
    }

    // Arguments whose bit is set in mask fall back to their defaults.
    public SendNonceResponse(Boolean isSuccess, String msg, String redirect, String uuid, int mask, DefaultConstructorMarker marker) {
        // For example, mask 5 (bits 1 and 4) replaces isSuccess and redirect with null, while msg
        // and uuid pass through.
        this((mask & 1) != 0 ? null : isSuccess, (mask & 2) != 0 ? null : msg, (mask & 4) != 0 ? null : redirect, (mask & 8) != 0 ? null : uuid);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SendNonceResponse)) {
            return false;
        }
        SendNonceResponse that = (SendNonceResponse)other;
        // A Boolean field compares with Boolean.equals, so null equals only null and never false.
        if (!Intrinsics.areEqual(this.isSuccess, that.isSuccess)) {
            return false;
        } else if (!Intrinsics.areEqual(this.msg, that.msg)) {
            return false;
        } else if (!Intrinsics.areEqual(this.redirect, that.redirect)) {
            return false;
        } else {
            return Intrinsics.areEqual(this.uuid, that.uuid);
        }
    }

    @Override
    public int hashCode() {
        Boolean isSuccess = this.isSuccess;
        // Each null field contributes 0 instead of throwing. The running value is multiplied by 31
        // after each field, so isSuccess ends up weighted by 31^3 and uuid by 1.
        int result = (isSuccess == null ? 0 : isSuccess.hashCode()) * 31;
        String msg = this.msg;
        result = (result + (msg == null ? 0 : msg.hashCode())) * 31;
        String redirect = this.redirect;
        result = (result + (redirect == null ? 0 : redirect.hashCode())) * 31;
        String uuid = this.uuid;
        return result + (uuid != null ? uuid.hashCode() : 0);
    }

    @Override
    public String toString() {
        Boolean isSuccess = this.isSuccess;
        String msg = this.msg;
        String redirect = this.redirect;
        String uuid = this.uuid;
        return "SendNonceResponse(isSuccess=" + isSuccess + ", msg=" + msg + ", redirect=" + redirect + ", uuid=" + uuid + ")";
    }
}
