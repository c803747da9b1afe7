/*
 * Menu screen for inviting friends, with one row that opens the screen showing the user's promo
 * code and another that opens the screen for entering one. The share text fetches the code and
 * shares it directly. Sharing is asynchronous: onClick sends get_promo_code through MyWebApi with
 * a new UIHandler, and on an ok reply with data the handler passes the code and this fragment's
 * view to MyFunctions.onShareClick. The status bar is hidden on creation and shown again on back
 * or when the view is destroyed.
 */
package org.linphone;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;
import org.linphone.mediastream.Log;
import org.linphone.activities.LinphoneActivity;
import org.linphone.fragments.FragmentsAvailable;

public class MyInviteFriends extends Fragment implements View.OnClickListener {
	View view;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Log.e("onCreate MyInviteFriends");
		super.onCreate(savedInstanceState);
		if (LinphoneActivity.isInstanciated()) {
			LinphoneActivity.instance().selectMenu(FragmentsAvailable.MYSELECTSHARE);
			LinphoneActivity.instance().hideStatusBar();
			LinphoneActivity.instance().hideTabBar(true);
		}
		
		view = inflater.inflate(R.layout.myinvitefriends, container, false);
		
		ImageView cancel_button = (ImageView) view.findViewById(R.id.cancel);
		cancel_button.setOnClickListener(this);

		ImageView back_button = (ImageView) view.findViewById(R.id.back);
		back_button.setOnClickListener(this);
		
		TextView cur_textview = (TextView) view.findViewById(R.id.sharewith);
		cur_textview.setOnClickListener(this);
		
		LinearLayout cur_layout = (LinearLayout) view.findViewById(R.id.get_promo_cell);
		cur_layout.setOnClickListener(this);
		
		cur_layout = (LinearLayout) view.findViewById(R.id.set_promo_cell);
		cur_layout.setOnClickListener(this);
		
		return view;
	}

	class UIHandler extends Handler{
 		@Override
 		public void handleMessage(Message msg) {
 			super.handleMessage(msg);
 			JSONObject response = null;
			try {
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
	 		 				// Unlike MyGetPromo, which passes true and the tapped widget, this
	 		 				// passes false and the whole fragment view.
	 		 				MyFunctions.onShareClick(MyInviteFriends.this.getActivity(), MyInviteFriends.this.view, data.getString("promo_code"), false);
 						}
 					}
	 			} 
	 		}
			catch (Exception e) {
 				Log.e("Exception"+e);
 			}
 		}
 	}

	@Override
	public void onClick(View v) { 
		Log.e("onClick MySupport");
        int id = v.getId();
        switch (id) {
			case R.id.back:
				getFragmentManager().popBackStack();
				// Undoes what onCreateView did by showing the status bar and the tab bar again.
				LinphoneActivity.instance().showStatusBar();
				LinphoneActivity.instance().hideTabBar(false);
				break;
			case R.id.sharewith:
				// Each tap sends its own request with a fresh handler, so each ok reply starts one
				// share.
				MyWebApi.getInstance().put(new UIHandler(), "get_promo_code", null, null, null);
				break;
			case R.id.get_promo_cell:
				LinphoneActivity.instance().change2Fragment(FragmentsAvailable.MYGETPROMO, null);
				break;
			case R.id.set_promo_cell:
				LinphoneActivity.instance().change2Fragment(FragmentsAvailable.MYSETPROMO, null);
				break;
			default:
				break;
        }
    }
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		Log.e("MyInviteFriends","onDestroyView");
		// Any exception here is ignored, so tearing down the view never fails because of it.
		try {
			LinphoneActivity.instance().showStatusBar();
		} catch (Exception e) {
		}
	}
}
