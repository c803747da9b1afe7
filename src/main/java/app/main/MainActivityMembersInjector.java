/*
 * A static setter that writes a BraintreeHelper into MainActivity's braintreeHelper field. The
 * field must stay visible from this package.
 */
package app.main;

import com.taltario.features.braintree.BraintreeHelper;

import dagger.MembersInjector;

import org.linphone.activities.main.MainActivity;

public abstract class MainActivityMembersInjector implements MembersInjector<MainActivity> {
    public static void injectBraintreeHelper(MainActivity instance, BraintreeHelper braintreeHelper) {
        instance.braintreeHelper = braintreeHelper;
    }
}
