/*
 * Collects the numbers of incoming ringing calls during a one-minute window and reports them to a
 * server to claim a gift. onCreate obtains phone-state and call-log permissions, then
 * startAuthCall registers a phone-state receiver, starts a 60-second countdown and requests
 * pre_auth_gift, whose reply supplies a task id. Each new ringing number is appended to
 * authCallLog with its offset in seconds. The log is sent with post_auth_gift when the timer ends,
 * when an auth_stop reply arrives, or on destroy while a task is still pending. The reply then
 * leads to a bonus, no-gift or retry dialog. Task, timer, log and times are static, so a
 * relaunched instance continues with them.
 */
package org.linphone;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.taltario.R;

import java.text.NumberFormat;
import java.util.Currency;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.linphone.activities.DialogHelper;
import org.linphone.mediastream.Log;

public class MyAuthGiftActivity extends Activity{
	/**
	 * Replaced on every startAuthCall and unregistered in onDestroy.
	 */
	public static BroadcastReceiver phoneStateReceiver;
	static CountDownTimer countDownTimer;
	static JSONArray authCallLog;
	static long startTime;
	private static String taskId;
	String logTag = "MyAuthGiftActivity";
	/**
	 * Epoch seconds of the last successful pre_auth_gift; startAuthCall reuses the current task if
	 * it was obtained at most 60 seconds ago.
	 */
	private static long lastPreAuthTime;
	/**
	 * A ringing number is skipped when it equals the previous recorded one, so consecutive repeats
	 * collapse: A, A, B gives two entries, while A, B, A gives three.
	 */
	private String lastConfirmCode = null;
	/**
	 * Sent as the pre_auth_gift argument; starts at 1 and grows with each retry from the
	 * wrong-call dialog.
	 */
	int attempts = 1;
	ArcProgress progressView;

	/**
	 * Non-cancelable dialog whose OK button also closes the activity.
	 */
	public void showNoGiftDialog(){
		String dialogText = String.format(getString(R.string.no_provided_gift));
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
		// create alert dialog
		dialogBuilder.setMessage(dialogText);
		dialogBuilder.setInverseBackgroundForced(true);
		dialogBuilder.setCancelable(false);
		dialogBuilder.setPositiveButton(R.string.my_ok,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {

						// if this button is clicked, close
						// current activity
						dialog.dismiss();
						finish();
					}
				});


		AlertDialog dialog;
		dialog = dialogBuilder.create();

