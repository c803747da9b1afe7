/*
 * Holds an account balance with its display amount, currency codes and an enabled flag, and maps
 * the display code to a symbol the same way Data does. Equality, the hash and the string form
 * cover the four amount and currency fields but not enabled.
 */
package org.linphone.usecase;

import kotlin.jvm.internal.Intrinsics;

public final class DataBalance {
    private double balance;
    private double balance_display;
    private String currency;
    private String currency_display;
    // Whether the balance is shown for this account.
    private boolean enabled;

    public final double getBalanceDisplay() {
        return balance_display;
    }

    public final double getBalance() {
        return balance;
    }

    public final boolean getEnabled() {
        return enabled;
    }

    public final String getCurrencySymbol() {
        String str = this.currency_display;
        // The case constants are the String.hashCode values of the codes checked inside. For
        // example, "USD" gives 85*961 + 83*31 + 68 = 84326, and equals then confirms the match.
        switch (str.hashCode()) {
            case 69026:
                if (str.equals("EUR")) {
                    return "€";
                }
                break;
            case 83772:
                if (str.equals("UAH")) {
                    return "₴";
                }
                break;
            case 84326:
                if (str.equals("USD")) {
                    return "$";
                }
                break;
        }
        // Codes other than EUR, UAH and USD fall through and are shown as the code itself.
        return this.currency_display;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DataBalance)) return false;
        DataBalance other = (DataBalance) o;
        // Double.compare makes a NaN balance equal to another NaN and keeps 0.0 and -0.0 apart.
        return Double.compare(balance, other.balance) == 0 &&
                Double.compare(balance_display, other.balance_display) == 0 &&
                Intrinsics.areEqual(currency, other.currency) &&
                Intrinsics.areEqual(currency_display, other.currency_display);
    }

    @Override
    public int hashCode() {
        int result = Double.hashCode(balance);
        result = 31 * result + Double.hashCode(balance_display);
        result = 31 * result + currency.hashCode();
        result = 31 * result + currency_display.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "DataBalance(balance=" + balance + ", balance_display=" + balance_display + ", currency=" + currency + ", currency_display=" + currency_display + ")";
    }
}
