/*
 * Decides what happens to each outgoing call that starts from the phone's own dialer. When the
 * native-dialer setting is on, it cancels the call and relaunches it in Linphone. Then checkTelz
 * reads an "interception" mode from shared preferences and may ask the backend's price_per_min
 * endpoint about the dialed number. The broadcast is held open with goAsync, and the HTTP callback
 * either cancels the call and opens an interceptor screen, opens an error screen through
 * show_error, or finishes so the native call goes ahead. The static last_phone_number is shared by
 * all instances and lets one repeat of a number skip interception.
 */
package org.linphone.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import app.module.ProvideRestBuilderFactory;

import org.json.JSONException;
import org.json.JSONObject;
import org.linphone.LinphonePreferences;
import org.linphone.MyFunctions;
import org.linphone.R;

public class OutgoingCallReceiverOld extends BroadcastReceiver {
	/**
	 * Reassigned from the singleton at the start of every onReceive.
	 */
	private LinphonePreferences mPrefs;

    private static final String TAG = "CallHandler";

    /**
     * Action of the activity that places the call inside Linphone.
     */
    private final String ACTION_CALL_LINPHONE = "org.linphone.intent.action.CallLaunched";

    /**
     * Static, so every receiver instance shares it. When it equals the dialed number, checkTelz
     * clears it and lets that one call through untouched.
     */
    public static String last_phone_number = null;

    public OutgoingCallReceiverOld() {
    }

