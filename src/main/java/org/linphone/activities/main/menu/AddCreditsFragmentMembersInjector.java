/*
 * Dagger members-injection support that writes a supplied BraintreeHelper straight into an
 * AddCreditsFragment's braintreeHelper field.
 */
package org.linphone.activities.main.menu;

import com.taltario.features.braintree.BraintreeHelper;

import dagger.MembersInjector;

public abstract class AddCreditsFragmentMembersInjector implements MembersInjector<AddCreditsFragment> {
    public static void injectBraintreeHelper(AddCreditsFragment instance,
            BraintreeHelper braintreeHelper) {
        instance.braintreeHelper = braintreeHelper;
    }
}
