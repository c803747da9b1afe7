/*
 * Activates a phone number by one of two flows: a phone-call check in MyPhoneVerification (request
 * 1106) or FirebaseUI phone sign-in (request 123). onCreate resolves a country code, shows a
 * chooser between call and SMS, and requests phone permissions; once they are granted, the server
 * is asked which methods it accepts. ActivationHandler receives each server reply: auth_list may
 * close the chooser and start a flow itself, and a successful auth reply stores the account and
 * finishes with RESULT_OK. The static fields addNumber, provider and uid carry the launching
 * intent's extras into both flows.
 */
package org.linphone;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.firebase.ui.auth.AuthUI;
import com.firebase.ui.auth.IdpResponse;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;
import com.taltario.R;

import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.linphone.activities.BaseActivity;

public class MySmartActivationActivity extends BaseActivity {

    String logTag = "MySmartActivationActivity";

    /**
     * Method names from the most recent auth_list reply; only the first entry is ever read.
     */
    JSONArray authList;
    /**
     * Set only to 0 by the auth_list handling.
     */
    int selectedAuthIndex;
    /** The chooser of call or SMS shown at start; picking a method closes it. */
    AlertDialog chooser;

    /**
     * Static, so the values outlive this instance: a launch without extras keeps the previous
     * launch's values.
     */
    private static  boolean addNumber;
    private static String provider;
    private static String uid;

    /**
     * Set to this in onCreate, and used as the context by the server-reply handler and the
     * Firebase token callback.
     */
    Activity activity;

    /**
     * Two-letter uppercase region code, filled in by onCreate and used to preselect the country in
     * the phone sign-in screen.
     */
    String countryCode = null;


    private static void showToast(Activity m, String message) {
        final Toast toast = Toast.makeText(m, message, Toast.LENGTH_LONG);
        toast.show();

    }