		try {
			// The message and title views exist only after show, so centering follows it; the
			// title lookup can return null, and any failure is logged while the dialog stays
			// visible.
			dialog.show();
			((TextView)dialog.findViewById(android.R.id.message)).setGravity(Gravity.CENTER);
			TextView alertTitle = (TextView) dialog.findViewById(getResources().getIdentifier("alertTitle", "id", "android"));
			if (alertTitle != null) {
				alertTitle.setGravity(Gravity.CENTER);
			}

		} catch (Exception e) {
			Log.e(e);
		}
	}

	/**
	 * Cancel closes the activity. Continue starts a new attempt with the already registered
	 * receiver.
	 */
	public void showWrongCallDialog(){
		String dialogText = String.format(getString(R.string.wrong_identified_call));
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
		// create alert dialog
		dialogBuilder.setMessage(dialogText);
		dialogBuilder.setInverseBackgroundForced(true);
		dialogBuilder.setCancelable(false);
		dialogBuilder.setNegativeButton(R.string.my_cancel,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {

						// if this button is clicked, close
						// current activity
						dialog.dismiss();
						finish();
					}
				});
		dialogBuilder.setPositiveButton(R.string.my_continue,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						attempts = attempts + 1;
						// Clearing the last number lets the first ring of the new attempt be
						// recorded even if it repeats the previous caller.
						lastConfirmCode = null;
						progressView.setProgress(0);
						countDownTimer.start();
						authCallLog = new JSONArray();
						ApiClient.getInstance().send(new ResponseHandler(), "pre_auth_gift", String.valueOf(attempts), null,null);

						dialog.dismiss();
					}
				});

		AlertDialog dialog;
		dialog = dialogBuilder.create();

		try {
			dialog.show();
			((TextView)dialog.findViewById(android.R.id.message)).setGravity(Gravity.CENTER);
			TextView alertTitle = (TextView) dialog.findViewById(getResources().getIdentifier("alertTitle", "id", "android"));
			if (alertTitle != null) {
				alertTitle.setGravity(Gravity.CENTER);
			}

		} catch (Exception e) {
			Log.e(e);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		android.util.Log.e("MyAuthGiftActivity:", "onCreate MyAuthGiftActivity");
		super.onCreate(savedInstanceState);
		// Keeps the screen on for the whole countdown.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.myauthgift);
		// Runtime permissions exist from API 23; request code 999 is matched in
		// onRequestPermissionsResult.
		if (Build.VERSION.SDK_INT >= 23) {
			String[] perms = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG};
			if (!AccountManager.hasPermissions(this, perms)) {
				requestPermissions(perms, 999);
			} else {
				startAuthCall();
			}
		} else {
			startAuthCall();
		}
	}

	@Override
	protected void onDestroy() {
		try {
			super.onDestroy();
			// Unregistering throws when no receiver was registered, for example when permissions
			// were never granted; the catch absorbs that.
			unregisterReceiver(phoneStateReceiver);
			android.util.Log.e("LinphoneActivity:", "unregisterReceiver call");
		}catch (Exception e){
			android.util.Log.e("LinphoneActivity:", "Call BroadCastReceiver has been already finished");
		}
		if(countDownTimer!= null){
			countDownTimer.cancel();
		}
		// taskId is cleared after every other post, so this sends the log only for a task not yet
		// reported.
		if(taskId!= null) {
			ApiClient.getInstance().send(new ResponseHandler(), "post_auth_gift", taskId, authCallLog.toString(), String.valueOf(startTime));
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int results[]) {
		if (requestCode == 999) {
			boolean granted = true;
			if (results.length > 0) {
				// Any single denial stops the scan and counts as not granted.
				for (int i = 0; i < permissions.length; i++) {
					if (results[i] == PackageManager.PERMISSION_DENIED) {
						granted = false;
						break;
					}
				}
			}
			if (granted) {
				android.util.Log.e(logTag, "All Permissions given");
				startAuthCall();
			} else {
				android.util.Log.e(logTag, "Not all permissions given");
				androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this, R.style.MyDialog);
				builder.setTitle("");
				builder.setMessage(getString(R.string.no_incoming_call_permission));
				builder.setCancelable(true);
				builder.setNegativeButton(getString(R.string.ask_again),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								// Ask again finishes this instance and relaunches it with the same
								// intent, so onCreate checks the permissions again.
								Intent authintent = getIntent();
								finish();
								startActivity(authintent);
							}
						});
				builder.setPositiveButton(getString(R.string.my_cancel),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								finish();
							}
						});
				Dialog alertDialog = builder.create();
				try {
					alertDialog.show();
				} catch (Exception e) {
					Log.e(e);
				}
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		android.util.Log.e(logTag, "onResume");
	}

	@Override
	public void onStop() {
		android.util.Log.e(logTag, "onStop ok");
		super.onStop();
	}

	public void startAuthCall(){
		// Set only once; the static value survives relaunches and is overwritten when
		// pre_auth_gift succeeds.
		if(startTime == 0) {
			startTime = System.currentTimeMillis() / 1000;
		}
		progressView = (ArcProgress) findViewById(R.id.arc_progress);
		phoneStateReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				String callNumber;
				// Only the ringing state yields a number; other states give null and are ignored.
				if (intent.getStringExtra(TelephonyManager.EXTRA_STATE).equals(TelephonyManager.EXTRA_STATE_RINGING)) {
					String incomingNumber = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
					callNumber = incomingNumber;
					// Longer numbers keep their last 20 characters; a 23-character string drops
					// its first three.
					if (incomingNumber != null && incomingNumber.length()>20){
						callNumber = incomingNumber.substring(incomingNumber.length()-20);
					}
				} else {
					callNumber = null;
				}
				if(callNumber != null) {
					if (!callNumber.equals(lastConfirmCode)) {
						android.util.Log.e("MyConfirmation:", "auth_call is sending.");
						JSONObject callLog = new JSONObject();
						try {
							callLog.put("code", callNumber);
							// Seconds since startTime: a ring 17 seconds after the task was
							// acknowledged logs offset 17.
							callLog.put("offset", ((System.currentTimeMillis() / 1000) - startTime));
							authCallLog.put(callLog);
						}catch(JSONException e){}
						lastConfirmCode = callNumber;
					}
				}
			}
		};
		registerReceiver(phoneStateReceiver, new IntentFilter("android.intent.action.PHONE_STATE"));

		// 60-second countdown with one tick per second.
		countDownTimer =
				new CountDownTimer(60000L, 1000L) {
					@Override
					public void onFinish() {
						android.util.Log.e("MyConfirmation:", "Finish timer");
						android.util.Log.e("MyAuthGiftActivity", authCallLog.toString());
						ApiClient.getInstance().send(new ResponseHandler(), "post_auth_gift", taskId, authCallLog.toString(), String.valueOf(startTime));
						// Clearing the task keeps onDestroy from posting the same log again.
						taskId = null;
					}
					@Override
					public void onTick(long millisUntilFinished) {
						android.util.Log.e("MyConfirmation:", "Millisecond Until Finished:" + millisUntilFinished);
						// Elapsed milliseconds divided by 600 give a percentage: with 30000 ms
						// left, (60000 − 30000) / 600 = 50.
						int progress =  (int) ((60000-millisUntilFinished)/600);
						android.util.Log.e(logTag, "Procents: "+Integer.toString(progress));
						progressView.setProgress(progress);
					}
				};
		countDownTimer.start();

		// A new task is requested only when none exists or the last one is older than 60 seconds;
		// otherwise the existing task and its log continue.
		if (taskId == null || (taskId != null && ((System.currentTimeMillis()/1000)-lastPreAuthTime)>60)) {
			authCallLog = new JSONArray();
			ApiClient.getInstance().send(new ResponseHandler(), "pre_auth_gift", String.valueOf(attempts), null, null);
		}
	}

	public void showBonusDialog(Double giftDisplay, String currencyDisplay) {

		// Formats in the default locale with the server's ISO currency code; Currency.getInstance
		// throws for an unknown code.
		NumberFormat format = NumberFormat.getCurrencyInstance();
		format.setCurrency(Currency.getInstance(currencyDisplay));
		String giftDisplayFormatted = format.format(giftDisplay);
		String dialogText = String.format(getString(R.string.you_got_bonus), giftDisplayFormatted);
		// The dialog is built on DialogHelper's activity rather than this one, and the caller
		// finishes this activity right after showing it.
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(DialogHelper.getActivity());
		// create alert dialog
		dialogBuilder.setMessage(dialogText);
		dialogBuilder.setInverseBackgroundForced(true);
		dialogBuilder.setCancelable(false);
		dialogBuilder.setPositiveButton(R.string.my_ok,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.dismiss();
					}
				});


		AlertDialog dialog;
		dialog = dialogBuilder.create();

		try {
			dialog.show();
			((TextView)dialog.findViewById(android.R.id.message)).setGravity(Gravity.CENTER);
			TextView alertTitle = (TextView) dialog.findViewById(getResources().getIdentifier("alertTitle", "id", "android"));
			if (alertTitle != null) {
				alertTitle.setGravity(Gravity.CENTER);
			}

		} catch (Exception e) {
			Log.e(e);
		}
	}

	/**
	 * Handles every API reply. msg.obj must hold a JSONObject with a "response" object; if it is
	 * absent, json stays null and a connection-lost dialog is shown.
	 */
	class ResponseHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			JSONObject json=null;
			try {
				json = ((JSONObject) msg.obj).getJSONObject("response");
			} catch (JSONException e) {}
			android.util.Log.e("LinphoneActivity:", "GET RESPONSE:" + json);
			if(json!=null) {
				try {
					// Replies are dispatched by their method and status fields.
					String method = json.getString("method");
					String status = json.getString("status");
					if(method.equals("pre_auth_gift")) {
						if(status.equals("ok")) {
							android.util.Log.e(logTag, "pre_auth_gift received");
							// A successful pre-auth stores the task, stamps its time and restarts
							// the log and the offset origin. Any other status closes the screen.
							taskId = json.getString("task_id");
							lastPreAuthTime = System.currentTimeMillis() / 1000;
							authCallLog = new JSONArray();
							startTime = System.currentTimeMillis() / 1000;

						}else{
							finish();
						}
					}
					// The server can end the window early; the timer is cancelled and the log is
					// posted at once.
					if(method.equals("auth_stop") && status.equals("finished")){
						android.util.Log.e(logTag, "auth calling stopped");
						android.util.Log.e("MyAuthGiftActivity", authCallLog.toString());
						countDownTimer.cancel();
						ApiClient.getInstance().send(new ResponseHandler(), "post_auth_gift", taskId, authCallLog.toString(), String.valueOf(startTime));
						taskId = null;
					}
					if(method.equals("post_auth_gift")) {
						// Success and no_gift both clear the stored possible_gift preference.
						// ask_again and error both offer a retry through the wrong-call dialog.
						if(status.equals("ok")) {
							android.util.Log.e(logTag, "post auth gift received");
							SharedPreferences prefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);
							SharedPreferences.Editor editor = prefs.edit();
							editor.putString("possible_gift", null);
							editor.apply();
							JSONObject jsonObj = json.getJSONObject("data");
							// getJSONObject throws when "data" is missing; the exception goes to
							// the outer catch, and no dialog is shown.
							if (jsonObj != null) {
								Double giftDisplay = jsonObj.getDouble("gift_display");
								String currencyDisplay = jsonObj.getString("currency_display");
								showBonusDialog(giftDisplay, currencyDisplay);
								finish();
							}
						}
						else if(status.equals("ask_again")){
							showWrongCallDialog();
						}
						else if(status.equals("error")){
							showWrongCallDialog();
						}
						else if(status.equals("no_gift")){
							SharedPreferences prefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);
							SharedPreferences.Editor editor = prefs.edit();
							editor.putString("possible_gift", null);
							editor.apply();
							showNoGiftDialog();
						}
					}
				}
				catch(JSONException e){
					android.util.Log.e("MyActivation:", "Exception" + e);
				}
			} else {
				// The connection-lost notice goes to DialogHelper's activity, and only while that
				// activity is not finishing.
				if (!DialogHelper.getActivity().isFinishing()) {
					AlertDialog.Builder builder2 = new AlertDialog.Builder(DialogHelper.getActivity());
					builder2.setTitle("");
					builder2.setMessage(getString(R.string.connection_lost));
					builder2.setInverseBackgroundForced(true);
					builder2.setCancelable(false);
					builder2.setPositiveButton(android.R.string.ok,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
									dialog.dismiss();
								}
							});
					AlertDialog alert = builder2.create();
					alert.show();
				}
			}
		}
	}
}
