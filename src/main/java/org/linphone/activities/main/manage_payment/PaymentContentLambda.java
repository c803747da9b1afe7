/*
 * Supplies the inner composable content of the payment screen: each composition obtains two
 * callbacks bound to the owning PaymentFragment, one going back and one dismissing payment, and
 * passes them to PaymentScreen. Both callbacks are cached in the composer's remembered slots, so
 * recompositions reuse the same instances until the fragment check reports a change. It runs
 * inside the AppTheme wrapper that PaymentFragment sets up.
 */
package org.linphone.activities.main.manage_payment;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import payment.PaymentScreenKt;

final class PaymentContentLambda extends Lambda implements Function2 {
    final PaymentFragment fragment;

    PaymentContentLambda(PaymentFragment paymentFragment) {
        super(2);
        this.fragment = paymentFragment;
    }

    public final void composeContent(Composer composer, int changed) {
        // When the change flags show nothing new and the composer is already skipping, the whole
        // group is skipped and the previously emitted UI is kept.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-104811871, changed, -1, "org.linphone.activities.main.manage_payment.PaymentFragment.onCreateView.<anonymous>.<anonymous>.<anonymous> (PaymentFragment.kt:27)");
        }
        PaymentFragment paymentFragment = this.fragment;
        boolean fragmentChanged = composer.R(paymentFragment);
        Object navigateBackCallback = composer.rememberedValue();
        // A new NavigateBackFunction is made only on first composition, when the slot still holds
        // the empty marker, or when the fragment check reports a change; otherwise the remembered
        // instance is reused, keeping PaymentScreen's argument stable.
        if (fragmentChanged || navigateBackCallback == Composer.Companion.getEmpty()) {
            navigateBackCallback = new NavigateBackFunction(paymentFragment);
            composer.updateRememberedValue(navigateBackCallback);
        }
        Function0 onNavigateBack = (Function0) navigateBackCallback;
        PaymentFragment paymentFragment2 = this.fragment;
        boolean fragmentChanged2 = composer.R(paymentFragment2);
        // Remembered values are read in sequence, so this second read returns the slot stored
        // after the back callback; swapping the two blocks would mismatch them with values stored
        // by earlier compositions.
        Object dismissCallback = composer.rememberedValue();
        if (fragmentChanged2 || dismissCallback == Composer.Companion.getEmpty()) {
            dismissCallback = new DismissFunction(paymentFragment2);
            composer.updateRememberedValue(dismissCallback);
        }
        PaymentScreenKt.PaymentScreen(onNavigateBack, (Function0) dismissCallback, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        composeContent((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
