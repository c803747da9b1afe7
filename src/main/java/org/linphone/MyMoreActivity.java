/*
 * Menu screen that routes each tapped item to another screen. onCreate registers this activity as
 * the click listener for all ten items, and onClick dispatches on the view id. Back and cancel
 * close the screen, and three items open local activities without extras. The other items build an
 * https address with a fresh Uri.Builder, adding device and app details from AccountManager as
 * query parameters. These addresses open in MyWebActivity, MyPaymentWebActivity or an external
 * viewer.
 */
package org.linphone;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltario.R;

import org.linphone.activities.BaseActivity;

import java.util.TimeZone;

public class MyMoreActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        String title;
        String url;
        // Passed as "hide_back" to MyWebActivity and always false here.
        Boolean sk = false;
        Bundle bundle;
        Uri.Builder builder = new Uri.Builder();
        switch(v.getId()){

            // Both ids fall through to the same finish().
            case R.id.back:
            case R.id.cancel:
                finish();
                break;

            // Builds app/faq with device name, app version, OS release, the fixed "android" and
            // the language. It passes url and title via putSerializable with hide_back to
            // MyWebActivity.
            case R.id.faq:

                title = getString(R.string.my_menu_faq);
                builder.scheme("https");
                builder.authority("callapp.example");
                builder.appendPath("app");
                builder.appendPath("faq");
                builder.appendQueryParameter("device_name", AccountManager.getInstance().getDeviceName());
                builder.appendQueryParameter("app_version", AccountManager.getInstance().getAppVersion());
                builder.appendQueryParameter("os_version", Build.VERSION.RELEASE);
                builder.appendQueryParameter("os", "android");
                builder.appendQueryParameter("lang", AccountManager.getInstance().getLanguage());
                url = builder.build().toString();
                bundle = new Bundle();
                bundle.putSerializable("url", url);
                bundle.putSerializable("title", title);
                bundle.putBoolean("hide_back", sk);
                startActivity(new Intent(this, MyWebActivity.class).putExtras(bundle));
                break;

            
            // Opened with no extras.
            case R.id.terms_and_conditions:

                Intent start_terms = new Intent(this, MyTermsActivity.class);
                startActivity(start_terms);
                break;

            case R.id.social:

              Intent start_social = new Intent(this, MySocialActivity.class);
              startActivity(start_social);
              break;

            

            case R.id.about:

                Intent start_about = new Intent(this, MyAboutActivity.class);
                startActivity(start_about);
                break;


            // Adds the uuid and omits the language. The address goes to ACTION_VIEW, so whichever
            // app handles https links opens it instead of MyWebActivity.
            case R.id.website:
                builder.scheme("https");
                builder.authority("callapp.example");
                builder.appendPath("app");
                builder.appendPath("signin");
                builder.appendQueryParameter("uuid", AccountManager.getInstance().getUuid());
                builder.appendQueryParameter("device_name", AccountManager.getInstance().getDeviceName());
                builder.appendQueryParameter("app_version", AccountManager.getInstance().getAppVersion());
                builder.appendQueryParameter("os_version", Build.VERSION.RELEASE);
                builder.appendQueryParameter("os", "android");
                Intent intent = new Intent(Intent.ACTION_VIEW,builder.build());
                startActivity(intent);
                break;
            // Same parameters as the website item plus the time zone, under the app/cdr_list path.
            case R.id.list_calls:

                title = getString(R.string.my_menu_call_history);
                builder.scheme("https");
                builder.authority("callapp.example");
                builder.appendPath("app");
                builder.appendPath("cdr_list");
                builder.appendQueryParameter("uuid", AccountManager.getInstance().getUuid());
                builder.appendQueryParameter("device_name", AccountManager.getInstance().getDeviceName());
                builder.appendQueryParameter("app_version", AccountManager.getInstance().getAppVersion());
                builder.appendQueryParameter("os_version", Build.VERSION.RELEASE);
                builder.appendQueryParameter("os", "android");

                // TimeZone.getDefault().getID() gives the device's zone ID, for example
                // "Europe/Paris", presumably so the page can show local times.
                builder.appendQueryParameter("tz", TimeZone.getDefault().getID());

                url = builder.build().toString();
                bundle = new Bundle();
                bundle.putSerializable("url", url);
                bundle.putSerializable("title", title);
                bundle.putBoolean("hide_back", sk);
                startActivity(new Intent(this, MyWebActivity.class).putExtras(bundle));
                break;

            // Identical to the call-history case except for the payments_list path and the title
            // string.
            case R.id.list_payments:

                title = getString(R.string.my_menu_payment_history);
                builder.scheme("https");
                builder.authority("callapp.example");
                builder.appendPath("app");
                builder.appendPath("payments_list");
                builder.appendQueryParameter("uuid", AccountManager.getInstance().getUuid());
                builder.appendQueryParameter("device_name", AccountManager.getInstance().getDeviceName());
                builder.appendQueryParameter("app_version", AccountManager.getInstance().getAppVersion());
                builder.appendQueryParameter("os_version", Build.VERSION.RELEASE);
                builder.appendQueryParameter("os", "android");

                builder.appendQueryParameter("tz", TimeZone.getDefault().getID());

                url = builder.build().toString();
                bundle = new Bundle();
                bundle.putSerializable("url", url);
                bundle.putSerializable("title", title);
                bundle.putBoolean("hide_back", sk);
                startActivity(new Intent(this, MyWebActivity.class).putExtras(bundle));
                break;

            // Builds payment/phones with uuid, device details and language. Unlike the other web
            // items, it uses putString, sends no hide_back, and targets MyPaymentWebActivity.
            case R.id.pay_for_friend:
                title = getString(R.string.my_menu_pay_for_friend);
                builder.scheme("https");
                builder.authority("callapp.example");
                builder.appendPath("payment");
                builder.appendPath("phones");
                builder.appendQueryParameter("uuid", AccountManager.getInstance().getUuid());
                builder.appendQueryParameter("device_name", AccountManager.getInstance().getDeviceName());
                builder.appendQueryParameter("app_version", AccountManager.getInstance().getAppVersion());
                builder.appendQueryParameter("os_version", Build.VERSION.RELEASE);
                builder.appendQueryParameter("os", "android");
                builder.appendQueryParameter("lang", AccountManager.getInstance().getLanguage());
                url = builder.build().toString();
                Intent i = new Intent(this, MyPaymentWebActivity.class);
                Bundle b = new Bundle();
                b.putString("url", url);
                b.putString("title", getString(R.string.my_menu_pay_for_friend));
                i.putExtras(b);
                startActivity(i);
                break;

        }

    }

    /**
     * Log tag for this screen.
     */
    String tag = "MyMore";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.e(tag, "onCreate MySupport");
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mymore);

        ImageView c = findViewById(R.id.cancel);
        c.setOnClickListener(this);
        ImageView b = findViewById(R.id.back);
        b.setOnClickListener(this);
        TextView f = findViewById(R.id.faq);
        f.setOnClickListener(this);
        TextView p = findViewById(R.id.pay_for_friend);
        p.setOnClickListener(this);

        TextView w = findViewById(R.id.website);
        w.setOnClickListener(this);
        TextView b_h = findViewById(R.id.list_calls);
        b_h.setOnClickListener(this);
        TextView p_h = findViewById(R.id.list_payments);
        p_h.setOnClickListener(this);
        TextView s = findViewById(R.id.social);
        s.setOnClickListener(this);
        TextView t = findViewById(R.id.terms_and_conditions);
        t.setOnClickListener(this);
        TextView ab = findViewById(R.id.about);
        ab.setOnClickListener(this);

    }
}
