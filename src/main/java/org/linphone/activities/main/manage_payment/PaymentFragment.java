/*
 * Hosts the payment screen as a Fragment whose view is a layout containing a ComposeView.
 * onCreateView inflates that layout, sets a composition strategy and installs
 * ComposeContentLambda, which wraps PaymentContentLambda in AppTheme; that inner lambda builds the
 * back and dismiss callbacks for PaymentScreen. navigateBack is reached through
 * NavigateBackFunction and pops this fragment off the navigation back stack.
 */
package org.linphone.activities.main.manage_payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.taltario.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import theme.ThemeKt;

public final class PaymentFragment extends Fragment {
    public static final int $stable = 0;

    /**
     * Called through NavigateBackFunction; popBackStack on the controller found for this fragment
     * returns to the previous destination.
     */
    final void navigateBack() {
        NavHostFragment.findNavController(this).popBackStack();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without attaching to the container, since the fragment manager attaches the
        // returned view itself.
        View view = inflater.inflate(R.layout.payment_fragment, group, false);
        ComposeView composeView = (ComposeView) view.findViewById(R.id.compose_view);
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.c_2.b);
        // The composable lambda is created with tracking enabled under key 610191967, the same key
        // ComposeContentLambda passes to traceEventStart.
        composeView.setContent(ComposableLambdaKt.composableLambdaInstance(610191967, true, new ComposeContentLambda()));
        return view;
    }

    private final class ComposeContentLambda extends Lambda implements Function2 {
        public final void composeContent(Composer composer, int changed) {
            if ((changed & 11) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(610191967, changed, -1, "org.linphone.activities.main.manage_payment.PaymentFragment.onCreateView.<anonymous>.<anonymous> (PaymentFragment.kt:26)");
            }
            // AppTheme gets false as its first argument and the inner content under key
            // -104811871, matching the key PaymentContentLambda traces with; the inner lambda is
            // built from the outer fragment instance, so both callbacks act on this fragment.
            ThemeKt.AppTheme(false, ComposableLambdaKt.composableLambda(composer, -104811871, true, new PaymentContentLambda(PaymentFragment.this)), composer, 48, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            composeContent((Composer) obj, ((Number) obj2).intValue());
            return Unit.INSTANCE;
        }

        ComposeContentLambda() {
            super(2);
        }
    }
}
