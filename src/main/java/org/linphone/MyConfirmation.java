/*
 * Confirms a phone number with a four-character code, which can come from three places: the user
 * typing it, the last four characters of an incoming SMS, or the last four digits of an incoming
 * caller's number. Each code is sent through MyRabbitMQ.getInstance().get with a fresh UIHandler,
 * which receives the JSON reply on the main thread. A successful "auth" or "change_auth" reply
 * stores registration_done in preferences and ends the activity with RESULT_OK. A 40-second
 * CountDownTimer gates the resend-SMS and call-me buttons. The change_number extra switches every
 * request to its "change_"-prefixed method name. The views, dialog, timer and receivers are static
 * fields, so every instance of the class shares them.
 */
package org.linphone;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.telephony.SmsMessage;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;
import org.linphone.activities.LinphoneLauncherActivity;

public class MyConfirmation extends Activity implements View.OnClickListener {

	/**
	 * Context used for building dialogs and for the isFinishing checks in UIHandler; onCreate
	 * assigns it before any listener can fire.
	 */
	Activity activity;

	/**
	 * Counts SMS requests starting at 1, so the first resend reports attempt 2.
	 */
	Integer sms_attempt = 1;
	/**
	 * Starts at 0 and is incremented before each call request, so the first call request reports
	 * attempt 1.
	 */
	Integer call_attempt = 0;
	private int progress = 0;
	private int pass = 1;
	/**
	 * Last code sent from an incoming call, used to suppress repeats from the same caller.
	 */
	private String prev_confirm_code = null;
	private Integer count_auth_failed = 0;
	/**
	 * Read from the intent extras in onCreate; when true, requests use the "change_auth",
	 * "change_pre_auth" and related method names.
	 */
	private boolean change_number = false;

	private ImageView apply;
	private TextView nav_title;
	private Fragment current_fragment;
	/**
	 * These views are static so that the static displayError and the inner UIHandler can reach
	 * them; each onCreate overwrites them with the new layout's views.
	 */
	private static ProgressBar confirmation_progress;
    private TextView SecondsView;
	private static LinearLayout actcodeForm;
	private static TextView actcodeError;
	private static EditText actcode;
    /**
     * Holds the most recent resend, call or success dialog, so a successful reply can dismiss
     * whichever prompt is still open.
     */
    static AlertDialog  dialog;
	String phone_number_e164;
	String phone_number_int;
	static CountDownTimer mCountDownTimer;
	/**
	 * Static guard that makes only the first successful reply apply; onCreate clears it for each
	 * new screen.
	 */
	static boolean auth_finished = false;
	public static BroadcastReceiver receiver=null;
	public static BroadcastReceiver receiver1=null;

	/**
	 * Hides the label when with_error is true or the field is empty, and shows it otherwise; the
	 * text is set in both cases. onTextChanged passes true and "", so any edit clears the label,
	 * while a mismatch on a hand-typed code passes false with a non-empty field, which shows the
	 * label.
	 */
	private static void displayError(Boolean with_error, TextView error_show,EditText element, String txt_error) {
		if(with_error || element.getText().toString().equals("") ){
			error_show.setVisibility(View.INVISIBLE);
			error_show.setText(txt_error);
		}else{
			error_show.setVisibility(View.VISIBLE);
			error_show.setText(txt_error);
		};
	}

	@Override public void onClick(View v) {
		switch (v.getId()) {
			case R.id.navBack: {

				// Waits 200 ms, hides the soft keyboard if the code field is visible, then closes
				// the screen; exceptions from the keyboard step are swallowed so that finish
				// always runs.
				actcode.postDelayed(new Runnable() {
					@Override
					public void run() {
						try {
							if(actcode.getVisibility() == View.VISIBLE) {
								InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
								imm.hideSoftInputFromWindow(actcode.getWindowToken(), 0);
							}
						} catch ( Exception e) {}
						finish();
					}
				}, 200);
				break;
			}
		}
	}

