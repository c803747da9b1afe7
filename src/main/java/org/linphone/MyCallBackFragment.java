/*
 * Runs a server-placed callback call screen. onCreateView reads the dialled numbers from the
 * arguments, sends a "callback" request through MyRabbitMQ.getInstance().get(), and hands each
 * reply to a fresh UIHandler. The handler fills the views, writes a call-log entry or shows an
 * alert, and on a "callback_kill" reply pops the screen. refreshCallbackStatus maps a state word
 * to a status text after a delay on mStatusHandler. onDestroyView drops those delayed posts and
 * sends "callback_kill" unless the hang-up button already did. Every view access depends on
 * onCreateView having run first.
 */
package org.linphone;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;
import org.linphone.activities.LinphoneActivity;
import org.linphone.core.Address;
import org.linphone.core.Call;
import org.linphone.core.Core;
import org.linphone.core.Factory;
import org.linphone.fragments.FragmentsAvailable;

public class MyCallBackFragment extends Fragment {

    String TAG = "MyCallBackFragment";

    ImageView callback_hangup;
    TextView callback_alert;

    /**
     * Both numbers come from the "called" and "called_e164" arguments. Without arguments they are
     * empty strings, so requests and views never receive null from here. called_e164 is the value
     * sent to the server and shown on screen.
     */
    String called;
    String callback_number,called_e164;
    /**
     * Set from the "callback_rate" field of an ok "callback" reply. It is cleared on every resume.
     */
    Double callback_price;

    /**
     * Created in onCreateView on the main thread and used by refreshCallbackStatus for its
     * one-second delay. onDestroyView dereferences it, so that method depends on onCreateView
     * having run.
     */
    private Handler mStatusHandler;
    private Runnable mStatusRunnable;

    View view;
    /**
     * disconnect_on_exit stays true until the hang-up button is pressed. While it is true, leaving
     * the screen sends its own "callback_kill".
     */
    boolean disconnect_on_exit=true,init_new_call=false;


    @Override
    public void onPause() {
        Log.e(TAG,"onPause ok");
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        Log.e(TAG,"OnDestroyView ok");
        super.onDestroyView();

        // Drops status updates still waiting on mStatusHandler so they do not run against a
        // destroyed view. Runnables posted on the separate Handlers inside refreshCallbackStatus
        // are not removed here, which is why those check isAdded() themselves.
        mStatusHandler.removeCallbacksAndMessages(null);

        if(disconnect_on_exit) {
            MyRabbitMQ.getInstance().get(new MyCallBackFragment.UIHandler(), "callback_kill", called_e164, null, null);
        }
    }

