/*
 * Shows the user's phone numbers, fetched over MyRabbitMQ, and lets the user make one the display
 * number or callback number, remove one, or start adding a new one. onCreateView builds the list
 * hidden behind a progress bar. onResume sends "get_phones" when MyFunctions.check_if_activated()
 * is true, and UIHandler turns each reply into a refill of data_list through PaymentsAdapter. Each
 * change request made from a row's dialog gets a toast on reply, then fresh "config" and
 * "get_phones" requests, so the list is always rebuilt from the server instead of edited locally.
 * The adapter reads data_list directly, and the trailing "NEW" entry is drawn as an add-number
 * cell that opens MySmartActivation.
 */
package org.linphone;

import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.appcompat.app.AlertDialog;
import android.view.LayoutInflater;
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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.linphone.activities.LinphoneActivity;
import org.linphone.fragments.FragmentsAvailable;
import org.linphone.mediastream.Log;

/**
 * Handles the header icon clicks and list item clicks itself. Per-row actions are attached inside
 * PaymentsAdapter.getView instead.
 */
public class MyChangeNumber extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener {

	Fragment cur_fragment;
	private View add_number_view;
	private ListView list_view;
	private PaymentsAdapter adapter;
    private LayoutInflater mInflater;
	/**
	 * Shared between the fragment and PaymentsAdapter: getCount, getItem and getView all read this
	 * list, so the ArrayAdapter's own backing array stays empty.
	 */
	private List<JSONObject> data_list = new ArrayList<JSONObject>();

	View view;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mInflater = inflater;

        // The activity chrome is adjusted only when a LinphoneActivity instance exists, so the
        // fragment can still inflate without one.
        if (LinphoneActivity.isInstanciated()) {
            LinphoneActivity.instance().selectMenu(FragmentsAvailable.MYCHANGENUMBER);
            LinphoneActivity.instance().hideStatusBar();
            LinphoneActivity.instance().hideTabBar(true);
        }

        view = inflater.inflate(R.layout.mychangenumber, container, false);
		ImageView cancel = (ImageView) view.findViewById(R.id.cancel);
		cancel.setOnClickListener(this);
		ImageView back = (ImageView) view.findViewById(R.id.back);
		back.setOnClickListener(this);

		list_view = (ListView) view.findViewById(R.id.list_view);
		// data_list belongs to the fragment instance, not the view, so rows from an earlier view
		// of this fragment would otherwise remain until the next reply replaces them.
		data_list.clear();
		adapter = new PaymentsAdapter();

        // The list stays hidden behind the spinner until onResume finds the account not activated
        // or a get_phones reply arrives.
        list_view.setVisibility(View.INVISIBLE);
        ((ProgressBar) view.findViewById(R.id.my_progress)).setVisibility(View.VISIBLE);

		list_view.setAdapter(adapter);
		list_view.setOnItemClickListener(this);


		cur_fragment = this;

