package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stand-in for Play Billing's BillingClient, on a device whose Play account has paid for nothing: the connection
 * comes up, the store country is the device's, the store has details of each product asked for and owns no
 * purchase, and a purchase flow ends as when the user leaves the store's sheet without paying (USER_CANCELED).
 * Only a test's own call (payNextFlow) makes one flow end with a purchase. Listener calls arrive on the main
 * thread, as from the real client.
 */
public abstract class BillingClient {
    private static final AtomicBoolean PAY_NEXT_FLOW = new AtomicBoolean();

    /**
     * Not in the real library; for tests only: the user pays in the next purchase flow, which then reports its
     * purchase (purchased, not acknowledged) to the client's listener.
     */
    public static void payNextFlow() {
        PAY_NEXT_FLOW.set(true);
    }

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
            if (!isReady()) {
                BillingResult outcome = disconnected();
                main.post(() -> listener.onPurchasesUpdated(outcome, null));
                return outcome;
            }
            String product = params.productDetailsParams.get(0).productDetails.getProductId();
            if (PAY_NEXT_FLOW.getAndSet(false)) {
                List<Purchase> paid = Collections.singletonList(purchase(product));
                main.post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.OK, ""), paid));
            } else {
                main.post(() -> listener.onPurchasesUpdated(
                        result(BillingResponseCode.USER_CANCELED, "User canceled the purchase."), null));
            }
            return result(BillingResponseCode.OK, "");
        }

        @Override
        PurchasesResult ownedPurchases(QueryPurchasesParams params) {
            return new PurchasesResult(isReady() ? result(BillingResponseCode.OK, "") : disconnected(), new ArrayList<>());
        }

        @Override
        ProductDetailsResult productDetails(QueryProductDetailsParams params) {
            if (!isReady()) {
                return new ProductDetailsResult(disconnected(), null);
            }
            List<ProductDetails> details = new ArrayList<>();
            for (QueryProductDetailsParams.Product product : params.products) {
                details.add(new ProductDetails(product.productId));
            }
            return new ProductDetailsResult(result(BillingResponseCode.OK, ""), details);
        }

        /** The store's receipt of a paid product, as Purchase.getOriginalJson gives it. */
        private static Purchase purchase(String product) {
            String order = "GPA." + UUID.randomUUID();
            try {
                return new Purchase("{\"orderId\":\"" + order + "\",\"productId\":\"" + product
                        + "\",\"purchaseState\":0,\"acknowledged\":false}", "");
            } catch (org.json.JSONException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    static BillingResult result(int code, String message) {
        return new BillingResult(code, message);
    }

    static BillingResult disconnected() {
        return result(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.");
    }
}
