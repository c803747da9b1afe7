/*
 * Holds a callback record of eight fields: two amounts, reference and number strings, privacy,
 * status and a timestamp string. Only the call reference and the callback number have getters. The
 * other fields matter only to equality, the hash and the string form.
 */
package org.linphone.usecase;

import kotlin.jvm.internal.Intrinsics;

public final class DataCallBack {
    private double balance;
    private String call_ref;
    private String callback_dest;
    private String callback_number;
    private double callback_rate;
    private String privacy;
    private String status;
    private String ts;

    public final String getCallRef() {
        return call_ref;
    }

    public final String getCallbackNumber() {
        return callback_number;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DataCallBack)) return false;
        DataCallBack other = (DataCallBack) o;
        // Doubles compare with Double.compare, so NaN equals NaN and 0.0 differs from -0.0.
        // Strings go through the null-tolerant Intrinsics.areEqual.
        return Double.compare(balance, other.balance) == 0 &&
                Intrinsics.areEqual(call_ref, other.call_ref) &&
                Intrinsics.areEqual(callback_dest, other.callback_dest) &&
                Intrinsics.areEqual(callback_number, other.callback_number) &&
                Double.compare(callback_rate, other.callback_rate) == 0 &&
                Intrinsics.areEqual(privacy, other.privacy) &&
                Intrinsics.areEqual(status, other.status) &&
                Intrinsics.areEqual(ts, other.ts);
    }

    @Override
    public int hashCode() {
        // Seeds the result from the balance's Double.hashCode, then folds in the remaining seven
        // fields in declaration order, multiplying by 31 at each step. Swapping the values of two
        // fields therefore changes the result.
        int result = Double.hashCode(balance);
        result = 31 * result + call_ref.hashCode();
        result = 31 * result + callback_dest.hashCode();
        result = 31 * result + callback_number.hashCode();
        result = 31 * result + Double.hashCode(callback_rate);
        result = 31 * result + privacy.hashCode();
        result = 31 * result + status.hashCode();
        result = 31 * result + ts.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "DataCallBack(balance=" + balance + ", call_ref=" + call_ref + ", callback_dest=" + callback_dest + ", callback_number=" + callback_number + ", callback_rate=" + callback_rate + ", privacy=" + privacy + ", status=" + status + ", ts=" + ts + ")";
    }
}
