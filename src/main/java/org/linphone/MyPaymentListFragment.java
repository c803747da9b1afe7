/*
 * Shows the user's payment history as a paged list loaded through MyRabbitMQ "history_payments"
 * requests. onResume asks for the first page with skip "0". onScroll asks for the next page, using
 * the number of rows already held as the skip, once the list end becomes visible. UIHandler
 * receives each response on the UI thread, then clears or appends rows, restores the scroll
 * position and toggles the empty-history frame. PaymentsAdapter keeps no data of its own and reads
 * the fragment's payments list. The is_active and app_list_finished flags gate when further
 * requests are sent.
 */
package org.linphone;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Currency;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.linphone.activities.LinphoneActivity;
import org.linphone.fragments.FragmentsAvailable;
import org.linphone.mediastream.Log;

public class MyPaymentListFragment extends Fragment implements AbsListView.OnScrollListener, View.OnClickListener, AdapterView.OnItemClickListener {

    private static final String TAG = "MyPaymentListFragment";
    private ListView list_view;
    private TextView phoneCalls, appCalls;
    private PaymentsAdapter adapter;
    private FrameLayout noHistoryFrame;
    private LayoutInflater mInflater;
    private boolean phone_list = false;
    /**
     * Set when a history_payments request is sent and cleared when its response arrives, so
     * onScroll keeps at most one page request in flight.
     */
    private boolean is_active = false;
    /**
     * Set when a page comes back empty or with status not_found; after that onScroll only hides
     * the footer and sends no more requests.
     */
    private boolean app_list_finished = false;
    private boolean exec_first_time = true;
    /**
     * Skip offset of the latest request as a string; "0" marks a first-page request, which lets a
     * not_found reply clear the list.
     */
    private String requested_skip = "0";
    /**
     * The real backing data of PaymentsAdapter, whose count, items and rows are all read from this
     * list.
     */
    private List<JSONObject> payments = new ArrayList<JSONObject>();
    /**
     * Loading footer added once per ListView; hidden when the history is complete or the account
     * is not activated.
     */
    private View footer;

    @Override
    public void onPause() {
        Log.e("onPause MyPaymentListFragment");
        super.onPause();
    }