	/**
	 * Picks the method name from change_number, sends the phone number and the current field text,
	 * and swaps the form for the progress bar until UIHandler restores them.
	 */
	public void sendCode(){

		if(change_number){
			MyRabbitMQ.getInstance().get(new UIHandler(),"change_auth", phone_number_e164,	actcode.getText().toString(), null);
		}else{
			MyRabbitMQ.getInstance().get(new UIHandler(),"auth", phone_number_e164,	actcode.getText().toString(), null);
		}

		actcodeForm.setVisibility(View.INVISIBLE);
		confirmation_progress.setVisibility(View.VISIBLE);
	}

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// If the intent has no extras, change_number keeps its default of false.
		if(getIntent().getExtras()!=null){
			change_number = getIntent().getExtras().getBoolean("change_number");
		}
		Log.e("MyConfirmation:", "Change_number:"+change_number);

		// Reset here because the static flag would otherwise survive a success on an earlier
		// instance and block this one.
		auth_finished=false;
		//Incoming parameters
		phone_number_e164 = getIntent().getExtras().getString("phone_number_e164");
		// The international form is used only for display below; requests always use the E.164
		// form.
		phone_number_int = getIntent().getExtras().getString("phone_number_int");
		setContentView(R.layout.myconfirmation);
		ImageView back = (ImageView) findViewById(R.id.navBack);back.setOnClickListener(this);
		nav_title = (TextView)findViewById(R.id.navTitle);
		actcode = (EditText)findViewById(R.id.actcode);
		actcodeError = (TextView)findViewById(R.id.actcodeError);
		confirmation_progress = (ProgressBar) findViewById(R.id.confirmation_progress);
		actcodeForm = (LinearLayout) findViewById(R.id.actcodeForm);
		SecondsView = (TextView) findViewById(R.id.seconds);

		actcode.setFocusableInTouchMode(true);
		actcode.setFocusable(true);

