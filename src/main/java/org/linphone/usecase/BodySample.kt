/*
 * Several Kotlin property names differ from their JSON keys: for example, phoneStr is sent as
 * phone, calledNumber as called and callId as call_ref. @field puts each SerializedName on the
 * backing field, which is where Gson reads it. Only uuid has no default, so every body must be
 * given one. os defaults to android and app_version to a fixed string, so both are sent unless
 * overwritten. Every property is a var, so a shared instance changed in place affects every holder
 * of it.
 */
package org.linphone.usecase

import app.device.DeviceInfoRepository2
import com.google.gson.annotations.SerializedName

/**
 * The body of every server call, one JSON key per property; Gson leaves null properties out. The
 * call's name goes in [action] (key "event"). Callers fill it with copy(...) or by setting
 * properties.
 */
data class BodySample(
    @field:SerializedName("android_id") var androidId: String? = null,
    @field:SerializedName("app_version") var appVersion: String = "17.5.22",
    @field:SerializedName("event") var action: String? = null,
    @field:SerializedName("os") var os: String = "android",
    @field:SerializedName("os_version") var osVersion: String? = null,
    @field:SerializedName("ts") var ts: Long? = null,
    @field:SerializedName("uuid") var uuid: String,
    @field:SerializedName("lang") var lang: String? = null,
    @field:SerializedName("app") var app: String? = null,
    @field:SerializedName("phone") var phoneStr: String? = null,
    @field:SerializedName("number") var number: String? = null,
    @field:SerializedName("called") var calledNumber: String? = null,
    @field:SerializedName("anonym") var anonym: Boolean? = null,
    @field:SerializedName("session_id") var sessionId: String? = null,
    @field:SerializedName("currency_code") var currencyCode: String? = null,
    @field:SerializedName("create_date") var createDate: String? = null,
    @field:SerializedName("network_country") var networkCountry: String? = null,
    @field:SerializedName("sim_country") var simCountry: String? = null,
    @field:SerializedName("network_type") var networkType: String? = null,
    @field:SerializedName("device_name") var deviceName: String? = null,
    @field:SerializedName("ipv4_address") var ipv4Address: String? = null,
    @field:SerializedName("ipv6_address") var ipv6Address: String? = null,
    @field:SerializedName("roaming") var roaming: String? = null,
    @field:SerializedName("carrier") var carrier: String? = null,
    @field:SerializedName("push_token") var pushToken: String? = null,
    @field:SerializedName("vpn") var vpn: String? = null,
    @field:SerializedName("root") var root: String? = null,
    @field:SerializedName("query") var queryStr: String? = null,
    @field:SerializedName("country_code") var countryCode: String? = null,
    @field:SerializedName("locale") var locale: String? = null,
    @field:SerializedName("receipt-data") var receiptData: String? = null,
    @field:SerializedName("token") var token: String? = null,
    @field:SerializedName("referrer") var referrer: String? = null,
    @field:SerializedName("play_market") var playMarket: Boolean? = null,
    @field:SerializedName("google_exists") var googleExists: String? = null,
    @field:SerializedName("call_ref") var callId: String? = null,
    @field:SerializedName("rating_stars") var rating: Int? = null,
    @field:SerializedName("code") var code: String? = null,
    @field:SerializedName("add_number") var addNumber: Boolean? = null,
    @field:SerializedName("uid") var uid: String? = null,
    @field:SerializedName("last_provider") var lastProvider: String? = null,
) {
    // @JvmStatic lets Java write BodySample.create(repo). ts is taken at this call, so a body
    // built early carries its build time, not its send time. Every field not named here keeps its
    // default, so event, lang, app and the rest stay null until set.
    companion object {
        /** The base body: android id, uuid, OS version and the current time in ms. */
        @JvmStatic
        fun create(deviceInfoRepository: DeviceInfoRepository2) = BodySample(
            androidId = deviceInfoRepository.androidId(),
            osVersion = deviceInfoRepository.osVersion(),
            ts = System.currentTimeMillis(),
            uuid = deviceInfoRepository.uuid
        )
    }
}