		return view;
	}
	@Override
	public void onClick(View v) {
		// Cancel leaves for the dialer, and back pops this fragment off the back stack.
		switch (v.getId()){

		case R.id.cancel:
			LinphoneActivity.instance().displayDialer();
			break;

		case R.id.back:
            getFragmentManager().popBackStack();
			break;
		default:
			break;
		}		
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        // Only logged; the real row actions come from the listeners set on each cell view in
        // getView.
        Log.e("onItemClick position:"+position);
    }
    @Override
    public void onPause() {
        Log.e("onPause MyChangeNumber");
        super.onPause();
    }
    @Override
    public void onResume() {
        // When not activated, no request is sent and the list is shown as is: data_list was
        // cleared in onCreateView, so it has zero rows, not even the add cell.
        if(MyFunctions.check_if_activated()) {
            // The reply is delivered to a fresh UIHandler, which is created on the main thread
            // here, so handleMessage runs on the UI thread and may touch views.
            MyRabbitMQ.getInstance().get(new UIHandler(), "get_phones", null, null, null);
        }
        else {
            list_view.setVisibility(View.VISIBLE);
            ((ProgressBar) view.findViewById(R.id.my_progress)).setVisibility(View.INVISIBLE);
        }
        super.onResume();
    }

	/**
	 * Expects msg.obj to be a JSONObject holding a "response" object with "method", "status" and,
	 * for some replies, "data". Each reply is dispatched by its "method".
	 */
	class UIHandler extends Handler{
		@Override
		public void handleMessage(Message msg) {
		    super.handleMessage(msg);
            JSONObject jsonObject=null;
		    try
		    {
                // If "response" is absent, jsonObject stays null, the getString call below throws,
                // and the catch at the end only logs it, so the reply is dropped.
                jsonObject = ((JSONObject)msg.obj).getJSONObject("response");
            } catch (JSONException e) {}
            Log.e("GET RESPONSE:"+jsonObject);
            try
            {
                String method = jsonObject.getString("method");
                // The three method checks are separate ifs, but any one method name matches at
                // most one of them.
                if(method.equals("get_phones"))
                    {
                            String status = jsonObject.getString("status");
                            if (status.toLowerCase().equals("ok")) {
                                Log.e("get_phones recently arrived");
                                JSONArray phones = jsonObject.getJSONObject("data").getJSONArray("phones");
                                // This local list shadows the field; adapter.add appends its
                                // contents to the field data_list.
                                ArrayList<JSONObject> data_list = new ArrayList<>();
                                for (int i = 0; i < phones.length(); i++) {
                                    JSONObject phone = phones.getJSONObject(i);
                                    // Compares each entry with the username of account index 0.
                                    // For example, if that username is "+15551234" and an entry's
                                    // "phone" is the same string, that entry gets "selected":
                                    // true.
                                    String current_display_number = LinphonePreferences.instance().getAccountUsername(0);
                                    if ((current_display_number!=null)&&(current_display_number.equals(phone.getString("phone")))) {
                                        phone.put("selected", true);
                                    }
                                    data_list.add(phone);
                                }
                                // trailing entry rendered as the "add phone" cell
                                data_list.add(new JSONObject("{\"phone\":\"NEW\"}"));
                                Log.e("List:" + data_list);
                                // The overridden clear and add do not notify the ListView, so
                                // notifyDataSetChanged must follow them or the list would keep
                                // drawing stale rows.
                                adapter.clear();
                                adapter.add(data_list);
                                adapter.notifyDataSetChanged();
                                Log.e("Current first visible position:" + list_view.getFirstVisiblePosition());
                                Log.e("Current last visible position:" + list_view.getLastVisiblePosition());

                                // Only the "ok" and "not_found" statuses reveal the list; any
                                // other status leaves the spinner showing.
                                list_view.setVisibility(View.VISIBLE);
                                ((ProgressBar) view.findViewById(R.id.my_progress)).setVisibility(View.INVISIBLE);
                            }
                        else if (status.toLowerCase().equals("not_found"))
                            {
                                // "not_found" leaves the list with only the add cell, so a first
                                // number can still be added.
                                adapter.clear();
                                ArrayList<JSONObject> new_list = new ArrayList<>();
                                new_list.add(new JSONObject("{\"phone\":\"NEW\"}"));
                                adapter.add(new_list);
                                adapter.notifyDataSetChanged();
                                list_view.setVisibility(View.VISIBLE);
                                ((ProgressBar) view.findViewById(R.id.my_progress)).setVisibility(View.INVISIBLE);
                            }
                    }
                    // These replies answer the dialog actions in getView, which hid the list. The
                    // follow-up get_phones reply is what shows it again.
                    if(method.equals("remove_phone")||method.equals("set_callback_number")||method.equals("set_display_number"))
                    {
                        String status = jsonObject.getString("status");
                        if (status.toLowerCase().equals("ok")) {
                            Toast.makeText(getActivity(), getString(R.string.my_ok),Toast.LENGTH_SHORT).show();
                        }else
                        {
                            Toast.makeText(getActivity(), getString(R.string.my_error), Toast.LENGTH_SHORT).show();
                        }
                        // The account config is requested again because a changed display or
                        // callback number can alter the account settings that
                        // createOrUpdateAccount applies.
                        MyRabbitMQ.getInstance().get(new UIHandler(), "config", null, null, null);
                        MyRabbitMQ.getInstance().get(new UIHandler(), "get_phones", null, null, null);
                    }
                    if(method.equals("config"))
                    {
                        String status = jsonObject.getString("status");
                        if (status.toLowerCase().equals("ok")) {
                            // A non-"ok" config reply is ignored and leaves the account as it was.
                            JSONObject data = jsonObject.getJSONObject("data");
                            MyFunctions.getInstance().createOrUpdateAccount(data.getJSONObject("config"));
                        }
                    }

                }catch (Exception e)
                {
                    // Any missing key or bad type in a reply lands here. It is only logged, and
                    // the list and spinner keep their current state.
                    Log.e("Exception"+e);
                }
		}
	}


    /**
     * Overrides count, item, position and view to work on the fragment's data_list of JSONObjects.
     * The empty String array given to super is never filled.
     */
    private class PaymentsAdapter extends ArrayAdapter<String> {
    public PaymentsAdapter() {
        super(getActivity(), android.R.layout.simple_list_item_1, new String[0]);
    }

    /**
     * Appends without notifying; callers must call notifyDataSetChanged afterwards.
     */
    public void add(ArrayList<JSONObject> add_list){
        data_list.addAll(add_list);
    }

    @Override
    public void clear() {
        Log.e("Trying to remove app_calls");
        data_list.clear();
    }


    @Override
    public int getCount() {
        return data_list.size();
    }
    @Override
    public int getPosition(String name) {
        return data_list.indexOf(name);
    }

    @Override
    public String getItem(int position) {
        try {
        // Returns the entry's "phone" value as text, or "" when the entry has no "phone" key.
        return data_list.get(position).get("phone").toString();
        } catch (JSONException e) {
            return String.valueOf("");
        }
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View view;

        // A new cell is inflated on every call and convertView is never reused, so each row gets
        // fresh listeners bound to its own position and text.
        view = mInflater.inflate(R.layout.mychangenumber_cell, parent, false);

        final TextView phone_view = (TextView) view.findViewById(R.id.phone);

        try
        {
            JSONObject phone = data_list.get(position);
            final String current_phone = phone.get("phone").toString();
            final ImageView active_phone = (ImageView) view.findViewById(R.id.active_phone);
            final ImageView callback_number = (ImageView) view.findViewById(R.id.callback_number);

            // Real numbers are recognised by a leading "+". For example, "+4912345" becomes a
            // phone row, while the "NEW" placeholder fails the test and becomes the add-number
            // cell.
            if (current_phone.startsWith("+")) {
                phone_view.setText(current_phone);

                Log.e("getView:" + view);
                // "display" and "callback" are optional flags; a missing key counts as false and
                // hides the marker icon.
                if (phone.has("display") && phone.getBoolean("display"))
                    active_phone.setVisibility(View.VISIBLE);
                else
                    active_phone.setVisibility(View.INVISIBLE);
                if (phone.has("callback") && phone.getBoolean("callback"))
                    callback_number.setVisibility(View.VISIBLE);
                else
                    callback_number.setVisibility(View.INVISIBLE);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View clickedView) {
                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity(), R.style.MyDialog);
                        // The dialog title is the alert_change_phone format string filled with the
                        // number shown in this row.
                        String message = String.format(getString(R.string.alert_change_phone), phone_view.getText().toString());
                        dialogBuilder.setTitle(message);


                        // The order of these items fixes the meaning of "which" in the switch
                        // below: 0 sets the display number, 1 sets the callback number, 2 removes
                        // the phone.
                        CharSequence[] cs_items = {getString(R.string.set_display_number), getString(R.string.set_callback_number), getString(R.string.remove_phone)};

                        dialogBuilder.setCancelable(true);
                        dialogBuilder.setItems(cs_items, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which){
                                    case 0:
                                        dialog.dismiss();

                                        // The list is hidden and the spinner shown until the
                                        // follow-up get_phones reply, sent after this action's
                                        // reply, shows them again.
                                        list_view.setVisibility(View.INVISIBLE);
                                        ((ProgressBar) MyChangeNumber.this.view.findViewById(R.id.my_progress)).setVisibility(View.VISIBLE);
                                        // The number sent is read from the row's TextView, which
                                        // holds the same text as the entry's "phone" value.
                                        MyRabbitMQ.getInstance().get(new UIHandler(), "set_display_number", phone_view.getText().toString(), null, null);

                                        break;
                                    case 1:
                                        dialog.dismiss();

                                        list_view.setVisibility(View.INVISIBLE);
                                        ((ProgressBar) MyChangeNumber.this.view.findViewById(R.id.my_progress)).setVisibility(View.VISIBLE);
                                        MyRabbitMQ.getInstance().get(new UIHandler(), "set_callback_number", phone_view.getText().toString(), null, null);

                                        break;
                                    case 2:
                                        Log.e("it is going to remove number");
                                        dialog.dismiss();

                                        list_view.setVisibility(View.INVISIBLE);
                                        ((ProgressBar) MyChangeNumber.this.view.findViewById(R.id.my_progress)).setVisibility(View.VISIBLE);
                                        MyRabbitMQ.getInstance().get(new UIHandler(), "remove_phone", phone_view.getText().toString(), null, null);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });
                        dialogBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {

                            }
                        });
                        AlertDialog alertDialog = dialogBuilder.create();
                        alertDialog.setCanceledOnTouchOutside(true);
                        alertDialog.show();
                    }
                });
            }
            else
            {
                phone_view.setText(getString(R.string.add_phone));
                phone_view.setTextColor(getResources().getColor(R.color.colorA));
                phone_view.setTextSize(18);
                callback_number.setVisibility(View.INVISIBLE);
                active_phone.setVisibility(View.INVISIBLE);

                // The add cell reacts on ACTION_DOWN through a touch listener instead of a click.
                // Returning false leaves the event unconsumed.
                view.setOnTouchListener(new View.OnTouchListener() {

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if(event.getAction() == MotionEvent.ACTION_DOWN) {

                            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity(), R.style.MyDialog);
                            dialogBuilder.setTitle("");
                            dialogBuilder.setMessage(getString(R.string.alert_add_phone));
                            dialogBuilder.setCancelable(true);
                            dialogBuilder.setPositiveButton(R.string.my_ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    Log.e("it is going to add number");
                                    // MySmartActivation is started in add mode through the
                                    // "add_number" flag, with request code 1106. When it finishes
                                    // and this fragment resumes, onResume fetches the phone list
                                    // again.
                                    Intent intent = new Intent(getActivity(), MySmartActivation.class);
                                    Bundle args = new Bundle();
                                    args.putBoolean("add_number", true);
                                    intent.putExtras(args);
                                    startActivityForResult(intent, 1106);
                                }
                            });
                            dialogBuilder.setNegativeButton(R.string.my_cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            AlertDialog alert = dialogBuilder.create();
                            alert.setCanceledOnTouchOutside(true);
                            alert.show();

                        }
                        return false;
                    }
                });


            }
        }catch (JSONException ex)
        {
            // On a JSON error, the freshly inflated cell is still returned, with whatever text was
            // set before the failure.
            Log.e(ex);
        }
        return view;
    }
}
}
