package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Stand-in for Play Billing's BillingClient, on a device whose Play account has paid for nothing: the connection
 * comes up, the store country is the device's, and the store lists no product and no purchase, so a purchase flow
 * cannot start. Listener calls arrive on the main thread, as from the real client.
 */
public abstract class BillingClient {

    public @interface BillingResponseCode {
        int SERVICE_TIMEOUT = -3;
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
        int NETWORK_ERROR = 12;
    }

    public @interface ConnectionState {
        int DISCONNECTED = 0;
        int CONNECTING = 1;
        int CONNECTED = 2;
        int CLOSED = 3;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public abstract int getConnectionState();

    public abstract boolean isReady();

    public abstract void startConnection(BillingClientStateListener listener);

    public abstract void getBillingConfigAsync(GetBillingConfigParams params, BillingConfigResponseListener listener);

    public abstract BillingResult launchBillingFlow(Activity activity, BillingFlowParams params);

    /** What queryPurchasesAsync (BillingClientKotlin.kt) answers: the owned purchases of the asked type. */
    abstract PurchasesResult ownedPurchases(QueryPurchasesParams params);

    /** What queryProductDetails (BillingClientKotlin.kt) answers: the store's details of the asked products. */
    abstract ProductDetailsResult productDetails(QueryProductDetailsParams params);

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        Builder() {
        }

        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new StandInClient(listener);
        }
    }

    static final class StandInClient extends BillingClient {
        private final PurchasesUpdatedListener listener;
        private final Handler main = new Handler(Looper.getMainLooper());
        private int state = ConnectionState.DISCONNECTED;

        StandInClient(PurchasesUpdatedListener listener) {
            this.listener = listener;
        }

        @Override
        public synchronized int getConnectionState() {
            return state;
        }

        @Override
        public synchronized boolean isReady() {
            return state == ConnectionState.CONNECTED;
        }

        @Override
        public void startConnection(BillingClientStateListener setupListener) {
            synchronized (this) {
                if (state == ConnectionState.CONNECTED) {
                    setupListener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
                    return;
                }
                if (state == ConnectionState.CONNECTING) {
                    setupListener.onBillingSetupFinished(result(BillingResponseCode.DEVELOPER_ERROR,
                            "Client is already in the process of connecting to billing service."));
                    return;
                }
                state = ConnectionState.CONNECTING;
            }
            main.post(() -> {
                synchronized (this) {
                    state = ConnectionState.CONNECTED;
                }
                setupListener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
            });
        }

        @Override
        public void getBillingConfigAsync(GetBillingConfigParams params, BillingConfigResponseListener configListener) {
            if (!isReady()) {
                configListener.onBillingConfigResponse(disconnected(), null);
                return;
            }
            String country = Locale.getDefault().getCountry();
            BillingConfig config = new BillingConfig(country.isEmpty() ? null : country);
            main.post(() -> configListener.onBillingConfigResponse(result(BillingResponseCode.OK, ""), config));
        }

        @Override
        public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
            BillingResult outcome = isReady()
                    ? result(BillingResponseCode.ITEM_UNAVAILABLE, "The store offers no such product.")
                    : disconnected();
            main.post(() -> listener.onPurchasesUpdated(outcome, null));
            return outcome;
        }

        @Override
        PurchasesResult ownedPurchases(QueryPurchasesParams params) {
            return new PurchasesResult(isReady() ? result(BillingResponseCode.OK, "") : disconnected(), new ArrayList<>());
        }

        @Override
        ProductDetailsResult productDetails(QueryProductDetailsParams params) {
            return isReady()
                    ? new ProductDetailsResult(result(BillingResponseCode.OK, ""), new ArrayList<>())
                    : new ProductDetailsResult(disconnected(), null);
        }
    }

    static BillingResult result(int code, String message) {
        return new BillingResult(code, message);
    }

    static BillingResult disconnected() {
        return result(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.");
    }
}