		//Show keyboard
			new Handler().postDelayed(new Runnable() {
				public void run() {
					try {
						// Looks up the field by resource name and sends it a synthetic touch down
						// and up after 300 ms, which gives it focus and raises the keyboard; the
						// cursor is then moved to the end of any text.
						int id = getResources().getIdentifier("actcode", "id", getPackageName());
						EditText editText = (EditText) findViewById(id);
						editText.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0, 0, 0));
						editText.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, 0, 0));
						editText.setSelection(actcode.getText().length());
					} catch (Exception e) {
						Log.e("MyConfirmation:", e.toString());
					}

				}
			}, 300);

		actcode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Either the Enter key event or the Done IME action counts as confirmation;
				// returning true consumes the event so the IME takes no further action.
				if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
					Log.e("MyConfirmation:", "Ok on softkeabord pressed");
					apply.performClick();
					return true;
				}
				return false;
			}
		});

		actcode.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				Log.e("MyConfirmation:", "current entered code:"+s);
				// Sends on every change once the text has at least four characters; typing "1234"
				// sends once, and a fifth character sends again with all five.
				if(s.toString().length() >=4 ){
					sendCode();
				}
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int before, int count) {
			}
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				displayError(true,actcodeError, actcode,"");
			}
		});

		apply = (ImageView) findViewById(R.id.button);apply.setOnClickListener(this);
		TextView please_wait_details = (TextView) findViewById(R.id.please_wait_details);
		// Replaces spaces with non-breaking spaces so the appended phone number is not split
		// across lines in the label.
		String all_text = please_wait_details.getText().toString()+" "+phone_number_int.replaceAll(" ", "\u00A0");
		please_wait_details.setText(all_text);

		((Button) findViewById(R.id.my_resend_sms)).setEnabled(false);
		((Button) findViewById(R.id.my_resend_sms)).setTextColor(getResources().getColor(R.color.colorE));
		((Button) findViewById(R.id.my_resend_sms)).setOnClickListener(new View.OnClickListener() { public void onClick(View v) {

				// Asks for confirmation before requesting another SMS; cancelling the prompt
				// restarts the 40-second countdown.
				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				builder.setTitle("");
				builder.setMessage(getString(R.string.one_more_sms_alert));
				builder.setCancelable(true);
				builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface arg0) {
						arg0.dismiss();
						mCountDownTimer.start();
					}
				});
				// On confirmation, disables this button, restarts the countdown, refocuses the
				// field, stops listening for calls and requests a new SMS; the null handler means
				// no reply to this request is processed.
				builder.setPositiveButton(getString(R.string.one_more_sms), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.dismiss();
						((Button) findViewById(R.id.my_resend_sms)).setEnabled(false);
						((Button) findViewById(R.id.my_resend_sms)).setTextColor(getResources().getColor(R.color.colorE));
						mCountDownTimer.start();
						actcode.setFocusableInTouchMode(true);
						actcode.setFocusable(true);
						actcode.requestFocus();

						new Handler().postDelayed(new Runnable() {
							public void run() {
								try {
									int id = getResources().getIdentifier("actcode", "id", getPackageName());
									EditText editText = (EditText) findViewById(id);
									editText.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0, 0, 0));
									editText.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, 0, 0));
								} catch (Exception e) {
									Log.e("MyConfirmation:", e.toString());
								}
							}
						}, 300);

						try {
							// unregisterReceiver throws if the receiver is not registered, so the
							// exception is caught and only logged.
							unregisterReceiver(receiver1);}
						catch (Exception e) { Log.e("MyConfirmation:", "Call os still active before get_call"); }

						sms_attempt = sms_attempt+1;

						if(change_number){
							MyRabbitMQ.getInstance().get(null,"change_pre_auth", phone_number_e164, String.valueOf(sms_attempt), null);
						}else{
							MyRabbitMQ.getInstance().get(null,"pre_auth", phone_number_e164, String.valueOf(sms_attempt), null);
						}

					}
				});
				builder.setNegativeButton(R.string.my_cancel, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.dismiss();
					}
				});

				// Kept in the static field so that UIHandler can dismiss it if a success reply
				// arrives while it is still open.
				dialog = builder.create();
				try {
					dialog.show();
					((TextView) dialog.findViewById(android.R.id.message)).setGravity(Gravity.LEFT);
					// The framework title view is looked up by name and may be null, hence the
					// check; any failure while styling the dialog is ignored.
					TextView titleText = (TextView) dialog.findViewById(getResources().getIdentifier("alertTitle", "id", "android"));
					if (titleText != null) {
						titleText.setGravity(Gravity.LEFT);
					}
				}catch (Exception e){};

		}});

		((Button) findViewById(R.id.my_call_me)).setOnClickListener(new View.OnClickListener() { public void onClick(View v) {

			// Same prompt pattern as the resend button, but its confirmation requests a call whose
			// caller number carries the code.
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setTitle("");
			builder.setMessage(getString(R.string.no_sms_received_alert));
			builder.setCancelable(true);
			builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface arg0) {
					arg0.dismiss();
					mCountDownTimer.start();
				}
			});

			// Disables only the call-me button; onFinish of the countdown enables it again.
			builder.setPositiveButton(getString(R.string.call_me), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
							dialog.dismiss();
							((Button) findViewById(R.id.my_call_me)).setEnabled(false);
							((Button) findViewById(R.id.my_call_me)).setTextColor(getResources().getColor(R.color.colorE));
							mCountDownTimer.start();

					actcode.setFocusableInTouchMode(true);
					actcode.setFocusable(true);
					actcode.requestFocus();

					new Handler().postDelayed(new Runnable() {
						public void run() {
							try {
								int id = getResources().getIdentifier("actcode", "id", getPackageName());
								EditText editText = (EditText) findViewById(id);
								editText.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0, 0, 0));
								editText.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, 0, 0));
							} catch (Exception e) {
								Log.e("MyConfirmation:", e.toString());
							}
						}
					}, 300);


                    // Unregistering first keeps the call receiver registered at most once before
                    // it is registered again.
                    try {
                    	unregisterReceiver(receiver1);}
					catch (Exception e) { Log.e("MyConfirmation:", "Call os still active before get_call"); }
					registerReceiver(receiver1, new IntentFilter("android.intent.action.PHONE_STATE"));

					call_attempt = call_attempt+1;
					// The reply goes to UIHandler, which at least restores the form and hides the
					// progress bar.
					MyRabbitMQ.getInstance().get(new UIHandler(),"get_call", phone_number_e164,	String.valueOf(call_attempt), null);

				}
			});
			builder.setNegativeButton(R.string.my_cancel, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					dialog.dismiss();
				}
			});

			dialog = builder.create();
				try {
					dialog.show();
					((TextView) dialog.findViewById(android.R.id.message)).setGravity(Gravity.LEFT);
					TextView titleText = (TextView) dialog.findViewById(getResources().getIdentifier("alertTitle", "id", "android"));
					if (titleText != null) {
						titleText.setGravity(Gravity.LEFT);
					}
				}catch (Exception e){};

		}});

		activity = this;



		// Parses each PDU of the broadcast and keeps the last four characters of the last part
		// that has at least four; if no part qualifies, str stays null and is still sent. A body
		// ending in "5821" sends "5821".
		receiver = new BroadcastReceiver() {
			public void onReceive(Context context, Intent intent) {
				Bundle pudsBundle = intent.getExtras();
				if (pudsBundle != null) {
					Object[] pdus = (Object[]) pudsBundle.get("pdus");
					SmsMessage smsMessage[] = new SmsMessage[pdus.length];
					String str = null;
					for (int i = 0; i < smsMessage.length; i++) {
						smsMessage[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
						String message_body = smsMessage[i].getMessageBody().toString();
						String address = smsMessage[i].getOriginatingAddress();
						// Confirmation code is the last four characters of the message
						if (message_body.length() >= 4) {
							str = message_body.substring(message_body.length()-4);
						}
					}

					Log.e("MyConfirmation:", "sms received:"+str);

					if(change_number){
						MyRabbitMQ.getInstance().get(new UIHandler(),"change_auth_sms", phone_number_e164,	str, null);
					}else{
						MyRabbitMQ.getInstance().get(new UIHandler(),"auth_sms", phone_number_e164,	str, null);
					}

				}
			}
		};
		registerReceiver(receiver, new IntentFilter("android.provider.Telephony.SMS_RECEIVED"));

		activity = this;
		// Handles phone-state broadcasts; only the RINGING state supplies a caller number to take
		// the code from.
		receiver1 = new BroadcastReceiver() {

			public void onReceive(Context context, Intent intent) {

				String stateStr = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
				String number = null;
				String confirm_code = null;

				if (stateStr.equals(TelephonyManager.EXTRA_STATE_RINGING)) {
					number = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
				}

				// Confirmation code is the last four digits of the incoming caller number
				if (number != null ){
					if ( number.length() >= 4 ){
						confirm_code = number.substring(number.length() - 4);
					}
				}

				// Sends the code only when it differs from the previous one, so repeated RINGING
				// broadcasts for the same caller produce one request.
				if( confirm_code!=null && !confirm_code.equals(prev_confirm_code)){
					Log.e("MyConfirmation:", "auth_call is sending. Confirm code:" + confirm_code + " prev_confirm_code:" + prev_confirm_code);
					if(change_number){
						MyRabbitMQ.getInstance().get(new UIHandler(),"change_auth_call", phone_number_e164,	confirm_code, null);
					}else{
						MyRabbitMQ.getInstance().get(new UIHandler(),"auth_call", phone_number_e164,	confirm_code, null);
					}
					prev_confirm_code = confirm_code;
				}

			}
		};

		registerReceiver(receiver1, new IntentFilter("android.intent.action.PHONE_STATE"));


		progress = 100;
		pass = 0;

		// Runs for 40 seconds with one-second ticks; start() restarts it from the full 40 seconds,
		// which the dialog handlers rely on.
		mCountDownTimer =new CountDownTimer(40*1000, 1000) {
			int totalTime = 40*1000;
			boolean confirm_by_call = false;
			public void onTick(long millisUntilFinished) {
				Log.e("MyConfirmation:", "Millisecond Until Finished:" + millisUntilFinished);
				// The division truncates, so 39500 ms shows "00:39" and 5200 ms shows "00:05"; the
				// fixed "00:" prefix fits because the total is under one minute.
				Integer seconds = (int) (millisUntilFinished / 1000);
				String secondsStr = String.format(Locale.ENGLISH, "%02d", seconds);
				SecondsView.setText(getString(R.string.time_remaining)+": 00:" + secondsStr);

			}

			// Shows 00:00 and enables both buttons, switching them from colorE to colorA.
			public void onFinish() {
				Log.e("MyConfirmation:","Finish timer");
				progress = 0;
				String secondsStr = String.format(Locale.ENGLISH, "%02d", 0);
				SecondsView.setText(getString(R.string.time_remaining)+": 00:" + secondsStr);

				((Button) findViewById(R.id.my_resend_sms)).setEnabled(true);
				((Button) findViewById(R.id.my_call_me)).setEnabled(true);

				((Button) findViewById(R.id.my_resend_sms)).setTextColor(getResources().getColor(R.color.colorA));
				((Button) findViewById(R.id.my_call_me)).setTextColor(getResources().getColor(R.color.colorA));

			}
		};

		// Started at once, so the resend button, disabled above, stays disabled for the first 40
		// seconds; the call-me button starts enabled.
		mCountDownTimer.start();

	}


	@Override
	public void onPause() {
		Log.e("MyConfirmation:", "onPause ok");
		super.onPause();
	}


    @Override
    public void onDestroy() {
        Log.e("MyConfirmation:","onDestroyok");

        // Each receiver is unregistered in its own try, so a failure for one still lets the other
        // be removed.
        try {
            unregisterReceiver(receiver);
			Log.e("MyConfirmation:","unregisterReceiver sms");
        }catch (java.lang.Exception exc){
			Log.e("MyConfirmation:", "SMS BroadCastReceiver has been already finished");
		}

		try {
			unregisterReceiver(receiver1);
			Log.e("MyConfirmation:","unregisterReceiver call");
		}catch (java.lang.Exception exc){
			Log.e("MyConfirmation:", "Call BroadCastReceiver has been already finished");
		}

		// The timer is static and its callbacks touch this screen's views, so it is cancelled
		// here.
		if ( mCountDownTimer!= null){
			mCountDownTimer.cancel();
		}

        super.onDestroy();

    }

	@Override
	public void onStop() {
		Log.e("MyConfirmation:", "onStop ok");
		super.onStop();
    }

	@Override public void onResume() {
		super.onResume();
		Log.e("MyConfirmation:", "onResume ok");

		// Without a LinphoneManager instance, the screen closes and relaunches the launcher with
		// the same intent and extras; the return stops any further work in onResume.
		if (!LinphoneManager.isInstanciated()) {
			finish();
			startActivity(getIntent().setClass(this, LinphoneLauncherActivity.class));
			return;
		}

	}


	/**
	 * Handles MyRabbitMQ replies: msg.obj is a JSONObject whose "response" object carries method
	 * and status; a missing "response" is treated as a failed request.
	 */
	class UIHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			JSONObject jResp = null;
			String previous_method = null;
			try {jResp = ((JSONObject) msg.obj).getJSONObject("response");} catch (JSONException e) {};

			Log.e("MyConfirmation:", "GET RESPONSE:"+jResp);

			if(jResp!=null){
				try{
					String method = jResp.getString("method");
					String status = jResp.getString("status");
					Log.e("MyConfirmation:", "AUTH uihandler called");
					// Any reply carrying both method and status restores the input form and hides
					// the progress bar.
					actcodeForm.setVisibility(View.VISIBLE);
					confirmation_progress.setVisibility(View.INVISIBLE);

					if((method.equals("auth") || method.equals("change_auth")) && status.toLowerCase().equals("ok")){

						try {
							unregisterReceiver(receiver);
							unregisterReceiver(receiver1);
						}catch (java.lang.Exception exc){
							Log.e("MyConfirmation:", "BroadCastReceiver has been already finished");
						}

						Log.e("MyConfirmation:","200 OK has been received");
						// Typed, SMS and call codes can each produce an OK, so only the first one
						// is applied.
						if(auth_finished){
							Log.e("MyConfirmation:","Ignore 200 OK, auth has been already done");
							return;
						}

						// Cancelled so that onFinish does not enable the buttons again after
						// success.
						mCountDownTimer.cancel();
						Log.e("MyConfirmation:","Configuration is going to apply");
						auth_finished=true;

							if (dialog != null && !activity.isFinishing()) {
								Log.e("MyConfirmation:","previous dialog dismiss");
								try {
									dialog.dismiss();
								} catch (Exception e) {
								}
							}

							Log.e("MyConfirmation:","Configuration done");
							try {
								InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
								imm.hideSoftInputFromWindow(actcode.getWindowToken(), 0);
							} catch (Exception e) {}

						// apply() writes the flag asynchronously; the success dialog does not wait
						// for it.
						SharedPreferences prefs = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = prefs.edit();
						editor.putBoolean("registration_done", true);
						editor.apply();


						// Dims the form and shows a non-cancelable dialog whose OK sets RESULT_OK
						// and finishes.
						if (!activity.isFinishing()) {
								actcodeForm.setAlpha(0.25f);

								AlertDialog.Builder builder = new AlertDialog.Builder(activity);
								builder.setTitle("");
								builder.setMessage(getString(R.string.code_is_correct));
								builder.setInverseBackgroundForced(true);
								builder.setCancelable(false);
								builder.setPositiveButton(R.string.my_ok, new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int id) {
										dialog.dismiss();
										setResult(RESULT_OK, null);
										finish();
									}
								});

								dialog = builder.create();
								dialog.show();
								((TextView) dialog.findViewById(android.R.id.message)).setGravity(Gravity.CENTER);
						}

						}else if((method.equals("auth") || method.equals("change_auth")) && status.toLowerCase().equals("code_mismatched")){
							// getString throws when auth_type is absent, which the outer catch
							// logs; only a hand-typed code shows the error, while SMS and call
							// mismatches stay silent.
							String auth_type = jResp.getString("auth_type");
							Log.e("MyConfirmation:","Code mismatched for auth_type:"+auth_type);
							if(auth_type != null && auth_type.equals("hand")) {
								displayError(false, actcodeError, actcode, getString(R.string.code_is_incorrect));
							}
					}
				} catch (JSONException e) {
					Log.e("MyConfirmation:", e.toString());
				}
			}else {

				try {
					// The reply had no "response", so the request's own "method" is read from the
					// top level.
					previous_method = ((JSONObject) msg.obj).getString("method");
				} catch (JSONException e) {}
				Log.e("MyConfirmation:", "GET PREVIOUS METHOD:"+previous_method);

				if(previous_method!=null && ( previous_method.equals("auth") || previous_method.equals("change_auth") ) ){
					//Retry the same auth request
					if(!activity.isFinishing()) {
						// Resends the same auth method after 2 seconds with whatever text is then
						// in the field; each retry has its own UIHandler, so the loop repeats
						// until a response arrives or the activity is finishing.
						final String final_method= previous_method;
							new Handler().postDelayed(new Runnable() {
								public void run() {
									MyRabbitMQ.getInstance().get(new UIHandler(), final_method, phone_number_e164, actcode.getText().toString(), null);
								}
							}, 2000);
					}
				}else {

						// Any other failure shows a non-cancelable connection-lost dialog whose OK
						// closes the screen.
						if (!activity.isFinishing()) {
							AlertDialog.Builder builder = new AlertDialog.Builder(activity);
							builder.setTitle("");
							builder.setMessage(getString(R.string.connection_lost));
							builder.setInverseBackgroundForced(true);
							builder.setCancelable(false);
							builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
									dialog.dismiss();
									finish();
								}
							});


							AlertDialog alert = builder.create();
							alert.show();
						}


				}
				}
		}
	}




}
