package org.linphone.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.linphone.LinphoneApplication;
import org.linphone.activities.main.MainActivity;

/** The older screens' way back in when there is no core: creates it, then opens the main screen with the same intent. */
public class LinphoneLauncherActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinphoneApplication.Companion.createCoreContext(getApplicationContext(), false, null, false, false);
        startActivity(new Intent(getIntent()).setClass(this, MainActivity.class));
        finish();
    }
}
