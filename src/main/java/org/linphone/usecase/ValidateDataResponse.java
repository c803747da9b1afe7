/*
 * Holds the phone-number details that Gson reads from a JSON object, with each field tied to its
 * JSON key through @SerializedName. The class is immutable and compares, hashes and prints by
 * value across all seven fields. The no-argument constructor sets every field to null, so keys
 * missing from the JSON stay null. Only four fields have getters; national, regionCode and status
 * are read only by equals, hashCode and toString.
 */
package org.linphone.usecase;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ValidateDataResponse {
    @SerializedName("e164")
    private final String e164;

    @SerializedName("international")
    private final String international;

    @SerializedName("is_possible_number")
    private final Boolean isPossibleNumber;

    @SerializedName("is_valid_number")
    private final Boolean isValidNumber;

    @SerializedName("national")
    private final String national;

    /**
     * Declared as Object, so Gson fills it with whatever Java type matches the JSON value (String,
     * Double, Boolean, list or map), and equality then follows that type's equals.
     */
    @SerializedName("region_code")
    private final Object regionCode;

    @SerializedName("status")
    private final String status;

    public final String getE164() {
        return this.e164;
    }

    public final String getInternational() {
        return this.international;
    }

    public final Boolean getIsPossibleNumber() {
        return this.isPossibleNumber;
    }

    public final Boolean getIsValidNumber() {
        return this.isValidNumber;
    }

    public ValidateDataResponse() {
        // 0x7F sets bits 0 to 6, one per parameter, so every field becomes null.
        this(null, null, null, null, null, null, null, 0x7F, null);
    }

    public ValidateDataResponse(String e164, String international, Boolean isPossibleNumber, Boolean isValidNumber, String national, Object regionCode, String status) {
        super();
        this.e164 = e164;
        this.international = international;
        this.isPossibleNumber = isPossibleNumber;
        this.isValidNumber = isValidNumber;
        this.national = national;
        this.regionCode = regionCode;
        this.status = status;
    }

    // Default-arguments constructor: each set bit in mask replaces the matching argument with null.
    public ValidateDataResponse(String e164, String international, Boolean isPossibleNumber, Boolean isValidNumber, String national, Object regionCode, String status, int mask, DefaultConstructorMarker constructorMarker) {
        // Bits map to parameters in declaration order, from bit 0 for e164 to bit 6 for status;
        // for example mask 0x05 nulls e164 and isPossibleNumber and keeps the rest.
        this((mask & 1) != 0 ? null : e164, (mask & 2) != 0 ? null : international, (mask & 4) != 0 ? null : isPossibleNumber, (mask & 8) != 0 ? null : isValidNumber,
                (mask & 0x10) != 0 ? null : national, (mask & 0x20) != 0 ? null : regionCode, (mask & 0x40) != 0 ? null : status);
    }

    @Override
    public boolean equals(Object other) {
        // Returns true at once for the same instance, false for any other type, and otherwise
        // compares field by field, stopping at the first mismatch; Intrinsics.areEqual counts two
        // nulls as equal.
        if(this != other) {
            if((other instanceof ValidateDataResponse)) {
                if(!Intrinsics.areEqual(this.e164, ((ValidateDataResponse)other).e164)) {
                    return false;
                }
                if(!Intrinsics.areEqual(this.international, ((ValidateDataResponse)other).international)) {
                    return false;
                }
                if(!Intrinsics.areEqual(this.isPossibleNumber, ((ValidateDataResponse)other).isPossibleNumber)) {
                    return false;
                }
                if(!Intrinsics.areEqual(this.isValidNumber, ((ValidateDataResponse)other).isValidNumber)) {
                    return false;
                }
                if(!Intrinsics.areEqual(this.national, ((ValidateDataResponse)other).national)) {
                    return false;
                }
                if(!Intrinsics.areEqual(this.regionCode, ((ValidateDataResponse)other).regionCode)) {
                    return false;
                }
                if(!Intrinsics.areEqual(this.status, ((ValidateDataResponse)other).status)) {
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
        int v0 = 0;
        int v2 = this.e164 == null ? 0 : this.e164.hashCode();
        int v3 = this.international == null ? 0 : this.international.hashCode();
        int v4 = this.isPossibleNumber == null ? 0 : this.isPossibleNumber.hashCode();
        int v5 = this.isValidNumber == null ? 0 : this.isValidNumber.hashCode();
        int v6 = this.national == null ? 0 : this.national.hashCode();
        int v7 = this.regionCode == null ? 0 : this.regionCode.hashCode();
        if(this.status != null) {
            v0 = this.status.hashCode();
        }
        // Folds the seven field hashes with multiplier 31 in declaration order, a null field
        // counting as 0, so it stays consistent with equals; if only status is non-null the result
        // is just status.hashCode().
        return ((((((v2 * 0x1F) + v3) * 0x1F + v4) * 0x1F + v5) * 0x1F + v6) * 0x1F + v7) * 0x1F + v0;
    }

    @Override
    public String toString() {
        String v0_1 = this.e164;
        String v1 = this.international;
        Boolean v2 = this.isPossibleNumber;
        Boolean v3 = this.isValidNumber;
        String v4 = this.national;
        Object v5 = this.regionCode;
        String v6 = this.status;
        // Null fields print as "null", and regionCode prints through its runtime type's toString.
        return "ValidateDataResponse(e164=" + v0_1 + ", international=" + v1 + ", isPossibleNumber=" + v2 + ", isValidNumber=" + v3 + ", national=" + v4 + ", regionCode=" + v5 + ", status=" + v6 + ')';
    }
}
