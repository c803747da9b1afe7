/*
 * Holds one JSON request body of device, SIM, network, call and app-state values, whose wire keys
 * come from the Gson @SerializedName annotations rather than from the field names. Instances are
 * built by the 45-argument constructor, by the mask-driven constructor that fills in defaults, or
 * by Companion.create, which takes android id, OS version and uuid from a DeviceInfoRepository2,
 * stamps the current time and defaults every other field. app_version, os and uuid are checked
 * non-null on every construction path; all other fields may be null, and some of them can be
 * changed later through setters. equals, hashCode and toString all walk the same 45 fields in
 * declaration order, while copy and copy$default return a new instance and leave the receiver
 * unchanged.
 */
package org.linphone.usecase;

import com.google.gson.annotations.SerializedName;

import app.device.DeviceInfoRepository2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Mutable value object with structural equality: two instances are equal when all 45 fields match,
 * with nulls matching nulls. The declaration order of the fields is also the argument order of
 * every constructor and of copy, and the bit order of the lowMask and highMask parameters, so a
 * new field must be added at the same position everywhere.
 */
public final class BodySample {
    /**
     * Single shared instance through which callers reach the factory, as
     * BodySample.Companion.create(repository); it is built with the marker-taking constructor and
     * a null marker.
     */
    public static final Companion Companion = new Companion(null);
    @SerializedName("android_id")
    private String android_id;
    @SerializedName("app_version")
    private String app_version;
    @SerializedName("event")
    private String event;
    @SerializedName("google_exists")
    private String google_exists;
    @SerializedName("os")
    private String os;
    @SerializedName("lang")
    private String lang;
    @SerializedName("code")
    private String code;
    @SerializedName("phone")
    private String phone;
    @SerializedName("os_version")
    private String os_version;
    /**
     * Boolean, Long and Integer fields are boxed so that an unset value is null rather than false
     * or 0. With Gson's default settings, null fields are left out of the serialized JSON instead
     * of being written as a value.
     */
    @SerializedName("play_market")
    private Boolean play_market;
    /**
     * Creation time in epoch milliseconds when built through Companion.create; other constructors
     * leave it as given, which may be null.
     */
    @SerializedName("ts")
    private Long ts;
    @SerializedName("referrer")
    private String referrer;
    @SerializedName("attempt")
    private String attempt;
    @SerializedName("jws")
    private String jws;
    @SerializedName("safety_error")
    private String safety_error;
    @SerializedName("token")
    private String token;
    @SerializedName("add_number")
    private Boolean add_number;
    @SerializedName("uid")
    private String uid;
    @SerializedName("last_provider")
    private String last_provider;
    @SerializedName("sim_id")
    private String sim_id;
    @SerializedName("sim_country")
    private String sim_country;
    @SerializedName("sim_name")
    private String sim_name;
    @SerializedName("network_country")
    private String network_country;
    @SerializedName("network_name")
    private String network_name;
    @SerializedName("device_name")
    private String device_name;
    @SerializedName("network_type")
    private String network_type;
    @SerializedName("roaming")
    private String roaming;
    @SerializedName("ipv4_address")
    private String ipv4_address;
    @SerializedName("ipv6_address")
    private String ipv6_address;
    @SerializedName("run_id")
    private String run_id;
    @SerializedName("called")
    private String called;
    @SerializedName("currency_code")
    private String currency_code;
    @SerializedName("caller")
    private String caller;
    @SerializedName("anonym")
    private Boolean anonym;
    @SerializedName("push_token")
    private String push_token;
    @SerializedName("root")
    private String root;
    @SerializedName("uuid")
    private String uuid;
    /**
     * Serialized as rating_stars. It is a separate key and field from star below, so setting one
     * has no effect on the other.
     */
    @SerializedName("rating_stars")
    private Integer ratingStars;
    /**
     * The JSON key contains a hyphen and so cannot be a Java identifier; the annotation alone maps
     * this field to it.
     */
    @SerializedName("receipt-data")
    private String receiptData;
    @SerializedName("country_code")
    private String countryCode;
    @SerializedName("locale")
    private String locale;
    @SerializedName("call_ref")
    private String callRef;
    @SerializedName("star")
    private Integer star;
    /**
     * Stored as buttonType but read and written under the short key btn.
     */
    @SerializedName("btn")
    private String buttonType;
    @SerializedName("region")
    private String region;

