/*
 * Zero-argument function that RatingDialog wraps in a Lazy for the thanks dialog, inflating that
 * layout from the activity's LayoutInflater on the first read.
 */
package app.dialogs;

import android.view.LayoutInflater;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.databinding.QualityThanksDialogBinding;

final class SubmitBindingInflater extends Lambda implements Function0 {
    final ComponentActivity activity;

    SubmitBindingInflater(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final QualityThanksDialogBinding invoke() {
        QualityThanksDialogBinding inflate = QualityThanksDialogBinding.inflate(LayoutInflater.from(activity));
        // A null result fails here at once, so the thanks dialog always gets a non-null root view.
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(context))");
        return inflate;
    }
}
