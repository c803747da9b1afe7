/*
 * Shows an alert dialog announcing a bonus amount in a given currency, built from a lazily
 * inflated view binding. showBonusDialog formats the message, attaches the binding's root view,
 * then wires the OK button once the dialog exists, because that handler needs the dialog to close
 * it. Pressing OK runs onClickOk and then dismisses, and any dismissal, including that one, runs
 * onDismiss, so both callbacks fire in that order.
 */
package app.dialogs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.Html;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.taltario.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import databinding.BonusDialogBinding;

public final class BonusDialog {
    public static final BonusDialog INSTANCE = new BonusDialog();

    private BonusDialog() {
    }

    /**
     * Every call reads the same Lazy, so the layout is inflated on the first call and the same
     * binding comes back afterwards, keeping message text, root view and OK button on one view
     * tree.
     */
    private static final BonusDialogBinding getBinding(Lazy lazy) {
        return (BonusDialogBinding) lazy.getValue();
    }

    private static final void onDismiss(Function0 onDismiss, DialogInterface di) {
        Intrinsics.checkNotNullParameter(onDismiss, "$onDismiss");
        onDismiss.invoke();
    }

    private static final void onOk(Function0 onClickOk, AlertDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(onClickOk, "$onClickOk");
        onClickOk.invoke();
        dialog.dismiss();
    }

    public final void showBonusDialog(ComponentActivity context, String currency, double bonusValue, Function0 onClickOk, Function0 onDismiss) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(currency, "currency");
        Intrinsics.checkNotNullParameter(onClickOk, "onClickOk");
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        Lazy binding$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new BonusDialogInflater(context));
        // The string resource takes the currency and the boxed bonus as format arguments, and the
        // result is parsed as HTML so markup in the resource shows as styled text.
        getBinding(binding$delegate).messageText.setText(Html.fromHtml(context.getResources().getString(R.string.you_have_the_bonus_0_19_to_try_out_the_app, currency, Double.valueOf(bonusValue))));
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(getBinding(binding$delegate).getRoot());
        builder.setOnDismissListener((DialogInterface.OnDismissListener) (di) -> onDismiss(onDismiss, di));
        AlertDialog dialog = builder.create();
        getBinding(binding$delegate).okButton.setOnClickListener((l) -> onOk(onClickOk, dialog, l));
        dialog.show();
    }
}
