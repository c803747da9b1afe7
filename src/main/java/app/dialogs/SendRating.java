/*
 * Immutable event carrying a whole-star rating and the id of the rated call, with value equality
 * over both fields.
 */
package app.dialogs;

import kotlin.jvm.internal.Intrinsics;

public final class SendRating implements RatingEvent {
    private final int rating;
    private final String callId;

    public SendRating(int rating, String callId) {
        // callId must be non-null, because hashCode calls a method on it without a null check.
        Intrinsics.checkNotNullParameter(callId, "callId");
        this.rating = rating;
        this.callId = callId;
    }

    public final String getCallId() {
        return callId;
    }

    public final int getRating() {
        return rating;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof SendRating)) {
            return false;
        } else {
            SendRating other = (SendRating) o;
            if (rating != other.rating) {
                return false;
            } else if (!Intrinsics.areEqual(callId, other.callId)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public int hashCode() {
        // Combines both fields in 31-based form: rating 4 and callId "a" give 4*31+97 = 221, so
        // equal events always hash alike.
        return rating * 31 + callId.hashCode();
    }

    public String toString() {
        return "SendRating(rating=" + rating + ", callId=" + callId + ')';
    }
}
