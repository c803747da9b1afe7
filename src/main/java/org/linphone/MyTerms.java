/*
 * A fragment showing links to the terms and the privacy policy, each opened through an ACTION_VIEW
 * intent in whatever app handles http links. A back arrow pops the fragment. While
 * LinphoneActivity exists, the fragment selects its menu entry and hides the status and tab bars.
 */
package org.linphone;

import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.linphone.activities.LinphoneActivity;
import org.linphone.fragments.FragmentsAvailable;

public class MyTerms extends Fragment implements View.OnClickListener {
	View view;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (LinphoneActivity.isInstanciated()) {
            LinphoneActivity.instance().selectMenu(FragmentsAvailable.MYTERMS);
            LinphoneActivity.instance().hideStatusBar();
            LinphoneActivity.instance().hideTabBar(true);
		}
	
		view = inflater.inflate(R.layout.myterms_and_conditions, container, false);
		TextView bt = view.findViewById(R.id.terms);
		bt.setOnClickListener(this);
		bt = view.findViewById(R.id.privacy_policy);
		bt.setOnClickListener(this);
		ImageView bb =  view.findViewById(R.id.back);
		bb.setOnClickListener(this);
		return view;
	}


	@Override
	public void onClick(View v) {

		// Opening a link leaves this fragment on the back stack, so returning from the browser
		// shows it again.
		switch (v.getId()) {
				case R.id.terms:
					Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://vendor.example/terms"));
					startActivity(myIntent);
					break;

				case R.id.privacy_policy:
					myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://vendor.example/privacy"));
					startActivity(myIntent);
					break;
				case R.id.back:
					// After popping, control runs on into default, which does nothing.
					getFragmentManager().popBackStack();
				default:
					break;
			}

	}
}
