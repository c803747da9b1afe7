/*
 * Shows the user's own promo code and lets them share it. On view creation it shows a spinner and
 * sends a get_promo_code request through MyWebApi, passing a UIHandler. On an ok reply carrying
 * data, the handler hides the spinner, puts the code in the text view and stores it in share_id.
 * The share button does nothing until share_id is set, then hands the code to
 * MyFunctions.onShareClick.
 */
package org.linphone;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;
import org.linphone.mediastream.Log;
import org.linphone.activities.LinphoneActivity;
import org.linphone.fragments.FragmentsAvailable;

public class MyGetPromo extends Fragment implements  View.OnClickListener {
	View view;
	Fragment cur_fragment;
	/**
	 * Stays null until the server reply arrives; onClick checks it to decide whether sharing can
	 * happen.
	 */
	String share_id=null;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (LinphoneActivity.isInstanciated()) {
			LinphoneActivity.instance().selectMenu(FragmentsAvailable.MYGETPROMO);
			LinphoneActivity.instance().hideStatusBar();
			LinphoneActivity.instance().hideTabBar(true);
		}
		
		view = inflater.inflate(R.layout.mygetpromo, container, false);
		
		ImageView cur_navBack = (ImageView) view.findViewById(R.id.back);
		cur_navBack.setOnClickListener(this);
		
		Button cur_button = (Button) view.findViewById(R.id.set_promo_button);
		cur_button.setOnClickListener(this);
		
		ProgressBar cur_progressbar = (ProgressBar) view.findViewById(R.id.progressBar);
		cur_progressbar.setVisibility(View.VISIBLE);

		// The reply arrives later through UIHandler, which looks up widgets in view, so view must
		// already be assigned. The Handler is built here on the UI thread, so handleMessage runs
		// on that thread and may touch views.
		MyWebApi.getInstance().put(new UIHandler(), "get_promo_code", null, null, null);
		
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
			if (share_id!=null) {
				MyFunctions.onShareClick(getActivity(), v, share_id, true);
			}
			break;
        }
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

 	class UIHandler extends Handler{
 		@Override
 		public void handleMessage(Message msg) {
 			super.handleMessage(msg);
 			JSONObject response = null;
 			try {
				// If the reply lacks a response key, response stays null; the resulting
				// NullPointerException at the next getString falls into the catch below, so
				// nothing is shown.
				response = ((JSONObject) msg.obj).getJSONObject("response");
			} catch (JSONException e1) {
			}
 			Log.e("GET RESPONSE:"+response);
 			try {
	 			if (response.getString("method").equals("get_promo_code")) {
	 				String status = response.getString("status"); 
	 				if (status.toLowerCase().equals("ok")) {
	 					if (response.has("data") && !response.isNull("data")) {
	 		 				JSONObject data = response.getJSONObject("data");
	 		 				ProgressBar cur_progressbar = (ProgressBar) view.findViewById(R.id.progressBar);
	 		 				cur_progressbar.setVisibility(View.GONE);
	 		 				TextView textview = (TextView) view.findViewById(R.id.promo_code_textview);
	 		 				textview.setText(data.getString("promo_code"));
	 		 				share_id = data.getString("promo_code");
	 					}
	 				} 
	 			}
 			} catch (Exception e) {
 				Log.e("Exception"+e);
 			}
 		}
 	}

}
