/*
 * A started service that registers a receiver for outgoing-call broadcasts, with onReceive running
 * on its own HandlerThread. For each dialed number the receiver acts only when the "interception"
 * preference is nonzero and "registration_done" is true. It parses the number with libphonenumber
 * against the network country. If the number's region differs from the SIM or network country, it
 * asks the backend's price_per_min endpoint for a rate. An "ok" reply launches the MyIntercepter
 * activity with the price data and the number in several forms, while goAsync holds the broadcast
 * open and a polling thread waits for the "stop_native_dialer" preference to cancel the call or
 * let it go through.
 */
package org.linphone;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Notification;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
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

public class MyIntercepterServiceOld extends Service {
    private static final String TAG = "MyIntercepter";
    /**
     * Registered in onCreate and unregistered in onDestroy; it is set to null afterwards, so
     * onDestroy is not meant to run twice.
     */
    MyIntercepterReceiver myreceiver;
    /**
     * Background thread whose looper runs the receiver's onReceive, so number parsing and request
     * setup stay off the main thread.
     */
    HandlerThread ht;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound, only started.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The thread must be started before getLooper, which returns null for a thread that has
        // not started.
        ht = new HandlerThread("ht");
        ht.start();
        Looper looper = ht.getLooper();
        final Handler handler = new Handler(looper);
        myreceiver = new MyIntercepterReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_NEW_OUTGOING_CALL);
        // A null permission means broadcasters need no permission, and the handler makes the
        // system deliver onReceive on the ht thread.
        registerReceiver(myreceiver, intentFilter, null,handler);
        Log.e("Interception:","Service Started");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver is unregistered before the thread quits, so no further broadcast is queued
        // to a looper that is stopping.
        unregisterReceiver(myreceiver);
        myreceiver = null;
        ht.quit();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        Log.e(TAG, "MyIntercepterService onStartCommand");
        // On Android 8.0 and later the service promotes itself to foreground with notification id
        // 1 on channel id "miscellaneous"; earlier versions keep it as a plain background service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification notification = new Notification.Builder(getBaseContext(),"miscellaneous")
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText("Voxly")
                    .setAutoCancel(true)
                    .build();
            startForeground(1, notification);
        }
        // START_NOT_STICKY: if the system kills the service, it is not recreated until started
        // again.
        return Service.START_NOT_STICKY;
    }



    /**
     * A non-static inner class, so it can call the service's getSharedPreferences and
     * getSystemService directly.
     */
    public class MyIntercepterReceiver extends BroadcastReceiver {
        public boolean isRegistered;
        /**
         * Number of one-second polls made by a polling thread; each new thread resets it to 0, and
         * the field is shared by every thread this receiver starts.
         */
        Integer wait_counter;
        /**
         * Sets isRegistered before registering and returns registerReceiver's result, with
         * delivery on the given handler.
         */
        public Intent register(Context context, IntentFilter intentFilter,Handler handler) {
            isRegistered = true;
            return context.registerReceiver(this, intentFilter,null,handler);
        }

        /**
         * An unregister failure, such as a receiver that is not registered, is only logged and
         * leaves isRegistered unchanged; the method returns true either way.
         */
        public boolean unregister(Context context) {
            try {
                context.unregisterReceiver(this);
                isRegistered = false;
            }
            catch (Exception e)
            {
                Log.e("interception:", e.toString());
            }
            return true;
        }

        @SuppressLint("LongLogTag")
        @Override
        public void onReceive(final Context final_context, Intent intent) {
            Log.e(MyIntercepterReceiver.class.getSimpleName(), intent.toString());
            final String dialed = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
            SharedPreferences sharedpreferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
            // Both nonzero settings values (1 and 2 from the settings screen) enable interception
            // here; this receiver treats them the same.
            Boolean something = sharedpreferences.getInt("interception", 0) != 0;
            Boolean registration_done = sharedpreferences.getBoolean("registration_done",false);

            // called keeps the raw dialed text unless parsing below succeeds.
            String called = dialed;
            String called_int = null;
            String start_reg = "interception";
            if (!something)
            {
                Log.e(start_reg + ":" ,"Ignore call interception, not turned on");
                return;
            }
            if (!registration_done)
            {
                Log.e(start_reg + ":" ,"Ignore call interception , not registration done");
                return;
            }
            final TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

            // Upper-casing lets these ISO codes match libphonenumber's uppercase region codes,
            // such as "FR".
            String sim_country_code = telephonyManager.getSimCountryIso().toUpperCase();
            String network_country_code = telephonyManager.getNetworkCountryIso().toUpperCase();
            PhoneNumberUtil phoneNumberUtil1 = PhoneNumberUtil.getInstance();
            try {
                // The network country is the default region for numbers without '+'. A local
                // number dialed while roaming is therefore read as local to the visited network.
                Phonenumber.PhoneNumber phoneNumberInput = phoneNumberUtil1.parse(dialed, network_country_code);
                called = phoneNumberUtil1.format(phoneNumberInput, PhoneNumberUtil.PhoneNumberFormat.E164);
                // Example: "+33 1 23 45 67 89" gives called "+33123456789" and called_int "+33 1
                // 23 45 67 89".
                called_int = phoneNumberUtil1.format(phoneNumberInput,PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);

            } catch (NumberParseException e) {
                Log.e(start_reg + ":", e.toString());
                // If parsing fails, both called and called_int fall back to the raw dialed text.
                called_int = dialed;
            }


            String called_country_code = null;

            try {
                // The number is parsed again only to get its region. A parse failure leaves
                // called_country_code null, which ends processing below.
                Phonenumber.PhoneNumber phoneNumberInput = phoneNumberUtil1.parse(dialed, network_country_code);
                called_country_code = phoneNumberUtil1.getRegionCodeForNumber(phoneNumberInput);

            } catch (NumberParseException e) {
                Log.e(start_reg + ":", e.toString());
            }
            Log.e(start_reg + ":", "called_country_code:"+called_country_code+" called:"+called+" called_int:"+called_int);
            if (called_country_code == null)
            {
                Log.e(start_reg + ":","called country code unknown, return");
                // Returning before goAsync lets the call proceed untouched.
                return;
            }

            Boolean sim_diff_called_code = false;
            Boolean network_diff_called_code = false;
            Log.e(start_reg + ":","sim_country_code:"+sim_country_code);
            // A null or empty SIM country never counts as different, so a missing SIM cannot
            // trigger interception alone.
            if (sim_country_code != null && !sim_country_code.equals("") && !sim_country_code.toUpperCase().equals(called_country_code.toUpperCase())) {
                sim_diff_called_code = true;
            }
            Log.e(start_reg + ":","network_country_code:"+network_country_code);
            if (network_country_code != null && !network_country_code.equals("") && !network_country_code.toUpperCase().equals(called_country_code.toUpperCase())) {
                network_diff_called_code = true;
            }
            Log.e(start_reg + ":","sim_diff_called_code:"+sim_diff_called_code+" network_diff_called_code:"+network_diff_called_code);
            // Either mismatch triggers interception. Example: SIM "DE", network "FR", called "FR":
            // the SIM differs, so the call is intercepted.
            boolean on_interception = (sim_diff_called_code || network_diff_called_code );
            if (on_interception) {
                // The 3-second connect, write and read timeouts keep the request short compared
                // with the polling window below.
                OkHttpClient client = new OkHttpClient.Builder()
                        .connectTimeout(3, TimeUnit.SECONDS)
                        .writeTimeout(3, TimeUnit.SECONDS)
                        .readTimeout(3, TimeUnit.SECONDS)
                        .build();
                client.retryOnConnectionFailure();
                // The backend's address setting, as the rest of the app takes it.
                HttpUrl.Builder urlBuilder = HttpUrl.get(ProvideRestBuilderFactory.baseUrl()).newBuilder();
                String method_name = "price_per_min";
                // Example URL: <baseUrl>/app/price_per_min?called=%2B33123456789, using the E.164
                // form.
                HttpUrl RequestBody = urlBuilder.
                        addPathSegment("app").
                        addPathSegment(method_name).
                        addQueryParameter("called", called).
                        build();
                // These copies exist because called and called_int are reassigned above, so the
                // anonymous callback cannot capture them directly.
                String final_called = called;
                String final_called_int = called_int;
                String final_called_country_code = called_country_code;

                Request.Builder builder = new Request.Builder();
                Request OKHttpRequest = builder.url(RequestBody).build();
                // OkHttp runs this callback on its own dispatcher thread, not the main thread.
                Callback okhttp3Callback = new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A failed request only logs. No activity is launched, and the poller
                        // finishes the broadcast after its timeout.
                        Log.e(TAG, "OKHTTP3 onFailure/main thread , url: " + call.request().url() + " exception: " + e.toString());
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String data = response.body().string();
                        Log.e(TAG, "OKHTTP3 onResponse/main thread ,url: " + call.request().url() + " data: " + data);
                        JSONObject JSONobject;
                        try {
                            // A body that is not JSON becomes null, so the checks below skip it.
                            JSONobject = new JSONObject(data);
                        } catch (JSONException e) {
                            JSONobject = null;
                        }
                        try {
                            // The reply must echo the method name. A missing "method" or "status"
                            // key throws JSONException, which the outer catch logs.
                            if (JSONobject != null && JSONobject.getString("method").equals(method_name)) {
                                String status = JSONobject.getString("status");
                                if (status.toLowerCase().equals("ok")) {
                                    Log.e(start_reg + ":","price_per_min recently arrived");
                                    JSONObject dataobject = JSONobject.getJSONObject("data");
                                    if (dataobject != null) {
                                        Intent myintercepter = new Intent();
                                        // Targets the activity by explicit package and class name.
                                        myintercepter.setClassName("com.taltario", "org.linphone.MyIntercepter");
                                        myintercepter.putExtra("data", dataobject.toString());
                                        // The names MyIntercepter reads.
                                        myintercepter.putExtra("user_input", dialed);
                                        myintercepter.putExtra("called_e164", final_called);
                                        myintercepter.putExtra("called_int", final_called_int);
                                        myintercepter.putExtra("region", final_called_country_code);
                                        myintercepter.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                        // NEW_TASK is needed because startActivity is called from
                                        // a receiver context, not an Activity.
                                        myintercepter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        final_context.startActivity(myintercepter);
                                    }
                                }
                                // "not_found" is only logged. The call still goes ahead once the
                                // poller times out.
                                if (status.toLowerCase().equals("not_found"))
                                {
                                    Log.e(start_reg + ":","No price for destination");
                                    return;
                                }
                            }

                        }
                        catch (Exception e)
                        {
                            // Any failure here, including a missing "data" object or startActivity
                            // throwing, is only logged.
                            Log.e(start_reg + ":","Exception"+e);
                        }
                    }
                };
                Call call2 = client.newCall(OKHttpRequest);
                // enqueue returns at once; the response arrives later on the callback.
                call2.enqueue(okhttp3Callback);

                // goAsync keeps the ordered outgoing-call broadcast pending, so the call waits
                // until finish() is called on another thread.
                final PendingResult pendingResult =  goAsync();
                // Polls the "stop_native_dialer" preference once a second to decide whether the outgoing call proceeds
                Thread t = new Thread() {

                    @Override
                    public void run() {
                        SharedPreferences sharedpreferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
                        // Clearing the flag first stops an answer from an earlier call being
                        // reused for this one.
                        sharedpreferences.edit().putString("stop_native_dialer", null ).apply();
                        wait_counter = 0;
                        while (true)
                        {
                            Log.e(start_reg + ":","waiting...");
                            try {
                                Thread.sleep(1000);
                                sharedpreferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
                                String do_stop_native = sharedpreferences.getString("stop_native_dialer",null);
                                if (do_stop_native != null) {
                                    if (do_stop_native.equals("yes"))
                                    {
                                        Log.e(start_reg + ":","exit from MyIntercepter, stop_native_dialer = true");
                                        // A null result data is what makes the system drop the
                                        // outgoing call.
                                        pendingResult.setResultCode(Activity.RESULT_CANCELED);
                                        pendingResult.setResultData(null);
                                        pendingResult.finish();
                                        break;
                                    }
                                    else if (do_stop_native.equals("no"))
                                    {
                                        Log.e(start_reg + ":","exit from MyIntercepter,  stop_native_dialer = false");
                                        // "no" finishes without changing the result, so the call
                                        // goes on with the original number.
                                        pendingResult.finish();
                                        break;
                                    }
                                }
                            } catch (InterruptedException e) {
                                Log.e(start_reg + ":","Interrupted");
                                return;
                            }
                            // The counter is checked after each sleep and incremented afterwards.
                            // The eighth check sees 7, so the thread gives up after about eight
                            // seconds and lets the call proceed.
                            if (wait_counter > 6)
                            {
                                Log.e(start_reg + ":","exit from MyIntercepter without status");
                                pendingResult.finish();
                                return;
                            }
                            wait_counter++;
                        }
                    }
                };
                t.start();

            }
            // Logged as soon as onReceive returns, even while the polling thread still holds the
            // broadcast result.
            Log.e(start_reg + ":","Broadcast finished");
            return;
        }
    }
}
