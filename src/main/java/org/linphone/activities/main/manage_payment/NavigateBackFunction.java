/*
 * A bound function reference to PaymentFragment.navigateBack: the fragment given to the
 * constructor is stored as the receiver, and invoke calls navigateBack on it, which pops the
 * navigation back stack.
 */
package org.linphone.activities.main.manage_payment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class NavigateBackFunction extends FunctionReferenceImpl implements Function0 {
    @Override
    public Object invoke() {
        invokeNavigateBack();
        return Unit.INSTANCE;
    }

    public final void invokeNavigateBack() {
        ((PaymentFragment) this.receiver).navigateBack();
    }

    NavigateBackFunction(Object obj) {
        super(0, obj, PaymentFragment.class, "navigateBack", "navigateBack()V", 0);
    }
}
