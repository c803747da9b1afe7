/*
 * Wraps a promo-code submit reply: a nested DataPromoCodeSubmitResponse holding the referrer id,
 * the method text and an overall status, read from JSON by Gson. Missing values default to an
 * empty data object, an empty method and UNKNOWN, so a freshly built instance has no null fields.
 * Equality and hashing include the nested object, whose own methods compare its id and status.
 */
package org.linphone.usecase;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class PromoCodeSubmitResponse {
    public static final int $stable = 0;
    @SerializedName("data")
    private final DataPromoCodeSubmitResponse data;
    @SerializedName("method")
    private final String method;
    @SerializedName("status")
    private final StatusEnum status;

    public PromoCodeSubmitResponse() {
        // Mask 7 sets bits 1, 2 and 4, taking the default for data, method and status.
        this(null, null, null, 7, null);
    }

    public PromoCodeSubmitResponse(DataPromoCodeSubmitResponse data, String method, StatusEnum status) {
        this.data = data;
        this.method = method;
        this.status = status;
    }

    // Default-argument constructor: each set bit in the mask selects the default for that parameter
    public PromoCodeSubmitResponse(DataPromoCodeSubmitResponse dataPromoCodeSubmitResponse, String str, StatusEnum statusEnum, int i, DefaultConstructorMarker marker) {
        // The nested default uses mask 3, so its referrer id is null and its status UNKNOWN.
        this((i & 1) != 0 ? new DataPromoCodeSubmitResponse(null, null, 3, null) : dataPromoCodeSubmitResponse, (i & 2) != 0 ? "" : str, (i & 4) != 0 ? StatusEnum.UNKNOWN : statusEnum);
    }

    public final DataPromoCodeSubmitResponse getData() {
        return this.data;
    }

    public final StatusEnum getStatus() {
        return this.status;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PromoCodeSubmitResponse)) {
            return false;
        }
        PromoCodeSubmitResponse promoCodeSubmitResponse = (PromoCodeSubmitResponse) o;
        if (!Intrinsics.areEqual(this.data, promoCodeSubmitResponse.data)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.method, promoCodeSubmitResponse.method)) {
            return false;
        }
        return this.status == promoCodeSubmitResponse.status;
    }

    public int hashCode() {
        int i = 0;
        // The result is ((dataHash * 31) + methodHash) * 31 + statusHash, with 0 standing for any
        // null field.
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
        return "PromoCodeSubmitResponse(data=" + this.data + ", method=" + this.method + ", status=" + this.status + ")";
    }
}
