/*
 * A fragment of links to the vendor's social pages. Tapping a link reports a click event through
 * MyRabbitMQ.get with no reply handler, then tries to open the page in the native app through its
 * URI scheme. If no app accepts the URI, the fragment falls back to
 * LinphoneActivity.change2WebFragment, which shows the web address in MyWebFragment. When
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
import org.linphone.mediastream.Log;

public class MySocial extends Fragment implements View.OnClickListener {
	View view;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (LinphoneActivity.isInstanciated()) {
			LinphoneActivity.instance().selectMenu(FragmentsAvailable.MYSOCIAL);
			LinphoneActivity.instance().hideStatusBar();
			LinphoneActivity.instance().hideTabBar(true);
		}
		view = inflater.inflate(R.layout.mysocial, container, false);

		ImageView social_back = view.findViewById(R.id.social_back);
		// The back arrow has its own listener and pops this fragment off the back stack.
		social_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Log.e("getFragmentManager().popBackStack();");
				getFragmentManager().popBackStack();
			}
		});

		TextView facebook = view.findViewById(R.id.facebook);
		// Only the two social links are given this fragment as their click listener.
		facebook.setOnClickListener(this);

		TextView instagram = view.findViewById(R.id.instagram);
		instagram.setOnClickListener(this);
		return view;
	}

	@Override
	public void onClick(View v) {
		// url doubles as the fallback flag: it holds the web address, and is cleared only if the
		// app launch succeeded, so a non-null url after the switch means the page opens in the
		// in-app web view.
		String url = null;
		String title = null;

		int id = v.getId();
		switch (id) {
			case R.id.cancel:
				LinphoneActivity.instance().displayDialer();
				break;

			case R.id.social_back:
				Log.e("getFragmentManager().popBackStack();");
				getFragmentManager().popBackStack();
				break;

			case R.id.facebook:
				title = "Facebook";
				url = "https://www.facebook.com/examplevendor";
				MyRabbitMQ.getInstance().get(null, "click_facebook", null, null, null);
				try {
					// startActivity throws when no installed app handles the scheme; the catch
					// keeps url set, so the web fallback is used.
					Intent facebook_app = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/000000000000000"));
					startActivity(facebook_app);
					url = null;
				} catch (Exception e) {
					Log.e(e);
				}
				break;

			case R.id.instagram:
				title = "Instagram";
				url = "https://instagram.com/examplevendor";
				MyRabbitMQ.getInstance().get(null, "click_instagram", null, null, null);
				try {
					Intent instagram_app = new Intent(Intent.ACTION_VIEW, Uri.parse("instagram://user?username=examplevendor"));
					startActivity(instagram_app);
					url = null;
				} catch (Exception e) {
					Log.e(e);
				}
				break;
				
			default:
				break;
		}
		Log.e("switch ok");
		if (url != null) {
			// The keys match what MyWebFragment reads; hide_back false keeps its back arrow
			// visible.
			Bundle bundle = new Bundle();
			bundle.putSerializable("url", url);
			bundle.putSerializable("title", title);
			bundle.putBoolean("hide_back", false);
			LinphoneActivity.instance().change2WebFragment(FragmentsAvailable.MYWEB, bundle);
		}
	}

}
