package org.linphone;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.taltario.R;

/**
 * Buying credits through Google Play: connects to Play Billing and says whether the store can be
 * used now. The first commit holds neither this screen's products nor its layout; purchases go
 * through the newer in-app purchase screens.
 */
public class MyInApp extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView state = new TextView(this);
        state.setText(R.string.please_wait);
        setContentView(state);
        BillingClient billingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .setListener((result, purchases) -> { })
                .build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                state.setText(result.getResponseCode() == BillingClient.BillingResponseCode.OK
                        ? R.string.buy_credits : R.string.service_unavailable);
            }

            @Override
            public void onBillingServiceDisconnected() {
                state.setText(R.string.service_unavailable);
            }
        });
    }
}
