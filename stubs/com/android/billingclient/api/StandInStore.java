package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Part of the Play Billing stand-in, not of the real library: the Play account's owned purchases, empty unless a
 * test reports one. reportPurchase is the test's hook: the purchase becomes owned, and every connected client's
 * listener hears of it, as after a completed purchase flow.
 */
public final class StandInStore {
    private static final List<Purchase> OWNED = new ArrayList<>();
    private static final Set<BillingClient.StandInClient> CLIENTS = Collections.newSetFromMap(new WeakHashMap<>());

    private StandInStore() {
    }

    public static void reportPurchase(Purchase purchase) {
        List<BillingClient.StandInClient> clients;
        synchronized (OWNED) {
            OWNED.add(purchase);
            clients = new ArrayList<>(CLIENTS);
        }
        for (BillingClient.StandInClient client : clients) {
            if (client.isReady()) {
                client.purchasesUpdated(Collections.singletonList(purchase));
            }
        }
    }

    /** Back to an account that owns nothing. */
    public static void reset() {
        synchronized (OWNED) {
            OWNED.clear();
        }
    }

    static List<Purchase> owned() {
        synchronized (OWNED) {
            return new ArrayList<>(OWNED);
        }
    }

    static void attach(BillingClient.StandInClient client) {
        synchronized (OWNED) {
            CLIENTS.add(client);
        }
    }
}
