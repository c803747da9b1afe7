/*
 * Zero-argument function that BonusDialog wraps in a Lazy, so the dialog layout is inflated only
 * when the binding is first read, using a LayoutInflater taken from the activity.
 */
package app.dialogs;

import android.view.LayoutInflater;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import databinding.BonusDialogBinding;

final class BonusDialogInflater extends Lambda implements Function0 {
    final ComponentActivity activity;

    BonusDialogInflater(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final BonusDialogBinding invoke() {
        BonusDialogBinding inflate = BonusDialogBinding.inflate(LayoutInflater.from(activity));
        // A null result fails here at once, so every reader of the Lazy gets a non-null binding.
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(context))");
        return inflate;
    }
}
