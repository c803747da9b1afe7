/*
 * Runs a two-step call-quality rating flow on an activity. showRatingDialog prepares a lazily
 * created QualityCallRatingViewModel scoped to the activity's ViewModelStore and a lazily inflated
 * rating layout, then shows it with the OK button tied to the star value. Cancel closes the dialog
 * and, in a MainActivity, navigates on. Submit sends a SendRating event, closes the dialog and
 * shows an uncancelable thanks dialog that DismissTimer closes after one second before making the
 * same navigation.
 */
package app.dialogs;

import android.app.AlertDialog;
import android.view.View;
import android.widget.RatingBar;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelLazy;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlin.jvm.functions.Function0;

import org.linphone.activities.NavigationHelper;
import org.linphone.activities.main.MainActivity;
import org.linphone.activities.main.dialogs.viewmodel.QualityCallRatingViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.databinding.QualityDialogBinding;
import app.databinding.QualityThanksDialogBinding;

public final class RatingDialog {
    public static final RatingDialog INSTANCE = new RatingDialog();

    private RatingDialog() {
    }

    private static final QualityCallRatingViewModel getViewModel(Lazy lazy) {
        return (QualityCallRatingViewModel) lazy.getValue();
    }

    private static final QualityDialogBinding getRatingBinding(Lazy lazy) {
        return (QualityDialogBinding) lazy.getValue();
    }

    /**
     * Keeps OK usable only while some stars are set: a rating of 0.0 disables it, and any positive
     * value such as 0.5 enables it.
     */
    private static final void onRatingChanged(Lazy binding$delegate, RatingBar rBar, float rating, boolean b) {
        Intrinsics.checkNotNullParameter(binding$delegate, "$binding$delegate");
        getRatingBinding(binding$delegate).okButton.setEnabled(rating > 0.0f);
    }

    /**
     * Navigation happens only when the host is a MainActivity; any other ComponentActivity just
     * sees the dialog close.
     */
    private static final void onCloseClicked(AlertDialog dialog, ComponentActivity context, View view) {
        Intrinsics.checkNotNullParameter(context, "$context");
        dialog.dismiss();
        if (context instanceof MainActivity) {
            NavigationHelper.navigateAfterRating((MainActivity) context, null);
        }
    }

    private static final void onSubmitClicked(String callId, AlertDialog dialog, ComponentActivity context, Lazy viewModel$delegate, Lazy binding$delegate, View view) {
        Intrinsics.checkNotNullParameter(callId, "$callId");
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(viewModel$delegate, "$vm$delegate");
        Intrinsics.checkNotNullParameter(binding$delegate, "$binding$delegate");
        // The float rating is truncated to an int, so 3.5 stars is sent as 3. This is the first
        // read of the view model, so it is created here or fetched from the activity store.
        getViewModel(viewModel$delegate).sendEvent(new SendRating((int) getRatingBinding(binding$delegate).ratingBar.getRating(), callId));
        // The rating dialog closes before the thanks dialog opens, so only one of them is on
        // screen at a time.
        dialog.dismiss();
        INSTANCE.showAutoDismissDialog(context);
    }

    private final void showAutoDismissDialog(ComponentActivity activity) {
        Lazy submitBinding$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new SubmitBindingInflater(activity));
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(getRatingSubmitBinding(submitBinding$delegate).getRoot());
        // Back presses and outside taps cannot close it, so the timer's onFinish is what dismisses
        // it and triggers the navigation.
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.show();
        DismissTimer timer = new DismissTimer(dialog, activity);
        timer.start();
    }

    private static final QualityThanksDialogBinding getRatingSubmitBinding(Lazy lazy) {
        return (QualityThanksDialogBinding) lazy.getValue();
    }


    public final void showRatingDialog(ComponentActivity context, String callId) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(callId, "callId");
        FactoryProvider factoryProducer = (FactoryProvider) (new FactoryProvider(context));
        // Nothing is resolved yet: on the first getValue the view model comes from the activity's
        // store, using its default factory and extras. The null producer makes ExtrasProvider use
        // the activity defaults.
        Lazy viewModel$delegate = (Lazy) (new ViewModelLazy(Reflection.getOrCreateKotlinClass(QualityCallRatingViewModel.class), new StoreProvider(context), factoryProducer, new ExtrasProvider((Function0) null, context)));
        Lazy binding$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new RatingBindingInflater(context));
        // This first read inflates the layout; later reads of binding$delegate return the same
        // binding, so listeners, root view and OK lookup all refer to one view tree.
        getRatingBinding(binding$delegate).ratingBar.setOnRatingBarChangeListener((RatingBar.OnRatingBarChangeListener) (rBar, rating, b) -> onRatingChanged(binding$delegate, rBar, rating, b));
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(getRatingBinding(binding$delegate).getRoot());
        AlertDialog dialog = builder.create();
        // Click listeners are attached after create because they capture the dialog in order to
        // dismiss it.
        getRatingBinding(binding$delegate).cancelButton.setOnClickListener((l) -> onCloseClicked(dialog, context, l));
        getRatingBinding(binding$delegate).okButton.setOnClickListener((l) -> onSubmitClicked(callId, dialog, context, viewModel$delegate, binding$delegate, l));
        dialog.show();
    }
}