    @Override
    public void onReceive(final Context final_context, Intent intent) {
    	mPrefs =LinphonePreferences.instance();
        Log.e(TAG,"===>>>> Linphone OutgoingCallReceiver ");
        // Only new-outgoing-call broadcasts are handled, and any other action is ignored.
        if (intent.getAction().equals(Intent.ACTION_NEW_OUTGOING_CALL)) {
        	Log.e(TAG,"===>>>> Linphone OutgoingCallReceiver : ACTION_NEW_OUTGOING_CALL");
            String number = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);

            if (mPrefs.getConfig() != null && mPrefs.getNativeDialerCall()) {
                // Redirect the native dialer call to Linphone
                this.abortBroadcast();
                // A null result on this ordered broadcast stops the system from placing the native
                // call.
                this.setResultData(null);
                Intent mIntent = new Intent(ACTION_CALL_LINPHONE);
                // NEW_TASK is required because the activity is started from a receiver context,
                // not an Activity.
                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mIntent.putExtra("StartCall", true);
                mIntent.putExtra("NumberToCall", number);
                final_context.startActivity(mIntent);
            }

            // Runs whether or not the call was redirected above.
            checkTelz(final_context,intent);
        }
    }
    /**
     * Mode 0 turns interception off. Mode 1 intercepts only calls to another country, and modes 2
     * and 3 intercept any number whose region is known. Any other value falls past the request
     * block and only logs.
     */
    public void checkTelz(final Context final_context, Intent intent){

        String number = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
        SharedPreferences prefs = final_context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        // Defaults to 0 when the key was never written, so interception starts off.
        Integer stored_interception = prefs.getInt("interception", 0);

        if(stored_interception==0){
            Log.e("interception:", "Ignore call interception, not turned on");
            return;
        }

        // Example: with last_phone_number "555" and "555" dialed, the field is cleared and this
        // call passes untouched. Dialing "555" again is then checked normally.
        if(last_phone_number!=null) {
            if (number.equals(last_phone_number)) {
                Log.e("interception", "phone number has been called twice , return and set it null");
                last_phone_number = null;
                return;
            }
        }

        // Interception also needs a finished registration, and an absent flag counts as not done.
        Boolean is_registration_done = prefs.getBoolean("registration_done", false);
        if(!is_registration_done){
            Log.e("interception:", "Ignore call interception , not registration done");
            return;
        }

        TelephonyManager telephonyManager = (TelephonyManager) final_context.getSystemService(Context.TELEPHONY_SERVICE);
        String sim_country_code = telephonyManager.getSimCountryIso().toUpperCase();
        // Uppercased to match libphonenumber's uppercase region codes, which the equals check in
        // mode 1 relies on.
        String network_country_code = telephonyManager.getNetworkCountryIso().toUpperCase();
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        String called_country_code=null;
        try {
            // The network country is the default region, so a number without a leading + is read
            // as a national number of the current network's country.
            Phonenumber.PhoneNumber phoneNumber = phoneUtil.parse(number,network_country_code);
            // This is null when no region matches the number. A parse failure also leaves it null,
            // which ends processing below.
            called_country_code = phoneUtil.getRegionCodeForNumber(phoneNumber);
            Boolean isValid = phoneUtil.isPossibleNumber(phoneNumber);
        } catch (NumberParseException e) {
            Log.e("interception:", e.toString());
        }
        Log.e("interception:", " stored_interception:"+stored_interception+" network_country_code:"+network_country_code+" called_country_code:"+called_country_code);

        if(called_country_code==null){
            Log.e("interception:", "called country code unknown, return");
            return;
        }
        // Example in mode 1: network "FR" and called "FR" returns here so the call is not
        // intercepted, while called "GB" continues to the request.
        if(stored_interception==1 && network_country_code!=null && network_country_code.equals(called_country_code)){
            Log.e("interception:", "network country code == called country code for int calls , return");
            return;
        }

        if (stored_interception == 1 || stored_interception == 2 || stored_interception==3) {
            final String uid = MyFunctions.getInstance().getUuid();
            // Each phase has a 5 second limit, keeping the wait short while the outgoing call is
            // held back.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(5, TimeUnit.SECONDS)
                    .writeTimeout(5, TimeUnit.SECONDS)
                    .readTimeout(5, TimeUnit.SECONDS)
                    .build();
            boolean retryOnConnectionFailure = client.retryOnConnectionFailure();
            // The backend's address setting, as the rest of the app takes it.
            HttpUrl.Builder urlBuilder = HttpUrl.get(ProvideRestBuilderFactory.baseUrl()).newBuilder();
            // The resulting path is base URL plus /app/price_per_min.
            urlBuilder.addPathSegment("app");
            urlBuilder.addPathSegment("price_per_min");

            urlBuilder.addQueryParameter("os", "android");
            // Null values become empty strings, so every query parameter is always sent.
            String app_version = (MyFunctions.getInstance().getAppVersion()!=null)?MyFunctions.getInstance().getAppVersion():"";
            urlBuilder.addQueryParameter("app_version",app_version);
            String os_version = (MyFunctions.getInstance().getOsVersion()!=null)?MyFunctions.getInstance().getOsVersion():"";
            urlBuilder.addQueryParameter("os_version", os_version);
            String lang = (MyFunctions.getInstance().getLang()!=null)?MyFunctions.getInstance().getLang():"";
            urlBuilder.addQueryParameter("lang", lang);
            urlBuilder.addQueryParameter("called", number);
            urlBuilder.addQueryParameter("uuid", uid);
            String sim_country =(MyFunctions.getInstance().getSimCountryIso()!=null)?MyFunctions.getInstance().getSimCountryIso():"";
            urlBuilder.addQueryParameter("sim_country", sim_country);
            String network_country = (MyFunctions.getInstance().getNetworkCountryIso()!=null)?MyFunctions.getInstance().getNetworkCountryIso():"";
            urlBuilder.addQueryParameter("network_country", network_country);
            // Whole seconds, truncated: 12345 ms becomes 12.
            Long request_ts = System.currentTimeMillis() / 1000L;
            urlBuilder.addQueryParameter("request_ts", String.valueOf(request_ts));

            // From here the broadcast stays pending until finish is called. Each path below
            // finishes it exactly once: in onFailure through show_error, and in onResponse through
            // show_error, the ok branch, or the finally block.
            final BroadcastReceiver.PendingResult result = goAsync();
            Callback responseCallback = new Callback() {
                @Override
                public void onFailure(final Call call, IOException e) {
                    Log.e(TAG, "OKHTTP3 onFailure/main thread , url: " + call.request().url() + " exception: " + e.toString());
                    show_error(final_context,result,final_context.getString(R.string.connection_lost)+e.toString());
                }

                @Override
                public void onResponse(final Call call, Response response) throws IOException {
                    final String data = response.body().string();
                    Log.e(TAG, "OKHTTP3 onResponse/main thread ,url: " + call.request().url() + " data: " + data);
                    JSONObject jnObj = null;
                    // Records whether the result was already finished, so the finally block does
                    // not finish it a second time.
                    boolean finished = false;
                    try {
                        // A body that is not JSON leaves jnObj null, and only the finally block
                        // runs, so the native call proceeds.
                        jnObj = new JSONObject(data);
                    } catch (JSONException e) {
                    }
                    try {
                        if (jnObj != null ) {
                            // Only method "price_per_min" with status "ok" or "not_found"
                            // (case-insensitive) cancels the call. Any other status, or a missing
                            // key that makes getString throw, ends in the finally block with the
                            // native call allowed.
                            if (jnObj.getString("method").equals("price_per_min")) {
                                String status = jnObj.getString("status");
                                if (status.toLowerCase().equals("ok")) {
                                    Log.e("interception:", "price_per_min recently arrived");
                                    JSONObject jsonObject = jnObj.getJSONObject("data");
                                    if(jsonObject!=null){
                                        // Both objects are fetched before finishing, so a reply
                                        // missing either one throws here and the broadcast is
                                        // finished below without cancelling the native call.
                                        JSONObject caller = jsonObject.getJSONObject("caller");
                                        JSONObject called = jsonObject.getJSONObject("called");

                                        // The call is cancelled and the broadcast finished before
                                        // the interceptor starts. Setting finished true then stops
                                        // the finally block from finishing again.
                                        result.setResultData(null);
                                        result.finish();
                                        finished = true;

                                        Intent callIntent = new Intent();
                                        // The target activity is named explicitly by package and
                                        // class.
                                        callIntent.setClassName("com.taltario", "org.linphone.MyIntercepter");
                                        callIntent.putExtra("data", jsonObject.toString());
                                        // NO_HISTORY keeps the interceptor out of the back stack
                                        // once the user leaves it.
                                        callIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                        callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                        callIntent.putExtra("NumberToCall", called.getString("user_input"));
                                        callIntent.putExtra("user_input", called.getString("user_input"));
                                        callIntent.putExtra("called_e164", called.getString("e164"));
                                        callIntent.putExtra("called_int", called.getString("int"));
                                        callIntent.putExtra("region", called.getString("region"));
                                        final_context.startActivity(callIntent);
                                    }
                                }else if(status.toLowerCase().equals("not_found")){

                                    Log.e("interception:", "No price for destination");
                                    // An unknown destination opens the error screen, which also
                                    // cancels the call and finishes the broadcast.
                                    show_error(final_context,result,final_context.getString(R.string.called_incorrect));
                                    finished = true;
                                }
                            }
                        }
                    }catch (Exception e){
                        // Exceptions are only logged, and the finally block still finishes the
                        // broadcast if nothing else did.
                        Log.e("interception:", "Exception"+e);
                    } finally {
                        if (!finished) {
                            result.finish();
                        }
                    }
                }
            };
            Request.Builder requestBuilder = new Request.Builder();
            Request request = requestBuilder.url(urlBuilder.build()).build();
            Call call = client.newCall(request);
            call.enqueue(responseCallback);
        }
        // Logged right after the request is queued, before any reply, and also when the mode is
        // outside 1 to 3.
        Log.e("interception:", "Broadcast finished");
    }
    /**
     * Opens the no-connection screen with the given text, cancels the native call and finishes the
     * pending result. Callers must not finish it again.
     */
    public void show_error(Context context, BroadcastReceiver.PendingResult result, String text){
        Intent localIntent = new Intent();
        localIntent.setClassName("com.taltario", "org.linphone.MyIntercepterNoConnection");
        localIntent.putExtra("StartCall", true);
        localIntent.putExtra("TypeToCall", 0);
        localIntent.putExtra("Text", text);
        localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(localIntent);
        result.setResultData(null);
        result.finish();
    }
}