    @Override
    public void onResume() {
        // Set before the account check, so scroll events during the first load cannot send a
        // second request; without activation no request is sent and the flag stays set.
        is_active = true;
        if (MyFunctions.check_if_activated()) {
            // Each resume reloads from the start; the reply's skip "0" makes the handler drop old
            // rows before adding.
            requested_skip = "0";
            MyRabbitMQ.getInstance().get(new UIHandler(), "history_payments", requested_skip, null, null);
        } else {
            footer.setVisibility(View.GONE);
            noHistoryFrame.setVisibility(View.VISIBLE);
        }
        super.onResume();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInflater = inflater;
        if (LinphoneActivity.isInstanciated())
            LinphoneActivity.instance().selectMenu(FragmentsAvailable.DIALER);
        View view = inflater.inflate(R.layout.mypayments, container, false);
        ((ImageView) view.findViewById(R.id.cancel)).setOnClickListener(this);
        ((ImageView) view.findViewById(R.id.back)).setOnClickListener(this);
        list_view = (ListView) view.findViewById(R.id.list_view);
        noHistoryFrame = (FrameLayout) view.findViewById(R.id.noHistoryFrame);
        // Each new view reopens paging, so the scroll listener may request pages again.
        exec_first_time = true;
        app_list_finished = false;
        adapter = new PaymentsAdapter();
        // A footer kept from an earlier view may have been hidden when paging finished, so it is
        // shown again.
        if (footer != null) {
            footer.setVisibility(View.VISIBLE);
        }
        // A freshly inflated ListView has no footer, so one is added here, before setAdapter,
        // which list views before API 19 require.
        if (list_view.getFooterViewsCount() == 0) {
            footer = getActivity().getLayoutInflater().inflate(R.layout.mypayments_footer, null);
            list_view.addFooterView(footer);
        }
        TextView footer_text = (TextView) footer.findViewById(R.id.footer_text);
        footer_text.setTextColor(Color.BLACK);
        list_view.setAdapter(adapter);
        list_view.setOnScrollListener(this);
        list_view.setOnItemClickListener(this);
        return view;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                LinphoneActivity.instance().displayDialer();
                break;
            case R.id.back:
                getFragmentManager().popBackStack();
                break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Request the next page once the end of the list becomes visible
        boolean loadMore = firstVisibleItem + visibleItemCount >= totalItemCount;
        if (app_list_finished) {
            Log.e("Remove footer");
            footer.setVisibility(View.GONE);
        } else if (loadMore && !is_active) {
            is_active = true;
            // The skip equals the rows already loaded, e.g. 20 payments give "20", so the next
            // page starts after them.
            requested_skip = String.valueOf(adapter.getCount());
            MyRabbitMQ.getInstance().get(new UIHandler(), "history_payments", requested_skip, null, null);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Log.e("onItemClick position:" + position);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /**
     * Created in onResume or onScroll on the UI thread, so it binds to that looper and may update
     * views; msg.obj is a JSONObject whose "response" holds method, status and data.
     */
    class UIHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            JSONObject jReceived = null;
            // If "response" cannot be read, jReceived stays null and the outer catch ends
            // handling.
            try {
                JSONObject j = (JSONObject) msg.obj;
                jReceived = j.getJSONObject("response");
            } catch (JSONException e) {
            }
            Log.e("GET RESPONSE:"+jReceived);
            try {
                ArrayList<JSONObject> data = new ArrayList<JSONObject>();
                if (jReceived.getString("method").equals("history_payments")) {
                    // Cleared for any status of this method, so the next scroll to the end can
                    // request again.
                    is_active = false;
                    String status = jReceived.getString("status");
                    if (status.toLowerCase().equals("ok")) {
                        Log.e("history_payments recently arrived");
                        JSONObject _data = jReceived.getJSONObject("data");
                        String skip = _data.getString("skip");
                        JSONArray calls = _data.getJSONArray("payments");
                        // An empty page marks the end of the history; onScroll then hides the
                        // footer.
                        if (calls.length() == 0) {
                            app_list_finished = true;
                        }
                        for (int index = 0; index < calls.length(); index++) {
                            data.add(calls.getJSONObject(index));
                        }
                        // A skip of "0" answers a first-page request, so existing rows are dropped
                        // first and a resume does not duplicate them.
                        if (skip != null) {
                            if (skip.equals("0")) {
                                Log.e("Clear adapter because skip=0");
                                adapter.clear();
                            }
                        }
                        adapter.add(data);
                        adapter.notifyDataSetChanged();
                        Log.e("Current first visible position:" + list_view.getFirstVisiblePosition());
                        // Keep the scroll position when a further page was appended
                        if (Integer.valueOf(skip) > 0) {
                            Log.e("Set setSelectionFromTop");
                            int index = list_view.getFirstVisiblePosition();
                            View v = list_view.getChildAt(0);
                            int top = (v == null) ? 0 : (v.getTop());
                            list_view.setSelectionFromTop(index, top);
                        } else {
                            Log.e("Set setSelectionFromTop to 0,0");
                            list_view.setSelectionFromTop(0, 0);
                        }
                        // The empty-history frame is visible only while no rows are loaded.
                        if (payments.size() == 0) {
                            noHistoryFrame.setVisibility(View.VISIBLE);
                        } else {
                            noHistoryFrame.setVisibility(View.GONE);
                        }
                    } else if (status.toLowerCase().equals("not_found")) {
                        app_list_finished = true;
                        if (requested_skip.equals("0")) {
                            adapter.clear();
                        }
                        adapter.notifyDataSetChanged();
                        noHistoryFrame.setVisibility(payments.size() == 0 ? View.VISIBLE : View.GONE);
                    }
                }
            } catch (Exception e) {
                Log.e("Exception" + e);
            }

        }
    }


