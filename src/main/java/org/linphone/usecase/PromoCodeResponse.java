/*
 * Wraps a promo-code lookup reply: a nested DataPromoCodeResponse, the method text and an overall
 * status, all filled from JSON by Gson. The no-argument constructor gives a non-null empty data
 * object, an empty method and UNKNOWN status, so a reply that omits the data field still yields an
 * object from getData. Comparison and hashing chain into the nested object's own equals and
 * hashCode.
 */
package org.linphone.usecase;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class PromoCodeResponse {
    public static final int $stable = 0;
    @SerializedName("data")
    private final DataPromoCodeResponse data;
    @SerializedName("method")
    private final String method;
    @SerializedName("status")
    private final StatusEnum status;

    public PromoCodeResponse() {
        // Mask 7 is binary 111, so all three parameters take their defaults.
        this(null, null, null, 7, null);
    }

    public PromoCodeResponse(DataPromoCodeResponse data, String method, StatusEnum status) {
        this.data = data;
        this.method = method;
        this.status = status;
    }

    // Default-argument constructor: each set bit in the mask selects the default for that parameter
    public PromoCodeResponse(DataPromoCodeResponse dataPromoCodeResponse, String str, StatusEnum statusEnum, int i, DefaultConstructorMarker marker) {
        // The data default is built with mask 15, so it is itself all defaults: null code and
        // flags, UNKNOWN status.
        this((i & 1) != 0 ? new DataPromoCodeResponse(null, null, null, null, 15, null) : dataPromoCodeResponse, (i & 2) != 0 ? "" : str, (i & 4) != 0 ? StatusEnum.UNKNOWN : statusEnum);
    }

    public final DataPromoCodeResponse getData() {
        return this.data;
    }

    public final StatusEnum getStatus() {
        return this.status;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PromoCodeResponse)) {
            return false;
        }
        PromoCodeResponse promoCodeResponse = (PromoCodeResponse) o;
        // Intrinsics.areEqual is null-safe and otherwise calls DataPromoCodeResponse.equals, so
        // two replies match only if their nested fields match as well.
        if (!Intrinsics.areEqual(this.data, promoCodeResponse.data)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.method, promoCodeResponse.method)) {
            return false;
        }
        return this.status == promoCodeResponse.status;
    }

    public int hashCode() {
        int i = 0;
        int hashCode = (this.data == null ? 0 : this.data.hashCode()) * 31;
        String str = this.method;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        StatusEnum statusEnum = this.status;
        if (statusEnum != null) {
            i = statusEnum.hashCode();
        }
        return hashCode2 + i;
    }

    public String toString() {
        return "PromoCodeResponse(data=" + this.data + ", method=" + this.method + ", status=" + this.status + ")";
    }
}
