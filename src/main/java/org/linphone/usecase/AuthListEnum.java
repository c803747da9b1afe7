package org.linphone.usecase;

import da.c_2;

/**
 * Each constant carries a c_2 string; renaming a constant does not change that string.
 */
public enum AuthListEnum {
    @c_2("firebase_phone")
    FIREBASE_PHONE,

    @c_2("telz")
    TELZ,

    @c_2("frictionless")
    FRICTIONLESS
}
