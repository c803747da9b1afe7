/*
 * Holds the single flag ask_rating, read from JSON by Gson through its SerializedName key. It
 * offers value equality, a hash that mirrors the flag and a string form. The no-argument
 * constructor goes through the masked constructor, which forces the flag to false.
 */
package org.linphone.usecase;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DataReviewResponse {

    @SerializedName("ask_rating")
    private final boolean askRating;

    /**
     * Passes mask 1, so the masked constructor ignores the given false and stores false anyway.
     * The result is askRating == false.
     */
    public DataReviewResponse() {
        this(false, 1, (DefaultConstructorMarker) null);
    }

    public final boolean getAskRating() {
        return askRating;
    }

    public DataReviewResponse(boolean askRating) {
        this.askRating = askRating;
    }

    // Defaults askRating to false when bit 0 of the mask is set
    public DataReviewResponse(boolean askRating, int mask, DefaultConstructorMarker marker) {
        // Only bit 0 is read. For example, mask 3 gives false, while mask 2 keeps the passed
        // askRating. The marker argument is never used.
        this((mask & 1) != 0 ? false : askRating);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DataReviewResponse)) {
            return false;
        }
        DataReviewResponse dataReviewResponse = (DataReviewResponse) other;
        return this.askRating == dataReviewResponse.askRating;
    }

    @Override
    public int hashCode() {
        // The hash is 1 when the flag is true and 0 when false. The two return paths give the same
        // result either way.
        boolean askRating = this.askRating;
        if (askRating) {
            return 1;
        }
        return askRating ? 1 : 0;
    }

    @Override
    public String toString() {
        return "DataReviewResponse(askRating=" + this.askRating + ")";
    }
}
