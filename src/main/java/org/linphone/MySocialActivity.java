/*
 * Social links screen. Facebook and Instagram each report a click event to the server, then try to
 * open the page in the matching app through its custom URI scheme. If startActivity throws, for
 * example because no installed app handles the scheme, the web address is opened in MyWebActivity
 * instead. The back image finishes the activity.
 */
package org.linphone;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltario.R;

import org.linphone.mediastream.Log;

public class MySocialActivity extends Activity implements View.OnClickListener{

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mysocial);

        ImageView social_back = (ImageView) findViewById(R.id.social_back);
        social_back.setOnClickListener(this);

        TextView facebook = (TextView) findViewById(R.id.facebook);
        facebook.setOnClickListener(this);
        TextView instagram = (TextView) findViewById(R.id.instagram);
        instagram.setOnClickListener(this);

	}



	@Override
	public void onClick(View view) {

		int id = view.getId();
        String url=null;
        String title=null;

        // url stays null when the app opened, so the block after the switch starts MyWebActivity
        // only on fallback.
        switch (id) {

			case R.id.facebook:
                ApiClient.getInstance().sendRequest(null, "click_facebook", null, null, null);
				try {
                     // startActivity throws ActivityNotFoundException when no app handles this
                     // scheme, which sends control to the fallback.
                     startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/100000000000000")));
                    url=null;

				} catch (Exception e) {
					Log.e(e);
					url = "https://www.facebook.com/examplevoip";
                    title = "Facebook";
				}

			break;
            case R.id.instagram:
                ApiClient.getInstance().sendRequest(null, "click_instagram", null, null, null);

				try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("instagram://user?username=examplevoip")));

                    url=null;

				} catch (Exception e) {
					Log.e(e);
					url = "https://instagram.com/examplevoip";
                    title = "Instagram";
				}

                break;

            case R.id.social_back:
                Log.e("getFragmentManager().popBackStack();");
                finish();

                break;

		}
        Log.e("switch ok");

        if (url!=null) {
            Bundle bundle = new Bundle();
            // Extras read by MyWebActivity: the page address, its title, and hide_back set to
            // false.
            bundle.putSerializable("url", url);
            bundle.putSerializable("title", title);
            bundle.putBoolean("hide_back", false);
            startActivity(new Intent(this, MyWebActivity.class).putExtras(bundle));
        }

	}


}
