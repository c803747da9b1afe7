/*
 * Holds an Enabled value with event and status strings. Getters expose enabled and status; event
 * is used only for equality, hashing and printing.
 */
package org.linphone.usecase;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentData {
    private Enabled enabled;
    private String event;
    private String status;

    public final Enabled getEnabled() {
        return this.enabled;
    }

    public final String getStatus() {
        return this.status;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PaymentData)) {
            return false;
        }
        PaymentData that = (PaymentData)other;
        // The enabled comparison uses Enabled's own equals through Intrinsics.areEqual.
        if (!Intrinsics.areEqual(this.enabled, that.enabled)) {
            return false;
        } else if (!Intrinsics.areEqual(this.event, that.event)) {
            return false;
        } else {
            return Intrinsics.areEqual(this.status, that.status);
        }
    }

    @Override
    public int hashCode() {
        // All three fields must be non-null here, even though equals accepts nulls.
        return (this.enabled.hashCode() * 31 + this.event.hashCode()) * 31 + this.status.hashCode();
    }

    @Override
    public String toString() {
        Enabled enabled = this.enabled;
        String event = this.event;
        String status = this.status;
        return "PaymentData(enabled=" + enabled + ", event=" + event + ", status=" + status + ")";
    }
}