    /**
     * Offers phone number as the only sign-in provider, with the given country preselected and
     * Smart Lock off, so no saved credentials are offered. The result returns to onActivityResult
     * under request code 123.
     */
    public void startFirebasePhoneAuth(String country){

        List<AuthUI.IdpConfig> providers = Arrays.asList(
                new AuthUI.IdpConfig.PhoneBuilder().setDefaultCountryIso(country).build()
        );

        AuthUI.SignInIntentBuilder s_widget = AuthUI.getInstance().createSignInIntentBuilder();
        s_widget.setIsSmartLockEnabled(false);
        s_widget.setAvailableProviders(providers);
        s_widget.setTheme(R.style.MyFirebaseTheme);

        startActivityForResult(
                s_widget
                        .build(),
                123);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.e(logTag, "Finishing MySmartAct onActivityResult");

        // 1106 is the request code used by startVerification; a successful phone-call verification
        // passes RESULT_OK on to whoever started this activity.
        if (requestCode == 1106 && resultCode == Activity.RESULT_OK) {
            Log.e(logTag, "Finishing... with RESULT_OK");
            setResult(RESULT_OK, null);
            finish();
        }

        if (requestCode == 123) {
            IdpResponse.fromResultIntent(data);

            if (resultCode == RESULT_OK) {

                // After RESULT_OK from the phone sign-in, the signed-in user is read from
                // FirebaseAuth.
                FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
                Log.e(logTag,"Firebase user:"+user.getDisplayName()+" UID:"+user.getUid()+" Phone number:"+user.getPhoneNumber()+" EMAIL:"+ user.getEmail());


                // getIdToken(true) makes Firebase issue a fresh token instead of a cached one. On
                // success the token goes to the server as auth_firebase, together with addNumber
                // as "true" or "false", uid and provider, and a new ActivationHandler receives the
                // reply. Firebase is signed out straight after the send, so each run starts a new
                // phone sign-in.
                user.getIdToken(true).addOnCompleteListener(new OnCompleteListener<GetTokenResult>() {
                    @Override
                    public void onComplete(Task<GetTokenResult> task) {
                        if (task.isSuccessful()) {
                            String idToken = task.getResult().getToken();

                            Log.e(logTag, "GetTokenResult received");

                            ApiClient.getInstance().sendRequest(new ActivationHandler(), "auth_firebase", idToken, String.valueOf(addNumber), uid, provider);
                            FirebaseAuth.getInstance().signOut();

                        } else {
                            Log.e(logTag, "GetTokenResult failed: " + task.getException());
                            showToast(activity, getString(R.string.unknown_error));
                            finish();
                        }
                    }
                });

                // Keeps the activity open while the token and server reply are pending; every
                // other path below ends at finish().
                return;

            } else {
                Log.e(logTag," Firebase phone Login Cancelled");
            }
        }

        // Only logs. The finish() below runs for every remaining case, including a cancelled
        // sign-in, a failed 1106 result and unknown request codes.
        if (resultCode == Activity.RESULT_CANCELED){
            Log.e(logTag,"RESULT_CANCELED");

        }

        finish();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.e("MyActivation:","onCreate MyActivation");

        super.onCreate(savedInstanceState);

        // Extras overwrite the static fields only when present.
        if (getIntent().getExtras()!=null) {
            addNumber = getIntent().getExtras().getBoolean("add_number");
            provider = getIntent().getExtras().getString("provider");
            uid = getIntent().getExtras().getString("uid");
        }
        setContentView(R.layout.mysmartactivation);

        ProgressBar indeterminateBar = (ProgressBar)findViewById(R.id.activation_progress);
        indeterminateBar.setVisibility(View.VISIBLE);

        TelephonyManager tMgr = ((TelephonyManager) getSystemService(TELEPHONY_SERVICE));
        // getSimCountryIso may return an empty string, and any exception here is swallowed. The
        // locale's country is tried next, and any value that is not two characters becomes "US".
        // For example, with no SIM and locale en_GB the code is "GB"; with locale "en" alone it is
        // "" and becomes "US".
        try {
            countryCode = tMgr.getSimCountryIso().toUpperCase();
            Log.e("MyActivation:","Country via sim:"+countryCode);

        } catch (Exception e) {

        }
        if (countryCode==null || countryCode.isEmpty()) {
            countryCode = getResources().getConfiguration().locale.getCountry().toUpperCase();
            Log.e("MyActivation:","Found country via locale:"+countryCode);
        }

        if (countryCode==null || countryCode.length()!=2){
            countryCode="US";
        }

        activity=this;

        // Index 0 is a phone call and index 1 is SMS, matching the checks in the click listener
        // below.
        final CharSequence[] colors={getString(R.string.phone_call), getString(R.string.sms)};

        AlertDialog.Builder dialog;

        dialog = new AlertDialog.Builder(this, R.style.MyDialog);

        TextView title = new TextView(this);
        title.setText(getString(R.string.how_to_verify));
        title.setBackgroundColor(Color.WHITE);
        title.setPadding(20, 25, 25, 20);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(Color.DKGRAY);
        title.setTextSize(22);

        // An item list dialog closes itself when an item is picked, so the chooser is gone once
        // either flow starts.
        dialog.setItems(colors, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The 'which' argument contains the index position
                // of the selected item

                if (which==0)
                    startVerification();

                if (which==1)
                    startFirebasePhoneAuth(countryCode);
            }
        });
        dialog.setCustomTitle(title);

        AlertDialog d = dialog.create();
        chooser = d;

        // Fires on back or an outside touch, not when an item is picked, and closes the whole
        // activity.
        d.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                Log.e(logTag,"Dialog dismiss");
                finish();
            }
        });
        d.show();
        // The phone permission: its result (999) asks the server for the verification methods;
        // "ask again" on a refusal restarts here.
        requestPermissions(new String[] {android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.READ_CALL_LOG}, 999);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 999) {

            // Only the first result (READ_PHONE_STATE) is checked, so a refused call-log
            // permission still counts as granted. An empty result array, which comes from an
            // interrupted request, counts as a refusal.
            boolean granted = grantResults.length != 0

                    && grantResults[0] != PackageManager.PERMISSION_DENIED;
            if (granted) {
                // Two separate requests: a notice that the permission was granted, then the
                // auth_list query whose reply ActivationHandler handles.
                ApiClient.getInstance().sendRequest(new ActivationHandler(), "phone_permission_granted", null, null, null);
                ApiClient.getInstance().sendRequest(new ActivationHandler(), "auth_list", null, null, null);
            } else {

                AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyDialog);
                builder.setTitle("");
                builder.setMessage(getString(R.string.no_incoming_call_permission));
                builder.setCancelable(true);
                // "Ask again" finishes this instance and relaunches it with the same intent, which
                // repeats the chooser and the permission request.
                builder.setNegativeButton(getString(R.string.ask_again), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        Intent intent = getIntent();
                        finish();
                        startActivity(intent);

                    }
                });
                builder.setPositiveButton(getString(R.string.my_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        finish();
                    }
                });

                AlertDialog d = builder.create();

                // A failure to show the dialog is logged instead of thrown.
                try {
                    d.show();
                } catch (Exception e) {
                    org.linphone.mediastream.Log.e(e);
                }
            }
        }
    }


    /* Handles the server responses to the activation requests */
    class ActivationHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            JSONObject toastObject = null;

            try {

                toastObject = ((JSONObject) msg.obj).getJSONObject("response");
            } catch (JSONException ignored) {

            }

            Log.e(logTag, "GET RESPONSE:" + toastObject);

            if (toastObject != null) {
                try {
                    // A missing method or status throws JSONException, which the outer catch logs,
                    // leaving the screen unchanged.
                    String method = toastObject.getString("method");
                    String status = toastObject.getString("status");
                    Handler handler = new Handler();

                    // Server lists the supported verification methods
                    if (method.equals("auth_list")) {

                        ProgressBar indeterminateBar = (ProgressBar)findViewById(R.id.activation_progress);
                        indeterminateBar.setVisibility(View.INVISIBLE);

                        authList = toastObject.getJSONArray("auth_list");
                        Log.e(logTag, "AUTH LIST:" + authList);
                        // A method the user already picked in the chooser stands, and no second
                        // flow starts.
                        if (!chooser.isShowing()) return;
                        // Only the first entry of auth_list counts. account_kit just records the
                        // index, while firebase_phone and telz close the chooser and start their
                        // flows. An empty list makes get(0) throw a JSONException, which is caught
                        // and logged below.
                        if (authList.get(0).equals("account_kit")){
                            // account_kit only records the index, so the chooser stays open for
                            // the user.
                            selectedAuthIndex=0;
                        }
                        if (authList.get(0).equals("firebase_phone")){
                            selectedAuthIndex=0;
                            chooser.dismiss();
                            startFirebasePhoneAuth(countryCode);

                        }

                        if (authList.get(0).equals("telz")){
                            selectedAuthIndex=0;
                            chooser.dismiss();
                            startVerification();
                        }

                    }

                    // status is compared case-insensitively. not_allowed and service_unavailable
                    // show a toast and finish. ok with a non-null auth object stores the account.
                    // ok without auth returns with the activity still open, and any other status
                    // shows a generic error and also leaves it open.
                    if (method.equals("auth_account_kit") || method.equals("auth_firebase") ) {

                        ProgressBar indeterminateBar = (ProgressBar)findViewById(R.id.activation_progress);
                        indeterminateBar.setVisibility(View.INVISIBLE);

                        if (status.toLowerCase().equals("not_allowed")) {

                            showToast(activity, getString(R.string.registration_forbidden));
                            finish();

                            return;
                        } else  if (status.toLowerCase().equals("service_unavailable")){

                            showToast(activity, getString(R.string.service_unavailable));
                            finish();

                            return;
                        }

                        if (status.toLowerCase().equals("ok")) {
                            if (toastObject.has("auth") && !toastObject.isNull("auth")) {

                                // Any value other than -1 from storeAccount counts as a successful
                                // store.
                                Integer res= AccountManager.getInstance().storeAccount(toastObject.getJSONObject("auth"));
                                if (res!=-1) {

                                    //Track registration
                                    SharedPreferences preferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
                                    // apply() writes the flag asynchronously and returns at once.
                                    preferences.edit().putBoolean("registration_done", true).apply();
                                    try {
                                        // Sent with a null handler, so no reply is processed.
                                        ApiClient.getInstance().sendRequest(null, new JSONObject().put("event", "activated"));
                                    } catch (JSONException e) {

                                    }

                                    Log.e(logTag,"Before finishing MySmartActivationActivity");

                                    //hide the keyboard
                                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(findViewById(android.R.id.content).getRootView().getWindowToken(), 0);

                                    // RESULT_OK tells the caller activation succeeded.
                                    setResult(RESULT_OK, null);
                                    finish();
                                    return;

                                } else {
                                    //track unsuccessful activation
                                    String config = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getString("config", "0");
                                    try {
                                        JSONObject jo = new JSONObject(config);
                                        Integer conn_mode = jo.getInt("connection_mode");

                                        ApiClient.getInstance().sendRequest(null,"sip",String.valueOf(conn_mode),"creation","fail");

                                    } catch (JSONException js) {

                                    }

                                    AlertDialog.Builder dialog;
                                    dialog = new AlertDialog.Builder(activity, R.style.MyDialog);
                                    dialog.setTitle("");
                                    dialog.setMessage(getString(R.string.service_unavailable));
                                    dialog.setInverseBackgroundForced(true);
                                    // Not cancellable, so the only way out is OK, which finishes
                                    // the activity.
                                    dialog.setCancelable(false);
                                    dialog.setPositiveButton(android.R.string.ok, new android.content.DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int whichButton) {
                                                    dialog.dismiss();
                                                    finish();
                                                }
                                            }
                                    );
                                    AlertDialog alert = dialog.create();

                                    alert.show();
                                }

                            }
                        } else {
                            showToast(activity, getString(R.string.unknown_error));

                            return;
                        }
                        return;

                    }
                } catch (JSONException ex) {

                    Log.e(logTag, "Exception" + ex);
                }
            } else {
                //If no Internet
                ProgressBar indeterminateBar = (ProgressBar)findViewById(R.id.activation_progress);
                indeterminateBar.setVisibility(View.INVISIBLE);
                if (!activity.isFinishing()) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle("");
                    builder.setMessage(getString(R.string.connection_lost));
                    builder.setInverseBackgroundForced(true);
                    builder.setCancelable(false);
                    builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            onBackPressed();
                        }
                    });
                    AlertDialog dialog = builder.create();
                    dialog.show();

                }
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e(logTag, "onResume");
    }

    @Override
    public void onStop() {
        Log.e(logTag, "onStop ok");

        super.onStop();

    }

    /**
     * Passes only add_number; provider and uid are not forwarded. The result returns to
     * onActivityResult under request code 1106.
     */
    public void startVerification(){


        Intent intent = new Intent(MySmartActivationActivity.this, MyPhoneVerification.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("add_number",addNumber);
        intent.putExtras(bundle);
        startActivityForResult(intent, 1106);

    }

}
