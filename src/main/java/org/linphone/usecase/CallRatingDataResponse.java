package org.linphone.usecase;

import da.c_2;

import app.util.g_2;

public final class CallRatingDataResponse {
    @c_2("ask_rating")
    private final boolean askRating;

    /**
     * Passes mask 1, so askRating defaults to false.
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

    /**
     * Bit 1 of mask replaces askRating with false; the last argument is never read.
     */
    public CallRatingDataResponse(boolean askRating, int mask, g_2 defaultConstructorMarker) {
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
