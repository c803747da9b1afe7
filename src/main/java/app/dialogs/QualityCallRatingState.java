/*
 * Immutable UI state holding a single loading flag, with equality and hashing based only on that
 * flag.
 */
package app.dialogs;

import com.taltario.base.UiState;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class QualityCallRatingState implements UiState {
    private final boolean loading;

    public QualityCallRatingState(boolean loading) {
        this.loading = loading;
    }

    // Default-argument constructor: loading falls back to true when bit 0 of the mask is set.
    public QualityCallRatingState(boolean loading, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? true : loading);
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof QualityCallRatingState)) {
            return false;
        } else {
            QualityCallRatingState other = (QualityCallRatingState) o;
            return loading == other.loading;
        }
    }

    public int hashCode() {
        int hash = loading ? 1 : 0;
        // Yields 1 when loading is true and 0 when false, matching equals: any two states with
        // loading true hash to 1.
        return hash != 0 ? 1 : hash;
    }

    public String toString() {
        // The label reads isLoading although the field is named loading.
        return "QualityCallRatingState(isLoading=" + loading + ')';
    }
}
