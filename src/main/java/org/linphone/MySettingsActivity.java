/*
 * A settings screen: its switches store flags in the "MyPrefs" preferences, echo settings go
 * through AccountSettings and the core's audio controller, and gain spinners write straight to the
 * Core. The connection-mode and display-currency spinners send ApiClient requests instead, each
 * with a new ResponseHandler that acts on the reply's "method" field. onCreate wires every view
 * and ends with a get_display_currency request, and only that reply fills the currency spinner. A
 * successful set_connection_mode reply triggers a config request, whose reply is applied through
 * AccountManager. The currencyReady flag, shared by onCreate's listener and the handler, keeps
 * selections made by code from being sent back.
 */
package org.linphone;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;
import com.firebase.ui.auth.AuthUI;
import com.taltario.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.linphone.activities.BaseActivity;
import org.linphone.activities.DialogHelper;
import org.linphone.core.Core;
import org.linphone.core.CoreListenerStub;
import org.linphone.core.EcCalibratorStatus;
import org.linphone.settings.AccountSettings;
import org.linphone.settings.widget.BasicSetting;
import org.linphone.settings.widget.SettingListener;
import org.linphone.settings.widget.SwitchSetting;

/**
 * Implements View.OnClickListener so onCreate can register the activity itself on the cancel,
 * back, deactivation, echo test and change number views, and onClick tells them apart by view id.
 */
