/*
 * Gets the user signed in and checks them with the server before activation. On create, a user who
 * is already signed in to Firebase goes straight to a fresh ID token; otherwise the FirebaseUI
 * sign-in screen is launched. With a token in hand, an unverified email/password user is held in a
 * dialog, and other users are sent at once, as token, UID and provider, through MyRabbitMQ with
 * method "auth_firebase_uid". UIHandler reacts to the reply: "ok" leads to a "config" request that
 * stores the account and finishes with RESULT_OK, and "not_found" opens MySmartActivation under
 * request code 1106. The fields alertDialogEmailConfirmation and provider are shared between the
 * token callback and that handler.
 */
package org.linphone;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.firebase.ui.auth.AuthUI;
import com.firebase.ui.auth.IdpResponse;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.ActionCodeSettings;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.auth.GoogleAuthProvider;

import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyPreActivation extends Activity {
    String TAG = "MyPreActivation";
    /**
     * Static, so the value taken from the launching intent is shared by every instance of this
     * activity and outlives any one of them.
     */
    private static boolean add_number;

    /**
     * Request code shared by firebase() and showUI(), so onActivityResult treats both sign-in
     * screens the same way.
     */
    private static final int RC_SIGN_IN = 123;

    public static MyWebViewNoSuggestion webview;
    Activity activity;
    ProgressBar progressBar;

    int auth_attempt = 0;
    JSONArray auth_list;
    String preselected_country_code = null;
    public static int APP_REQUEST_CODE = 99;

    private FirebaseAuth mAuth;
    /**
     * Long toast on the given activity; the callers here finish the activity right after showing
     * it.
     */
    private static void displayError(Activity activity, String error) {
        Toast.makeText(activity, error, Toast.LENGTH_LONG).show();
    }

    /**
     * Launches a phone-number-only sign-in with isoCode as the preselected country; its result
     * arrives under RC_SIGN_IN like the one from showUI().
     */
    public void firebase(String isoCode)
    {
        List<AuthUI.IdpConfig> providers = Arrays.asList(
                new AuthUI.IdpConfig.PhoneBuilder().setDefaultCountryIso(isoCode).build());

        Intent i =
            AuthUI
                .getInstance()
                .createSignInIntentBuilder()
                .setIsSmartLockEnabled(false)
                .setAvailableProviders(providers)
                .build();

            startActivityForResult(i, RC_SIGN_IN);
        }

    /**
     * Sign-in provider from the latest successful token result, e.g. "password" for email sign-in.
     * It is sent to the server and passed on to MySmartActivation, and stays null until a token
     * has been fetched.
     */
    private String provider = null;

    /**
     * Starts MyPhoneVerification under request code 1106, so its RESULT_OK is passed straight up
     * by onActivityResult and this activity finishes too.
     */
    public void telz() {
        Intent in = new Intent(this, MyPhoneVerification.class);
        Bundle b = new Bundle();
        b.putBoolean("change_number", false);
        in.putExtras(b);
        startActivityForResult(in, 1106);
    }

    private void firebaseAuthWithGoogle(GoogleSignInAccount acct) {
        Log.e(TAG, "firebaseAuthWithGoogle:" + acct.getId());

        // The Google account's ID token becomes a Firebase credential; the sign-in outcome is only
        // logged, and nothing else in this flow is started from here.
        AuthCredential credential = GoogleAuthProvider.getCredential(acct.getIdToken(), null);
        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            // Sign in success
                            Log.e(TAG, "signInWithCredential:success");
                            FirebaseUser user = mAuth.getCurrentUser();
                        } else {
                            // Sign in failed, only logged
                            Log.e(TAG, "signInWithCredential:failure", task.getException());
                        }
                    }
                });

    }

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.e(TAG, "onCreate");
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        // Without extras, add_number keeps whatever static value it already holds, which is false
        // before any assignment.
        if (extras != null) {
            add_number = getIntent().getExtras().getBoolean("add_number");
            String message = getIntent().getExtras().getString("activation_type");
        }
        setContentView(R.layout.mysmartactivation);
        ProgressBar progressBar = (ProgressBar)findViewById(R.id.activation_progress);
        // The spinner stays visible until a reply fails to parse, at which point UIHandler hides
        // it.
        progressBar.setVisibility(View.VISIBLE);
        activity = this;

        FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        // A non-null current user means a session kept from an earlier sign-in, so the sign-in
        // screen is skipped.
        if(firebaseUser!=null){
            getIDTokenThenProceed(firebaseUser);
        } else {
            showUI();
        }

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

    /**
     * Offers Google, Facebook and email sign-in with Smart Lock credential saving turned off; the
     * result comes back to onActivityResult under RC_SIGN_IN.
     */
    public void showUI(){
        ActionCodeSettings actionCodeSettings =
                ActionCodeSettings.newBuilder()
                        .setUrl("https://app.example/finishSignUp?cartId=1234")
                        .setHandleCodeInApp(true)
                        .setIOSBundleId("com.example.ios")
                        .setAndroidPackageName(
                                "com.example.app",
                                true, /* installIfNotAvailable */
                                "1"    /* minimumVersion */)
                        .build();

        // Choose authentication providers
        List<AuthUI.IdpConfig> providers = Arrays.asList(
                new AuthUI.IdpConfig.GoogleBuilder().build(),
                new AuthUI.IdpConfig.FacebookBuilder().build(),
                new AuthUI.IdpConfig.EmailBuilder().build());

        // Create and launch sign-in intent
        startActivityForResult(
                AuthUI.getInstance()
                        .createSignInIntentBuilder()
                        .setIsSmartLockEnabled(false)
                        .setAvailableProviders(providers)
                        .setTheme(R.style.MyFirebaseTheme)
                        .build(),
                RC_SIGN_IN);
    }


    /**
     * Set only when an unverified password user is shown the confirmation dialog; UIHandler
     * dismisses it if set and rewrites its text on "email_not_verified".
     */
    AlertDialog alertDialogEmailConfirmation = null;
    /**
     * Passing true forces a token refresh from the server instead of a cached one, so a newly
     * verified email is reflected. If the token cannot be fetched, an error is shown and the
     * activity finishes.
     */
    protected void getIDTokenThenProceed(FirebaseUser firebaseUser) {
        final FirebaseUser user = firebaseUser;
        firebaseUser.getIdToken(true).addOnCompleteListener(new OnCompleteListener<GetTokenResult>() {
            @Override
            public void onComplete(@NonNull Task<GetTokenResult> task) {
                if (task.isSuccessful()) {
                    final String idToken = task.getResult().getToken();
                    provider = task.getResult().getSignInProvider();
                    Log.e(TAG, "GetTokenResult received");
                    Log.e(TAG, "Provider:" + provider);

                    // Only email/password sign-ins are checked for verification; every other
                    // provider goes straight to the auth request below.
                    if (provider.equals("password")) {
                        if (!user.isEmailVerified()) {
                            // A verification email is sent each time this branch runs with an
                            // unverified user, including on every return to this method.
                            user.sendEmailVerification().addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(@NonNull Task<Void> task) {
                                    if (task.isSuccessful()) {
                                        Log.e(TAG, "Email sent.");
                                    }
                                }
                            });

                            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.MyDialog);
                            builder.setTitle("");
                            builder.setMessage(getString(R.string.verify_email));
                            builder.setInverseBackgroundForced(true);
                            // Not cancelable, so back or an outside tap cannot close the dialog;
                            // the user has to pick one of the two buttons.
                            builder.setCancelable(false);
                            builder.setPositiveButton(getString(R.string.my_continue), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Replaced after show() so the dialog stays open on click
                                }
                            });

                            builder.setNegativeButton(getString(R.string.my_cancel), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Signing out means the next launch of this activity finds no
                                    // current user and starts from sign-in instead of reopening
                                    // this dialog.
                                    if (FirebaseAuth.getInstance() != null && FirebaseAuth.getInstance().getCurrentUser()!=null) {
                                        AuthUI.getInstance().signOut(activity);
                                    }
                                    showUI();
                                }
                            });

                            alertDialogEmailConfirmation = builder.create();
                            alertDialogEmailConfirmation.show();

                            // getButton returns the button only after show(). Replacing its
                            // listener here bypasses the dialog's automatic dismiss on positive
                            // clicks.
                            Button b = alertDialogEmailConfirmation.getButton(DialogInterface.BUTTON_POSITIVE);
                            b.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Every click reloads the user and sends the auth request
                                    // again; a verified user gets a fresh token first. The
                                    // server's reply decides what happens next.
                                    user.reload().addOnCompleteListener(new OnCompleteListener<Void>() {
                                        @Override
                                        public void onComplete(@NonNull Task<Void> task) {
                                            if (user.isEmailVerified()) {
                                                alertDialogEmailConfirmation.dismiss();
                                                getIDTokenThenProceed(user);
                                            } else {
                                                // Still unverified after reload: the idToken sent is
                                                // the one fetched before the dialog opened, not a
                                                // refreshed one.
                                                MyRabbitMQ.getInstance().get(new UIHandler(), "auth_firebase_uid", idToken, user.getUid(), provider);
                                            }
                                        }
                                    });
                                }
                            });
                            // Keeps the request below from being sent while the dialog is waiting
                            // on the user.
                            return;
                        }
                    }
                    MyRabbitMQ.getInstance().get(new UIHandler(), "auth_firebase_uid", idToken, user.getUid(), provider);


                } else {
                    Log.e(TAG, "GetTokenResult failed", task.getException());
                    displayError(activity, getString(R.string.service_unavailable));
                    finish();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e(TAG, "Finishing MyPreAct onActivityResult");

        // 1106 is used by both MyPhoneVerification and MySmartActivation; their success is passed
        // on to this activity's caller.
        if (requestCode == 1106 && resultCode == Activity.RESULT_OK) {
            Log.e(TAG, "Finishing... with RESULT_OK");
            setResult(RESULT_OK, null);
            finish();
            return;
        }

        if (requestCode == RC_SIGN_IN) {
            IdpResponse response = IdpResponse.fromResultIntent(data);
            if (resultCode == RESULT_OK) {
                // RESULT_OK from the sign-in screen means a current user now exists, so its token
                // is fetched and the server check starts.
                FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
                Log.e(TAG, " Firebase user:" + firebaseUser.getDisplayName() + " UID:" + firebaseUser.getUid() + " Phone number:" + firebaseUser.getPhoneNumber() + " EMAIL:" + firebaseUser.getEmail());
                getIDTokenThenProceed(firebaseUser);
                return;
            } else {
                Log.e(TAG, " Firebase phone Login Cancelled");
            }
        }

            // Reached by a cancelled sign-in or a cancelled 1106 child. The server is told through
            // "auth_firebase_cancel" and the activity closes; other non-OK codes leave it open
            // with the spinner.
            if (resultCode == RESULT_CANCELED){
            Log.e (TAG, "RESULT_CANCELED");
            MyRabbitMQ.getInstance().get(new UIHandler(), "auth_firebase_cancel", null, null, null);
            finish();
            return;
        }

    }

    /**
     * A Handler built with no arguments is bound to the looper of the thread that creates it, so
     * each reply runs there. Every request in this class passes a new instance of it.
     */
    class UIHandler extends Handler {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            JSONObject obj = null;
            try {
                // A missing "response" key leaves obj null, which shows the connection-lost dialog
                // further down.
                obj = ((JSONObject) msg.obj).getJSONObject("response");
            } catch (JSONException e) {
            }
            Log.e(TAG, "GET RESPONSE:" + obj);
            if (obj != null) {
                try {
                    // A missing "method" or "status" throws here; the outer catch only logs it, so
                    // the screen stays as it is.
                    String method = obj.getString("method");
                    String status = obj.getString("status");
                    Handler initHandler = new Handler();
                    if (method.equals("auth_firebase_uid")) {
                        // Statuses are compared in lower case, so "OK" and "ok" both match; the
                        // checks are separate ifs, but only one string can match.
                        if (status.toLowerCase().equals("not_allowed")) {
                            if (alertDialogEmailConfirmation != null) alertDialogEmailConfirmation.dismiss();
                            displayError(activity, getString(R.string.registration_forbidden));
                            finish();
                        }
                        if (status.toLowerCase().equals("email_not_verified")) {
                            Log.e(TAG, "Email not verified");
                            // Writes into the verification dialog's built-in message view while it
                            // stays open, so the user can verify and click continue again.
                            TextView v = (TextView) alertDialogEmailConfirmation.findViewById(android.R.id.message);
                            v.setText(getString(R.string.email_not_verified));
                        }
                        // The server has no account for this UID, so MySmartActivation gets the
                        // provider and UID to finish registration; its result comes back under
                        // 1106.
                        if (status.toLowerCase().equals("not_found")) {
                            if (alertDialogEmailConfirmation != null) alertDialogEmailConfirmation.dismiss();
                            Intent in = new Intent(activity, MySmartActivation.class);
                            Bundle b = new Bundle();
                            b.putBoolean("change_number", false);
                            b.putString("provider", provider);
                            b.putString("uid", FirebaseAuth.getInstance().getCurrentUser().getUid());
                            in.putExtras(b);
                            startActivityForResult(in, 1106);
                        }
                        if (status.toLowerCase().equals("ok")) {
                            if (alertDialogEmailConfirmation != null) alertDialogEmailConfirmation.dismiss();
                            // Second round trip: the "config" reply reaches a new UIHandler and is
                            // handled by the config branch below.
                            MyRabbitMQ.getInstance().get(new UIHandler(), "config", null, null, null);
                        }
                        if (status.toLowerCase().equals("error")) {
                            displayError(activity, getString(R.string.service_unavailable));
                            finish();
                        }
                    }
                    if (method.equals("config")) {
                        if (status.toLowerCase().equals("ok")) {
                            JSONObject temp = obj.getJSONObject("data");
                            // The account is built from the "config" object nested in "data"; a
                            // missing key throws before registration is marked done.
                            MyFunctions.getInstance().createOrUpdateAccount(temp.getJSONObject("config"));
                            SharedPreferences settings = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = settings.edit();
                            // Marks registration as done in "MyPrefs"; apply() writes to disk
                            // asynchronously.
                            editor.putBoolean("registration_done", true);
                            editor.apply();
                            try {
                                // A JSONException while building the event only skips the
                                // "activated" event; finishing goes ahead.
                                MyRabbitMQ.getInstance().publishJson(null, new JSONObject().put("event", "activated"));
                            } catch (JSONException e) {
                            }
                            Log.e(TAG, "Before finishing MySmartActivation");
                            // Tells the caller that activation succeeded before this activity
                            // closes.
                            setResult(RESULT_OK, null);
                            finish();
                            Log.e(TAG, "Nat settings");
                        }
                    }

                } catch (JSONException e) {
                    Log.e(TAG, "Exception" + e);
                }
            } else {
                ProgressBar progressBar = (ProgressBar)findViewById(R.id.activation_progress);
                progressBar.setVisibility(View.INVISIBLE);
                // A dialog is not shown on an activity that is already finishing, because its
                // window is going away.
                if (!activity.isFinishing()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.MyDialog);
                    builder.setTitle("");
                    builder.setMessage(getString(R.string.connection_lost));
                    builder.setInverseBackgroundForced(true);
                    builder.setCancelable(false);
                    builder.setPositiveButton(android.R.string.ok,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                    // The default back action finishes the activity, and since no
                                    // result was set the caller receives RESULT_CANCELED.
                                    onBackPressed();

                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                }
            }
        }
    }
}