    /**
     * Stores each argument reference as given, with no copying or range checks. The only
     * validation is the non-null check on app_version, os and uuid; every other argument may be
     * null.
     */
    public BodySample(String android_id, String app_version, String event, String google_exists, String os, String lang, String code, String phone, String os_version, Boolean play_market, Long ts, String referrer, String attempt, String jws, String safety_error, String token, Boolean add_number, String uid, String last_provider, String sim_id, String sim_country, String sim_name, String network_country, String network_name, String device_name, String network_type, String roaming, String ipv4_address, String ipv6_address, String run_id, String called, String currency_code, String caller, Boolean anonym, String push_token, String root, String uuid, Integer ratingStars, String receiptData, String countryCode, String locale, String callRef, Integer star, String buttonType, String region) {
        // The checks run before any field is assigned, so a null in one of these three arguments
        // throws before anything is stored, and no object is produced.
        Intrinsics.checkNotNullParameter(app_version, "app_version");
        Intrinsics.checkNotNullParameter(os, "os");
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        this.android_id = android_id;
        this.app_version = app_version;
        this.event = event;
        this.google_exists = google_exists;
        this.os = os;
        this.lang = lang;
        this.code = code;
        this.phone = phone;
        this.os_version = os_version;
        this.play_market = play_market;
        this.ts = ts;
        this.referrer = referrer;
        this.attempt = attempt;
        this.jws = jws;
        this.safety_error = safety_error;
        this.token = token;
        this.add_number = add_number;
        this.uid = uid;
        this.last_provider = last_provider;
        this.sim_id = sim_id;
        this.sim_country = sim_country;
        this.sim_name = sim_name;
        this.network_country = network_country;
        this.network_name = network_name;
        this.device_name = device_name;
        this.network_type = network_type;
        this.roaming = roaming;
        this.ipv4_address = ipv4_address;
        this.ipv6_address = ipv6_address;
        this.run_id = run_id;
        this.called = called;
        this.currency_code = currency_code;
        this.caller = caller;
        this.anonym = anonym;
        this.push_token = push_token;
        this.root = root;
        this.uuid = uuid;
        this.ratingStars = ratingStars;
        this.receiptData = receiptData;
        this.countryCode = countryCode;
        this.locale = locale;
        this.callRef = callRef;
        this.star = star;
        this.buttonType = buttonType;
        this.region = region;
    }

