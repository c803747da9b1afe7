/*
 * Same shape as CallRate: a local price and a USD price, compared with Double.compare and hashed
 * as the price hash times 31 plus the USD hash.
 */
package org.linphone.usecase;

public final class CallbackRate {
    private double price;
    private double price_USD;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CallbackRate)) return false;
        CallbackRate other = (CallbackRate) o;
        return Double.compare(price, other.price) == 0 &&
                Double.compare(price_USD, other.price_USD) == 0;
    }

    @Override
    public int hashCode() {
        // Example: price 1.0 with price_USD 0.0 gives Double.hashCode(1.0) * 31 + 0, because
        // Double.hashCode(0.0) is 0.
        return Double.hashCode(price) * 31 + Double.hashCode(price_USD);
    }

    @Override
    public String toString() {
        return "CallbackRate(price=" + price + ", price_USD=" + price_USD + ")";
    }
}
