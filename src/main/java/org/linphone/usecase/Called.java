/*
 * Holds six fields filled from a JSON reply, with the "int" key mapped onto int_ by Gson. Three of
 * the fields have getters, and instances are compared by all six.
 */
package org.linphone.usecase;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class Called {
    private String e164;
    /**
     * Named int_ because int is a Java keyword; getInt and toString expose it as int, and the
     * reply's "int" fills it.
     */
    @SerializedName("int")
    private String int_;
    private boolean is_possible;
    private boolean is_valid;
    private String region;
    private String user_input;

    public final String getE164() {
        return e164;
    }

    public final String getInt() {
        return int_;
    }

    public final String getRegion() {
        return region;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Called)) return false;
        Called other = (Called) o;
        // Booleans compare with ==, and strings go through the null-tolerant Intrinsics.areEqual,
        // so two null strings count as a match.
        return Intrinsics.areEqual(e164, other.e164) &&
                Intrinsics.areEqual(int_, other.int_) &&
                is_possible == other.is_possible &&
                is_valid == other.is_valid &&
                Intrinsics.areEqual(region, other.region) &&
                Intrinsics.areEqual(user_input, other.user_input);
    }

    @Override
    public int hashCode() {
        int result = e164.hashCode();
        result = 31 * result + int_.hashCode();
        // Each flag adds 1 when true and 0 when false before the next multiply by 31. For example,
        // if every string hash were 0, is_possible true and is_valid false give 1, then 31, then
        // 961, and finally 31*31*31 = 29791.
        result = 31 * result + (is_possible ? 1 : 0);
        result = 31 * result + (is_valid ? 1 : 0);
        result = 31 * result + region.hashCode();
        result = 31 * result + user_input.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "Called(e164=" + e164 + ", int=" + int_ + ", is_possible=" + is_possible + ", is_valid=" + is_valid + ", region=" + region + ", user_input=" + user_input + ")";
    }
}
