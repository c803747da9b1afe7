/*
 * Requests a server callback to the number passed in the launch intent and shows its progress
 * until the activity closes. onCreate reads the "called" and "called_e164" extras, stores itself
 * as the static instance, and sends a "callback" request carrying the saved "anonym" flag. Replies
 * go to CallbackResponseHandler, which shows the callback number, writes an outgoing call-log
 * entry, or opens a dialog for rejection statuses. refreshStatus takes a call state string and
 * updates the labels one second later, closing the screen after a disconnect. The hangup button
 * and onDestroy send "callback_kill", and a "callback_kill" reply finishes the activity.
 */
package org.linphone;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.taltario.R;

import org.json.JSONException;
import org.json.JSONObject;
import org.linphone.activities.BaseActivity;
import org.linphone.activities.DialogHelper;
import org.linphone.core.Address;
import org.linphone.core.Call;
import org.linphone.core.Core;
import org.linphone.core.Factory;

/************************
 * Activity to make callbacks
 *
 *************************
 */

public class MyCallBackActivity extends BaseActivity {

    String  tag = "MyCallBackActivity";
    ImageView hangupButton;
    /**
     * callbackRate and callbackNumber come from the "data" object of an "ok" callback reply;
     * calledE164 is the number sent with every callback and callback_kill request.
     */
    Double callbackRate;
    String  calledNumber;
    String  calledE164;
    String callbackNumber;
    Activity activity;
    private Handler handler;
    private Runnable statusRunnable;

    /**
     * Set in onCreate, so it holds the most recently created instance of this activity.
     */
    private static MyCallBackActivity instance;
    /**
     * While true, onDestroy asks the API to kill the callback; the hangup button also sets it.
     */
    boolean killPending=true;

    /**
     * Throws RuntimeException until some instance has run onCreate, so callers must not reach
     * refreshStatus before then.
     */
    public static final MyCallBackActivity getInstance(){
        if( instance != null) return instance;
        else throw new RuntimeException("MyCallBackActivity not instantiated yet");
    }

