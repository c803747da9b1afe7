/*
 * Runs a phone-number verification screen: the user picks a country, types a number, confirms the
 * formatted number, and then enters digits delivered through a verification call. Pressing Verify
 * opens a confirmation dialog, and its Yes button calls showCodeMenu, which sends an "auth_call"
 * request and opens the code dialog. The dialog's OK button sends "auth_call_response" with the
 * typed code. Each request gets a fresh UIHandler, which reads the reply, updates the dialog,
 * keeps the "auth_attempt" counter in the MyPrefs preferences, and on success creates the account
 * and finishes with RESULT_OK. The static countdown timer and authCodeDialog are shared, so the
 * dialog must exist before any timer starts.
 */
package org.linphone;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import androidx.appcompat.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.i18n.phonenumbers.AsYouTypeFormatter;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.hbb20.CountryCodePicker;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;
import org.linphone.activities.LinphoneLauncherActivity;
import org.linphone.core.CoreListenerStub;

/**
 * Implements View.OnClickListener only for the back arrow. The verify button and the dialog
 * buttons use their own anonymous listeners.
 */
public class MyPhoneVerification extends Activity implements View.OnClickListener {

    /**
     * Static, so it outlives a single instance. A non-null value means a countdown is running:
     * showCodeMenu starts one only when this is null, and onFinish and onDestroy set it back to
     * null.
     */
    static CountDownTimer mCountDownTimer;

    Activity activity;
    CountryCodePicker ccp;
    /**
     * Read from the launching intent's extras and sent as the last argument of
     * "auth_call_response" as "true" or "false". Because it is static, a launch without extras
     * keeps the value from an earlier launch.
     */
    private static boolean add_number = false;
    EditText authInputField;
    private EditText phoneNumber;
    ProgressBar progressBar;
    private LinearLayout activation_form;
    private ProgressBar activation_progress;
    private CoreListenerStub mListener;
    private EditText countryName;
    private TextView actphoneError;

    PhoneNumberUtil phoneUtil;
    AsYouTypeFormatter formatter;
    /**
     * Created in showCodeMenu. The code TextWatcher, the timer callbacks and the UIHandler's
     * mismatch branch all read its message view directly.
     */
    AlertDialog authCodeDialog;
    boolean isInAfterTextChanged = false;
    boolean keyDel = false;
    private int progress = 0;
    /**
     * Set when Verify is pressed. The E.164 form (leading plus, digits only) is what every server
     * request carries, while the formatted form is only shown to the user.
     */
    private String phone_number_e164;
    private String phone_number_int;
    Handler handlerCodeCatcher;
    private String prev_confirm_code = null;

    String TAG = "MyPhoneVerification";
    /**
     * Set true when an "auth_call" reply says ok, and cleared after the first code mismatch bumps
     * the stored attempt counter. So at most one increment happens per successful call request,
     * however many wrong codes follow.
     */
    private boolean increasing_attempt_ready = false;

    public static MyWebViewNoSuggestion webview;


    /**
     * Long toast on the given activity, used for each server-side failure status.
     */
    private static void displayError(Activity activity, String error) {
        Toast.makeText(activity, error, Toast.LENGTH_LONG).show();
    }

