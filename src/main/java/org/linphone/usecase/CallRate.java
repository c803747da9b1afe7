/*
 * Value holder for a price and its USD amount, with equality, hashing and text built from both
 * doubles.
 */
package org.linphone.usecase;

public final class CallRate {
    private double price;
    private double price_USD;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CallRate)) return false;
        CallRate other = (CallRate) o;
        // Double.compare treats NaN as equal to itself and 0.0 as unequal to -0.0, unlike ==,
        // which keeps equals consistent with Double.hashCode.
        return Double.compare(price, other.price) == 0 &&
                Double.compare(price_USD, other.price_USD) == 0;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(price) * 31 + Double.hashCode(price_USD);
    }

    @Override
    public String toString() {
        return "CallRate(price=" + price + ", price_USD=" + price_USD + ")";
    }

}
