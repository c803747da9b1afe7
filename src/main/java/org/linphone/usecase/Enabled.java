/*
 * Holds six payment-method switches with value equality, hashing and a string form. Getters exist
 * for only four of them: cards, Google in-app, Google Pay and PayPal. The two Apple flags are
 * reached only through equals, hashCode and toString. Equality, hashing and the string all use the
 * same field order, which differs from the declaration order.
 */
package org.linphone.usecase;

public final class Enabled {
    private boolean apple_in_app;
    private boolean apple_pay;
    private boolean cards;
    private boolean google_in_app;
    private boolean google_pay;
    private boolean paypal;

    public final boolean getCards() {
        return cards;
    }

    public final boolean getGoogleInApp() {
        return google_in_app;
    }

    public final boolean getGooglePay() {
        return google_pay;
    }

    public final boolean getPaypal() {
        return paypal;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Enabled)) {
            return false;
        }
        Enabled enabled = (Enabled) other;
        // Compares in the order apple_pay, cards, google_pay, google_in_app, apple_in_app, paypal.
        // This is the same order that hashCode folds.
        if (this.apple_pay != enabled.apple_pay) {
            return false;
        }
        if (this.cards != enabled.cards) {
            return false;
        }
        if (this.google_pay != enabled.google_pay) {
            return false;
        }
        if (this.google_in_app != enabled.google_in_app) {
            return false;
        }
        if (this.apple_in_app != enabled.apple_in_app) {
            return false;
        }
        return this.paypal == enabled.paypal;
    }

    @Override
    public int hashCode() {
        // Each flag adds 1 or 0 and the running total is multiplied by 31 after every step except
        // the last. For example, only paypal true hashes to 1, and only apple_pay true hashes to
        // 31^5 = 28629151.
        int result = (this.apple_pay ? 1 : 0) * 31;
        result = (result + (this.cards ? 1 : 0)) * 31;
        result = (result + (this.google_pay ? 1 : 0)) * 31;
        result = (result + (this.google_in_app ? 1 : 0)) * 31;
        result = (result + (this.apple_in_app ? 1 : 0)) * 31;
        return result + (this.paypal ? 1 : 0);
    }

    @Override
    public String toString() {
        return "Enabled(apple_pay=" + this.apple_pay + ", cards=" + this.cards + ", google_pay=" + this.google_pay + ", google_in_app=" + this.google_in_app + ", apple_in_app=" + this.apple_in_app + ", paypal=" + this.paypal + ")";
    }
}