    /**
     * Builds the screen: window styling, status-bar spacing, view wiring, the verify flow, and a
     * delayed keyboard popup.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.e(TAG, "onCreate");
        super.onCreate(savedInstanceState);
        // Extras may be absent, in which case add_number keeps its previous static value.
        if (getIntent().getExtras() != null) {
            add_number = getIntent().getExtras().getBoolean("add_number");
        }
        Log.e(TAG, "Add_number:" + add_number);
        // From API 21 the layout is drawn behind the status bar, and the bar gets the app color
        // instead of translucency.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorA));
        }

        setContentView(R.layout.my_phone_verification);

        // Because content now starts under the status bar, the bar's height is measured here and
        // applied as the top margin of the layout's root view.
        if (Build.VERSION.SDK_INT >= 21) {
            DisplayMetrics dm = new DisplayMetrics();
            android.view.Display d = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
            d.getMetrics(dm);

            int space = 0;
            // getIdentifier returns 0 when the system dimension is not found, which leaves space
            // at 0 and adds no margin.
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                int px = getResources().getDimensionPixelSize(resourceId);
                if (px == 0) {
                    // The fallback height is 24 dp on API 23 and later, or 25 dp below that,
                    // converted to pixels. For example, at density 2.75 it gives ceil(24 × 2.75) =
                    // 66 px.
                    px = (int)Math.ceil(((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) ? 24 : 25) * getResources().getDisplayMetrics().density);
                }
                space = px;
            }

            ViewGroup contentView = (ViewGroup) findViewById( android.R.id.content );
            // Child 0 of android.R.id.content is the root view inflated from
            // my_phone_verification.
            ViewGroup insideLayout = (ViewGroup) contentView.getChildAt( 0 );
            ViewGroup.LayoutParams layoutParams = insideLayout.getLayoutParams();

            // The margin is set only if the parent's params support margins. Otherwise the layout
            // is left unchanged.
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) layoutParams).topMargin = space;
            }
        }

        // force=true lets MyActivationTheme attributes override ones the current theme already
        // defines.
        getTheme().applyStyle(R.style.MyActivationTheme, true);

        ImageView backButton = findViewById(R.id.navBack);
        backButton.setOnClickListener(this);
        backButton.setVisibility(View.VISIBLE);

        ccp = findViewById(R.id.ccp);
        phoneNumber = findViewById(R.id.phoneNumber);
        actphoneError = findViewById(R.id.actphoneError);
        // Links the picker to the field, so getFullNumberWithPlus and getFormattedFullNumber
        // combine the selected country code with the digits typed there.
        ccp.registerCarrierNumberEditText(phoneNumber);
        activation_progress = findViewById(R.id.activation_progress);
        activation_form = findViewById(R.id.activation_form);

        activity = MyPhoneVerification.this;

        Button verify_phone = findViewById(R.id.verify_phone);
        // Stays disabled until the field holds more than 8 characters (see the watcher below).
        verify_phone.setEnabled(false);

        phoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts raw characters, including any spaces or dashes, so "12 345 67" (9
                // characters) already enables the button.
                if (s.length() > 8) {
                    ((Button) findViewById(R.id.verify_phone)).setEnabled(true);
                } else {
                    ((Button) findViewById(R.id.verify_phone)).setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        verify_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                Log.e(TAG, "Verify phone ok");

                // Hides the keyboard so it does not cover the confirmation dialog.
                final InputMethodManager inputManager = (InputMethodManager)
                        getSystemService(INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(phoneNumber.getWindowToken(), 0);
                AlertDialog.Builder builder;
                builder = new AlertDialog.Builder(activity, R.style.MyDialog);
                builder.setTitle("");
                phone_number_e164 = ccp.getFullNumberWithPlus();
                phone_number_int = ccp.getFormattedFullNumber();
                // Shows the formatted number for the user to check. The E.164 value stored just
                // above is what gets sent later.
                builder.setMessage(getString(R.string.phone_correct)+ "\n\n" + phone_number_int + "\n");
                builder.setCancelable(true);
                builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        dialog.dismiss();
                    }
                });
                builder.setNegativeButton(R.string.my_no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                // Yes leads to showCodeMenu, which immediately sends the call request to the
                // stored E.164 number.
                builder.setPositiveButton(R.string.my_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        showCodeMenu();
                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
                // findViewById can return null for a dialog without a standard message view. The
                // resulting exception is swallowed, leaving the text with its default alignment.
                try {
                    TextView msg = alert.findViewById(android.R.id.message);
                    msg.setGravity(Gravity.CENTER_HORIZONTAL);
                } catch (Exception e) {
                }
            }
        });

        // After 500 ms the field takes focus and the soft keyboard is toggled, giving the window
        // time to be laid out first.
        final Handler handler1 = new Handler();
        final Runnable r = new Runnable() {
            public void run() {
                phoneNumber.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Service.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.HIDE_NOT_ALWAYS, 0);
            }
        };
        handler1.postDelayed(r, 500);
    }


    /**
     * Requests a verification call and opens the non-cancelable code dialog. The OK, Cancel and
     * Call-again buttons get their real listeners after show(), and the countdown is started if
     * none is running.
     */
    private void showCodeMenu() {
        // The stored attempt count, 0 if never set, is sent with every "auth_call". It rises only
        // through the UIHandler's mismatch branch and is reset to 0 on success.
        Integer auth_attempt = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getInt("auth_attempt", 0);
        MyRabbitMQ.getInstance().get(new MyPhoneVerification.UIHandler(), "auth_call", phone_number_e164, String.valueOf(auth_attempt), null);
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(activity);

        TextView title = new TextView(activity);
        title.setText(getString(R.string.enter_last_digits));
        title.setPadding(20, 30, 20, 30);
        title.setGravity(Gravity.CENTER);
        title.setTypeface(null, Typeface.BOLD);
        title.setTextColor(Color.BLACK);
        title.setTextSize(18);
        builder.setCustomTitle(title);

        builder.setMessage("");

        LayoutInflater li = LayoutInflater.from(activity);
        // The decor view is passed only so the inflated root gets proper layout params.
        // attachToRoot=false keeps it out of the window until setView adds it to the dialog.
        View mview = li.inflate(R.layout.my_input_code, (ViewGroup) getWindow().getDecorView(), false);
        authInputField = mview.findViewById(R.id.input);
        authInputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Typing after a rejected code clears the red "incorrect" text, so the timer can
                // write into the message again.
                TextView message = authCodeDialog.findViewById(android.R.id.message);
                if (message.getText().equals(getString(R.string.code_is_incorrect))) {
                    message.setText("");
                }
                // OK is enabled only with at least 4 characters, e.g. "123" keeps it disabled and
                // "1234" enables it.
                if (s.length() >= 4) {
                    authCodeDialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(true);
                } else {
                    authCodeDialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        builder.setView(mview);
        // Left empty on purpose: after show() the button's own View.OnClickListener replaces
        // AlertDialog's default handling, which would otherwise dismiss the dialog on every press.
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.setNeutralButton(R.string.call_again, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        authCodeDialog = builder.create();
        // The back key and outside touches cannot close it. Only Cancel, success, or a failure
        // reply dismisses it.
        authCodeDialog.setCancelable(false);
        authCodeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        authCodeDialog.show();
        try {
            TextView msg = authCodeDialog.findViewById(android.R.id.message);
            msg.setGravity(Gravity.CENTER);
        } catch (Exception e) {
        }

        authCodeDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                authCodeDialog.dismiss();
            }
        });

