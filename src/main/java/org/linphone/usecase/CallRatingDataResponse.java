/*
 * Carries one flag read from the JSON key ask_rating and exposed by getAskRating; equality, hash
 * and text depend only on that flag.
 */
package org.linphone.usecase;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CallRatingDataResponse {
    @SerializedName("ask_rating")
    private final boolean askRating;

    /**
     * Delegates to the mask constructor with bit 1 set, so askRating ends up false.
     */
    public CallRatingDataResponse() {
        this(false, 1, null);
    }

    public final boolean getAskRating() {
        return askRating;
    }

    public CallRatingDataResponse(boolean askRating) {
        this.askRating = askRating;
    }

    public CallRatingDataResponse(boolean askRating, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 of mask replaces the argument with false, so (true, 1, null) yields false while
        // (true, 0, null) keeps true; the marker argument is not read.
        this((mask & 1) != 0 ? false : askRating);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CallRatingDataResponse)) return false;
        CallRatingDataResponse other = (CallRatingDataResponse) o;
        return askRating == other.askRating;
    }

    @Override
    public int hashCode() {
        return askRating ? 1 : 0;
    }

    @Override
    public String toString() {
        return "CallRatingDataResponse(askRating=" + askRating + ")";
    }
}
