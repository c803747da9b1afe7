/*
 * Runs phone-number verification before an account is activated. onCreate stores the launch extras
 * in static fields and works out a default country code. It then shows a chooser between a
 * phone-call check (MyPhoneVerification, request 1106) and FirebaseUI phone sign-in (RC_SIGN_IN),
 * and asks for the phone-state and call-log permissions. Once both are granted, the server's
 * "auth_list" reply can start one of those flows by itself. A Firebase sign-in yields an ID token,
 * which is sent to the server as "auth_firebase". UIHandler reads the server's replies and, on an
 * "ok" carrying account data, creates the account and returns RESULT_OK to the caller.
 */
package org.linphone;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.firebase.ui.auth.AuthUI;
import com.firebase.ui.auth.IdpResponse;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;

import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MySmartActivation extends Activity {
    public static int APP_REQUEST_CODE = 99;
    private static final int RC_SIGN_IN = 123;
    /**
     * add_number, provider and uid are set only when the launching intent has extras; being
     * static, they otherwise keep the values of an earlier instance. add_number goes to
     * MyPhoneVerification, and all three go with the Firebase token to the server.
     */
    private static boolean add_number;
    private static String provider;
    private static String uid;
    public static MyWebViewNoSuggestion webview;
    Activity activity;
    /**
     * Filled from the server's auth_list reply; only its first entry is ever looked at.
     */
    JSONArray auth_list;
    private FirebaseAuth mAuth;
    ProgressBar progressBar;
    String TAG = "MySmartActivation";
    int auth_attempt = 0;
    /**
     * Upper-case two-letter ISO country, passed to the Firebase phone provider as the default
     * country. It stays null until onCreate resolves it.
     */
    String preselected_country_code = null;

    private static void displayError(Activity activity, String string) {
        Toast.makeText(activity, string, Toast.LENGTH_LONG).show();
    }

    /**
     * Opens FirebaseUI sign-in with the phone provider as the only option and Smart Lock turned
     * off. The result comes back to onActivityResult under RC_SIGN_IN.
     */
    public void firebase(String preselected_country_code) {
        List<AuthUI.IdpConfig> providers = Arrays.asList(
                new AuthUI.IdpConfig.PhoneBuilder().setDefaultCountryIso(preselected_country_code).build());

        startActivityForResult(
                AuthUI.getInstance()
                        .createSignInIntentBuilder()
                        .setIsSmartLockEnabled(false)
                        .setAvailableProviders(providers)
                        .build(),
                RC_SIGN_IN);
    }

    /**
     * Starts the phone-call verification under request code 1106. Only a RESULT_OK from it is
     * passed on to this activity's caller.
     */
    public void telz() {
        Intent myintent = new Intent(MySmartActivation.this, MyPhoneVerification.class);
        Bundle args = new Bundle();
        args.putBoolean("add_number", add_number);
        myintent.putExtras(args);
        startActivityForResult(myintent, 1106);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.e("MyActivation:", "onCreate MyActivation");
        super.onCreate(savedInstanceState);
        if (getIntent().getExtras() != null){
            add_number = getIntent().getExtras().getBoolean("add_number");
            provider = getIntent().getExtras().getString("provider");
            uid = getIntent().getExtras().getString("uid");
        }
        setContentView(R.layout.mysmartactivation);

        ProgressBar progressBar = findViewById(R.id.activation_progress);
        progressBar.setVisibility(View.VISIBLE);

        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // getSimCountryIso gives an empty string when there is no SIM, e.g. "fr" becomes "FR". Any
        // exception is swallowed and leaves the field null, so the locale fallback below takes
        // over.
        try {
            preselected_country_code = tm.getSimCountryIso().toUpperCase();
            Log.e("MyActivation:", "Country via sim:"+preselected_country_code);

        } catch (Exception e) {
        }

        if (preselected_country_code == null || preselected_country_code.isEmpty()) {
            preselected_country_code = getResources().getConfiguration().locale.getCountry().toUpperCase();
            Log.e("MyActivation:", "Found country via locale:"+preselected_country_code);
        }

        // A locale with no country gives an empty string, so "US" is the last default and the
        // field is never empty after this point.
        if (preselected_country_code.isEmpty()) {
            preselected_country_code = "US";
        }

        activity = this;

        CharSequence[] authTypesName = {getString(R.string.phone_call), getString(R.string.sms)};

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyDialog);

        TextView title = new TextView(this);
        title.setText(getString(R.string.how_to_verify));
        title.setBackgroundColor(Color.WHITE);
        title.setPadding(20, 25, 25, 20);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(Color.DKGRAY);
        title.setTextSize(22);

        // The index follows the order of authTypesName: 0 is the phone call, 1 is SMS via
        // Firebase.
        builder.setItems(authTypesName, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int index) {
                if (index==0) telz();
                if (index==1) firebase(preselected_country_code);
            }
        });
        builder.setCustomTitle(title);

        Dialog dialog = builder.create();


        // Back or a tap outside the chooser finishes the activity without calling setResult, so
        // the caller receives RESULT_CANCELED.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                Log.e(TAG, "Dialog dismiss");
                finish();
            }
        });

        // The chooser is shown before the permission request, so a flow can be started both from
        // the chooser and from the later auth_list reply.
        dialog.show();
        // The incoming-call permission: its result (999) asks the server for the verification
        // methods; "ask again" on a refusal restarts here.
        requestPermissions(new String[] {android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.READ_CALL_LOG}, 999);

    }

    @Override
    public void onStop() {
        Log.e(TAG, "onStop ok");
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e(TAG, "onResume");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e(TAG, "Finishing MySmartAct onActivityResult");
        // A successful phone-call check reports RESULT_OK. Control still falls through to the
        // final finish() below.
        if (requestCode == 1106 && resultCode == RESULT_OK) {
            Log.e(TAG, "Finishing... with RESULT_OK");
            setResult(RESULT_OK, null);
            finish();
        }
        if (requestCode == RC_SIGN_IN) {
            IdpResponse response = IdpResponse.fromResultIntent(data);


            // Successfully signed in
            if (resultCode == RESULT_OK) {

                FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
                Log.e(TAG, "Firebase user:"+user.getDisplayName()+" UID:"+user.getUid()+" Phone number:"+user.getPhoneNumber()+" EMAIL:"+user.getEmail());

                    // getIdToken(true) forces a fresh token from Firebase. On success the token,
                    // add_number as text, uid and provider go to the server, and the local
                    // Firebase session is signed out either way.
                    user.getIdToken(true)
                            .addOnCompleteListener(new OnCompleteListener<GetTokenResult>() {
                                public void onComplete(@NonNull Task<GetTokenResult> task) {
                                    if (task.isSuccessful()) {
                                        String idToken = task.getResult().getToken();
                                        Log.e(TAG, "GetTokenResult received");
                                        MyRabbitMQ.getInstance().get(new UIHandler(), "auth_firebase", idToken, String.valueOf(add_number), uid, provider);
                                        FirebaseAuth.getInstance().signOut();
                                    } else {
                                        Log.e(TAG, "GetTokenResult failed: " + task.getException());
                                        FirebaseAuth.getInstance().signOut();
                                        displayError(activity, getString(R.string.unknown_error));
                                        finish();
                                    }
                                }
                            });

                // The activity is finished once the server answers
                return;

            } else {
                Log.e(TAG, " Firebase phone Login Cancelled");
                // Sign in failed. If response is null the user canceled the
                // sign-in flow using the back button.
            }
        }

        // Every other path ends here and finishes the activity: a cancelled sign-in, a phone-call
        // check without RESULT_OK, or any other request code.
        if (resultCode == RESULT_CANCELED) {
            Log.e(TAG, "RESULT_CANCELED");
        }
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 999) {
            // An empty grantResults (an interrupted request) counts as denied, as does a refusal
            // of either permission. Both permissions are needed to go on.
            boolean denied = grantResults.length == 0;
            for (int grantResult : grantResults)
                if (grantResult == PackageManager.PERMISSION_DENIED) denied = true;

            if (!denied) {
                // Two separate requests are sent, each with its own UIHandler for the reply: first
                // the grant is reported, then the list of verification methods is asked for.
                MyRabbitMQ.getInstance().get(new UIHandler(), "phone_permission_granted", null, null, null);
                MyRabbitMQ.getInstance().get(new UIHandler(), "auth_list", null, null, null);
            } else {

                AlertDialog.Builder builder = new AlertDialog.Builder(MySmartActivation.this, R.style.MyDialog);
                builder.setTitle("");

                builder.setMessage(getString(R.string.no_incoming_call_permission));
                builder.setCancelable(true);

                builder.setNegativeButton(getString(R.string.ask_again), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Relaunches the same intent, so the new instance reads the same extras
                        // and asks for the permissions again.
                        Intent intent = getIntent();
                        finish();
                        startActivity(intent);
                    }
                });

                builder.setPositiveButton(getString(R.string.my_cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        finish();
                    }
                });

                AlertDialog alertDialog = builder.create();
                // Any exception thrown while showing the dialog is logged and otherwise ignored.
                try {
                    alertDialog.show();
                } catch (Exception e) {
                    org.linphone.mediastream.Log.e(e);
                }
            }

        }
    }

    /**
     * Receives server replies. Each instance is built with the no-argument Handler constructor
     * from main-thread callbacks, so handleMessage runs on the UI thread and may touch views.
     */
    class UIHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            JSONObject response = null;
            // msg.obj is expected to be a JSONObject holding "response". If that key is missing,
            // response stays null and the connection-lost branch runs.
            try {
                response = ((JSONObject) msg.obj).getJSONObject("response");
            } catch (JSONException e) {
            }
            Log.e(TAG, "GET RESPONSE:" + response);
            if (response != null) {
                try {
                    // A reply without "method" or "status" throws here; the exception is only
                    // logged at the catch below.
                    String method = response.getString("method");
                    String status = response.getString("status");
                    Handler handler = new Handler();
                    if (method.equals("auth_list")) {
                        ProgressBar progressBar = findViewById(R.id.activation_progress);
                        progressBar.setVisibility(View.INVISIBLE);

                        auth_list = response.getJSONArray("auth_list");
                        Log.e(TAG, "AUTH LIST:"+auth_list);

                        // Only entry 0 picks the flow. "account_kit" just resets the counter and
                        // starts nothing, "firebase_phone" opens SMS sign-in, and "telz" opens the
                        // phone-call check. An empty array makes get(0) throw, which is logged.
                        if (auth_list.get(0).equals("account_kit")) {
                            auth_attempt = 0;
                        }
                        if (auth_list.get(0).equals("firebase_phone")) {
                            auth_attempt = 0;
                            firebase(preselected_country_code);
                        }

                        if (auth_list.get(0).equals("telz")) {
                            auth_attempt = 0;
                            telz();
                        }
                    }

                    if (method.equals("auth_account_kit") || method.equals("auth_firebase") ) {
                        ProgressBar progressBar = findViewById(R.id.activation_progress);
                        progressBar.setVisibility(View.INVISIBLE);
                        // Status is compared case-insensitively. Both "not_allowed" and
                        // "service_unavailable" show a message and finish. An unknown status shows
                        // a generic error but leaves the activity open.
                        if (status.toLowerCase().equals("not_allowed")) {
                            displayError(activity, getString(R.string.registration_forbidden));
                            finish();
                        } else if (status.toLowerCase().equals("service_unavailable")) {
                            displayError(activity, getString(R.string.service_unavailable));
                            finish();
                        } else if (status.toLowerCase().equals("ok")) {

                            // An "ok" without an "auth" object does nothing, so the activity stays
                            // open.
                            if (response.has("auth")&&!response.isNull("auth")) {
                                JSONObject auth = response.getJSONObject("auth");
                                MyFunctions.getInstance().createOrUpdateAccount(auth);

                                SharedPreferences preferences = getSharedPreferences("MyPrefs", MODE_PRIVATE);
                                SharedPreferences.Editor editor = preferences.edit();
                                // The registration_done flag in MyPrefs records that activation
                                // completed.
                                editor.putBoolean("registration_done", true).apply();

                                try {
                                    MyRabbitMQ.getInstance().publishJson(null, new JSONObject().put("event", "activated"));
                                } catch (JSONException e) {
                                }

                                Log.e(TAG, "Before finishing MySmartActivation");

                                // Hides the soft keyboard from the root view before the activity
                                // closes.
                                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(findViewById(android.R.id.content).getRootView().getWindowToken(), 0);

                                setResult(RESULT_OK, null);
                                finish();

                            }
                        } else {displayError(activity, getString(R.string.unknown_error));}
                    }
                } catch (JSONException e1) {
                    Log.e(TAG, "Exception" + e1);
                }

            } else {

                ProgressBar progressBar = findViewById(R.id.activation_progress);
                progressBar.setVisibility(View.INVISIBLE);
                // Skips the dialog when the activity is already finishing, since there would be no
                // window to attach it to.
                if (!activity.isFinishing()) {
                    AlertDialog.Builder builder;
                    builder = new AlertDialog.Builder(activity);
                    builder.setTitle("");
                    builder.setMessage(getString(R.string.connection_lost));
                    builder.setInverseBackgroundForced(true);
                    builder.setCancelable(false);
                    builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // onBackPressed finishes the activity by default, so the caller gets
                            // RESULT_CANCELED.
                            onBackPressed();
                        }
                    });
                    final AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                }
            }
        }
    }

}
