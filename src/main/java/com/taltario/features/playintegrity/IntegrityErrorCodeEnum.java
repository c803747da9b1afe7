/*
 * Lists five negative integer error codes, each tied to a constant, and lets callers test whether
 * a raw int is one of them through the shared companion instance.
 */
package com.taltario.features.playintegrity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum IntegrityErrorCodeEnum {
    NETWORK_ERROR(-3),
    TOO_MANY_REQUESTS(-8),
    GOOGLE_SERVER_UNAVAILABLE(-12),
    CLIENT_TRANSIENT_ERROR(-18),
    INTERNAL_ERROR(-100);

    public static final Companion companion = new Companion(null);
    private final int code;

    IntegrityErrorCodeEnum(final int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }

    public static final class Companion {
        private Companion(){}

        /**
         * Takes a marker argument that it ignores, so the static companion field can be built by
         * passing null.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker){
            this();
        }

        /**
         * Rebuilds the list of every constant's code on each call and checks membership, so
         * containsCode(-8) is true while containsCode(-4) or containsCode(0) is false.
         */
        public final boolean containsCode(final int code){
            List<Integer> list = new ArrayList<>(IntegrityErrorCodeEnum.values().length);
            for(IntegrityErrorCodeEnum integrityErrorCodeEnum : IntegrityErrorCodeEnum.values()){
                list.add(integrityErrorCodeEnum.getCode());
            }
            return list.contains(code);
        }
    }
}
