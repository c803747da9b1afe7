package app.api

import app.network2.ApiPaths
import com.google.gson.annotations.SerializedName

/**
 * Server actions that the repositories name by constant, plus OK, the status of an accepted
 * request (handlers parse a reply's status into this type and compare it with OK).
 */
enum class ApiEndpoint(private val action: String) {
    @SerializedName("ok")
    OK("ok"),
    AUTH_CALL(ApiPaths.AUTH_CALL),
    VALIDATE_PHONE_NUMBER(ApiPaths.VALIDATE_PHONE_NUMBER),
    STAT_BTNS(ApiPaths.STAT_BTNS),
    GIFT(ApiPaths.GIFT),
    RUN(ApiPaths.RUN),
    BALANCE(ApiPaths.BALANCE);

    fun path(): String = action
}
