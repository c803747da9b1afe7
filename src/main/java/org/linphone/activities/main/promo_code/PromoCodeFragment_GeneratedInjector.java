package org.linphone.activities.main.promo_code;

/**
 * Hilt_PromoCodeFragment.inject casts the fragment component to this type.
 */
public interface PromoCodeFragment_GeneratedInjector {
    void injectPromoCodeFragment(PromoCodeFragment promoCodeFragment);
}
