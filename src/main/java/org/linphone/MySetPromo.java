/*
 * Screen for entering a promo code. On submit it sends the code through MyWebApi with a UIHandler
 * and shows a progress bar in place of the field until a reply arrives. The handler restores the
 * field, reads the JSON reply and shows a toast chosen by its status. It then rebuilds the view by
 * detaching and re-attaching this fragment, and a successful code also leaves the screen. The back
 * arrow pops the back stack.
 */
package org.linphone;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;
import org.linphone.mediastream.Log;
import org.linphone.activities.LinphoneActivity;
import org.linphone.fragments.FragmentsAvailable;

public class MySetPromo extends Fragment implements  View.OnClickListener {
	View view;
	/**
	 * Kept so the handler's fragment transaction can detach and re-attach this same instance.
	 */
	Fragment cur_fragment;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Menu selection and bar hiding go through the activity's static instance, so they are
		// skipped when that activity has not been created.
		if (LinphoneActivity.isInstanciated()) {
			LinphoneActivity.instance().selectMenu(FragmentsAvailable.MYSETPROMO);
			LinphoneActivity.instance().hideStatusBar();
			LinphoneActivity.instance().hideTabBar(true);
		}

		view = inflater.inflate(R.layout.mysetpromo, container, false);

		Button cur_button = (Button) view.findViewById(R.id.set_promo_button);
		cur_button.setOnClickListener(this);

		ImageView cur_navBack = (ImageView) view.findViewById(R.id.back);
		cur_navBack.setOnClickListener(this);

		EditText cur_edittext = (EditText) view.findViewById(R.id.code_edittext);
		cur_edittext.requestFocus();
		InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		// SHOW_FORCED opens the keyboard without the user first tapping the focused field.
		imm.toggleSoftInput (InputMethodManager.SHOW_FORCED, 0);
		
		cur_fragment = this;

		return view;
	}

	@Override
	public void onClick(View v) {
        int id = v.getId();
        switch (id) {
		case R.id.back:
			getFragmentManager().popBackStack();
			break;
		case R.id.set_promo_button:
			InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
			EditText cur_edittext = (EditText) view.findViewById(R.id.code_edittext);
			String promo_code = cur_edittext.getText().toString();
			// The handler is created here on the UI thread, so handleMessage runs on the main
			// looper and may touch the views; the last two arguments are passed as null.
			MyWebApi.getInstance().put(new UIHandler(), "set_promo_code", promo_code, null, null);
			ProgressBar cur_progressbar = (ProgressBar) view.findViewById(R.id.progressBar);
			cur_progressbar.setVisibility(View.VISIBLE);
			cur_edittext = (EditText) view.findViewById(R.id.code_edittext);
			cur_edittext.setVisibility(View.INVISIBLE);
			break;
        }
	}

	@Override
	public void onPause() {
		super.onPause();
		InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		// Closes the keyboard that onCreateView forced open, which would otherwise stay up after
		// the fragment leaves the screen.
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);	
	}

	@Override
	public void onResume() {
		super.onResume();
	}

 	/**
 	 * Receives the web call's result in msg.obj, expected to be a JSONObject holding a nested
 	 * "response" object; a null obj is treated as a connection failure.
 	 */
 	class UIHandler extends Handler{
 		@Override
 		public void handleMessage(Message msg) {
 			super.handleMessage(msg);
 			// The reset runs before any parsing, so the field is cleared and shown again whatever
 			// the outcome.
 			ProgressBar cur_progressbar = (ProgressBar) view.findViewById(R.id.progressBar);
	 		cur_progressbar.setVisibility(View.GONE);
 			EditText cur_edittext = (EditText) view.findViewById(R.id.code_edittext);
 			cur_edittext.setText("");
	 		cur_edittext.setVisibility(View.VISIBLE);
 			if (msg.obj!=null) {
	 			
	 			JSONObject response = null;
	 			try {
					// A reply without a "response" object is reported as a connection error and
					// processing stops.
					response = ((JSONObject) msg.obj).getJSONObject("response");
				} catch (JSONException e1) {
					Log.e("Exception"+e1);
					if (MySetPromo.this.isAdded()) {
						Toast toast = Toast.makeText(MySetPromo.this.getActivity(), MySetPromo.this.getString(R.string.error_connection), Toast.LENGTH_SHORT);
						toast.setGravity(Gravity.CENTER, 0, 0);
						toast.show();
					}
					return;
				}
	 			Log.e("GET RESPONSE:"+response);
	 			try {
		 			// Replies for any other method are ignored; the status is lower-cased first,
		 			// so "OK" and "ok" both count as success.
		 			if (response.getString("method").equals("set_promo_code")) {
		 				String status = response.getString("status"); 
		 				if (status.toLowerCase().equals("ok")) {
		 					Toast toast = Toast.makeText(MySetPromo.this.getActivity(), MySetPromo.this.getString(R.string.promo_correct), Toast.LENGTH_SHORT);
							toast.setGravity(Gravity.CENTER, 0, 0);
							toast.show();
							// Only success navigates back; "referrer_exists" and any other status
							// keep the user here with a distinct message.
							MySetPromo.this.getActivity().onBackPressed();
		 				} else if (status.toLowerCase().equals("referrer_exists")) {
		 					Toast toast = Toast.makeText(MySetPromo.this.getActivity(), MySetPromo.this.getString(R.string.promo_exists), Toast.LENGTH_SHORT);
							toast.setGravity(Gravity.CENTER, 0, 0);
							toast.show();
		 				} else {
		 					Toast toast = Toast.makeText(MySetPromo.this.getActivity(), MySetPromo.this.getString(R.string.promo_incorrect), Toast.LENGTH_SHORT);
							toast.setGravity(Gravity.CENTER, 0, 0);
							toast.show();
		 				}
		 			
		 				// Detach and re-attach to rebuild the fragment's view
		 				FragmentTransaction ft = MySetPromo.this.getFragmentManager().beginTransaction();
						ft.detach(cur_fragment).attach(cur_fragment).commit();
		 			} 
		 		}
	 			catch (Exception e) {
	 				// Missing "method" or "status" keys throw JSONException, which lands here and
	 				// is only logged.
	 				Log.e("Exception"+e);
	 			}
 			} else {
				if (MySetPromo.this.isAdded()) {
					Toast toast = Toast.makeText(MySetPromo.this.getActivity(), MySetPromo.this.getString(R.string.error_connection), Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
	                toast.show();
				}
			}
 		}
 	}	

}
