/*
 * Holds the data part of a promo-code submit reply, a referrer id and a status, read from JSON by
 * Gson. A no-argument instance has a null id and UNKNOWN status, and equals, hashCode and toString
 * use both fields.
 */
package org.linphone.usecase;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class DataPromoCodeSubmitResponse {
    public static final int $stable = 0;
    @SerializedName("referrer_id")
    private final Integer referrerId;
    @SerializedName("status")
    private final StatusEnum status;

    public DataPromoCodeSubmitResponse() {
        // Mask 3 is binary 11, selecting the defaults for both parameters.
        this(null, null, 3, null);
    }

    public DataPromoCodeSubmitResponse(Integer referrerId, StatusEnum status) {
        this.referrerId = referrerId;
        this.status = status;
    }

    // Default-argument constructor: each set bit in the mask selects the default for that parameter
    public DataPromoCodeSubmitResponse(Integer num, StatusEnum statusEnum, int i, DefaultConstructorMarker marker) {
        // Bit 1 replaces the id with null, bit 2 replaces the status with UNKNOWN.
        this((i & 1) != 0 ? null : num, (i & 2) != 0 ? StatusEnum.UNKNOWN : statusEnum);
    }

    public final Integer getReferrerId() {
        return this.referrerId;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DataPromoCodeSubmitResponse)) {
            return false;
        }
        DataPromoCodeSubmitResponse dataPromoCodeSubmitResponse = (DataPromoCodeSubmitResponse) o;
        if (!Intrinsics.areEqual(this.referrerId, dataPromoCodeSubmitResponse.referrerId)) {
            return false;
        }
        return this.status == dataPromoCodeSubmitResponse.status;
    }

    public int hashCode() {
        int i = 0;
        // For referrer id 5 this gives 155, to which the status hash is added; a null field
        // contributes 0.
        int hashCode = (this.referrerId == null ? 0 : this.referrerId.hashCode()) * 31;
        StatusEnum statusEnum = this.status;
        if (statusEnum != null) {
            i = statusEnum.hashCode();
        }
        return hashCode + i;
    }

    public String toString() {
        return "DataPromoCodeSubmitResponse(referrerId=" + this.referrerId + ", status=" + this.status + ")";
    }
}
