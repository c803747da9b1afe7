/*
 * Pairs a caller string with a region as a value object with no getters, compared and hashed by
 * both fields.
 */
package org.linphone.usecase;

import kotlin.jvm.internal.Intrinsics;

public final class Caller {
    private String caller;
    private String region;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Caller)) return false;
        Caller other = (Caller) o;
        return Intrinsics.areEqual(caller, other.caller) &&
                Intrinsics.areEqual(region, other.region);
    }

    @Override
    public int hashCode() {
        // For caller "a" (hash 97) and region "b" (hash 98), the result is 31*97 + 98 = 3105.
        int result = caller.hashCode();
        result = 31 * result + region.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "Caller(caller=" + caller + ", region=" + region + ")";
    }

}
