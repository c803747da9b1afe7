/*
 * Lets JavaScript in a WebView send ecommerce events to Firebase Analytics. logEvent first drops
 * any event name not in ECOMMERCE_EVENTS, using the Companion's isEcommerceEvent.
 * buildEcommerceBundle then parses the JSON with Gson into an EcommercePayload and copies its
 * non-null fields into Firebase parameters. Invalid payloads and parse errors surface as
 * exceptions that logEvent catches and logs, so the page never sees a failure. The Firebase
 * instance is fetched once in the constructor and reused for every event.
 */
package com.taltario;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.webkit.JavascriptInterface;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import java.util.List;
import java.util.UUID;

import org.linphone.core.tools.Log;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * JavaScript interface to log events from webviews.
 */
public final class TelzAnalyticsWebInterface {
    private final FirebaseAnalytics firebaseAnalytics;

    public TelzAnalyticsWebInterface(Context context) {
        Intrinsics.checkNotNull(context);
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    public static final String[] getEcommerceEvents() {
        return ECOMMERCE_EVENTS;
    }

    public static final class Companion {
        private Companion() {
        }

		public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final String[] getEcommerceEvents() {
            return TelzAnalyticsWebInterface.getEcommerceEvents();
        }

        /**
         * The match is exact and case-sensitive: "purchase" passes, while "Purchase" or "refund"
         * is rejected.
         */
        public final boolean isEcommerceEvent(String name) {
            Intrinsics.checkNotNullParameter(name, "name");
            return ArraysKt.contains(this.getEcommerceEvents(), name);
        }
    }

    // Allowed ecommerce events
    private static final String[] ECOMMERCE_EVENTS = new String[]{"begin_checkout", "add_payment_info", "purchase", "add_to_cart"};
    public static final Companion companion = new Companion(null);

    public final Bundle buildEcommerceBundle(String jsonString) throws Exception {
        // A JSON literal null makes fromJson return null, and the isValid call then throws; like a
        // Gson syntax error, that exception reaches logEvent's catch.
        EcommercePayload payload = new Gson().fromJson(jsonString, EcommercePayload.class);
        Bundle bundle = new Bundle();

        // Nothing is added to the bundle until validation passes, so a rejected payload logs no
        // partial event.
        if (!payload.isValid()) {
            Log.i("[TelzAnalyticsWebInterface]", "Invalid ecommerce payload " + jsonString);
            throw new Exception("Invalid ecommerce payload");
        }

        // Each parameter is set only when present, so absent JSON fields are left out rather than
        // sent as empty values.
        if (payload.getCurrency() != null)
            bundle.putString(FirebaseAnalytics.Param.CURRENCY, payload.getCurrency());

        if (payload.getValue() != null) {
            Double value = payload.getValue();
            Intrinsics.checkNotNull(value);
            bundle.putDouble(FirebaseAnalytics.Param.VALUE, value);
        }

        if (payload.getTax() != null) {
            Double tax = payload.getTax();
            Intrinsics.checkNotNull(tax);
            bundle.putDouble(FirebaseAnalytics.Param.TAX, tax);
        }

        if (payload.getPaymentType() != null)
            bundle.putString(FirebaseAnalytics.Param.PAYMENT_TYPE, payload.getPaymentType());

        if (payload.getTransactionId() != null) {
            UUID uuid = payload.getTransactionId();
            // Gson has already parsed the id into a UUID, so it is sent in UUID.toString's
            // lowercase hyphenated form.
            bundle.putString(FirebaseAnalytics.Param.TRANSACTION_ID, uuid != null ? uuid.toString() : null);
        }

        List<ItemsPayload> items = payload.getItems();
        // Only items.get(0) is read and later items are ignored; nothing is added unless that item
        // exists and its isCreditsItem returns true.
        if (items != null && items.size() > 0) {
            var item = items.get(0);
            var shouldAddItem = item != null ? item.isCreditsItem() : false;
            // only the first item is added
            if (shouldAddItem) {
                var itemBundle = new Bundle();
                ItemsPayload nameItem = items.get(0);
                Intrinsics.checkNotNull(nameItem);
                itemBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, nameItem.getItemName());
                ItemsPayload idItem = items.get(0);
                Intrinsics.checkNotNull(idItem);
                itemBundle.putString(FirebaseAnalytics.Param.ITEM_ID, idItem.getItemId());
                ItemsPayload priceItem = items.get(0);
                Intrinsics.checkNotNull(priceItem);
                var price = priceItem.getPrice();
                // A missing price falls back to 0.0 and a missing quantity to 1, so an item with
                // neither gives PRICE 0.0 and QUANTITY 1.
                itemBundle.putDouble(FirebaseAnalytics.Param.PRICE, price != null ? price.doubleValue() : 0.0);
                ItemsPayload quantityItem = items.get(0);
                Intrinsics.checkNotNull(quantityItem);
                var quantity = quantityItem.getQuantity();
                itemBundle.putInt(FirebaseAnalytics.Param.QUANTITY, quantity != null ? quantity : 1);
                // Itemsbundles get stored into an array
                Bundle[] bundles = {itemBundle};
                // Bundle implements Parcelable, so the one-element Bundle array can be stored as
                // the ITEMS parcelable array.
                bundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, (Parcelable[]) bundles);
            }
        }

        return bundle;
    }

    /**
     * The annotation makes logEvent callable from page scripts when a WebView adds this object as
     * a JavaScript interface.
     */
    @JavascriptInterface
    public final void logEvent(String name, String jsonParams) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(jsonParams, "jsonParams");
        final String TAG = "[TelzAnalyticsWebInterface]";

        Log.d(TAG, "logEvent:" + name);

        // Names outside the allowed list return before any JSON parsing or Firebase call.
        if (!TelzAnalyticsWebInterface.companion.isEcommerceEvent(name)) {
            Log.i(TAG, "logEvent: invalid event name: " + name);
            return;
        }

        try {
            Bundle bundle = buildEcommerceBundle(jsonParams);
            this.firebaseAnalytics.logEvent(name, bundle);
            Log.i(TAG, "success calling logEvent: " + name);
        } catch (Exception e) {
            Log.e(TAG, "logEvent: error calling logEvent: " + e.getMessage());
        }
    }
}