public class MySettingsActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Static because the static showEchoTestDialog logs with it too.
     */
    static String TAG = "MySettingsActivity";
    /**
     * Holds this activity so that dialogs and toasts built inside ResponseHandler get an activity
     * context. It is set in onCreate before any request is sent.
     */
    Activity activity;
	/**
	 * Singleton fetched in onCreate. The echo cancellation switch reads and writes its flag
	 * through it.
	 */
	private AccountSettings settings;

	private SwitchSetting hideNumberSetting, permanentRecordSetting, echoCancellationSetting;
	private BasicSetting echoCalibrationSetting;

    /**
     * Currency code from the last successful get_display_currency reply. It is null until that
     * reply arrives.
     */
    String currencyDisplay = null;
    /**
     * False while the currency spinner is being filled by code. onItemSelected sends
     * set_display_currency only when this is true, and the handler sets it 500 ms after making its
     * own selection.
     */
    Boolean currencyReady = false;

    @Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Must run after onCreate has looked up all four setting widgets, because each listener is
	 * attached to a field that is null before then.
	 */
	private void setupListeners() {
		hideNumberSetting.setListener(
				new SettingListener() {
					@Override
					public void onValueChanged(boolean newValue) {
						// Stores the flag with apply(), which updates the in-memory preferences at
						// once, and only then refreshes registrations, so the refresh runs after
						// the new "anonym" value is readable in this process.
						if (newValue) {
							Log.e(TAG,"Hide number on");
							getSharedPreferences("MyPrefs",MODE_PRIVATE).edit().putBoolean("anonym", true).apply();
                            CoreHolder.getCore().refreshRegisters();
						}
						else {
							Log.e(TAG,"Hide number off");
							getSharedPreferences("MyPrefs",MODE_PRIVATE).edit().putBoolean("anonym", false).apply();
                            CoreHolder.getCore().refreshRegisters();
						}
					}
				});

		echoCancellationSetting.setListener(
				new SettingListener() {
					@Override
					public void onValueChanged(boolean newValue) {
						// Only echo cancellation is kept in AccountSettings; the hide number and
						// permanent record switches live in MyPrefs.
						settings.setEchoCancellationEnabled(newValue);
					}
				});
		echoCalibrationSetting.setListener(
				new SettingListener() {
					@Override
					public void onClicked() {
						// The calibrating subtitle is shown before the permission check. When
						// RECORD_AUDIO is not granted, this click only requests the permission and
						// does not start calibration.
						echoCalibrationSetting.setSubtitle(getString(R.string.ec_calibrating));
						int recordAudioPermission =
								getPackageManager()
										.checkPermission(Manifest.permission.RECORD_AUDIO, getPackageName());
						if (recordAudioPermission == PackageManager.PERMISSION_GRANTED) {
							startEchoCalibration();
						} else {
							DialogHelper.getInstance().requestPermission(Manifest.permission.RECORD_AUDIO);
						}
					}
				});
		permanentRecordSetting.setListener(
				new SettingListener() {
					@Override
					public void onValueChanged(boolean newValue) {
						// Written under "permanent_record", the key onCreate reads to restore the
						// switch. Nothing else is refreshed for this flag.
						if (newValue) {
							Log.e(TAG,"Permanent record on");
							getSharedPreferences("MyPrefs",MODE_PRIVATE).edit().putBoolean("permanent_record", true).apply();
						}
						else {
							Log.e(TAG,"Permanent record off");
							getSharedPreferences("MyPrefs",MODE_PRIVATE).edit().putBoolean("permanent_record", false).apply();
						}
					}
				});
	}


	/**
	 * Registers the result listener before starting calibration, so no result can be reported
	 * before the listener is in place. The listener stays registered through InProgress callbacks
	 * and removes itself on the first final status.
	 */
	private void startEchoCalibration() {
		CoreHolder.getCore().addListener(
				new CoreListenerStub() {
					@Override
					public void onEcCalibrationResult(Core core, EcCalibratorStatus status, int delayMs) {
						if (status == EcCalibratorStatus.InProgress) {
							return;
						}
						// Removed first so that later calibration callbacks no longer reach this
						// listener, then the audio controller is told calibration has ended.
						core.removeListener(this);
						CoreHolder.getAudioController().finishEchoCalibration();

						// Done shows the measured delay: a delayMs of 120 gives the ec_calibrated
						// text formatted with "120".
						if (status == EcCalibratorStatus.DoneNoEcho) {
							echoCalibrationSetting.setSubtitle(getString(R.string.no_echo));
						} else if (status == EcCalibratorStatus.Done) {
							echoCalibrationSetting.setSubtitle(
									String.format(getString(R.string.ec_calibrated), String.valueOf(delayMs)));
						} else if (status == EcCalibratorStatus.Failed) {
							echoCalibrationSetting.setSubtitle(getString(R.string.failed));
						}
						// The echo cancellation switch ends checked for Done and Failed, and
						// unchecked only for DoneNoEcho.
						echoCancellationSetting.setChecked(status != EcCalibratorStatus.DoneNoEcho);

						// The audio mode returns to MODE_NORMAL after every final status, Failed
						// included.
						AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
						audioManager.setMode(AudioManager.MODE_NORMAL);
					}
				});
		CoreHolder.getAudioController().startEchoCalibration();
	}

	@Override
	protected void onStart() {
		super.onStart();
		
		if (getFragmentManager().findFragmentById(R.id.fragmentContainer) == null) {
			if (getIntent() != null && getIntent().getExtras() != null) {
				getIntent().getExtras();
			}
		}
	}


	@Override
	public void onClick(View pView) {
        Log.e(TAG,"onClick");
		// Ids not handled by a case below leave the click without effect.
		int id = pView.getId();

		switch (id) {
			case R.id.echo_test:
                Log.e(TAG,"Test call");
                // The application context only supplies strings. The activity is passed for the
                // dialog builder, because a dialog window needs an activity context.
                showEchoTestDialog(getApplicationContext(),this);
				Log.e(TAG,"echo test ok");

			break;
			case R.id.deactivation:
				// The confirmation appears only for an activated account; otherwise this click
				// does nothing.
				if(AccountManager.isActivated()){
					AlertDialog.Builder deactivateDialogBuilder = new AlertDialog.Builder(this);
					deactivateDialogBuilder.setMessage(getString(R.string.deactivate_confirmation));
					deactivateDialogBuilder.setInverseBackgroundForced(true);
					deactivateDialogBuilder.setCancelable(true);

					deactivateDialogBuilder.setNegativeButton(
							getString(R.string.my_cancel),
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
									dialog.cancel();
								}
							});
					deactivateDialogBuilder.setPositiveButton(
							getString(R.string.my_yes),
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
									// Do deactivate here
									dialog.cancel();
									// The reply comes back to ResponseHandler's "deauth" branch,
									// which clears the local registration flags when the status is
									// ok.
									ApiClient.getInstance().sendRequest(new ResponseHandler(), "deauth",null,null,null);
								}
							});

					AlertDialog deactivateDialog = deactivateDialogBuilder.create();
					// show() must come before findViewById, because an AlertDialog creates its
					// content views when it is first shown; the message and title are then
					// centered. Exceptions from this styling are logged and the dialog stays as
					// shown.
					try {
						deactivateDialog.show();
						TextView message = (TextView)deactivateDialog.findViewById(android.R.id.message);
						if (message != null) {
							message.setGravity(Gravity.CENTER);
						}
						TextView textView = (TextView) deactivateDialog.findViewById(
								getResources().getIdentifier("alertTitle", "id", "android"));
						if (textView != null) {
							textView.setGravity(Gravity.CENTER);

						}
					}
					catch(Exception e) {
						Log.e(TAG,e.toString());
					}
				}
			break;

			case R.id.back:
			case R.id.cancel:
				// Both buttons close the screen with no save step, because every setting here is
				// applied in its listener as soon as it changes.
				finish();
			break;
			case R.id.change_number:
				// MyChangeNumberActivity receives the boolean extra "change_number" set to true.
				Bundle args = new Bundle();
				args.putBoolean("change_number", true);
				Intent change_number_intent = new Intent(this,MyChangeNumberActivity.class);
				change_number_intent.putExtras(args);
				startActivity(change_number_intent);
			break;
		}
	}

	
	/**
	 * Looks up each view, restores switch states from MyPrefs and AccountSettings, fills the
	 * connection-mode and gain spinners, and attaches the listeners. It ends by requesting the
	 * display currency, whose reply fills the currency spinner.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
        Log.e(TAG,"onCreate");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mysettings);
		// Set before any request is sent, because ResponseHandler builds its dialogs and toasts
		// with this field.
		activity = this;
		ImageView cancelbtn = findViewById(R.id.cancel);
		cancelbtn.setOnClickListener(this);
		ImageView backbtn = findViewById(R.id.back);
		backbtn.setOnClickListener(this);

		settings = AccountSettings.getInstance();

		hideNumberSetting = findViewById(R.id.pref_hide_number);
		// A missing "anonym" key reads as false, so the switch starts off until the flag has been
		// written once.
		hideNumberSetting.setChecked(getSharedPreferences("MyPrefs",MODE_PRIVATE).getBoolean("anonym", false));

        echoCancellationSetting = findViewById(R.id.pref_echo_cancellation);
        echoCalibrationSetting = findViewById(R.id.pref_echo_canceller_calibration);
        echoCancellationSetting.setChecked(settings.isEchoCancellationEnabled());

		permanentRecordSetting = findViewById(R.id.pref_permanent_record);
		permanentRecordSetting.setChecked(getSharedPreferences("MyPrefs",MODE_PRIVATE).getBoolean("permanent_record", false));
		// Listeners are attached after the initial setChecked calls, so restoring the stored
		// states never reaches them.
		setupListeners();
        try {
            // The default "0" is not a JSON object. Without a stored config the constructor
            // throws, and the catch skips the whole connection-mode block, leaving that spinner
            // with no adapter or listener.
            String Config = getSharedPreferences("MyPrefs",MODE_PRIVATE).getString("config", "0");
			JSONObject configObject = new JSONObject(Config);
			ProgressBar cm_progress = findViewById(R.id.connection_mode_progress);
			cm_progress.setVisibility(View.INVISIBLE);
            final Spinner cm_spinner = findViewById(R.id.connection_mode_spinner);
            // Each label's position is the mode number: Default 0, Audio 1, Audio+Data 2, HTTPS 3,
            // Off 4. The stored connection_mode selects by that index, and a user selection sends
            // its position, so choosing HTTPS sends "3".
            ArrayList<String> CM_list = new ArrayList(Arrays.asList("Default","Audio","Audio+Data","HTTPS","Off"));
            ArrayAdapter<String> cm_adapter = new ArrayAdapter<>(this, R.layout.my_spinner_balance, CM_list);
            cm_spinner.setAdapter(cm_adapter);
			// Animation is off, and the listener is attached only after this call. A config with
			// no connection_mode key throws here, and the catch below logs it.
			cm_spinner.setSelection(configObject.getInt("connection_mode"), false);
			cm_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
					Log.e(TAG,"tunnel onItemSelected");
					ProgressBar cm_progress = findViewById(R.id.connection_mode_progress);
					cm_progress.setVisibility(View.VISIBLE);
					cm_spinner.setVisibility(View.INVISIBLE);
					// The spinner stays hidden until a set_connection_mode response whose status is
					// not "error" arrives. ResponseHandler shows it again then.
					ApiClient.getInstance().sendRequest(new ResponseHandler(), "set_connection_mode",String.valueOf(position),null,null);
				}
				@Override
				public void onNothingSelected(AdapterView<?> adapterView) {return;}
			});
        }
        catch (Exception e) {
            Log.e(TAG,e.toString());
        }


		TextView deactivate_btn = findViewById(R.id.deactivation);
		deactivate_btn.setOnClickListener(this);

		TextView echo_test = findViewById(R.id.echo_test);
		echo_test.setOnClickListener(this);

		TextView change_number_btn = findViewById(R.id.change_number);
		change_number_btn.setOnClickListener(this);

        // The currency spinner starts empty with its progress bar showing. Only the
        // get_display_currency reply changes either of them.
        ProgressBar currency_progress = findViewById(R.id.currency_progress);
        currency_progress.setVisibility(View.VISIBLE);
        currencyReady = false;
        final Spinner currency_spinner = findViewById(R.id.currency_spinner);
        currency_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Log.e(TAG,"onItemSelected :"+currencyReady);
                // Selections made while currencyReady is false are dropped, including the one
                // ResponseHandler makes right after filling the list.
                if(currencyReady) {
                    try {
                        // getItemAtPosition returns the full entry, such as "Euro - EUR", not the
                        // three letters shown in the closed spinner. Its last three characters
                        // give "EUR", which is sent as the new display currency.
                        String currency = (String) parent.getItemAtPosition(position);
                        currency = currency.substring(currency.length() - 3);
                        ApiClient.getInstance().sendRequest(new ResponseHandler(),"set_display_currency", currency,null,null);
                    }
                    catch (Exception e) {
                        Log.e(TAG,e.toString());
                    }
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        currencyReady = false;

        // When the core is null, the gain reads below throw NullPointerException and fall back to
        // a level of 0.
        Core c = CoreHolder.getCore();
        Integer level ;
        try {
            // The int cast truncates the float gain toward zero, so 3.7 dB becomes 3 and -2.5 dB
            // becomes -2 before the list lookup.
            level =  (int)c.getMicGainDb();
        } catch (NullPointerException e) { level=0; }
        // 10, 5, 0, -5 and -10 dB are offered. getPosition matches Integer values with
        // equals, so a stored gain of 3 dB matches no entry and is added to the list.
        List<Integer> volumeValues = new ArrayList(Arrays.asList(10,5,0,-5,-10));
        // An unmatched level is appended after -10, not sorted in. For example, a gain of 3 gives
        // the list 10, 5, 0, -5, -10, 3 and the selection lands on position 5.
        if (!volumeValues.contains(level)) volumeValues.add(level);
        ArrayAdapter<Integer> volumeAdapter = new ArrayAdapter<>(MySettingsActivity.this, R.layout.my_spinner_balance,
                                                                 volumeValues);
        volumeAdapter.setDropDownViewResource(R.layout.my_spinner_balance);
        Spinner volumeSpinner = (Spinner)findViewById(R.id.mic_gain_spinner);
        volumeSpinner.setAdapter(volumeAdapter);
        // After the append the level is always in the list, so getPosition returns a valid index
        // for the current gain.
        volumeSpinner.setSelection(volumeAdapter.getPosition(level),true);

        try {
            level =  (int)c.getPlaybackGainDb();
        } catch (NullPointerException e) { level=0; }
        // A fresh list is built for playback gain, so each spinner gets only its own extra value.
        volumeValues = new ArrayList(Arrays.asList(10,5,0,-5,-10));
        if (!volumeValues.contains(level)) volumeValues.add(level);
        volumeAdapter = new ArrayAdapter<>(MySettingsActivity.this, R.layout.my_spinner_balance,
                volumeValues);
        volumeAdapter.setDropDownViewResource(R.layout.my_spinner_balance);
        volumeSpinner = (Spinner)findViewById(R.id.speaker_volume_spinner);
        volumeSpinner.setAdapter(volumeAdapter);
        volumeSpinner.setSelection(volumeAdapter.getPosition(level),true);

        if (c != null) Log.e("MySettingsActivity","getMicrophoneGain:" + (int)c.getMicGainDb() + "getPlaybackGain level:" + c.getPlaybackGainDb());

        Spinner mic_spinner = findViewById(R.id.mic_gain_spinner);
        // Each pick writes the chosen dB value straight to the core, with the Integer unboxed to
        // the float gain, and sends no server request.
        mic_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Integer value = (Integer) parent.getItemAtPosition(position);
                c.setMicGainDb(value);
                Log.e(TAG,"mic onItemSelected:"+value);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        Spinner speaker_spinner = findViewById(R.id.speaker_volume_spinner);
        // Playback gain is handled the same way: the chosen value goes directly to the core.
        speaker_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Integer value = (Integer) parent.getItemAtPosition(position);
                c.setPlaybackGainDb(value);
                Log.e(TAG,"speaker volume onItemSelected:"+value);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Sent last, after the currency spinner's listener and the activity field are in place, so
        // everything the reply updates is ready when it arrives.
        ApiClient.getInstance().sendRequest(new ResponseHandler(), "get_display_currency", null,null,null);
	}

	/**
	 * Static and public, so it can be shown from other activities. The context supplies strings,
	 * and the activity supplies the dialog window and the resources. The positive button places a
	 * test call; the negative one only closes the dialog.
	 */
	public static void showEchoTestDialog(Context context,Activity activity) {
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
		dialogBuilder.setMessage(context.getString(R.string.alert_echo_call));
		dialogBuilder.setCancelable(true);

		dialogBuilder.setNegativeButton(
				context.getString(R.string.my_cancel),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});
		dialogBuilder.setPositiveButton(
				context.getString(R.string.alert_echo_make_call),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
                        // The shared call fields on the CoreHolder instance are overwritten with
                        // fixed test values before startCall, replacing whatever an earlier call
                        // left there.
                        CoreHolder.getInstance().callNumber = "+358000000000";
                        CoreHolder.getInstance().callDisplayNumber = "+358000000000";
                        CoreHolder.getInstance().callCountry = "FI";
                        CoreHolder.getInstance().callIpAddress = "0.0.0.0";
                        CoreHolder.getInstance().startCall("+358000000000","Test call");
					}
				});

		AlertDialog deactivateDialog = dialogBuilder.create();
		try {
			// The same centering as in the deactivation dialog: views are looked up only after
			// show(), and failures are logged.
			deactivateDialog.show();
			TextView message = (TextView)deactivateDialog.findViewById(android.R.id.message);
			if (message != null) {
				message.setGravity(Gravity.CENTER);
			}
			TextView textView = (TextView) deactivateDialog.findViewById(
					activity.getResources().getIdentifier("alertTitle", "id", "android"));
			if (textView != null) {
				textView.setGravity(Gravity.CENTER);

			}
		}
		catch(Exception e) {
			Log.e(TAG,e.toString());
		}
	}

	/**
	 * Non-static so it can use the activity's findViewById, getString and finish. Each request
	 * gets a new instance created on the main thread. A Handler built without a Looper binds to
	 * the creating thread's Looper, so replies are handled on the main thread and may update
	 * views.
	 */
	class ResponseHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			JSONObject response = null;
			try {
				// msg.obj must be a JSONObject holding a "response" object with "status", "method"
				// and, on success, "data". If "response" is missing, response stays null, the next
				// block throws, and the outer catch logs it.
				response = ((JSONObject) msg.obj).getJSONObject("response");
			} catch (JSONException e) {
			}
			Log.e(TAG,"GET RESPONSE:"+response);
			try {
				// The status "error" is matched case-sensitively and is checked before the method,
				// so every failed request shows the same non-cancellable dialog. The branches
				// below compare "ok" case-insensitively, so "OK" also counts as success.
				if (response.getString("status").equals("error")) {
					AlertDialog.Builder myalertbox = new AlertDialog.Builder(activity);
					myalertbox.setTitle("");
					myalertbox.setMessage(getString(R.string.service_unavailable));
					myalertbox.setInverseBackgroundForced(true);
					myalertbox.setCancelable(false);
					myalertbox.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface arg0, int arg1) {
							arg0.dismiss();
						}
					});
					myalertbox.create().show();
				} else {
					String method = response.getString("method");
					if (method.equals("set_connection_mode")) {
						// On success the server's connection_mode replaces the selection. A config
						// request follows, and its reply is handled in the "config" branch.
						if (response.getString("status").toLowerCase().equals("ok")) {

							ProgressBar cm_progress = findViewById(R.id.connection_mode_progress);
							cm_progress.setVisibility(View.INVISIBLE);
							Spinner cm_spinner = findViewById(R.id.connection_mode_spinner);
							cm_spinner.setVisibility(View.VISIBLE);
							cm_spinner.setSelection(response.getJSONObject("data").getInt("connection_mode"));
							ApiClient.getInstance().sendRequest(new ResponseHandler(),"config",null,null,null);
						} else {
							// Any status other than ok or error brings the spinner back without
							// changing its selection.
							findViewById(R.id.connection_mode_progress).setVisibility(View.INVISIBLE);
							findViewById(R.id.connection_mode_spinner).setVisibility(View.VISIBLE);
						}

					} else if (method.equals("config")) {

						if (response.getString("status").toLowerCase().equals("ok")) {
						    // The config object sits inside data. A missing key throws, and the
						    // outer catch only logs it, so no dialog is shown.
						    JSONObject data = response.getJSONObject("data");
						    JSONObject config = data.getJSONObject("config");

						    AccountManager configure = AccountManager.getInstance();
						    // If applyConfig returns -1, a dialog appears whose OK button closes
						    // this screen. Any other result is accepted with no further UI.
						    Integer res = configure.applyConfig(config);
						    if(res == -1 ) {
                                AlertDialog.Builder myalertbox = new AlertDialog.Builder(activity, R.style.MyDialog);
                                myalertbox.setTitle("");
                                myalertbox.setMessage(getString(R.string.service_unavailable));
                                myalertbox.setInverseBackgroundForced(true);
                                myalertbox.setCancelable(false);
                                myalertbox.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface arg0, int arg1) {
                                        arg0.dismiss();
                                        finish();
                                    }
                                });
                                myalertbox.create().show();
                                return;
                            }
						}

					} else if (method.equals("change_number")) {
						if (response.getString("status").toLowerCase().equals("ok")) {
						}

					} else if (method.equals("deauth")) {
                        // Only the two local flags are cleared, and the settings screen stays
                        // open.
                        if (response.getString("status").toLowerCase().equals("ok")) {
                            Log.e(TAG,"No UUID for activated APP , deactivating configuration");
                            getSharedPreferences("MyPrefs",MODE_PRIVATE).edit().putBoolean("safety_checked", false).apply();
                            getSharedPreferences("MyPrefs",MODE_PRIVATE).edit().putBoolean("registration_done", false).apply();
                            // The Firebase step runs only when both getInstance() and getCurrentUser() return
                            // non-null.
                            if(FirebaseAuth.getInstance() != null) {
                                if(FirebaseAuth.getInstance().getCurrentUser() != null) {
                                    AuthUI.getInstance().signOut(activity);
                                }
                            }
                        }
                    }
					else if (method.equals("get_display_currency")) {
					    String status = response.getString("status");
                        Log.e("MySettings UIHadler:",status);
						if (response.getString("status").toLowerCase().equals("ok")) {
                            JSONObject data = response.getJSONObject("data");
                            // getString throws when currency_display is missing. That skips the
                            // whole currency setup and leaves the progress bar visible.
                            currencyDisplay = data.getString("currency_display");
                            ProgressBar currency_progress = findViewById(R.id.currency_progress);
                            currency_progress.setVisibility(View.INVISIBLE);
                            // The list and adapter are rebuilt on every successful reply, so a
                            // repeated get_display_currency replaces both the adapter and the
                            // selection.
                            List<String> currency = new ArrayList<>(Arrays.asList(
                                                      "Afghan Afghani - AFN",
                                                      "Albanian Lek - ALL",
                                                      "Algerian Dinar - DZD",
                                                      "Angolan Kwanza - AOA",
                                                      "Argentine Peso - ARS",
                                                      "Armenian Dram - AMD",
                                                      "Aruban Florin - AWG",
                                                      "Australian Dollar - AUD",
                                                      "Azerbaijani Manat - AZN",
                                                      "Bahamian Dollar - BSD",
                                                      "Bahraini Dinar - BHD",
                                                      "Bangladeshi Taka - BDT",
                                                      "Barbadian Dollar - BBD",
                                                      "Belarusian Ruble - BYN",
                                                      "Belize Dollar - BZD",
                                                      "Bermudan Dollar - BMD",
                                                      "Bhutanese Ngultrum - BTN",
                                                      "Bolivian Boliviano - BOB",
                                                      "Bosnia-Herzegovina Mark - BAM",
                                                      "Botswanan Pula - BWP",
                                                      "Brazilian Real - BRL",
                                                      "British Pound Sterling - GBP",
                                                      "Brunei Dollar - BND",
                                                      "Bulgarian Lev - BGN",
                                                      "Burundian Franc - BIF",
                                                      "Cambodian Riel - KHR",
                                                      "Canadian Dollar - CAD",
                                                      "Cape Verdean Escudo - CVE",
                                                      "Cayman Islands Dollar - KYD",
                                                      "CFA Franc BCEAO - XOF",
                                                      "CFA Franc BEAC - XAF",
                                                      "CFP Franc - XPF",
                                                      "Chilean Peso - CLP",
                                                      "Chilean Unit of Account (UF) - CLF",
                                                      "Chinese Yuan - CNY",
                                                      "Chinese Yuan (Offshore) - CNH",
                                                      "Colombian Peso - COP",
                                                      "Comorian Franc - KMF",
                                                      "Congolese Franc - CDF",
                                                      "Costa Rican Colón - CRC",
                                                      "Croatian Kuna - HRK",
                                                      "Cuban Convertible Peso - CUC",
                                                      "Cuban Peso - CUP",
                                                      "Czech Republic Koruna - CZK",
                                                      "Danish Krone - DKK",
                                                      "Djiboutian Franc - DJF",
                                                      "Dominican Peso - DOP",
                                                      "East Caribbean Dollar - XCD",
                                                      "Egyptian Pound - EGP",
                                                      "Eritrean Nakfa - ERN",
                                                      "Ethiopian Birr - ETB",
                                                      "Euro - EUR",
                                                      "Falkland Islands Pound - FKP",
                                                      "Fijian Dollar - FJD",
                                                      "Gambian Dalasi - GMD",
                                                      "Georgian Lari - GEL",
                                                      "Ghanaian Cedi - GHS",
                                                      "Gibraltar Pound - GIP",
                                                      "Guatemalan Quetzal - GTQ",
                                                      "Guernsey Pound - GGP",
                                                      "Guinean Franc - GNF",
                                                      "Guyanaese Dollar - GYD",
                                                      "Haitian Gourde - HTG",
                                                      "Honduran Lempira - HNL",
                                                      "Hong Kong Dollar - HKD",
                                                      "Hungarian Forint - HUF",
                                                      "Icelandic Króna - ISK",
                                                      "Indian Rupee - INR",
                                                      "Indonesian Rupiah - IDR",
                                                      "Iranian Rial - IRR",
                                                      "Iraqi Dinar - IQD",
                                                      "Israeli New Sheqel - ILS",
                                                      "Jamaican Dollar - JMD",
                                                      "Japanese Yen - JPY",
                                                      "Jersey Pound - JEP",
                                                      "Jordanian Dinar - JOD",
                                                      "Kazakhstani Tenge - KZT",
                                                      "Kenyan Shilling - KES",
                                                      "Kuwaiti Dinar - KWD",
                                                      "Kyrgystani Som - KGS",
                                                      "Laotian Kip - LAK",
                                                      "Lebanese Pound - LBP",
                                                      "Lesotho Loti - LSL",
                                                      "Liberian Dollar - LRD",
                                                      "Libyan Dinar - LYD",
                                                      "Macanese Pataca - MOP",
                                                      "Macedonian Denar - MKD",
                                                      "Malagasy Ariary - MGA",
                                                      "Malawian Kwacha - MWK",
                                                      "Malaysian Ringgit - MYR",
                                                      "Maldivian Rufiyaa - MVR",
                                                      "Manx pound - IMP",
                                                      "Mauritanian Ouguiya - MRU",
                                                      "Mauritian Rupee - MUR",
                                                      "Mexican Peso - MXN",
                                                      "Moldovan Leu - MDL",
                                                      "Mongolian Tugrik - MNT",
                                                      "Moroccan Dirham - MAD",
                                                      "Mozambican Metical - MZN",
                                                      "Myanma Kyat - MMK",
                                                      "Namibian Dollar - NAD",
                                                      "Nepalese Rupee - NPR",
                                                      "Netherlands Antillean Guilder - ANG",
                                                      "New Taiwan Dollar - TWD",
                                                      "New Zealand Dollar - NZD",
                                                      "Nicaraguan Córdoba - NIO",
                                                      "Nigerian Naira - NGN",
                                                      "North Korean Won - KPW",
                                                      "Norwegian Krone - NOK",
                                                      "Omani Rial - OMR",
                                                      "Pakistani Rupee - PKR",
                                                      "Panamanian Balboa - PAB",
                                                      "Papua New Guinean Kina - PGK",
                                                      "Paraguayan Guarani - PYG",
                                                      "Peruvian Nuevo Sol - PEN",
                                                      "Philippine Peso - PHP",
                                                      "Polish Zloty - PLN",
                                                      "Qatari Rial - QAR",
                                                      "Romanian Leu - RON",
                                                      "Russian Ruble - RUB",
                                                      "Rwandan Franc - RWF",
                                                      "Saint Helena Pound - SHP",
                                                      "Salvadoran Colón - SVC",
                                                      "Samoan Tala - WST",
                                                      "São Tomé and Príncipe Dobra - STN",
                                                      "Saudi Riyal - SAR",
                                                      "Serbian Dinar - RSD",
                                                      "Seychellois Rupee - SCR",
                                                      "Sierra Leonean Leone - SLL",
                                                      "Singapore Dollar - SGD",
                                                      "Solomon Islands Dollar - SBD",
                                                      "Somali Shilling - SOS",
                                                      "South African Rand - ZAR",
                                                      "South Korean Won - KRW",
                                                      "South Sudanese Pound - SSP",
                                                      "Sri Lankan Rupee - LKR",
                                                      "Sudanese Pound - SDG",
                                                      "Surinamese Dollar - SRD",
                                                      "Swazi Lilangeni - SZL",
                                                      "Swedish Krona - SEK",
                                                      "Swiss Franc - CHF",
                                                      "Syrian Pound - SYP",
                                                      "Tajikistani Somoni - TJS",
                                                      "Tanzanian Shilling - TZS",
                                                      "Thai Baht - THB",
                                                      "Tongan Pa'anga - TOP",
                                                      "Trinidad and Tobago Dollar - TTD",
                                                      "Tunisian Dinar - TND",
                                                      "Turkish Lira - TRY",
                                                      "Turkmenistani Manat - TMT",
                                                      "Ugandan Shilling - UGX",
                                                      "Ukrainian Hryvnia - UAH",
                                                      "United Arab Emirates Dirham - AED",
                                                      "United States Dollar - USD",
                                                      "Uruguayan Peso - UYU",
                                                      "Uzbekistan Som - UZS",
                                                      "Vanuatu Vatu - VUV",
                                                      "Venezuelan Bolívar Fuerte (Old) - VEF",
                                                      "Venezuelan Bolívar Soberano - VES",
                                                      "Vietnamese Dong - VND",
                                                      "Yemeni Rial - YER",
                                                      "Zambian Kwacha - ZMW",
                                                      "Zimbabwean Dollar - ZWL"));
                            // String order compares UTF-16 code units, so capitals sort before
                            // lower case: "CFA Franc BCEAO - XOF" comes ahead of "Cambodian Riel -
                            // KHR". Every position used below refers to this sorted list.
                            Collections.sort(currency);

                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity,
                                                     R.layout.my_spinner_currency, currency) {
                                @Override
                                public View getView(int position, View convertView, ViewGroup parent) {
                                    View v = super.getView(position, convertView, parent);
                                    TextView tv = (TextView) v;
                                    tv.setText(tv.getText().toString().substring(tv.getText().toString().length() - 3));
                                    tv.setGravity(Gravity.CENTER);
                                    return tv;
                                }
                            };
                            adapter.setDropDownViewResource(R.layout.my_spinner_currency);
                            Spinner currency_spinner = (Spinner)findViewById(R.id.currency_spinner);
                            currency_spinner.setAdapter(adapter);
                            // The loop compares the last three characters of each entry, so
                            // currency_display is expected to be a bare code such as "EUR".
                            // When no entry matches, the account currency is used instead.
                            int i = 0;
                            if (currencyDisplay != null) {
                                // With currencyDisplay "EUR" the loop breaks at the index of "Euro
                                // - EUR". Without a match, i ends equal to getCount, which the
                                // test below uses to tell the two cases apart.
                                for (i = 0; i < adapter.getCount(); i++) {
                                    if (currencyDisplay.equals(adapter.getItem(i).substring(adapter.getItem(i).length() - 3)))
                                        break;
                                }
                            }
                            if ((currencyDisplay != null) && i < adapter.getCount()) {
                                currency_spinner.setSelection(i, true);
                            }
                            else {
                                // Only USD and EUR are mapped. Any other account currency leaves
                                // the spinner on the position the new adapter starts with, 0, the
                                // first sorted entry.
                                String c = data.getString("currency");
                                if(c.equals("USD")) {
                                    currency_spinner.setSelection(adapter.getPosition("United States Dollar - USD"), false);
                                }
                                else if(c.equals("EUR")) {
                                    currency_spinner.setSelection(adapter.getPosition("Euro - EUR"), false);
                                }
                            }
                            // Accept user selections only after the initial selection has settled
                            currency_spinner.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Runs on the main thread through the spinner's message queue,
                                    // the same thread on which the listener in onCreate reads the
                                    // flag.
                                    currencyReady = true;
                                }
                            }, 500);
                        }
					}
					else if (method.equals("set_display_currency")) {
                        if(response.getString("status").toLowerCase().equals("ok")) {
                            JSONObject data = response.getJSONObject("data");
                            // Reading currency_code throws if the key is missing, which skips the
                            // success toast and only logs.
                            data.getString("currency_code");
                            Toast toast = Toast.makeText(activity,getString(R.string.currency_changed), Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.CENTER,0,0);
                            toast.show();
                        }
                        else {
                            // Reached by any status other than ok or "error"; an "error" reply has
                            // already shown the dialog at the top.
                            Toast toast = Toast.makeText(activity,getString(R.string.currency_not_changed), Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.CENTER,0,0);
                            toast.show();
                        }
                    }
				}
			} catch (Exception e) {
                Log.e(TAG,e.toString());
			}
		}
	}
}
