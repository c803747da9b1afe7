/*
 * Holds a list of AuthListEnum values with event and status strings. Callers read the list and
 * status through getters, and equality compares the list element by element through List.equals.
 */
package org.linphone.usecase;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ResultAuth {
    private List<AuthListEnum> auth_list;
    private String event;
    private String status;

    /**
     * Returns the stored list reference, not a copy.
     */
    public final List<AuthListEnum> getAuthList() {
        return this.auth_list;
    }

    public final String getStatus() {
        return this.status;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ResultAuth)) {
            return false;
        }
        ResultAuth that = (ResultAuth)other;
        if (!Intrinsics.areEqual(this.auth_list, that.auth_list)) {
            return false;
        } else if (!Intrinsics.areEqual(this.event, that.event)) {
            return false;
        } else {
            return Intrinsics.areEqual(this.status, that.status);
        }
    }

    @Override
    public int hashCode() {
        List authList = this.auth_list;
        int authListHash;
        // A null auth_list hashes as 0, so an instance without the list can still be hashed; event
        // and status below must be non-null.
        if (authList == null) {
            authListHash = 0;
        } else {
            // List.hashCode depends on order, so the same values in a different order give a
            // different hash, and equals also fails for them.
            authListHash = authList.hashCode();
        }

        return (authListHash * 31 + this.event.hashCode()) * 31 + this.status.hashCode();
    }

    @Override
    public String toString() {
        List authList = this.auth_list;
        String event = this.event;
        String status = this.status;
        return "ResultAuth(auth_list=" + authList + ", event=" + event + ", status=" + status + ")";
    }
}
