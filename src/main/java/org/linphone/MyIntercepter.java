/*
 * Shows a call-mode chooser for a number handed over in the launching intent's extras and fetches
 * per-minute prices for that destination. The user can skip and place an ordinary tel: call, start
 * an internet call, or start a callback; the last two launch the CallLaunched action with the same
 * extras and TypeToCall 0 or 1. While the chooser is open, onCreate sends a price_per_min request
 * through MyRabbitMQ, and the UIHandler reply fills both rate zones or shows an alert. onDestroy
 * disconnects MyRabbitMQ, and every alert closes the screen when the user confirms it.
 */
package org.linphone;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;
import org.linphone.receivers.OutgoingCallReceiverOld;

public class MyIntercepter extends Activity {
    /**
     * Holds this activity so anonymous listeners and UIHandler can use it as a Context, because
     * inside them "this" is the inner object.
     */
    Activity activity;
    Integer MY_PERMISSIONS_REQUEST_CALL_PHONE = 1111;
    String TAG = "MyIntercepter";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        this.activity = this;
        // The launching intent must carry extras, or getExtras returns null and these reads throw;
        // any single key may be absent and then reads as null.
        String user_input=bundle.getString("user_input");
        String called_int=bundle.getString("called_int");
        String called_e164=bundle.getString("called_e164");
        String region=bundle.getString("region");
        // Android requires window features to be requested before setContentView, so this call has
        // to stay above the next line.
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.my_interception);
        FrameLayout call_mode_view=(FrameLayout) findViewById(R.id.call_mode_view);
         // Fills the dialog_call_mode field; UIHandler looks up every rate view through it, so it
         // must be inflated before the price request is sent further down.
         dialog_call_mode=getLayoutInflater().inflate(R.layout.my_callmode_dialog, null);
        call_mode_view.addView(dialog_call_mode);
        TextView intercepter_info=(TextView) findViewById(R.id.intercepter_info);
        intercepter_info.setText(String.format(getString(R.string.intercepter_info)));

        TextView skip_textview=(TextView) findViewById(R.id.skip_textview);
        skip_textview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // finish only schedules the close, so the call below still runs from this
                // listener.
                finish();

                try {
                     // Stores the number in OutgoingCallReceiverOld's static field before the call
                     // intent is sent.
                     OutgoingCallReceiverOld.last_phone_number = user_input;
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:" + user_input));
                    startActivity(intent);
                } catch (final SecurityException e) {
                    Toast.makeText(activity, "no permission for outgoing call", Toast.LENGTH_LONG).show();

                    e.printStackTrace();
                }


            }
        });
        FrameLayout call_intercepter_view=(FrameLayout) findViewById(R.id.call_intercepter_view);
        // A tap on this container closes the screen without placing any call.
        call_intercepter_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        LinearLayout internet_call_ll=(LinearLayout) dialog_call_mode.findViewById(R.id.internet_call);
        internet_call_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Locks portrait before leaving when the orientation_portrait_only resource flag
                // is set.
                if (getResources().getBoolean(R.bool.orientation_portrait_only)) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                Intent sayhello = new Intent("org.linphone.intent.action.CallLaunched");
                // The intent is started from the base context, which is not an Activity, and
                // Android needs FLAG_ACTIVITY_NEW_TASK for that.
                sayhello.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                sayhello.putExtra("StartCall", true);
                sayhello.putExtra("NumberToCall", user_input);
                sayhello.putExtra("user_input", user_input);
                sayhello.putExtra("called_e164",called_e164);
                sayhello.putExtra("called_int", called_int);
                sayhello.putExtra("region", region);
                // TypeToCall 0 selects the internet call; the callback listener below sends the
                // same extras with 1.
                sayhello.putExtra("TypeToCall", 0);
                getBaseContext().startActivity(sayhello);
                finish();
            }
        });
        LinearLayout internet_callback=(LinearLayout) dialog_call_mode.findViewById(R.id.callback);
        internet_callback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getResources().getBoolean(R.bool.orientation_portrait_only)) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                Intent sayhello = new Intent("org.linphone.intent.action.CallLaunched");
                sayhello.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                sayhello.putExtra("StartCall", true);
                sayhello.putExtra("NumberToCall", user_input);
                sayhello.putExtra("user_input", user_input);
                sayhello.putExtra("called_e164",called_e164);
                sayhello.putExtra("called_int", called_int);
                sayhello.putExtra("region", region);
                sayhello.putExtra("TypeToCall", 1);
                getBaseContext().startActivity(sayhello);
                finish();
            }
        });

        ((TextView) dialog_call_mode.findViewById(R.id.nameDisplay)).setVisibility(View.GONE);
        // region is both the key for the country label and flag, and the switch further down that
        // decides whether prices are requested at all.
        Log.e("Intercepter","user_input:"+user_input+", called_int:"+called_int+", region:"+region);
        if (region!= null) {
            Locale locale = new Locale("", region);
            String country_name=locale.getDisplayCountry();
            if (country_name!= null) {
                ((TextView) dialog_call_mode.findViewById(R.id.countryName)).setText(country_name);

                // Region "FR" opens flags/flag_fr.png; lowercasing with Locale.ENGLISH keeps the
                // file name the same whatever the device language is.
                String name = "flag_" + region.toLowerCase(Locale.ENGLISH);
                // When no flag asset exists the IOException is ignored and the flag view keeps its
                // layout default.
                try {
                    InputStream ims = getAssets().open("flags/" + name + ".png");
                    // load image as Drawable
                    Drawable d = Drawable.createFromStream(ims, null);
                    ims.close();
                    ImageView flag_image = (ImageView) dialog_call_mode.findViewById(R.id.countryFlag);
                    flag_image.setImageDrawable(d);
                } catch (IOException e) {
                }
            }
        }
        ((TextView) dialog_call_mode.findViewById(R.id.calledInt)).setText(called_int);
        // Turns 10000 degrees in 50000 ms with a linear interpolator, about 200 degrees a second,
        // so both progress bars spin steadily until a price reply clears them; both bars share
        // this one animation object.
        RotateAnimation anim = new RotateAnimation(0, 10000, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        anim.setDuration(50000);
        anim.setInterpolator(new LinearInterpolator());
        ((LinearLayout) dialog_call_mode.findViewById(R.id.internet_call_rate_zone)).setVisibility(View.INVISIBLE);
        ((ProgressBar) dialog_call_mode.findViewById(R.id.internet_call_progress)).startAnimation(anim);
        ((LinearLayout) dialog_call_mode.findViewById(R.id.callback_rate_zone)).setVisibility(View.INVISIBLE);
        ((ProgressBar) dialog_call_mode.findViewById(R.id.progress)).startAnimation(anim);

        // Without a region no request is made and the alert's OK button closes the screen.
        if (region== null) {
            ShowAlert(this,getString(R.string.called_incorrect));
        }
        else {
            MyFunctions.getInstance().getUuid();
            MyJobManager.getInstance().jobManager.start();

            // The new UIHandler is created on the main thread, so the price reply is handled there
            // and can touch views; the request names method price_per_min, the E.164 number and
            // the account username.
            MyRabbitMQ.getInstance().get(new UIHandler(), "price_per_min", called_e164, MyFunctions.get_account_username(), null);
            MyRabbitMQ.getInstance().subscribe(ApiClient.brokerHost());

            PackageManager pm = getPackageManager();
            final String PERMISSION = "android.permission.CALL_PHONE";
            // Only checks the permission and warns with a toast; nothing here asks the user to
            // grant it.
            if (pm.checkPermission(PERMISSION, getPackageName()) != PackageManager.PERMISSION_GRANTED) {
                Log.e("LinphoneActivity", "ask for CALL_PHONE permission");
                Toast toast=Toast.makeText(this, "no permissions for outgoing calls", Toast.LENGTH_LONG);
                toast.show();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e(TAG," onDestroy()");
        {
            // Closes the broker connection that onCreate opened with subscribe.
            MyRabbitMQ.getInstance().disconnect();
        }
    }
    /**
     * Assigned in onCreate and read by UIHandler; it stays null until setContentView has run.
     */
    View dialog_call_mode=null;
    /**
     * Expects msg.obj to be a JSONObject with a "response" object; a reply without it is treated
     * as a connection failure.
     */
    class UIHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            JSONObject obj_service = null;
            try {
                obj_service = ((JSONObject)msg.obj).getJSONObject("response");
            } catch (JSONException e) {
                obj_service = null;
            }
            Log.e("MyIntercepter", "GET RESPONSE:" + obj_service);
            if (obj_service != null) {
                try {
                    // Replies for any other method are ignored and leave the spinners running.
                    if (obj_service.getString("method").equals("price_per_min")) {
                        String status = obj_service.getString("status");
                        // The status is lowercased first, so "OK" and "ok" both match; "ok" and
                        // "not_found" are checked separately, and any other status changes
                        // nothing.
                        if (status.toLowerCase().equals("ok")) {

                            Log.e(TAG, "price_per_min recently arrived");
                            JSONObject data_ = obj_service.getJSONObject("data");
                            if (data_ != null) {
                                // getString and getBoolean throw JSONException when ip or roaming
                                // is missing, which jumps to the catch below before either rate
                                // zone is shown.
                                data_.getString("ip");
                                data_.getBoolean("roaming");
                                {
                                    ((ProgressBar) dialog_call_mode.findViewById(R.id.internet_call_progress)).clearAnimation();
                                    ((LinearLayout) dialog_call_mode.findViewById(R.id.internet_call_rate_zone)).setVisibility(View.VISIBLE);

                                    // With two or more rates, entry 0 is the current price and
                                    // entry 1 the next price with its start date; with one rate
                                    // only entry 0 is shown and the next-rate views are hidden; an
                                    // empty array throws in getJSONObject(0) after this zone is
                                    // already visible.
                                    if (data_.getJSONArray("call_rates").length() >= 2) {
                                        // currency_display "USD" becomes "$" and "EUR" becomes
                                        // "€"; any other code such as "GBP" is shown as is,
                                        // followed by the per_min string.
                                        String str = "<b><font color='black'>" + data_.getJSONArray("call_rates").getJSONObject(0).getString("price") + " </font> </b> <small>" + (data_.getString("currency_display").equals("USD") ? "$" : (data_.getString("currency_display").equals("EUR") ? "€" : data_.getString("currency_display") + "")) + getString(R.string.per_min) + "  </small> ";
                                        ((TextView) dialog_call_mode.findViewById(R.id.internet_call_rate)).setText(Html.fromHtml(str), TextView.BufferType.SPANNABLE);

                                        String str_next = "<font color='black'>" + data_.getJSONArray("call_rates").getJSONObject(1).getString("price") + " " + (data_.getString("currency_display").equals("USD") ? "$" : (data_.getString("currency_display").equals("EUR") ? "€" : data_.getString("currency_display") + "")) + "   </font> ";
                                        ((TextView) dialog_call_mode.findViewById(R.id.internet_call_next_rate)).setText(Html.fromHtml(str_next), TextView.BufferType.SPANNABLE);


                                        // The internet next-rate date comes from
                                        // date_beg_since_epoch, formatted by fmt_since_date, while
                                        // the callback block uses the date_beg string unchanged.
                                        String str_next_since = "<font color='black'>" + MyIntercepter.this.getString(R.string.since) + " " + MyFunctions.getInstance().fmt_since_date(data_.getJSONArray("call_rates").getJSONObject(1).getLong("date_beg_since_epoch")) + "</font>";
                                        ((TextView) dialog_call_mode.findViewById(R.id.internet_call_next_rate_since)).setText(Html.fromHtml(str_next_since), TextView.BufferType.SPANNABLE);
                                    } else {

                                        String str = "<b><font color='black'>" + data_.getJSONArray("call_rates").getJSONObject(0).getString("price") + " </font> </b><br> <small>" + (data_.getString("currency_display").equals("USD") ? "$" : (data_.getString("currency_display").equals("EUR") ? "€" : data_.getString("currency_display") + "")) + getString(R.string.per_min) + "  </small> ";
                                        ((TextView) dialog_call_mode.findViewById(R.id.internet_call_rate)).setText(Html.fromHtml(str), TextView.BufferType.SPANNABLE);

                                        ((TextView) dialog_call_mode.findViewById(R.id.internet_call_next_rate)).setVisibility(View.GONE);
                                        ((TextView) dialog_call_mode.findViewById(R.id.internet_call_next_rate_since)).setVisibility(View.GONE);
                                    }
                                }
                                {


                                    ((ProgressBar) dialog_call_mode.findViewById(R.id.progress)).clearAnimation();
                                    ((LinearLayout) dialog_call_mode.findViewById(R.id.callback_rate_zone)).setVisibility(View.VISIBLE);

                                    // Same layout rules as the internet block, applied to
                                    // callback_rates and the callback views.
                                    if (data_.getJSONArray("callback_rates").length() >= 2) {
                                        String str = "<b><font color='black'>" + data_.getJSONArray("callback_rates").getJSONObject(0).getString("price") + " </font> </b> <small>" + (data_.getString("currency_display").equals("USD") ? "$" : (data_.getString("currency_display").equals("EUR") ? "€" : data_.getString("currency_display") + "")) + getString(R.string.per_min) + "  </small> ";
                                        ((TextView) dialog_call_mode.findViewById(R.id.callback_rate)).setText(Html.fromHtml(str), TextView.BufferType.SPANNABLE);

                                        String str_next = "<font color='black'>" + data_.getJSONArray("callback_rates").getJSONObject(1).getString("price") + " " + (data_.getString("currency_display").equals("USD") ? "$" : (data_.getString("currency_display").equals("EUR") ? "€" : data_.getString("currency_display") + "")) + getString(R.string.per_min) + "   </font> ";
                                        ((TextView) dialog_call_mode.findViewById(R.id.callback_next_rate)).setText(Html.fromHtml(str_next), TextView.BufferType.SPANNABLE);


                                        String str_next_since = "<font color='black'>" + MyIntercepter.this.getString(R.string.since) + " " + data_.getJSONArray("callback_rates").getJSONObject(1).getString("date_beg") + "</font>";
                                        ((TextView) dialog_call_mode.findViewById(R.id.callback_next_rate_since)).setText(Html.fromHtml(str_next_since), TextView.BufferType.SPANNABLE);
                                    } else {

                                        String str = "<b><font color='black'>" + data_.getJSONArray("callback_rates").getJSONObject(0).getString("price") + " </font> </b><br> <small>" + (data_.getString("currency_display").equals("USD") ? "$" : (data_.getString("currency_display").equals("EUR") ? "€" : data_.getString("currency_display") + "")) + getString(R.string.per_min) + "  </small> ";
                                        ((TextView) dialog_call_mode.findViewById(R.id.callback_rate)).setText(Html.fromHtml(str), TextView.BufferType.SPANNABLE);

                                        ((TextView) dialog_call_mode.findViewById(R.id.callback_next_rate)).setVisibility(View.GONE);
                                        ((TextView) dialog_call_mode.findViewById(R.id.callback_next_rate_since)).setVisibility(View.GONE);
                                    }

                                }
                            }
                        }
                        // not_found means the destination has no price; the alert closes the
                        // screen on OK.
                        if (status.toLowerCase().equals("not_found")) {
                            Log.e(TAG, "No price for destination");
                             ShowAlert(activity,getString(R.string.called_incorrect));
                            return;
                        }
                    }
                }
                catch (Exception ex)
                {
                    // Missing keys or a wrong type in the reply end here and are only logged, so
                    // no alert appears and any zone not yet filled keeps spinning.
                    Log.e(TAG,"Exception"+ex);
                }
            }
            else
            {
                // A reply without a readable response shows the connection error, which also
                // closes the screen on OK.
                ShowAlert(activity,getString(R.string.error_connection));
            }
        }
    }
    /**
     * The activity argument is only the dialog's context; the OK button always finishes this
     * MyIntercepter, and the dialog can't be cancelled, so OK is the only way out.
     */
    public void ShowAlert(Activity activity,String str)
    {
        try {
            AlertDialog.Builder alert = new AlertDialog.Builder(activity);
            alert.setTitle("");
            alert.setMessage(str);
            alert.setInverseBackgroundForced(true);
            alert.setCancelable(false);
            alert.setPositiveButton(R.string.my_ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    finish();
                }
            });
            final AlertDialog alertDialog = alert.create();
            // show can throw when the activity's window is already gone; that is logged and the
            // dialog is dropped.
            try {
                alertDialog.show();
            } catch (Exception e) {
                Log.e(TAG, e.toString());
            }
        }
        catch (Exception ex)
        {
            Log.e(TAG, "Callback Activity does not exist");
        }
    }
    private int getResId(String resName) {
        return 0;
    }
}
