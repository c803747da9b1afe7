/*
 * Wraps a PaymentFragment in a no-argument Kotlin function that, when invoked, hands the fragment
 * to FragmentNavigation.dismissPayment; PaymentContentLambda passes it to PaymentScreen as the
 * dismiss callback.
 */
package org.linphone.activities.main.manage_payment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.linphone.activities.FragmentNavigation;

final class DismissFunction extends Lambda implements Function0 {
    final PaymentFragment fragment;

    DismissFunction(PaymentFragment paymentFragment) {
        super(0);
        this.fragment = paymentFragment;
    }

    public final void onDismiss() {
        FragmentNavigation.dismissPayment(this.fragment);
    }

    @Override
    public Object invoke() {
        // Kotlin Function0 callers expect a value, so the void call is followed by Unit.INSTANCE.
        onDismiss();
        return Unit.INSTANCE;
    }
}
