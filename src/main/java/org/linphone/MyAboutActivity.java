/*
 * Shows an about screen with the app's version name, a back control and two log controls that
 * appear only when account settings enable log sending. While the screen is resumed it registers a
 * listener on the shared core, and it removes that listener on pause.
 */
package org.linphone;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltario.R;

import org.linphone.core.Core;
import org.linphone.core.CoreListenerStub;
import org.linphone.mediastream.Log;
import org.linphone.settings.AccountSettings;

public class MyAboutActivity extends Activity implements View.OnClickListener {
	ImageView backButton;
	CoreListenerStub coreListener ;
	View sendLogButton = null;
	View resetLogButton = null;

	@Override
	public void onClick(View v) {
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.myabout);

		TextView version = (TextView) findViewById(R.id.about_android_version);
		// The version name comes from the package manager's record for this app; if the lookup
		// fails, the text keeps its layout value and only an error is logged.
		try {
			version.setText(
					String.format(
							getString(R.string.about_version),
							getPackageManager().getPackageInfo(getPackageName(), 0).versionName));
		} catch (PackageManager.NameNotFoundException e) {
			Log.e(e, "cannot get version name");
		}

		backButton = (ImageView) findViewById(R.id.back);
		backButton.setOnClickListener(this);
		sendLogButton = findViewById(R.id.send_log);
		sendLogButton.setOnClickListener(this);
		// Both log controls read the same settings flag, so they are shown or hidden together.
		sendLogButton.setVisibility(AccountSettings.getInstance().isLogSendingEnabled()? View.VISIBLE : View.GONE);

		resetLogButton = findViewById(R.id.reset_log);
		resetLogButton.setOnClickListener(this);
		resetLogButton.setVisibility(AccountSettings.getInstance().isLogSendingEnabled()? View.VISIBLE : View.GONE);
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPause() {
		// The core can be absent, in which case the listener change is skipped; removing here and
		// adding in onResume keep the registration paired.
		Core core = CoreHolder.getCore();
		if (core != null) {
			core.removeListener(coreListener);
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		Core core = CoreHolder.getCore();
		if (core != null) {
			core.addListener(coreListener);
		}
		super.onResume();
	}

}
