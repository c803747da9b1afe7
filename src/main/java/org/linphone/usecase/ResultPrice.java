/*
 * Wraps a DataPrice payload with event and status strings, an int response_code and response_text.
 * Getters expose only data and status, while all five fields decide equality, hashing and
 * printing.
 */
package org.linphone.usecase;

import kotlin.jvm.internal.Intrinsics;

public final class ResultPrice {
    private DataPrice data;
    private String event;
    private int response_code;
    private String response_text;
    private String status;

    public final DataPrice getData() {
        return this.data;
    }

    public final String getStatus() {
        return this.status;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ResultPrice)) {
            return false;
        }
        ResultPrice that = (ResultPrice)other;
        if (!Intrinsics.areEqual(this.data, that.data)) {
            return false;
        } else if (!Intrinsics.areEqual(this.event, that.event)) {
            return false;
        } else if (this.response_code != that.response_code) {
            return false;
        } else if (!Intrinsics.areEqual(this.response_text, that.response_text)) {
            return false;
        } else {
            return Intrinsics.areEqual(this.status, that.status);
        }
    }

    @Override
    public int hashCode() {
        // Folds data, event, response_code, response_text and status with multiplier 31. The int
        // code enters unchanged; for example, code 5 adds 5*31^2 = 4805 before the last fields are
        // added. Every object field must be non-null.
        return (((this.data.hashCode() * 31 + this.event.hashCode()) * 31 + this.response_code) * 31 + this.response_text.hashCode()) * 31 + this.status.hashCode();
    }

    @Override
    public String toString() {
        DataPrice data = this.data;
        String event = this.event;
        int responseCode = this.response_code;
        String responseText = this.response_text;
        String status = this.status;
        return "ResultPrice(data=" + data + ", event=" + event + ", response_code=" + responseCode + ", response_text=" + responseText + ", status=" + status + ")";
    }
}