    // A set bit in lowMask/highMask keeps the current value of that field instead of the given argument.
    public static BodySample copy$default(BodySample bodySample, String android_id, String app_version, String event, String google_exists, String os, String lang, String code, String phone, String os_version, Boolean play_market, Long ts, String referrer, String attempt, String jws, String safety_error, String token, Boolean add_number, String uid, String last_provider, String sim_id, String sim_country, String sim_name, String network_country, String network_name, String device_name, String network_type, String roaming, String ipv4_address, String ipv6_address, String run_id, String called, String currency_code, String caller, Boolean anonym, String push_token, String root, String uuid, Integer ratingStars, String receiptData, String countryCode, String locale, String callRef, Integer star, String buttonType, String region, int lowMask, int highMask, Object ignored) {
        // Bit k of lowMask selects field k for the first 32 fields (android_id is bit 0,
        // currency_code is bit 31 through Integer.MIN_VALUE), and bits 0 to 12 of highMask select
        // caller through region. For example, lowMask 18 (bits 1 and 4) keeps the receiver's
        // app_version and os and takes every other value from the arguments. The result goes
        // through copy, so its null checks still apply.
        return bodySample.copy((lowMask & 1) != 0 ? bodySample.android_id : android_id, (lowMask & 2) != 0 ? bodySample.app_version : app_version, (lowMask & 4) != 0 ? bodySample.event : event, (lowMask & 8) != 0 ? bodySample.google_exists : google_exists, (lowMask & 16) != 0 ? bodySample.os : os, (lowMask & 32) != 0 ? bodySample.lang : lang, (lowMask & 64) != 0 ? bodySample.code : code, (lowMask & 128) != 0 ? bodySample.phone : phone, (lowMask & 256) != 0 ? bodySample.os_version : os_version, (lowMask & 512) != 0 ? bodySample.play_market : play_market, (lowMask & 1024) != 0 ? bodySample.ts : ts, (lowMask & 2048) != 0 ? bodySample.referrer : referrer, (lowMask & 4096) != 0 ? bodySample.attempt : attempt, (lowMask & 8192) != 0 ? bodySample.jws : jws, (lowMask & 16384) != 0 ? bodySample.safety_error : safety_error, (32768 & lowMask) != 0 ? bodySample.token : token, (65536 & lowMask) != 0 ? bodySample.add_number : add_number, (131072 & lowMask) != 0 ? bodySample.uid : uid, (262144 & lowMask) != 0 ? bodySample.last_provider : last_provider, (524288 & lowMask) != 0 ? bodySample.sim_id : sim_id, (1048576 & lowMask) != 0 ? bodySample.sim_country : sim_country, (2097152 & lowMask) != 0 ? bodySample.sim_name : sim_name, (4194304 & lowMask) != 0 ? bodySample.network_country : network_country, (8388608 & lowMask) != 0 ? bodySample.network_name : network_name, (16777216 & lowMask) != 0 ? bodySample.device_name : device_name, (33554432 & lowMask) != 0 ? bodySample.network_type : network_type, (67108864 & lowMask) != 0 ? bodySample.roaming : roaming, (134217728 & lowMask) != 0 ? bodySample.ipv4_address : ipv4_address, (268435456 & lowMask) != 0 ? bodySample.ipv6_address : ipv6_address, (536870912 & lowMask) != 0 ? bodySample.run_id : run_id, (1073741824 & lowMask) != 0 ? bodySample.called : called, (lowMask & Integer.MIN_VALUE) != 0 ? bodySample.currency_code : currency_code, (highMask & 1) != 0 ? bodySample.caller : caller, (highMask & 2) != 0 ? bodySample.anonym : anonym, (highMask & 4) != 0 ? bodySample.push_token : push_token, (highMask & 8) != 0 ? bodySample.root : root, (highMask & 16) != 0 ? bodySample.uuid : uuid, (highMask & 32) != 0 ? bodySample.ratingStars : ratingStars, (highMask & 64) != 0 ? bodySample.receiptData : receiptData, (highMask & 128) != 0 ? bodySample.countryCode : countryCode, (highMask & 256) != 0 ? bodySample.locale : locale, (highMask & 512) != 0 ? bodySample.callRef : callRef, (highMask & 1024) != 0 ? bodySample.star : star, (highMask & 2048) != 0 ? bodySample.buttonType : buttonType, (highMask & 4096) != 0 ? bodySample.region : region);
    }

    /**
     * Returns a new instance and leaves the receiver untouched. Any field omitted by a caller must
     * be passed explicitly here; copy$default supplies the receiver's current values instead.
     */
    public final BodySample copy(String android_id, String app_version, String event, String google_exists, String os, String lang, String code, String phone, String os_version, Boolean play_market, Long ts, String referrer, String attempt, String jws, String safety_error, String token, Boolean add_number, String uid, String last_provider, String sim_id, String sim_country, String sim_name, String network_country, String network_name, String device_name, String network_type, String roaming, String ipv4_address, String ipv6_address, String run_id, String called, String currency_code, String caller, Boolean anonym, String push_token, String root, String uuid, Integer ratingStars, String receiptData, String countryCode, String locale, String callRef, Integer star, String buttonType, String region) {
        // These are the same three checks the constructor makes. Running them here makes a null
        // app_version, os or uuid fail inside copy itself.
        Intrinsics.checkNotNullParameter(app_version, "app_version");
        Intrinsics.checkNotNullParameter(os, "os");
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        return new BodySample(android_id, app_version, event, google_exists, os, lang, code, phone, os_version, play_market, ts, referrer, attempt, jws, safety_error, token, add_number, uid, last_provider, sim_id, sim_country, sim_name, network_country, network_name, device_name, network_type, roaming, ipv4_address, ipv6_address, run_id, called, currency_code, caller, anonym, push_token, root, uuid, ratingStars, receiptData, countryCode, locale, callRef, star, buttonType, region);
    }

