/*
 * Helpers for sharing an invite text, building the support page address, formatting a balance from
 * JSON, checking runtime permissions, creating and deleting accounts through LinphonePreferences,
 * and comparing version strings. Nearly all of them are static and read shared singletons such as
 * LinphonePreferences, LinphoneManager and MyFunctions. The one working instance method polls for
 * a push token on a Handler.
 */
package org.linphone;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LabeledIntent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;
import org.linphone.activities.LinphoneActivity;
import org.linphone.core.AuthInfo;
import org.linphone.core.CoreException;
import org.linphone.core.TransportType;

public class MyFunctionsOld {

	static AlertDialog alert_gift_dialog;
	static AlertDialog alert_activate_dialog;

	/**
	 * Returns a new random UUID in lower case. Each call gives a different value, so a caller that
	 * needs a stable id must store the result.
	 */
	static public String generateUuid() {
		String android_id = Settings.Secure.getString(LinphoneActivity.instance().getContentResolver(),
				android.provider.Settings.Secure.ANDROID_ID);

		String app_instance_id = UUID.randomUUID().toString();
		Log.e("MyFunctions:","uuid:"+app_instance_id);
		return app_instance_id.toLowerCase();
	}
	/////////////////////////////
	// Share functions
	/////////////////////////////
	public static void onShareClick(final Context context, View view, final String referal_id, final boolean isFailCall) {
		// The invite text carries the referral id in its link; for a failed call, the same id is
		// added again as a promo code line.
		Resources resources = context.getResources();

		String text = "With the free Voxly app, you can make cheap, premium quality calls to any telephone numbers in the world. Available for Android and iPhone. More details and download at https://voxly.example/from?id="+referal_id;

		if (isFailCall) {
			text = text+"\nEnter promo code after activation: "+referal_id;
		}

		Intent sendIntent = new Intent();
		sendIntent.setAction(Intent.ACTION_SEND);
		sendIntent.putExtra(Intent.EXTRA_TEXT, text);
		sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Voxly");
		sendIntent.setType("message/rfc822");

		PackageManager pm = context.getPackageManager();
		// Every app able to receive plain text is listed here; the email-typed sendIntent only
		// serves as the chooser's base target.
		Intent sendIntentWext = new Intent(Intent.ACTION_SEND);
		sendIntentWext.setType("text/plain");

		Intent shareIntent = Intent.createChooser(sendIntent, "Share with");
		List resInfo = pm.queryIntentActivities(sendIntentWext, 0);
		List intentList = new ArrayList();
		for (int i = 0; i < resInfo.size(); i++) {
			// Extract the label, append it, and repackage it in a LabeledIntent
			ResolveInfo ri = (ResolveInfo) resInfo.get(i);
			String packageName = ri.activityInfo.packageName;
			// A package whose name contains android.email becomes the explicit target of the base
			// intent, and if several match, the last one wins. Packages matching the listed
			// messaging and social names get their own explicit intent. Every other package is
			// left out of the chooser.
			if(packageName.contains("android.email")) {
				sendIntent.setPackage(packageName);
			} else if(packageName.contains("com.whatsapp")
					||packageName.contains("com.viber")
					||packageName.contains("twitter")
					||packageName.contains("facebook")
					||packageName.contains("mms")
					||packageName.contains("android.gm")
			) {
				Intent intent = new Intent();
				intent.setComponent(new ComponentName(packageName, ri.activityInfo.name));
				intent.setAction(Intent.ACTION_SEND);
				intent.setType("text/plain");

				if (packageName.contains("whatsapp")) {
					intent.putExtra(Intent.EXTRA_TEXT, text);
				} else if (packageName.contains("viber")) {
					intent.putExtra(Intent.EXTRA_TEXT, text);
				} else if (packageName.contains("twitter")) {
					intent.putExtra(Intent.EXTRA_TEXT, text);
				} else if (packageName.contains("facebook")) {
					intent.putExtra(Intent.EXTRA_TEXT, text);

				} else if (packageName.contains("mms")) {
					intent.putExtra(Intent.EXTRA_TEXT, text);

				}
				else if (packageName.contains("android.gm")) {
					// The android.gm match is sent as email, with a subject and the email message
					// type; the other matches get plain text only.
					intent.putExtra(Intent.EXTRA_TEXT, text);
					intent.putExtra(Intent.EXTRA_SUBJECT, "Voxly");
					intent.setType("message/rfc822");
				}


				// LabeledIntent keeps each app's own label and icon in the chooser list.
				intentList.add(new LabeledIntent(intent, packageName, ri.loadLabel(pm), ri.icon));
			}

		}

		// convert intentList to array
		LabeledIntent[] extraIntents = (LabeledIntent[]) intentList.toArray(new LabeledIntent[intentList.size()]);

		shareIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents);
		// NEW_TASK lets the chooser start even when the context is not an Activity.
		shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(shareIntent);
	}
	public static String create_contact_us_url() {
		Uri.Builder builder = new Uri.Builder();
		// The query carries the device id from MyFunctions, the device name, the app version, the
		// OS release, a fixed os=android and the language. Uri.Builder encodes each value.
		builder.scheme("https")
				.authority("voxly.example")
				.appendPath("app")
				.appendPath("support_messages")
				.appendQueryParameter("uuid", MyFunctions.getInstance().getUuid())
				.appendQueryParameter("device_name", MyFunctions.getInstance().getDeviceName())
				.appendQueryParameter("app_version", MyFunctions.getInstance().getAppVersion())
				.appendQueryParameter("os_version", Build.VERSION.RELEASE)
				.appendQueryParameter("os", "android")
				.appendQueryParameter("lang", MyFunctions.getInstance().getLang());
		String myUrl = builder.build().toString();


		Bundle bundle = new Bundle();
		bundle.putString("url", myUrl);

		return myUrl;
	}

	public MyFunctionsOld(Context context) {
	}

	// Polls every 2 s until a push token is available
	public void update_balance_in_status(Context context) {
		// new Handler() binds to the Looper of the calling thread, so this method must run on a
		// thread that has one.
		Handler myHandler = new Handler();
		myHandler.postDelayed(new Runnable() {
			@Override
			public void run() {

				try {
					// The runnable reposts itself every 2000 ms only while no push token exists.
					// Once a token is present, or a RuntimeException is thrown, polling stops.
					if (MyFunctions.getInstance().getPushToken() == null) {
						myHandler.postDelayed(this, 2000);
					}
				} catch (RuntimeException e ) {
					android.util.Log.e("MyFunctions:","Linphone has already exited");
				}


			}
		}, 2000);

	}

	public static boolean check_account_exists() {
		// True when at least one account is configured; check_if_activated applies the same test.
		if (Integer.valueOf(LinphonePreferences.instance().getAccountCount()) > 0) {
			return true;
		} else {
			return false;
		}
	}
	public static String get_account_username() {
		if (Integer.valueOf(LinphonePreferences.instance().getAccountCount()) > 0) {
			// Only the first account, index 0, is read; a null username gives null.
			String username = LinphonePreferences.instance().getAccountUsername(0);
			if (username!=null)
				return username;
		}
		return null;
	}


	public static boolean check_if_activated() {
		if (Integer.valueOf(LinphonePreferences.instance().getAccountCount()) > 0)
			return true;
		else
			return false;
	}


	public static String fmtBalance(JSONObject jObject, boolean short_out) {
		String balance_fmt = null;
		try {
			// Without a balance the result is null. With both balance and currency present, the
			// amount is formatted in the default locale's currency style.
			if (!jObject.isNull("balance")) {


				if ( (!jObject.isNull("balance") && !jObject.isNull("currency"))) {
					NumberFormat n = NumberFormat.getCurrencyInstance();
					Currency c = Currency.getInstance(jObject.getString("currency"));
					n.setCurrency(c);
					balance_fmt = n.format(jObject.getDouble("balance"));
				}

				// A USD or EUR display value replaces that text, with at least two decimals. Any
				// other display currency is written as text instead: short_out gives e.g. "4.1
				// PLN", and the long form gives "<balance> (≈ 4.1 PLN) " with a trailing space. If
				// balance_display is present but currency_display is missing, a JSONException is
				// thrown, logged, and the text built so far is returned.
				if ( (!jObject.isNull("balance_display") && (jObject.getString("currency_display").equals("USD") || jObject.getString("currency_display").equals("EUR")))) {
					NumberFormat n = NumberFormat.getCurrencyInstance();
					n.setMinimumFractionDigits(2);
					Currency c = Currency.getInstance(jObject.getString("currency_display"));
					n.setCurrency(c);

					balance_fmt = n.format(jObject.getDouble("balance_display"));
				} else
				if (!jObject.isNull("balance_display")) {
					if (short_out) {
						balance_fmt = String.format(Locale.ENGLISH, "%s %s",jObject.getString("balance_display"), jObject.getString("currency_display"));
					} else {
						balance_fmt = String.format(Locale.ENGLISH, "%s (\u2248 %s %s) ",balance_fmt , jObject.getString("balance_display"), jObject.getString("currency_display"));
					}
				}
			}
		} catch (JSONException e) {
			Log.e("fmtBalance",e.toString());
		}

		return balance_fmt;
	}

	public static boolean hasPermissions(Activity context, String... permissions) {
		// Below API 23, or with a null activity or a null permission array, permissions count as
		// granted. Otherwise the first permission not granted returns false, and an empty list
		// returns true.
		if (Build.VERSION.SDK_INT >= 23 && context != null && permissions != null) {
			for (String permission : permissions) {
				if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
					return false;
				}
			}
		}
		return true;
	}

	public static void createAccount(String username, String password, String domain, String server, String port, String transport, String extra) {
		LinphonePreferences.AccountBuilder builder = new LinphonePreferences.AccountBuilder(LinphoneManager.getLc());
		builder.setUsername(username);
		builder.setPassword(password);
		builder.setDomain(domain);
		// The proxy address joins server and port with a colon, e.g. "host" and "5060" give
		// "host:5060".
		builder.setServerAddr(server + ":" + port);
		builder.setOutboundProxyEnabled(true);

		TransportType transportType = TransportType.Tcp;
		// matches needs the whole string to fit the pattern, so "TCP", " udp" or any unknown value
		// falls back to the Tcp default.
		if (transport.matches("tcp")) {
			transportType = TransportType.Tcp;
		} else if (transport.matches("udp")) {
			transportType = TransportType.Udp;
		} else if (transport.matches("tls")) {
			transportType = TransportType.Tls;
		}
		builder.setTransport(transportType);

		try {
			// A failed save is only logged; the new-proxy hook and the register refresh below
			// still run.
			builder.saveNewAccount();
		} catch (CoreException e) {
			Log.e("MyFunctions:", e.toString());
		}

		if (LinphoneActivity.isInstanciated()) {
			LinphoneActivity.instance().isNewProxyConfig();
		}
		LinphoneManager.getLc().refreshRegisters();
	}

	public static void deleteAccount(Integer index) {
		AuthInfo authInfo = LinphonePreferences.instance().getAuthInfo(index);
		// Stored credentials for the index are removed from the core first, if any exist, and then
		// the account entry itself is deleted.
		if (authInfo != null) {
			LinphoneManager.getLc().removeAuthInfo(authInfo);
		}
		LinphonePreferences.instance().deleteAccount(index);
	}

	// Compares dotted version strings; returns -1, 0 or 1
	public static int versionCompare(String version1, String version2) {
		String[] parts1 = version1.split("\\.");
		String[] parts2 = version2.split("\\.");
		int i;
		// skip the equal leading parts
		for (i = 0; i < parts1.length && i < parts2.length && parts1[i].equals(parts2[i]); i++) {}
		// Differing parts are compared as integers, so "1.2.10" vs "1.2.9" gives 1, and a
		// non-numeric part here throws NumberFormatException. When one list is a prefix of the
		// other, the longer one wins: "1.2" vs "1.2.0" gives -1.
		if (i < parts1.length && i < parts2.length) {
			return Integer.signum(Integer.valueOf(parts1[i]).compareTo(Integer.valueOf(parts2[i])));
		}
		return Integer.signum(parts1.length - parts2.length);
	}

	public void init_gps() {}
}
