/*
 * Lists the account's phone numbers from the API and lets the user set one as display number or
 * callback number, remove it, or add a new one. onResume requests "get_phones" when logged in.
 * PhoneListHandler fills the shared phones list with each returned entry plus a trailing
 * {"phone":"NEW"} entry, then swaps the progress bar for the list. Choosing an action in a row's
 * dialog hides the list and sends set_display_number, set_callback_number or remove_phone. The
 * reply shows a toast and requests "config", and the config reply requests "get_phones" again, so
 * the list reloads through that chain. The adapter reads from the activity's phones field, not
 * from ArrayAdapter's own storage.
 */
package org.linphone;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.taltario.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.linphone.settings.AccountSettings;

/**
 * The activity itself handles the back and cancel clicks and the list's item clicks.
 */
public class MyChangeNumberActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private PhoneListAdapter adapter;
    private ListView phoneList;
    Activity activity;
    String  tag = "MyChangeNumberActivity";

    /**
     * Backing store for PhoneListAdapter. Its overridden clear, getCount and getItem all work on
     * this list, so the array passed to ArrayAdapter stays empty.
     */
    private List<JSONObject> phones = new ArrayList<JSONObject>();

    @Override
    public void onClick(View v) {
        // Back and cancel do the same thing: close the screen.
        if (v.getId() == R.id.back || v.getId() == R.id.cancel) finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mychangenumber);
        activity = this;

        ((ImageView) findViewById(R.id.cancel)).setOnClickListener(this);
        ((ImageView) findViewById(R.id.back)).setOnClickListener(this);

        phoneList = (ListView) findViewById(R.id.list_view);
        phones.clear();
        adapter = new PhoneListAdapter();
        // The list stays hidden behind the progress bar until a get_phones reply arrives.
        phoneList.setVisibility(android.view.View.INVISIBLE);
        ((ProgressBar) findViewById(R.id.my_progress)).setVisibility(android.view.View.VISIBLE);
        phoneList.setAdapter(adapter);
        phoneList.setOnItemClickListener(this);
 }

    /**
     * Rows install their own click or touch listeners in getView; this listener only logs the
     * position.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
        Log.e(tag, "onItemClick position:"+position);
    }

    @Override
    public void onPause() {
        Log.e(tag, "onPause MyChangeNumberActivity");
        super.onPause();
     }

    @Override
    public void onResume() {
        // Every resume fetches the list again. When not logged in, no request is sent and the list
        // is shown as it stands.
        if( AccountManager.isLoggedIn() ) ApiClient.getInstance().request(new PhoneListHandler(), "get_phones", null, null, null);
        else {
            phoneList.setVisibility(android.view.View.VISIBLE);
            ((ProgressBar) findViewById(R.id.my_progress)).setVisibility(android.view.View.INVISIBLE);
        }

        super.onResume();
    }



    /** GET RESPONSE FUNCTIONS
     */
    class PhoneListHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            JSONObject response = null;
            // A reply without a "response" object leaves response null; the catch below then
            // handles it.
            try {response = ((JSONObject) msg.obj).getJSONObject("response");} catch (JSONException ignored) {}
            Log.e(tag, "GET RESPONSE:" + response);
            try {
                // A missing reply leaves response null, so this throws. The catch below logs it,
                // reports an error, hides the progress bar and shows the list.
                String method = response.getString("method");

                //Different handles for the interested answers
                if (method.equals("get_phones")) {
                    String status = response.getString("status");
                    // Each entry whose "phone" equals account number 0 gets "selected" set to
                    // true, then the "NEW" entry is appended. For example, entries +111 and +222
                    // with account +222 give +111, +222 (selected), NEW.
                    if (status.toLowerCase().equals("ok")) {
                        Log.e(tag, "get_phones recently arrived");
                        JSONObject data = response.getJSONObject("data");
                        JSONArray phones = data.getJSONArray("phones");
                        List<JSONObject> list = new ArrayList<JSONObject>();
                        for (int i=0; i<phones.length();i++) {
                            JSONObject phone =  phones.getJSONObject(i);
                            String current_phone = AccountSettings.getInstance().getAccountNumber(0);
                            if (current_phone != null && current_phone.equals(phone.getString("phone"))) phone.put("selected",true);
                            list.add(phone);
                        }
                        list.add(new JSONObject("{\"phone\":\"NEW\"}"));
                        Log.e(tag,"List:" + list);
                        // clear followed by addPhones replaces the contents; notifyDataSetChanged
                        // makes the ListView read getCount and getView again.
                        adapter.clear();
                        adapter.addPhones((ArrayList<JSONObject>) list);
                        adapter.notifyDataSetChanged();
                        Log.e(tag, "Current first visible position:" + phoneList.getFirstVisiblePosition());
                        Log.e(tag, "Current last visible position:" + phoneList.getLastVisiblePosition());

                        phoneList.setVisibility(android.view.View.VISIBLE);
                        ((ProgressBar) findViewById(R.id.my_progress)).setVisibility(android.view.View.INVISIBLE);

                    }
                    // Empties the list, keeps only the "NEW" entry, shows the list and hides the
                    // progress bar.
                    if (status.toLowerCase().equals("not_found")) {
                        adapter.clear();
                        List<JSONObject> list = new ArrayList<JSONObject>();
                        list.add(new JSONObject("{\"phone\":\"NEW\"}"));
                        adapter.addPhones((ArrayList<JSONObject>) list);
                        adapter.notifyDataSetChanged();
                        phoneList.setVisibility(android.view.View.VISIBLE);
                        ((ProgressBar) findViewById(R.id.my_progress)).setVisibility(android.view.View.INVISIBLE);
                    }
                }
                // The status is compared case-insensitively: "ok" shows the OK toast, any other
                // status shows the error toast. Either way a config request follows.
                if (method.equals("remove_phone") || method.equals("set_callback_number") || method.equals("set_display_number")) {

                    String status = response.getString("status");
                    if (status.toLowerCase().equals("ok")) {
                        Toast.makeText(activity, getString(R.string.my_ok), Toast.LENGTH_SHORT).show();
                    }
                    else  Toast.makeText(activity, getString(R.string.my_error), Toast.LENGTH_SHORT).show();
                    //Update Phones list
                   ApiClient.getInstance().request( new PhoneListHandler(), "config", null, null, null);
                }
                // The config reply starts the get_phones request whose reply redraws the list and
                // hides the progress bar shown when the action was chosen.
                if (method.equals("config")) {
                    ApiClient.getInstance().request( new PhoneListHandler(), "get_phones", null, null, null);
                }

            } catch (Exception e) {
                Log.e(tag, "Exception" + e);
                Toast.makeText(activity, getString(R.string.my_error), Toast.LENGTH_SHORT).show();
                phoneList.setVisibility(android.view.View.VISIBLE);
                ((ProgressBar) findViewById(R.id.my_progress)).setVisibility(android.view.View.INVISIBLE);
            }

        }
    }

    /** Our own PhoneListAdapter
     */
    private class PhoneListAdapter extends ArrayAdapter<String> {
        /**
         * Starts with an empty array; rows come from phones through the overridden methods.
         */
        public PhoneListAdapter() {
            super(activity, android.R.layout.simple_list_item_1, new String[]{});
        }


        /**
         * Appends without clearing, so callers call clear first to avoid duplicate rows.
         */
        public void addPhones(ArrayList<JSONObject> list) {
            phones.addAll(list);
        }

        /**
         * Empties phones instead of ArrayAdapter's own storage, which the overridden getCount
         * never reads.
         */
        @Override
        public void clear() {
            Log.e(tag, "Trying to remove app_calls");
            phones.clear();
        }


        @Override
        public int getCount() {
            return phones.size();
        }
        @Override
        public int getPosition(String item) {
            return phones.indexOf(item);
        }

        /**
         * Returns the entry's "phone" value as text, or an empty string when the key is missing.
         */
        @Override
        public String getItem(int i) {
            String ret="";
            try {ret = ((JSONObject) phones.get(i)).get("phone").toString();} catch (JSONException ignored) {}
            return ret;
        }

        /**
         * Inflates a fresh row on every call and does not reuse convertView. Entries whose number
         * starts with "+" become number rows with an options dialog; any other entry, such as
         * "NEW", becomes the add-phone row.
         */
        @Override
        public View getView(int position, View convertView, final ViewGroup parent)
        {
            View view = activity.getLayoutInflater().inflate(R.layout.mychangenumber_cell, parent, false);
            final TextView phoneText = (TextView) view.findViewById(R.id.phone);

            try{
                    final JSONObject phone = phones.get(position);
                    final String phone_number = phone.get("phone").toString();
                    final ImageView active_phone = (ImageView)view.findViewById(R.id.active_phone);
                    final ImageView callback_number = (ImageView) view.findViewById(R.id.callback_number);

                    if(phone_number.startsWith("+")){
                        phoneText.setText(phone_number);
                        Log.e(tag, "getView:"+view);

                        // has() is checked first, so a missing "display" or "callback" key hides
                        // the icon instead of throwing JSONException.
                        if(phone.has("display") && phone.getBoolean("display")) active_phone.setVisibility(ImageView.VISIBLE);
                        else active_phone.setVisibility(ImageView.INVISIBLE);

                        if(phone.has("callback") && phone.getBoolean("callback")) callback_number.setVisibility(ImageView.VISIBLE);
                        else callback_number.setVisibility(ImageView.INVISIBLE);

                         view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AlertDialog.Builder option_alertBuilder = new AlertDialog.Builder(activity, R.style.MyDialog);

                                option_alertBuilder.setTitle(String.format(getString(R.string.alert_change_phone), phoneText.getText().toString()));
                                option_alertBuilder.setCancelable(true);

                                // The order of these three items sets the switch indices: 0 is
                                // display, 1 is callback, 2 is remove.
                                CharSequence[]  items = {getString(R.string.set_display_number), getString(R.string.set_callback_number), getString(R.string.remove_phone)};

                                // Define what happens on Click
                                option_alertBuilder.setItems(items, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int item) {

                                        // Each case hides the list behind the progress bar until
                                        // the reply chain finishes, and it sends the number shown
                                        // in the row.
                                        switch (item) {
                                            case 0:
                                                dialog.dismiss();
                                                phoneList.setVisibility(android.view.View.INVISIBLE);
                                                ((ProgressBar) findViewById(R.id.my_progress)).setVisibility(android.view.View.VISIBLE);
                                                // API call
                                                ApiClient.getInstance().request(new PhoneListHandler(), "set_display_number", phoneText.getText().toString(), null, null);
                                                break;
                                            case 1:
                                                dialog.dismiss();
                                                phoneList.setVisibility(android.view.View.INVISIBLE);
                                                ((ProgressBar) findViewById(R.id.my_progress)).setVisibility(android.view.View.VISIBLE);
                                                // API call
                                                ApiClient.getInstance().request(new PhoneListHandler(), "set_callback_number", phoneText.getText().toString(), null, null);
                                                break;
                                            case 2:
                                                Log.e(tag, "it is going to remove number");
                                                dialog.dismiss();
                                                phoneList.setVisibility(android.view.View.INVISIBLE);
                                                ((ProgressBar) findViewById(R.id.my_progress)).setVisibility(android.view.View.VISIBLE);
                                                // API call
                                                ApiClient.getInstance().request(new PhoneListHandler(), "remove_phone", phoneText.getText().toString(), null, null);
                                                break;
                                        }
                                    }
                                });
                                //No Cancel button
                                option_alertBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                    @Override
                                    public void onCancel(DialogInterface dialog) {

                                    }
                                });

                                AlertDialog option_alert = option_alertBuilder.create();
                                option_alert.setCanceledOnTouchOutside(true);
                                option_alert.show();
                            }
                        });
                    }
                    else{
                        phoneText.setText(getString(R.string.add_phone));
                        phoneText.setTextColor(getResources().getColor(R.color.colorA));
                        phoneText.setTextSize(18);
                        callback_number.setVisibility(ImageView.INVISIBLE);
                        active_phone.setVisibility(ImageView.INVISIBLE);
                        // Acts on ACTION_DOWN only and returns false, so the touch is not
                        // consumed.
                        view.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(activity,R.style.MyDialog);
                                    alertBuilder.setTitle("");
                                    alertBuilder.setMessage(getString(R.string.alert_add_phone));
                                    alertBuilder.setCancelable(true);
                                    alertBuilder.setPositiveButton(R.string.my_ok,new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            dialog.dismiss();
                                            Log.e(tag, "it is going to add number");
                                            // Opens the activation screen with add_number set to
                                            // true and request code 1106. When this screen
                                            // resumes, onResume fetches the list again.
                                            Intent myIntent = new Intent(activity, MySmartActivationActivity.class);
                                            Bundle b = new Bundle();
                                            b.putBoolean("add_number", true);
                                            myIntent.putExtras(b);
                                            myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            startActivityForResult(myIntent, 1106);
                                        }});
                                    alertBuilder.setNegativeButton(R.string.my_cancel,new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            dialog.dismiss();
                                        }
                                    });
                                    AlertDialog alert = alertBuilder.create();
                                    alert.setCanceledOnTouchOutside(true);
                                    alert.show();
                                }
                            return false;
                            }
                        });
                    }

            }catch(JSONException e) {Log.e(tag, e.toString());}

            return view;
        }

    }

}