    /**
     * ArrayAdapter gets an empty array; the overrides redirect count, items and clearing to
     * payments, so callers must call notifyDataSetChanged after add or clear.
     */
    private class PaymentsAdapter extends ArrayAdapter<String> {
        public PaymentsAdapter() {
            super(MyPaymentListFragment.this.getActivity(), android.R.layout.simple_list_item_1, new String[0]);
        }

        /**
         * An overload, not an override: it appends to payments without notifying the list.
         */
        public void add(ArrayList<JSONObject> list) {
            payments.addAll(list);
        }

        @Override
        public void clear() {
            Log.e("Trying to remove app_calls");
            payments.clear();
        }

        @Override
        public int getCount() {
            return payments.size();
        }

        @Override
        public int getPosition(String item) {
            // Compares each row's "called" value with item and returns the first matching index,
            // or -1 if none match.
            for (int i = 0; i < payments.size(); i++) {
                if (getItem(i).equals(item)) {
                    return i;
                }
            }
            return -1;
        }

        @Override
        public String getItem(int position) {
            // Missing "called" key makes the item an empty string.
            String number = "";
            try {
                JSONObject j = payments.get(position);
                number = j.get("called").toString();
            } catch (JSONException e) {
                number = "";
            }
            return number;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = mInflater.inflate(R.layout.mypayments_cell, parent, false);
            TextView type = (TextView) view.findViewById(R.id.type);
            TextView timestamp = (TextView) view.findViewById(R.id.timestamp);
            TextView amount = (TextView) view.findViewById(R.id.amount);

            try {
                JSONObject j = payments.get(position);
                Calendar timestampCal = Calendar.getInstance();
                // If a key is missing, the JSONException is logged and the row is returned with
                // only the fields set before it.
                Long epoch = j.getLong("epoch");
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                sdf.format(new Date(epoch));
                // epoch is in seconds
                timestamp.setText(sdf.format(new Date(epoch * 1000)));
                // Locale currency format with the payment's own currency code, e.g. "EUR" and 10.5
                // show a euro amount in the device's style.
                NumberFormat format = NumberFormat.getCurrencyInstance();
                format.setCurrency(Currency.getInstance(j.getString("currency")));
                amount.setText(format.format(j.getDouble("amount")));
                // Known type codes map to readable labels; any other code is shown as it is.
                String str_type = j.get("type").toString();
                if (str_type.equals("welcome_gift")) {
                    type.setText("Bonus");
                } else if (str_type.equals("bank")) {
                    type.setText("Bank");
                } else if (str_type.equals("card")) {
                    type.setText("Credit card");
                } else if (str_type.equals("apple")) {
                    type.setText("App store");
                } else if (str_type.equals("credit")) {
                    type.setText("Credited");
                } else if (str_type.equals("est_bank")) {
                    type.setText("Estonian bank");
                } else {
                    type.setText(str_type);
                }

            } catch (JSONException e) {
                Log.e(e);
            }
            return view;
        }

    }


    @SuppressLint("SimpleDateFormat")
    private String timestampToHumanDate(Calendar cal) {
        if (isToday(cal)) {
            return getString(R.string.today);
        } else if (isYesterday(cal)) {
            return getString(R.string.yesterday);
        } else {
            SimpleDateFormat dateFormat = new SimpleDateFormat(
                    getResources().getString(R.string.history_date_format));
            return dateFormat.format(cal.getTime());
        }
    }

    @SuppressLint("SimpleTimeFormat")
    private String timestampToHumanTime(Calendar cal) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
        return dateFormat.format(cal.getTime());
    }

    /**
     * Same day means equal era, year and day of year; a null argument never matches.
     */
    private boolean isSameDay(Calendar cal1, Calendar cal2) {
        if (cal1 == null || cal2 == null) {
            return false;
        }

        return (cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA)
                && cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) && cal1
                .get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR));
    }

    private boolean isToday(Calendar cal) {
        return isSameDay(cal, Calendar.getInstance());
    }

    private boolean isYesterday(Calendar cal) {
        Calendar yesterday = Calendar.getInstance();
        yesterday.roll(Calendar.DAY_OF_MONTH, -1);
        return isSameDay(cal, yesterday);
    }
}
