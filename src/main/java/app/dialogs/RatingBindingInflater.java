/*
 * Zero-argument function that RatingDialog wraps in a Lazy, inflating the rating layout from the
 * activity's LayoutInflater only on the first read.
 */
package app.dialogs;

import android.view.LayoutInflater;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.databinding.QualityDialogBinding;

final class RatingBindingInflater extends Lambda implements Function0 {
    final ComponentActivity activity;

    RatingBindingInflater(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final QualityDialogBinding invoke() {
        QualityDialogBinding inflate = QualityDialogBinding.inflate(LayoutInflater.from(activity));
        // A null result fails here at once, so every reader of the Lazy gets a non-null binding.
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(context))");
        return inflate;
    }
}