        // Shows the wait text in black, replacing any red "incorrect" text, then sends the code.
        // The reply arrives in a new UIHandler.
        authCodeDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView message = authCodeDialog.findViewById(android.R.id.message);
                message.setText(getString(R.string.please_wait));
                message.setTextColor(Color.BLACK);
                String confirm_code = authInputField.getText().toString();
                MyRabbitMQ.getInstance().get(new MyPhoneVerification.UIHandler(), "auth_call_response", phone_number_e164, confirm_code, String.valueOf(add_number));
            }
        });

        // Call again disables itself, repeats "auth_call" with the current attempt count, and
        // restarts the countdown. onFinish enables the button again.
        authCodeDialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                authCodeDialog.getButton(DialogInterface.BUTTON_NEUTRAL).setEnabled(false);
                Integer auth_attempt = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getInt("auth_attempt", 0);
                MyRabbitMQ.getInstance().get(new MyPhoneVerification.UIHandler(), "auth_call", phone_number_e164, String.valueOf(auth_attempt), null);
                startTimer();
            }
        });
        // Both start disabled: Call again until the countdown ends, and OK until 4 characters are
        // typed.
        authCodeDialog.getButton(DialogInterface.BUTTON_NEUTRAL).setEnabled(false);
        authCodeDialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
        authInputField.requestFocus();

        final Handler handler1 = new Handler();
        final Runnable r = new Runnable() {
            public void run() {
                authInputField.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Service.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.HIDE_NOT_ALWAYS, 0);
            }
        };
        handler1.postDelayed(r, 500);
        // Because the timer is static, a countdown still running from an earlier dialog is left
        // alone and keeps writing into the new dialog's message.
        if (mCountDownTimer == null) {
            startTimer();
        }
    }

    /**
     * 40-second countdown ticking every second. Each tick writes the remaining seconds as "00:SS"
     * into the dialog message, unless it shows the incorrect-code text, and mirrors it on the
     * disabled Verify button.
     */
    private void startTimer() {
        progress = 100;
        mCountDownTimer = new CountDownTimer(40000, 1000) {
            int totalTime = 40000;
            boolean confirm_by_call = false;

            @Override
            public void onTick(long millisUntilFinished) {
                Log.e("MyConfirmation:", "Millisecond Until Finished:" + String.valueOf(millisUntilFinished));
                // For example, 39000 ms left gives 39 and "00:39", while 5000 ms gives "05"
                // through the %02d pattern and "00:05".
                Integer time_remaining = (int) (millisUntilFinished / 1000);
                String time = String.format(Locale.ENGLISH, "%02d", time_remaining);
                TextView message = authCodeDialog.findViewById(android.R.id.message);
                if (!message.getText().equals(getString(R.string.code_is_incorrect))) {
                    message.setText("00" + ":" + time);
                    message.setTextColor(Color.BLACK);
                }
                ((Button) findViewById(R.id.verify_phone)).setText("00" + ":" + time);
                ((Button) findViewById(R.id.verify_phone)).setEnabled(false);
            }

            @Override
            public void onFinish() {
                Log.e("MyConfirmation:", "Finish timer");
                progress = 0;
                String time = String.format(Locale.ENGLISH, "%02d", 0);
                TextView message = authCodeDialog.findViewById(android.R.id.message);
                message.setText("00" + ":" + time);
                message.setTextColor(Color.BLACK);
                mCountDownTimer = null;
                authCodeDialog.getButton(DialogInterface.BUTTON_NEUTRAL).setEnabled(true);
                ((Button) findViewById(R.id.verify_phone)).setText(getString(R.string.my_continue));
                ((Button) findViewById(R.id.verify_phone)).setEnabled(true);
            }
        };
        mCountDownTimer.start();
    }

    /**
     * Cancels the countdown so its callbacks do not touch this activity's views after destruction,
     * and clears the static so the next instance can start one.
     */
    @Override
    public void onDestroy() {
        Log.e(TAG, "on Destroy");
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        super.onDestroy();
    }


    @Override
    public void onStop() {
        Log.e(TAG, "onStop ok");
        super.onStop();
    }

    /**
     * If LinphoneManager is not yet set up, this screen closes and the same intent is reused to
     * open LinphoneLauncherActivity instead.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.e(TAG, "onResume");
        if (!LinphoneManager.isInstanciated()) {
            finish();
            startActivity(getIntent().setClass(this, LinphoneLauncherActivity.class));
            return;
        }
    }


    /**
     * Only the back arrow is routed here. After a 200 ms delay the keyboard is hidden, with any
     * exception ignored, and the activity finishes.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.navBack) {
            phoneNumber.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try{
                        final InputMethodManager inputManager = (InputMethodManager)
                                getSystemService(INPUT_METHOD_SERVICE);
                        inputManager.hideSoftInputFromWindow(phoneNumber.getWindowToken(), 0);
                    }
                    catch (Exception e) {
                    }
                    finish();
                }
            }, 200);
        }
    }

    /**
     * A result for request code 1106 with RESULT_OK is passed on to this activity's caller as
     * RESULT_OK before finishing. Other results are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1106 && resultCode == Activity.RESULT_OK) {
            Log.e(TAG, "Finishing... with RESULT_OK");
            setResult(Activity.RESULT_OK, null);
            finish();
        }
    }


    /**
     * Parses one server reply per instance. msg.obj is expected to be a JSONObject with a
     * "response" object holding "method" and "status". If "response" is missing, the reply is
     * treated as a lost connection.
     */
    class UIHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            JSONObject response = null;
            try {
                // A missing "response" key throws JSONException, which is caught and leaves
                // response null, leading to the connection-lost branch.
                response = ((JSONObject) msg.obj).getJSONObject("response");
            } catch (JSONException e) {
            }

            Log.e(TAG, "GET RESPONSE:" + response);

            if (response != null) {
                try {
                    String method = response.getString("method");
                    String status = response.getString("status");

                    // For any parsed reply, the form is shown and the progress bar hidden after
                    // one second, whatever the status.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            activation_form.setVisibility(View.VISIBLE);
                            activation_progress.setVisibility(View.INVISIBLE);
                        }
                    }, 1000);

                    // Status checks ignore case, so "OK" and "ok" match alike. A refused,
                    // throttled or invalid number closes the code dialog, while an unknown status
                    // only shows a toast.
                    if (method.equals("auth_call")) {
                        if (status.toLowerCase().equals("not_allowed")) {
                            displayError(activity, getString(R.string.registration_forbidden));
                            if (authCodeDialog != null) {
                                authCodeDialog.dismiss();
                            }
                        } else if (status.toLowerCase().equals("too_many_requests")) {
                            displayError(activity, getString(R.string.too_many_attempts));
                            if (authCodeDialog != null) {
                                authCodeDialog.dismiss();
                            }
                        } else if (status.toLowerCase().equals("wrong_number")) {
                            displayError(activity, getString(R.string.registration_wrong_number));
                            if (authCodeDialog != null) {
                                authCodeDialog.dismiss();
                            }
                        } else if (status.toLowerCase().equals("ok")) {
                            increasing_attempt_ready = true;
                        } else {
                            displayError(activity, getString(R.string.unknown_error));
                        }
                    }

                    // A wrong code turns the message red, and bumps the stored attempt count only
                    // if a successful "auth_call" has armed the flag. For example, the count goes
                    // 0 to 1 on the first mismatch, and later mismatches leave it at 1 until the
                    // next ok call.
                    if (method.equals("auth_call_response") && status.toLowerCase().equals("code_mismatched")) {
                        TextView message = authCodeDialog.findViewById(android.R.id.message);
                        message.setText(getString(R.string.code_is_incorrect));
                        message.setTextColor(Color.RED);
                        if (increasing_attempt_ready) {
                            Integer auth_attempt = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getInt("auth_attempt", 0);
                            getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit().putInt("auth_attempt", (auth_attempt + 1)).apply();
                            increasing_attempt_ready = false;
                        }
                    }

                    // The dialog closes on any ok reply, but the account is created and the
                    // activity finishes only when a non-null "auth" object is present.
                    if (method.equals("auth_call_response") && status.toLowerCase().equals("ok")) {
                        authInputField.clearFocus();
                        final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(authInputField.getWindowToken(), 0);
                        authCodeDialog.dismiss();

                        if(response.has("auth") && !response.isNull("auth")){
                            MyFunctions.getInstance().createOrUpdateAccount(response.getJSONObject("auth"));
                            getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit().putBoolean("registration_done", true).apply();
                            // Phone confirmed -> reset the auth attempt counter
                            getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit().putInt("auth_attempt", 0).apply();
                            // Re-arms the flag for a later session in this same instance.
                            increasing_attempt_ready = true;

                            try {
                                // Publishes an "activated" event with a null first argument. A
                                // JSON build failure is ignored, and the finish still happens.
                                MyRabbitMQ.getInstance().publishJson(null, new JSONObject().put("event", "activated"));
                            } catch (JSONException e) { }

                            Log.e(TAG, "Before finishing MySmartActivation");
                            setResult(Activity.RESULT_OK, null);
                            finish();
                        }
                    }

                    // A status of "error" from either method shows the service-unavailable toast
                    // and closes the screen.
                    if(status.toLowerCase().equals("error")) {
                        displayError(activity, getString(R.string.service_unavailable));
                        finish();
                    }
                }
                catch (Exception e) {
                    // Any failure while handling a reply, such as a missing "method" key, is only
                    // logged, and focus still returns to the number field.
                    Log.e(TAG, "Exception" + e);
                }
                phoneNumber.requestFocus();
            } else {
                // The connection-lost dialog is skipped once the activity is finishing, since a
                // dialog cannot be shown on a closing window.
                if (!activity.isFinishing()) {
                    activation_form.setVisibility(View.VISIBLE);
                    activation_progress.setVisibility(View.INVISIBLE);
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.MyDialog);
                    builder.setTitle("");
                    builder.setMessage(getString(R.string.connection_lost));
                    builder.setInverseBackgroundForced(true);
                    builder.setCancelable(false);
                    builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    AlertDialog alert = builder.create();
                    alert.show();
                }
                phoneNumber.requestFocus();
            }
        }
    }
}
