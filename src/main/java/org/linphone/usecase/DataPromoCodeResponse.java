/*
 * Holds the data part of a promo-code lookup reply, filled from JSON by Gson through the field
 * annotations. The default-argument constructor supplies missing values, so a no-argument instance
 * has a null code, null flags and UNKNOWN status. equals, hashCode and toString cover all four
 * fields and treat null as an ordinary value.
 */
package org.linphone.usecase;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class DataPromoCodeResponse {
    public static final int $stable = 0;
    @SerializedName("invite_code")
    private final String inviteCode;
    @SerializedName("status")
    private final StatusEnum status;
    @SerializedName("invited_by_friend")
    private final Boolean isInvitedByFriend;
    @SerializedName("invited_a_friend")
    private final Boolean hasInvitedAFriend;

    /**
     * Mask 15 is binary 1111, so all four parameters take their defaults; Gson, which prefers a
     * no-argument constructor, then replaces only the fields present in the JSON.
     */
    public DataPromoCodeResponse() {
        this(null, null, null, null, 15, null);
    }

    public DataPromoCodeResponse(String inviteCode, StatusEnum status, Boolean isInvitedByFriend, Boolean hasInvitedAFriend) {
        this.inviteCode = inviteCode;
        this.status = status;
        this.isInvitedByFriend = isInvitedByFriend;
        this.hasInvitedAFriend = hasInvitedAFriend;
    }

    // Default-argument constructor: each set bit in the mask selects the default for that parameter
    public DataPromoCodeResponse(String str, StatusEnum statusEnum, Boolean bool, Boolean bool2, int i, DefaultConstructorMarker marker) {
        // Bit 1 is the code, bit 2 the status, and bits 4 and 8 the two flags; with mask 2 only
        // the status is replaced, by UNKNOWN, and the other three arguments are kept.
        this((i & 1) != 0 ? null : str, (i & 2) != 0 ? StatusEnum.UNKNOWN : statusEnum, (i & 4) != 0 ? null : bool, (i & 8) != 0 ? null : bool2);
    }

    public final String getInviteCode() {
        return this.inviteCode;
    }

    public final Boolean getIsInvitedByFriend() {
        return this.isInvitedByFriend;
    }

    public final Boolean getHasInvitedAFriend() {
        return this.hasInvitedAFriend;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DataPromoCodeResponse)) {
            return false;
        }
        DataPromoCodeResponse dataPromoCodeResponse = (DataPromoCodeResponse) o;
        if (!Intrinsics.areEqual(this.inviteCode, dataPromoCodeResponse.inviteCode)) {
            return false;
        }
        // Enum constants are single instances, so an identity check is enough and also handles
        // null on either side.
        if (this.status != dataPromoCodeResponse.status) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isInvitedByFriend, dataPromoCodeResponse.isInvitedByFriend)) {
            return false;
        }
        return Intrinsics.areEqual(this.hasInvitedAFriend, dataPromoCodeResponse.hasInvitedAFriend);
    }

    public int hashCode() {
        // Each step multiplies the running total by 31 and adds the next field's hash, with null
        // counting as 0, so objects equal under equals hash alike.
        int hashCode = (this.inviteCode == null ? 0 : this.inviteCode.hashCode()) * 31;
        StatusEnum statusEnum = this.status;
        int i = 0;
        int hashCode2 = (hashCode + (statusEnum == null ? 0 : statusEnum.hashCode())) * 31;
        Boolean bool = this.isInvitedByFriend;
        int hashCode3 = (hashCode2 + (bool == null ? 0 : bool.hashCode())) * 31;
        Boolean bool2 = this.hasInvitedAFriend;
        if (bool2 != null) {
            i = bool2.hashCode();
        }
        return hashCode3 + i;
    }

    public String toString() {
        return "DataPromoCodeResponse(inviteCode=" + this.inviteCode + ", status=" + this.status + ", isInvitedByFriend=" + this.isInvitedByFriend + ", hasInvitedAFriend=" + this.hasInvitedAFriend + ")";
    }
}
