/*
 * Declares a hook that receives an InAppPurchasePreviewFragment for member injection.
 */
package org.linphone.activities.main.menu;

public interface InAppPurchasePreviewFragmentInjector {
    void inject(InAppPurchasePreviewFragment fragment);
}