    @Override
    public void onStart() {
        Log.e(TAG,"OnStart ok");
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e(TAG, "onResume ok");
        // Cleared on each resume so that only the next ok "callback" reply sets the rate.
        callback_price=null;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(TAG, "onCreate MyCallBackFragment");

        // The activity setup is skipped when no LinphoneActivity instance exists, and the rest of
        // the screen still builds.
        if (LinphoneActivity.isInstanciated()) {
            LinphoneActivity.instance().selectMenu(FragmentsAvailable.MYCALLBACK);
            LinphoneActivity.instance().showStatusBar();
            LinphoneActivity.instance().hideTabBar(true);
        }

        if (getArguments() != null) {
            called = getArguments().getString("called");
            called_e164 = getArguments().getString("called_e164");
        } else {
            called = "";
            called_e164 = "";
        }

        view = inflater.inflate(R.layout.mycallback, container, false);

        // Both images start hidden and the spinner shows. The callback image appears on an ok
        // reply, and the called image appears after the "connected" status.
        ImageView callback_image = ((ImageView) view.findViewById(R.id.called_image));
        callback_image.setVisibility(View.INVISIBLE);
        callback_image = ((ImageView) view.findViewById(R.id.callback_image));
        callback_image.setVisibility(View.INVISIBLE);

        ProgressBar callback_wait = ((ProgressBar) view.findViewById(R.id.progress));
        callback_wait.setVisibility(View.VISIBLE);

        mStatusHandler = new Handler();
        init_new_call=true;

        SharedPreferences call_preferences = getActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        // The caller is anonymous if either the "anonym" preference is true or account 0's display
        // name is exactly "anonymous". For example, a preference of false with display name
        // "anonymous" still sends "true".
        Boolean anonymous_caller = call_preferences.getBoolean("anonym", false);

        String displayName = LinphonePreferences.instance().getAccountDisplayName(0);
        if(displayName!=null && displayName.equals("anonymous"))
            anonymous_caller=true;

        // The flag is sent as the string "true" or "false" next to the E.164 number. The reply
        // comes back through the new UIHandler.
        MyRabbitMQ.getInstance().get(new MyCallBackFragment.UIHandler(), "callback",called_e164 , String.valueOf(anonymous_caller), null);

        callback_alert=(TextView)view.findViewById(R.id.callback_alert);

        callback_hangup =(ImageView)view.findViewById(R.id.callback_hangup);
        callback_hangup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is disabled so repeated taps send no further kill requests. The
                // "callback_kill" reply pops this screen, and the cleared flag keeps onDestroyView
                // from sending "callback_kill" again.
                disconnect_on_exit=false;
                callback_hangup.setEnabled(false);
                MyRabbitMQ.getInstance().get(new MyCallBackFragment.UIHandler(), "callback_kill",called_e164,null,null);
            }
        });

        return view;
    }

    /**
     * Builds a dialog that cannot be cancelled, with a single OK button. Any failure, such as the
     * fragment no longer having an activity, is caught and logged instead of crashing.
     */
    public void ShowAlert(String message,boolean back2dialer) {
        try {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
            alertDialog.setTitle("");
            alertDialog.setMessage(message);
            alertDialog.setInverseBackgroundForced(true);
            alertDialog.setCancelable(false);
            alertDialog.setPositiveButton(R.string.my_ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // With back2dialer set, OK also pops this fragment. An error such as a
                            // detached fragment is swallowed.
                            if(back2dialer) {
								try {
									getFragmentManager().popBackStack();
								} catch (Exception ex) {
								}
                            }
                        }
                    }
            );

            AlertDialog alert = alertDialog.create();
            try {
                alert.show();
            } catch (Exception ex) {
                Log.e(TAG, ex.toString());
            }
        } catch (Exception e) {
            Log.e(TAG, "Callback Activity does not exist");
        }
    }

    /**
     * Posts the update one second later on mStatusHandler. The state word picks a string resource
     * name that is looked up at run time. For example, "ringing" maps to the "early_media"
     * resource. An unrecognised state leaves current_status null, so no text changes.
     */
    public void refreshCallbackStatus(final String state) {
        try {
            mStatusHandler.postDelayed(new Runnable() {
                public void run() {

                    Log.e(TAG, "refreshCallbackStatus state:" + state);

                    String current_status = null;

                    if(state.equals("dialing")) {
                        current_status = "Dialing";
                    }
                    else if (state.equals("ringing"))
                    {
                        current_status = "early_media";
                    }
                    else if (state.equals("connected"))
                    {
                        current_status = "call_answer";

                        // After the status text is set, the called-party details are shown two
                        // seconds later, but only if the fragment is still added.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (isAdded()) {
                                    try {
                                        TextView test = ((TextView) view.findViewById(R.id.called_status));
                                        test.setText(getString(getResources().getIdentifier("call_wait_friend", "string", getActivity().getPackageName())));

                                        TextView called_number = ((TextView) view.findViewById(R.id.called_number));
                                        called_number.setText(called_e164);

                                        ImageView called_image = ((ImageView) view.findViewById(R.id.called_image));
                                        called_image.setVisibility(View.VISIBLE);
                                    } catch (Exception ex) {

                                    }
                                }
                            }
                        }, 2000);
                    }
                    else if (state.equals("disconnected"))
                    {
                        current_status = "call_finish";

                        try {
                            if (isAdded()) {
                                // The called-party text is replaced with the finish message only
                                // if it has already been filled, which happens after "connected".
                                // The hang-up button is disabled either way.
                                if(!((TextView) view.findViewById(R.id.called_status)).getText().equals(""))
                                    ((TextView) view.findViewById(R.id.called_status)).setText(getString(getResources().getIdentifier("call_finish","string",getActivity().getPackageName())));
                                ((ImageView) view.findViewById(R.id.callback_hangup)).setEnabled(false);
                            }
                        } catch (Resources.NotFoundException notExists) {

                        }

                        Handler handler = new Handler();
                        // The screen closes two seconds after the disconnect, and only while this
                        // fragment is still the one the activity reports as current.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (isAdded()) {
                                    try {
                                        if(LinphoneActivity.instance().getCurrentFragment() == FragmentsAvailable.MYCALLBACK)
                                            getFragmentManager().popBackStack();
                                    } catch (Exception ex) {

                                    }
                                }
                            }
                        }, 2000);

                    }

                    try {
                        // getIdentifier returns 0 for a missing name, and getString(0) then throws
                        // NotFoundException, which is caught so the text stays unchanged.
                        if (current_status != null && isAdded())
                            ((TextView) view.findViewById(R.id.callback_status)).setText(getString(getResources().getIdentifier(current_status, "string", getActivity().getPackageName())));
                    } catch (Resources.NotFoundException notExists) {
                    }
                }
            }, 1000);
        }
        catch(java.lang.IllegalStateException ex){

        }
    }

    /**
     * A new instance is passed with each request. msg.obj is read as a JSONObject, and its
     * "response" member decides between the reply branch and the no-response branch.
     */
    class UIHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            JSONObject response = null;
            try {
                JSONObject msg_object = (JSONObject) msg.obj;
                // If "response" is missing, a JSONException leaves response null and the
                // no-response branch runs.
                response = msg_object.getJSONObject("response");
            } catch (JSONException e) {

            }
            Log.e(TAG, "GET RESPONSE:" + response);

            if (response != null) {
                try {
                    String method = response.getString("method");

                    // A kill reply closes the screen whatever its status, while it is still current.
                    if (method.equals("callback_kill")){
                        if (isAdded() && LinphoneActivity.instance().getCurrentFragment() == FragmentsAvailable.MYCALLBACK)
                            getFragmentManager().popBackStack();
                    }

                    if (method.equals("callback")) {
                        String status = response.getString("status");

                        // Only the "ok" status is compared case-insensitively. The other statuses
                        // must match exactly.
                        if (status.toLowerCase().equals("ok")) {

                            Log.e(TAG,"callback recently arrived");

                            // org.json throws when "data" is missing, so the outer catch logs it
                            // and skips the views and the call log.
                            JSONObject data = response.getJSONObject("data");
                            if(data!=null) {
                                callback_price = data.getDouble("callback_rate");
                                callback_number = data.getString("callback_number");

                                ((TextView) view.findViewById(R.id.callback_status)).setText(getString(R.string.call_wait_you));
                                (((TextView) view.findViewById(R.id.callback_number))).setText(callback_number);

                                ((ImageView) view.findViewById(R.id.callback_image)).setVisibility(View.VISIBLE);
                            }

                            // Records an outgoing call in the local call log. It runs from the
                            // reply's "call_ref" address to the dialled E.164 address, with zero
                            // duration, marked as a success.
                            if(MyFunctions.get_account_username()!=null && called!=null){

                                Core lc = LinphoneManager.getLcIfManagerNotDestroyedOrNull();
                                Factory mLinphoneFactory = Factory.instance();
                                Address msgFrom = mLinphoneFactory.createAddress("sip:"+data.getString("call_ref")+"@telz.com");
                                Address msgTo = mLinphoneFactory.createAddress("sip:"+called_e164+"@telz.com");
                                // Seconds since the epoch, so 5500 ms becomes 5. The same value is
                                // used for both time arguments.
                                Long time = System.currentTimeMillis() / 1000;
                                lc.createCallLog(msgFrom, msgTo, Call.Dir.Outgoing, 0, time, time, Call.Status.Success, false, 0.0F);

                            }

                        }

                        if (status.equals("call_already_exists")) {
                        }

                        // The alert shows the server's callback_number in the formatted text, and
                        // OK returns to the previous screen.
                        if (status.equals("caller_rejected")){

                            JSONObject data = response.getJSONObject("data");
                            if(data!=null) {
                                String callback_number = data.getString("callback_number");
                                ShowAlert(String.format(getString(R.string.callback_caller_rejected),callback_number),true);
                            }

                        }

                        if (status.equals("called_rejected")) {
                            ShowAlert(String.format(getString(R.string.callback_called_rejected), called_e164), true);
                        }
                        if (status.equals("called_incorrect")) {

                            ShowAlert(getString(R.string.called_incorrect), true);
                        }
                        if (status.equals("customer_blocked")){
                            ShowAlert(getString(R.string.callback_customer_blocked), true);
                        }

                        // The fragment is popped first and the alert is shown by the activity, so
                        // the balance message is not tied to this fragment.
                        if (status.equals("no_money_left")){
                            try {
                                getFragmentManager().popBackStack();
                            } catch (Exception ex) {
                            }
                            LinphoneActivity.instance().ShowAlert(getString(R.string.balance_is_empty),getString(R.string.buy_credits));
                        }

                    }
                } catch (Exception ex) {
                     Log.e(TAG,"Exception"+ex);
                }
            }
            else
            {
                // Without a response, the message's own "method" tells which request failed. A
                // failed "callback" request is followed by a "callback_kill" for the same number.
                // Either way the user gets a wait-for-internet toast.
                String response_method = null;
                try {
                    JSONObject msg_object = (JSONObject) msg.obj;
                    response_method = msg_object.getString("method");
                }
                catch (JSONException e){

                }

                if(response_method!=null) {
                    if (response_method.equals("callback")) {
                        MyRabbitMQ.getInstance().get(new MyCallBackFragment.UIHandler(), "callback_kill", called_e164, null, null);
                    }
                    else if (response_method.equals("callback_status")) {

                    }
                }
                // The toast needs the activity, so it is skipped once the fragment is detached.
                if (isAdded()) {
                        Toast msg_wait_for_internet = Toast.makeText(getActivity(), getString(R.string.wait_for_internet), Toast.LENGTH_SHORT);
                        msg_wait_for_internet.setGravity(Gravity.CENTER, 0, 200);
                        msg_wait_for_internet.show();
                }
            }
        }
    }
}
