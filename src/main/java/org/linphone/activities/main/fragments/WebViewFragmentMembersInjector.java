/*
 * Dagger field injection for WebViewFragment: it writes the given Braintree helper straight into
 * the fragment's braintreeHelper field.
 */
package org.linphone.activities.main.fragments;

import com.taltario.features.braintree.BraintreeHelper;

import dagger.MembersInjector;

public abstract class WebViewFragmentMembersInjector implements MembersInjector<WebViewFragment> {
    public static void injectBraintreeHelper(WebViewFragment instance, BraintreeHelper braintreeHelper) {
        instance.braintreeHelper = braintreeHelper;
    }
}