    /**
     * Builds a dialog that cannot be cancelled and has only an OK button; with finishActivity
     * true, pressing OK also closes the activity. A failure in show() is logged by the inner
     * catch, and a failure while building is logged by the outer one.
     */
    public void showDialog(String message, boolean finishActivity){
        try {
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
            alertBuilder.setTitle("");
            alertBuilder.setMessage(message);
            alertBuilder.setInverseBackgroundForced(true);
            alertBuilder.setCancelable(false);
            alertBuilder.setPositiveButton(R.string.my_ok,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                            if( finishActivity ) finish();
                        }
                    });
            AlertDialog alert = alertBuilder.create();
            try {
                alert.show();
            } catch (Exception e) {
                Log.e(tag, e.toString());
            }
        }catch(Exception e){
            Log.e(tag,"Callback Activity does not exist");
        }
    }

    /**
     * Maps state to a string resource name found through getIdentifier: "dialing" gives "Dialing",
     * "ringing" gives "early_media", "connected" gives "call_answer" and "disconnected" gives
     * "call_finish". Any other state leaves the name null, so no label changes. All of this is
     * posted on handler with a 1000 ms delay, so it needs the handler created in onCreate.
     */
    public void refreshStatus(final String state){

        try {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    Log.e(tag, "refreshCallbackStatus state:" + state);
                    String status_dictionary = null;
                    if (state.equals("dialing")) status_dictionary = "Dialing";
                    if (state.equals("ringing")) status_dictionary = "early_media";
                    if (state.equals("connected")) {
                        status_dictionary = "call_answer";
                        // Two seconds after "connected", shows the wait-for-friend text, the
                        // called E.164 number and the called image; any error here is silently
                        // ignored.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                try {
                                    ((TextView) findViewById(R.id.called_status)).setText(getString(getResources().getIdentifier("call_wait_friend", "string", getPackageName())));
                                    ((TextView) findViewById(R.id.called_number)).setText(calledE164);
                                    ((ImageView) findViewById(R.id.called_image)).setVisibility(android.view.View.VISIBLE);
                                }catch(Exception e){}
                            }
                        }, 2000);

                    }
                    if (state.equals("disconnected")) {

                        status_dictionary = "call_finish";
                        try {
                            // Replaces called_status with the finish text only when it already
                            // holds text, so an empty label stays empty. The hangup button is
                            // disabled in both cases.
                            if (!((TextView) findViewById(R.id.called_status)).getText().equals(""))
                                ((TextView) findViewById(R.id.called_status)).setText(getString(getResources().getIdentifier("call_finish", "string", getPackageName())));
                            ((ImageView) findViewById(R.id.callback_hangup)).setEnabled(false);

                        }
                        catch (Resources.NotFoundException e) {

                        }
                        // Closes the screen two seconds after the disconnect, so the finish text
                        // stays visible for that long.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                finish();
                            }
                        }, 2000);
                    }

                    // For example, state "ringing" sets callback_status to the text of the
                    // "early_media" resource; a missing resource is caught and ignored.
                    if (status_dictionary != null) {
                        try {
                            ((TextView) findViewById(R.id.callback_status)).setText(getString(getResources().getIdentifier(status_dictionary, "string", getPackageName())));
                        }
                        catch (Resources.NotFoundException e) {

                        }
                    }

                }
            },1000);
        }catch(IllegalStateException e){
            // No pasa nada
        }
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.e(tag, "onCreate MyCallBackActivity");
        // Without extras both numbers become empty strings, and the callback request is still sent
        // with an empty number.
        if( getIntent().getExtras() != null ){
            calledNumber = getIntent().getExtras().getString("called");
            calledE164 = getIntent().getExtras().getString("called_e164");
        } else {
            calledNumber = "";
            calledE164="";
        }

        setContentView(R.layout.mycallback);
        instance = this;

        activity = this;

        ((ImageView) findViewById(R.id.called_image)).setVisibility(android.view.View.INVISIBLE);
        ((ImageView) findViewById(R.id.callback_image)).setVisibility(android.view.View.INVISIBLE);
        ((ProgressBar) findViewById(R.id.progress)).setVisibility(android.view.View.VISIBLE);
        handler = new Handler();

        //Get Callback number
        SharedPreferences settings = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        Boolean anonym = settings.getBoolean("anonym", false);
        // The anonym preference goes as the text "true" or "false"; it defaults to false when it
        // was never saved.
        ApiClient.getInstance().request( new CallbackResponseHandler(), "callback", calledE164, String.valueOf(anonym), null);


        TextView alert = (TextView) findViewById(R.id.callback_alert);
              //Hangup button
        hangupButton = (ImageView) findViewById(R.id.callback_hangup);
        // Disabling the button stops repeated kill requests; the screen closes only when the
        // callback_kill reply arrives.
        hangupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                killPending = true;
                hangupButton.setEnabled(false);
                ApiClient.getInstance().request(new CallbackResponseHandler(), "callback_kill", calledE164, null, null);
            }
        });

    }

    @Override
    public void onDestroy() {
        Log.e(tag, "OnDestroy ok");
        super.onDestroy();
        handler.removeCallbacks(statusRunnable);
        // Leaving the screen while killPending is set sends another callback_kill, after the
        // pending status callbacks are removed.
        if(killPending) ApiClient.getInstance().request(new CallbackResponseHandler(), "callback_kill", calledE164, null, null);

    }

    @Override
    public void onPause() {
        Log.e(tag, "onPause ok");
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e(tag, "onResume ok");
    }
    @Override
    public void onStart() {
        Log.e(tag, "OnStart ok");
        super.onStart();
    }


    /** GET RESPONSE FUNCTIONS
     */
    class CallbackResponseHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            JSONObject response = null;
            // msg.obj must be a JSONObject; when it has no "response" object, response stays null
            // and the failure branch below runs.
            try {response = ((JSONObject) msg.obj).getJSONObject("response");} catch (JSONException e) {}

            Log.e(tag, "GET RESPONSE:" + response);
            // When the failed request was "callback", the callback is cancelled at once. Every
            // null reply also shows a centred "wait for internet" toast.
            if ( response == null ) {
                String method=null;
                try {method = ((JSONObject) msg.obj).getString("method");} catch (JSONException e) {}
                    //No response to the callback request: cancel it
                if (method != null && method.equals("callback") ) ApiClient.getInstance().request(new CallbackResponseHandler(), "callback_kill", calledE164, null, null);
                else if(method != null && method.equals("callback_status") ){}
                Toast toast = Toast.makeText(activity, getString(R.string.wait_for_internet), Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 200);
                toast.show();
            }
            else try {
                String method = response.getString("method");

                // A callback_kill reply closes the screen whatever its status.
                if (method.equals("callback_kill")) finish();
                if (method.equals("callback")) {
                    String status = response.getString("status");
                    // Only "ok" is matched case-insensitively; the other statuses below must match
                    // exactly.
                    if (status.toLowerCase().equals("ok")) {
                        Log.e(tag,"callback recently arrived");
                        JSONObject data = response.getJSONObject("data");
                        if (data != null) {
                            callbackRate = data.getDouble("callback_rate");
                            callbackNumber = data.getString("callback_number");
                            ((TextView) findViewById(R.id.callback_status)).setText(getString(R.string.call_wait_you));
                            ((TextView) findViewById(R.id.callback_number)).setText(callbackNumber);
                            ((ImageView) findViewById(R.id.callback_image)).setVisibility(android.view.View.VISIBLE);
                        }
                        // Logs an outgoing call from an address built from call_ref to the called
                        // number, with duration 0, quality 0, and start and connected times both
                        // set to the current time.
                        if ( AccountManager.getAccount() != null && calledNumber != null) {
                            Core core = CoreHolder.getCore();
                            Address from = Factory.instance().createAddress("sip:" + data.getString("call_ref") + "@voip.example");
                            Address to = Factory.instance().createAddress("sip:" + calledE164 + "@voip.example");
                            // Epoch milliseconds divided by 1000 give whole seconds, e.g. 5250 ms
                            // becomes 5.
                            Long time = System.currentTimeMillis()/1000;
                            core.createCallLog(from, to, Call.Dir.Outgoing, 0, time, time,  Call.Status.Success, false, 0);
                        }
                    }

                    if (status.equals("call_already_exists")) {

                    }

                    // Shows the callback number that was rejected and closes the activity on OK.
                    if (status.equals("caller_rejected")) {
                        JSONObject data = response.getJSONObject("data");
                        if (data != null) {
                            String callbackNumber = data.getString("callback_number");
                            showDialog(String.format(getString(R.string.callback_caller_rejected), callbackNumber),true);
                        }
                    }

                    if (status.equals("called_rejected")) {
                        showDialog(String.format(getString(R.string.callback_called_rejected), calledE164),true);
                    }

                    if (status.equals("called_incorrect")) {
                        showDialog(getString(R.string.called_incorrect),true);
                    }

                    if (status.equals("customer_blocked")) {
                        showDialog(getString(R.string.callback_customer_blocked),true);
                    }

                    // The activity is finished first, then the balance alert is shown through
                    // DialogHelper.
                    if (status.equals("no_money_left")) {
                        finish();
                        DialogHelper.getInstance().showAlert(getString(R.string.balance_is_empty),
                                getString(R.string.buy_credits));
                    }

                }

            } catch (Exception e) {
                // Any JSON, formatting or view error in a reply is logged and otherwise ignored.
                Log.e(tag, "Exception" + e);
            }
        }
    }

}
