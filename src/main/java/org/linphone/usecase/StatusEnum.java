/*
 * Lists the statuses a promo-code reply can carry, mapped from JSON strings by Gson.
 */
package org.linphone.usecase;

import com.google.gson.annotations.SerializedName;

public enum StatusEnum {
    /**
     * Reads ok, OK or Ok as this constant; writing always produces ok.
     */
    @SerializedName(alternate = {"OK", "Ok"}, value = "ok")
    OK,
    @SerializedName("not_found")
    NOT_FOUND,
    @SerializedName("referrer_exists")
    REFERRER_EXISTS,
    @SerializedName("old_customer")
    OLD_CUSTOMER,
    @SerializedName("own_invite_code")
    OWN_INVITE_CODE,
    @SerializedName("child_invite_code")
    CHILD_INVITE_CODE,
    @SerializedName("invalid_invite_code")
    INVALID_INVITE_CODE,
    @SerializedName("referrer_not_found")
    REFERRER_NOT_FOUND,
    UNKNOWN;

}
