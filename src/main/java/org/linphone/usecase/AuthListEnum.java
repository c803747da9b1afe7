/*
 * Three authentication choices, each mapped by Gson to its lowercase wire string.
 */
package org.linphone.usecase;

import com.google.gson.annotations.SerializedName;

public enum AuthListEnum {
    @SerializedName("firebase_phone")
    FIREBASE_PHONE,

    @SerializedName("telz")
    TELZ,

    @SerializedName("frictionless")
    FRICTIONLESS
}
