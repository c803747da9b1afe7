/*
 * Countdown that closes a given dialog and then, when the host is a MainActivity, moves on through
 * NavigationHelper.
 */
package app.dialogs;

import android.app.AlertDialog;
import android.os.CountDownTimer;

import androidx.activity.ComponentActivity;

import org.linphone.activities.NavigationHelper;
import org.linphone.activities.main.MainActivity;

public final class DismissTimer extends CountDownTimer {
    final AlertDialog dialog;
    final ComponentActivity activity;

    DismissTimer(AlertDialog dialog, ComponentActivity activity) {
        // Total one second with a three-second tick interval: the dialog closes about one second
        // after start, and onTick is empty, so the interval has no visible effect.
        super(1000L, 3000L);
        this.dialog = dialog;
        this.activity = activity;
    }

    public void onFinish() {
        dialog.dismiss();
        if (activity instanceof MainActivity) {
            NavigationHelper.navigateAfterRating((MainActivity) activity, null);
        }
    }

    public void onTick(long millisUntilFinished) {
    }
}
