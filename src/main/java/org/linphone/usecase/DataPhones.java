/*
 * Wraps a list of Phone entries and hands equality, hashing and printing straight to that list.
 */
package org.linphone.usecase;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DataPhones {
    private List<Phone> phones;

    public final List<Phone> getPhones() {
        return this.phones;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DataPhones)) return false;

        DataPhones that = (DataPhones) other;
        if (!Intrinsics.areEqual(this.phones, that.phones)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // phones must be non-null here; List.hashCode depends on the elements and their order, so
        // reordered lists usually hash differently.
        return this.phones.hashCode();
    }

    @Override
    public String toString() {
        List<Phone> phones = this.phones;
        return "DataPhones("
                + "phones=" + phones + ')';
    }
}