    /**
     * Each setter overwrites one field in place and accepts null. Because hashCode reads every
     * field, an instance stored in a hash-based set or map key must be removed before it is
     * mutated and re-added afterwards, or lookups will miss it.
     */
    public final void setAddNumber(Boolean add_number) {
        this.add_number = add_number;
    }

    public final void setAnonym(Boolean anonym) {
        this.anonym = anonym;
    }

    public final void setCalled(String called) {
        this.called = called;
    }

    public final void setCurrencyCode(String currency_code) {
        this.currency_code = currency_code;
    }

    public final void setDeviceName(String device_name) {
        this.device_name = device_name;
    }

    public final void setGoogleExists(String google_exists) {
        this.google_exists = google_exists;
    }

    public final void setIpv4Address(String ipv4_address) {
        this.ipv4_address = ipv4_address;
    }

    public final void setIpv6Address(String ipv6_address) {
        this.ipv6_address = ipv6_address;
    }

    public final void setLang(String lang) {
        this.lang = lang;
    }

    public final void setLastProvider(String last_provider) {
        this.last_provider = last_provider;
    }

    public final void setNetworkCountry(String network_country) {
        this.network_country = network_country;
    }

    public final void setNetworkType(String network_type) {
        this.network_type = network_type;
    }

    public final void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Passing null here clears the flag rather than setting it to false. With Gson's default
     * settings the key is then left out of the JSON.
     */
    public final void setPlayMarket(Boolean play_market) {
        this.play_market = play_market;
    }

    public final void setPushToken(String push_token) {
        this.push_token = push_token;
    }

    public final void setReferrer(String referrer) {
        this.referrer = referrer;
    }

    public final void setRoaming(String roaming) {
        this.roaming = roaming;
    }

    public final void setRoot(String root) {
        this.root = root;
    }

    public final void setSimCountry(String sim_country) {
        this.sim_country = sim_country;
    }

    /**
     * This writes the token key. It is a different field from push_token, which has its own setter
     * below.
     */
    public final void setToken(String token) {
        this.token = token;
    }

    public final void setUid(String uid) {
        this.uid = uid;
    }

