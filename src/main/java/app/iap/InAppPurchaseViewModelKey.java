package app.iap;

import org.linphone.activities.main.iap_new.viewmodel.InAppPurchasePreviewNewViewModel;

/**
 * The key of InAppPurchasePreviewNewViewModel in the app graph's view-model map: its class name.
 */
public final class InAppPurchaseViewModelKey {
    private InAppPurchaseViewModelKey() {
    }

    public static String provide() {
        return InAppPurchasePreviewNewViewModel.class.getName();
    }
}
