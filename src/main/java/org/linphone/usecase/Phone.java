/*
 * Holds a phone string with a country code, two boolean flags and an int epoch. Getters cover
 * callback, display and phone, and all five fields decide equality, hashing and the printed form.
 */
package org.linphone.usecase;

import kotlin.jvm.internal.Intrinsics;

public final class Phone {
    private boolean callback;
    private String country_code;
    private boolean display;
    private int epoch;
    private String phone;

    public final boolean getCallback() {
        return this.callback;
    }

    public final boolean getDisplay() {
        return this.display;
    }

    public final String getPhone() {
        return this.phone;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Phone)) {
            return false;
        }
        Phone that = (Phone)other;
        // Primitive fields are checked with != and the strings with Intrinsics.areEqual, which
        // treats null as equal to null.
        if (this.callback != that.callback) {
            return false;
        } else if (!Intrinsics.areEqual(this.country_code, that.country_code)) {
            return false;
        } else if (this.display != that.display) {
            return false;
        } else if (this.epoch != that.epoch) {
            return false;
        } else {
            return Intrinsics.areEqual(this.phone, that.phone);
        }
    }

    @Override
    public int hashCode() {
        // epoch's raw int is added as its own hash, and each boolean adds 1 or 0. For example,
        // callback true contributes 1*31^4 = 923521 to the sum. country_code and phone must be
        // non-null.
        return ((((this.callback ? 1 : 0) * 31 + this.country_code.hashCode()) * 31 + (this.display ? 1 : 0)) * 31 + this.epoch) * 31 + this.phone.hashCode();
    }

    @Override
    public String toString() {
        boolean callback = this.callback;
        String countryCode = this.country_code;
        boolean display = this.display;
        int epoch = this.epoch;
        String phone = this.phone;
        return "Phone(callback=" + callback + ", country_code=" + countryCode + ", display=" + display + ", epoch=" + epoch + ", phone=" + phone + ")";
    }
}