    // A set bit in lowMask/highMask replaces that argument with its default value; uuid has no default.
    public BodySample(String android_id, String app_version, String event, String google_exists, String os, String lang, String code, String phone, String os_version, Boolean play_market, Long ts, String referrer, String attempt, String jws, String safety_error, String token, Boolean add_number, String uid, String last_provider, String sim_id, String sim_country, String sim_name, String network_country, String network_name, String device_name, String network_type, String roaming, String ipv4_address, String ipv6_address, String run_id, String called, String currency_code, String caller, Boolean anonym, String push_token, String root, String uuid, Integer ratingStars, String receiptData, String countryCode, String locale, String callRef, Integer star, String buttonType, String region, int lowMask, int highMask, DefaultConstructorMarker defaultConstructorMarker) {
        // For a set bit, each field becomes null except app_version, which becomes "17.5.22", and
        // os, which becomes "android". uuid is passed through whatever bit 4 of highMask says, so
        // callers must always supply it, and a null uuid fails the check in the delegated
        // constructor.
        this((lowMask & 1) != 0 ? null : android_id, (lowMask & 2) != 0 ? "17.5.22" : app_version, (lowMask & 4) != 0 ? null : event, (lowMask & 8) != 0 ? null : google_exists, (lowMask & 16) != 0 ? "android" : os, (lowMask & 32) != 0 ? null : lang, (lowMask & 64) != 0 ? null : code, (lowMask & 128) != 0 ? null : phone, (lowMask & 256) != 0 ? null : os_version, (lowMask & 512) != 0 ? null : play_market, (lowMask & 1024) != 0 ? null : ts, (lowMask & 2048) != 0 ? null : referrer, (lowMask & 4096) != 0 ? null : attempt, (lowMask & 8192) != 0 ? null : jws, (lowMask & 16384) != 0 ? null : safety_error, (32768 & lowMask) != 0 ? null : token, (65536 & lowMask) != 0 ? null : add_number, (131072 & lowMask) != 0 ? null : uid, (262144 & lowMask) != 0 ? null : last_provider, (524288 & lowMask) != 0 ? null : sim_id, (1048576 & lowMask) != 0 ? null : sim_country, (2097152 & lowMask) != 0 ? null : sim_name, (4194304 & lowMask) != 0 ? null : network_country, (8388608 & lowMask) != 0 ? null : network_name, (16777216 & lowMask) != 0 ? null : device_name, (33554432 & lowMask) != 0 ? null : network_type, (67108864 & lowMask) != 0 ? null : roaming, (134217728 & lowMask) != 0 ? null : ipv4_address, (268435456 & lowMask) != 0 ? null : ipv6_address, (536870912 & lowMask) != 0 ? null : run_id, (1073741824 & lowMask) != 0 ? null : called, (lowMask & Integer.MIN_VALUE) != 0 ? null : currency_code, (highMask & 1) != 0 ? null : caller, (highMask & 2) != 0 ? null : anonym, (highMask & 4) != 0 ? null : push_token, (highMask & 8) != 0 ? null : root, uuid, (highMask & 32) != 0 ? null : ratingStars, (highMask & 64) != 0 ? null : receiptData, (highMask & 128) != 0 ? null : countryCode, (highMask & 256) != 0 ? null : locale, (highMask & 512) != 0 ? null : callRef, (highMask & 1024) != 0 ? null : star, (highMask & 2048) != 0 ? null : buttonType, (highMask & 4096) != 0 ? null : region);
    }

