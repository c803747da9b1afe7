/*
 * Holds two boolean flags plus phone and region strings, and compares, hashes and prints all four
 * fields.
 */
package org.linphone.usecase;

import kotlin.jvm.internal.Intrinsics;

public final class Log {
    private boolean is_possible;
    private boolean is_valid;
    private String phone;
    private String region;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Log)) {
            return false;
        }
        Log that = (Log)other;
        if (this.is_possible != that.is_possible) {
            return false;
        } else if (this.is_valid != that.is_valid) {
            return false;
        } else if (!Intrinsics.areEqual(this.phone, that.phone)) {
            return false;
        } else {
            return Intrinsics.areEqual(this.region, that.region);
        }
    }

    @Override
    public int hashCode() {
        // Booleans count as 1 or 0. For example, is_possible true and is_valid false give
        // (1*31+0)*31 = 961 before phone's hash is added, and that sum is multiplied by 31 before
        // region's hash is added. phone and region must be non-null.
        return (((this.is_possible ? 1 : 0) * 31 + (this.is_valid ? 1 : 0)) * 31 + this.phone.hashCode()) * 31 + this.region.hashCode();
    }

    @Override
    public String toString() {
        boolean isPossible = this.is_possible;
        boolean isValid = this.is_valid;
        String phone = this.phone;
        String region = this.region;
        return "Log(is_possible=" + isPossible + ", is_valid=" + isValid + ", phone=" + phone + ", region=" + region + ")";
    }
}
