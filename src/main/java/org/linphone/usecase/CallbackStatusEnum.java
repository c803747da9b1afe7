/*
 * Lists the stages of a callback call, each holding a display text that getStatus returns; Gson
 * maps JSON strings to the annotated constants.
 */
package org.linphone.usecase;

import com.google.gson.annotations.SerializedName;

public enum CallbackStatusEnum {
    /**
     * With no annotation, Gson matches this constant by its name NONE, not by its text.
     */
    NONE("none"),
    @SerializedName("Call not exists")
    CALL_NOT_EXISTS("Call not exists"),
    @SerializedName("Calling caller")
    CALLING_CALLER("Calling caller"),
    @SerializedName("Caller answered")
    CALLER_ANSWERED("Caller answered"),
    @SerializedName("Calling called")
    CALLING_CALLED("Calling called"),
    @SerializedName("Called answered")
    CALLED_ANSWERED("Called answered");

    private final String status;

    CallbackStatusEnum(String status) {
        this.status = status;
    }

    public final String getStatus() {
        return status;
    }
}