    /**
     * Compares all 45 fields one by one and returns false at the first mismatch, so two bodies
     * that differ only in ts are not equal.
     */
    @Override
    public boolean equals(Object obj) {
        // A reference to itself is equal without comparing any field.
        if (this == obj) {
            return true;
        }
        // A null obj or any other type fails the instanceof test and yields false.
        if (!(obj instanceof BodySample)) {
            return false;
        }
        BodySample bodySample = (BodySample) obj;
        // Intrinsics.areEqual is null-safe: two nulls compare equal, a null and a non-null compare
        // unequal, and otherwise it uses the field's own equals.
        if (!Intrinsics.areEqual(this.android_id, bodySample.android_id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.app_version, bodySample.app_version)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.event, bodySample.event)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.google_exists, bodySample.google_exists)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.os, bodySample.os)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lang, bodySample.lang)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.code, bodySample.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phone, bodySample.phone)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.os_version, bodySample.os_version)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.play_market, bodySample.play_market)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ts, bodySample.ts)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.referrer, bodySample.referrer)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.attempt, bodySample.attempt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.jws, bodySample.jws)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.safety_error, bodySample.safety_error)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.token, bodySample.token)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.add_number, bodySample.add_number)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.uid, bodySample.uid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.last_provider, bodySample.last_provider)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sim_id, bodySample.sim_id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sim_country, bodySample.sim_country)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sim_name, bodySample.sim_name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.network_country, bodySample.network_country)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.network_name, bodySample.network_name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.device_name, bodySample.device_name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.network_type, bodySample.network_type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.roaming, bodySample.roaming)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ipv4_address, bodySample.ipv4_address)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ipv6_address, bodySample.ipv6_address)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.run_id, bodySample.run_id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.called, bodySample.called)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currency_code, bodySample.currency_code)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.caller, bodySample.caller)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.anonym, bodySample.anonym)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.push_token, bodySample.push_token)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.root, bodySample.root)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.uuid, bodySample.uuid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ratingStars, bodySample.ratingStars)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.receiptData, bodySample.receiptData)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.countryCode, bodySample.countryCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.locale, bodySample.locale)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.callRef, bodySample.callRef)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.star, bodySample.star)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.buttonType, bodySample.buttonType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.region, bodySample.region)) {
            return false;
        }
        // This is reached only when every field matched.
        return true;
    }

    /**
     * Uses the usual polynomial hash h = 31 * h + fieldHash over the same fields equals compares,
     * with a null field contributing 0. Equal objects therefore always produce equal hashes. The
     * int arithmetic wraps silently on overflow.
     */
    @Override
    public int hashCode() {
        String android_id = this.android_id;
        // Holds the last field's hash. It stays 0 when region is null.
        int i = 0;
        // The first two steps are folded together. For android_id null and app_version "a" (hash
        // 97), this gives (0 * 31 + 97) * 31 = 3007, and event's hash is added to that.
        // app_version is hashed without a null test because every constructor rejects null there.
        int hashCode = (((android_id == null ? 0 : android_id.hashCode()) * 31) + this.app_version.hashCode()) * 31;
        String event = this.event;
        int hashCode2 = (hashCode + (event == null ? 0 : event.hashCode())) * 31;
        String google_exists = this.google_exists;
        // os is hashed directly, without a null test, on the same constructor guarantee as
        // app_version.
        int hashCode3 = (((hashCode2 + (google_exists == null ? 0 : google_exists.hashCode())) * 31) + this.os.hashCode()) * 31;
        String lang = this.lang;
        int hashCode4 = (hashCode3 + (lang == null ? 0 : lang.hashCode())) * 31;
        String code = this.code;
        int hashCode5 = (hashCode4 + (code == null ? 0 : code.hashCode())) * 31;
        String phone = this.phone;
        int hashCode6 = (hashCode5 + (phone == null ? 0 : phone.hashCode())) * 31;
        String os_version = this.os_version;
        int hashCode7 = (hashCode6 + (os_version == null ? 0 : os_version.hashCode())) * 31;
        Boolean play_market = this.play_market;
        int hashCode8 = (hashCode7 + (play_market == null ? 0 : play_market.hashCode())) * 31;
        Long ts = this.ts;
        int hashCode9 = (hashCode8 + (ts == null ? 0 : ts.hashCode())) * 31;
        String referrer = this.referrer;
        int hashCode10 = (hashCode9 + (referrer == null ? 0 : referrer.hashCode())) * 31;
        String attempt = this.attempt;
        int hashCode11 = (hashCode10 + (attempt == null ? 0 : attempt.hashCode())) * 31;
        String jws = this.jws;
        int hashCode12 = (hashCode11 + (jws == null ? 0 : jws.hashCode())) * 31;
        String safety_error = this.safety_error;
        int hashCode13 = (hashCode12 + (safety_error == null ? 0 : safety_error.hashCode())) * 31;
        String token = this.token;
        int hashCode14 = (hashCode13 + (token == null ? 0 : token.hashCode())) * 31;
        Boolean add_number = this.add_number;
        int hashCode15 = (hashCode14 + (add_number == null ? 0 : add_number.hashCode())) * 31;
        String uid = this.uid;
        int hashCode16 = (hashCode15 + (uid == null ? 0 : uid.hashCode())) * 31;
        String last_provider = this.last_provider;
        int hashCode17 = (hashCode16 + (last_provider == null ? 0 : last_provider.hashCode())) * 31;
        String sim_id = this.sim_id;
        int hashCode18 = (hashCode17 + (sim_id == null ? 0 : sim_id.hashCode())) * 31;
        String sim_country = this.sim_country;
        int hashCode19 = (hashCode18 + (sim_country == null ? 0 : sim_country.hashCode())) * 31;
        String sim_name = this.sim_name;
        int hashCode20 = (hashCode19 + (sim_name == null ? 0 : sim_name.hashCode())) * 31;
        String network_country = this.network_country;
        int hashCode21 = (hashCode20 + (network_country == null ? 0 : network_country.hashCode())) * 31;
        String network_name = this.network_name;
        int hashCode22 = (hashCode21 + (network_name == null ? 0 : network_name.hashCode())) * 31;
        String device_name = this.device_name;
        int hashCode23 = (hashCode22 + (device_name == null ? 0 : device_name.hashCode())) * 31;
        String network_type = this.network_type;
        int hashCode24 = (hashCode23 + (network_type == null ? 0 : network_type.hashCode())) * 31;
        String roaming = this.roaming;
        int hashCode25 = (hashCode24 + (roaming == null ? 0 : roaming.hashCode())) * 31;
        String ipv4_address = this.ipv4_address;
        int hashCode26 = (hashCode25 + (ipv4_address == null ? 0 : ipv4_address.hashCode())) * 31;
        String ipv6_address = this.ipv6_address;
        int hashCode27 = (hashCode26 + (ipv6_address == null ? 0 : ipv6_address.hashCode())) * 31;
        String run_id = this.run_id;
        int hashCode28 = (hashCode27 + (run_id == null ? 0 : run_id.hashCode())) * 31;
        String called = this.called;
        int hashCode29 = (hashCode28 + (called == null ? 0 : called.hashCode())) * 31;
        String currency_code = this.currency_code;
        int hashCode30 = (hashCode29 + (currency_code == null ? 0 : currency_code.hashCode())) * 31;
        String caller = this.caller;
        int hashCode31 = (hashCode30 + (caller == null ? 0 : caller.hashCode())) * 31;
        Boolean anonym = this.anonym;
        int hashCode32 = (hashCode31 + (anonym == null ? 0 : anonym.hashCode())) * 31;
        String push_token = this.push_token;
        int hashCode33 = (hashCode32 + (push_token == null ? 0 : push_token.hashCode())) * 31;
        String root = this.root;
        // uuid is hashed directly, relying on the constructor check. An instance whose uuid were
        // null would throw NullPointerException here.
        int hashCode34 = (((hashCode33 + (root == null ? 0 : root.hashCode())) * 31) + this.uuid.hashCode()) * 31;
        Integer ratingStars = this.ratingStars;
        int hashCode35 = (hashCode34 + (ratingStars == null ? 0 : ratingStars.hashCode())) * 31;
        String receiptData = this.receiptData;
        int hashCode36 = (hashCode35 + (receiptData == null ? 0 : receiptData.hashCode())) * 31;
        String countryCode = this.countryCode;
        int hashCode37 = (hashCode36 + (countryCode == null ? 0 : countryCode.hashCode())) * 31;
        String locale = this.locale;
        int hashCode38 = (hashCode37 + (locale == null ? 0 : locale.hashCode())) * 31;
        String callRef = this.callRef;
        int hashCode39 = (hashCode38 + (callRef == null ? 0 : callRef.hashCode())) * 31;
        Integer star = this.star;
        int hashCode40 = (hashCode39 + (star == null ? 0 : star.hashCode())) * 31;
        String buttonType = this.buttonType;
        int hashCode41 = (hashCode40 + (buttonType == null ? 0 : buttonType.hashCode())) * 31;
        String region = this.region;
        // region closes the chain: it is added to hashCode41 but not multiplied by 31 afterwards.
        if (region != null) {
            i = region.hashCode();
        }
        return hashCode41 + i;
    }

    /**
     * Prints BodySample(name=value, ...) for all 45 fields in declaration order, writing null
     * fields as the text null. Each field is copied into a local first, so every value comes from
     * one read.
     */
    @Override
    public String toString() {
        String android_id = this.android_id;
        String app_version = this.app_version;
        String event = this.event;
        String google_exists = this.google_exists;
        String os = this.os;
        String lang = this.lang;
        String code = this.code;
        String phone = this.phone;
        String os_version = this.os_version;
        Boolean play_market = this.play_market;
        Long ts = this.ts;
        String referrer = this.referrer;
        String attempt = this.attempt;
        String jws = this.jws;
        String safety_error = this.safety_error;
        String token = this.token;
        Boolean add_number = this.add_number;
        String uid = this.uid;
        String last_provider = this.last_provider;
        String sim_id = this.sim_id;
        String sim_country = this.sim_country;
        String sim_name = this.sim_name;
        String network_country = this.network_country;
        String network_name = this.network_name;
        String device_name = this.device_name;
        String network_type = this.network_type;
        String roaming = this.roaming;
        String ipv4_address = this.ipv4_address;
        String ipv6_address = this.ipv6_address;
        String run_id = this.run_id;
        String called = this.called;
        String currency_code = this.currency_code;
        String caller = this.caller;
        Boolean anonym = this.anonym;
        String push_token = this.push_token;
        String root = this.root;
        String uuid = this.uuid;
        Integer ratingStars = this.ratingStars;
        String receiptData = this.receiptData;
        String countryCode = this.countryCode;
        String locale = this.locale;
        String callRef = this.callRef;
        Integer star = this.star;
        String buttonType = this.buttonType;
        String region = this.region;
        // The labels are the Java field names, not the JSON keys. For example, receiptData appears
        // here as receiptData, while its key is receipt-data.
        return "BodySample(android_id=" + android_id + ", app_version=" + app_version + ", event=" + event + ", google_exists=" + google_exists + ", os=" + os + ", lang=" + lang + ", code=" + code + ", phone=" + phone + ", os_version=" + os_version + ", play_market=" + play_market + ", ts=" + ts + ", referrer=" + referrer + ", attempt=" + attempt + ", jws=" + jws + ", safety_error=" + safety_error + ", token=" + token + ", add_number=" + add_number + ", uid=" + uid + ", last_provider=" + last_provider + ", sim_id=" + sim_id + ", sim_country=" + sim_country + ", sim_name=" + sim_name + ", network_country=" + network_country + ", network_name=" + network_name + ", device_name=" + device_name + ", network_type=" + network_type + ", roaming=" + roaming + ", ipv4_address=" + ipv4_address + ", ipv6_address=" + ipv6_address + ", run_id=" + run_id + ", called=" + called + ", currency_code=" + currency_code + ", caller=" + caller + ", anonym=" + anonym + ", push_token=" + push_token + ", root=" + root + ", uuid=" + uuid + ", ratingStars=" + ratingStars + ", receiptData=" + receiptData + ", countryCode=" + countryCode + ", locale=" + locale + ", callRef=" + callRef + ", star=" + star + ", buttonType=" + buttonType + ", region=" + region + ")";
    }

    /**
     * Nested holder for the factory method. It has no state of its own.
     */
    public static final class Companion {

        /**
         * Private, so outside code can reach a Companion only through the marker-taking
         * constructor below.
         */
        private Companion() {
        }

        /**
         * The marker argument is ignored. It only gives this constructor a distinct signature so
         * the shared instance on the class can be built while the no-argument constructor stays
         * private.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Builds a minimal body from the device: android id, uuid and OS version come from the
         * repository, ts is the current time, app_version and os take their defaults, and every
         * other field is null. Callers fill in further fields through the setters.
         */
        public final BodySample create(DeviceInfoRepository2 deviceInfoRepository2) {
            // The failure message reports the parameter as <this>, not by its Java name.
            Intrinsics.checkNotNullParameter(deviceInfoRepository2, "<this>");
            // android id and OS version may come back null and are stored as they are. uuid, by
            // contrast, must be non-null or construction throws.
            String androidId = deviceInfoRepository2.getAndroidId();
            String uuid = deviceInfoRepository2.getUuid();
            String osVersion = deviceInfoRepository2.getOsVersion();
            // Taken when the body is built, not when it is sent, so a body that is held for a
            // while carries an older ts.
            long currentTimeMillis = System.currentTimeMillis();
            // lowMask -1282 has every bit set except bits 0, 8 and 10 (1282 - 1 = 1281 = 1024 +
            // 256 + 1). So android_id, os_version and ts keep the values passed here, and all
            // other low fields take defaults, giving "17.5.22", "android" and nulls. highMask 8175
            // is bits 0 to 12 except bit 4, so every high field becomes null, and uuid, which bit
            // 4 would name, is passed through as given.
            return new BodySample(androidId, null, null, null, null, null, null, null, osVersion, null, Long.valueOf(currentTimeMillis), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, uuid, null, null, null, null, null, null, null, null, -1282, 8175, null);
        }
    }
}
