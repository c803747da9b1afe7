package org.linphone.activities;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.taltario.R;

import java.text.NumberFormat;
import java.util.Currency;

import org.linphone.LinphonePreferences;

/**
 * The activity the older screens show app-wide dialogs on (alerts, the gift notice, an account's
 * settings) and ask permissions from: the last one created while it lives.
 */
public class DialogHelper extends AppCompatActivity {
    private static DialogHelper instance;

    public static DialogHelper getInstance() {
        return instance;
    }

    public static Activity getActivity() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    public void showAlert(String title, String message) {
        new AlertDialog.Builder(this).setTitle(title).setMessage(message).setPositiveButton(R.string.my_ok, null).show();
    }

    /** The gift the server gave, in its display currency. */
    public void showGiftDialog(Double giftDisplay, String currencyDisplay) {
        NumberFormat format = NumberFormat.getCurrencyInstance();
        format.setCurrency(Currency.getInstance(currencyDisplay));
        showAlert("", String.format(getString(R.string.you_got_bonus), format.format(giftDisplay)));
    }

    public void requestPermission(String permission) {
        ActivityCompat.requestPermissions(this, new String[] {permission}, 0);
    }

    /** SIP account index's user and server. */
    public void displayAccountSettings(int index) {
        LinphonePreferences preferences = LinphonePreferences.instance();
        showAlert(preferences.getAccountUsername(index), preferences.getAccountProxy(index));
    }
}
