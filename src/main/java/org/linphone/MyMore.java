/*
 * Shows a menu screen and turns each tap into navigation. Opening it hides the host activity's
 * status bar and tab bar. The FAQ, call-history and payment-history entries build an https URL
 * carrying device and app details and open it in the in-app web fragment. Pay-for-friend opens the
 * same kind of URL in a separate activity, and the website entry opens its URL in whatever app
 * handles ACTION_VIEW. Social, terms and about switch to other in-app pages. The
 * show_statusbar_on_exit flag ties onClick to onDestroyView, and decides whether the status bar is
 * shown again when this view is torn down.
 */
package org.linphone;

import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.TimeZone;

import org.linphone.activities.LinphoneActivity;
import org.linphone.fragments.FragmentsAvailable;
import org.linphone.mediastream.Log;

public class MyMore extends Fragment implements View.OnClickListener {
    View view;
    /**
     * Static, so it keeps pointing at the most recently created instance even after that view is
     * destroyed.
     */
    static Fragment current_fragment;
    ArrayAdapter<String> adapter_account;
    String[] names_login = {"", ""};
    /**
     * True while leaving this screen should restore the status bar. onCreateView sets it and each
     * in-app navigation branch clears it.
     */
    Boolean show_statusbar_on_exit = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.e("onCreate MySupport");
        super.onCreate(savedInstanceState);
        // Set on every view creation, so a fragment coming back from the back stack again restores
        // the status bar by default.
        show_statusbar_on_exit = true;
        // The host activity may not exist yet; the hide calls are skipped in that case, and the
        // flag still says to show the bar on exit.
        if (LinphoneActivity.isInstanciated()) {
            LinphoneActivity.instance().selectMenu(FragmentsAvailable.MYMORE);
            LinphoneActivity.instance().hideStatusBar();
            LinphoneActivity.instance().hideTabBar(true);
        }

        // The layout is inflated without attaching it to the container, because the fragment
        // manager attaches the returned view itself.
        view = inflater.inflate(R.layout.mymore, container, false);
        ((ImageView)view.findViewById(R.id.cancel)).setOnClickListener(this);
        ((ImageView)view.findViewById(R.id.back)).setOnClickListener(this);
        ((TextView)view.findViewById(R.id.faq)).setOnClickListener(this);
        ((TextView)view.findViewById(R.id.pay_for_friend)).setOnClickListener(this);
        ((TextView)view.findViewById(R.id.website)).setOnClickListener(this);
        ((TextView)view.findViewById(R.id.list_calls)).setOnClickListener(this);
        ((TextView)view.findViewById(R.id.list_payments)).setOnClickListener(this);
        ((TextView)view.findViewById(R.id.social)).setOnClickListener(this);
        ((TextView)view.findViewById(R.id.terms_and_conditions)).setOnClickListener(this);
        ((TextView)view.findViewById(R.id.about)).setOnClickListener(this);
        // Assigned last, after every listener is wired.
        current_fragment = this;

        return view;
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        Uri.Builder builder;

        // The switch is on view ids, so any clicked view whose id has no case is ignored.
        switch (id) {
            case R.id.faq:
            {
                String title = getString(R.string.my_menu_faq);
                builder = new Uri.Builder();
                builder.scheme("https");
                builder.authority("voip-service.example");
                builder.appendPath("app");
                builder.appendPath("faq");
                // Uri.Builder percent-encodes each query value, so a device name with spaces, such
                // as "Pixel 3", reaches the server as a single parameter.
                builder.appendQueryParameter("device_name", MyFunctions.getInstance().getDeviceName());
                builder.appendQueryParameter("app_version", MyFunctions.getInstance().getAppVersion());
                builder.appendQueryParameter("os_version", Build.VERSION.RELEASE);
                builder.appendQueryParameter("os", "android");
                builder.appendQueryParameter("lang", MyFunctions.getInstance().getLang());
                String url = builder.build().toString();
                Bundle data = new Bundle();
                data.putSerializable("url", url);
                data.putSerializable("title", title);
                data.putBoolean("hide_back", false);
                // Cleared because the web fragment replaces this one inside the same activity, and
                // showing the status bar on destroy would undo that page's layout.
                show_statusbar_on_exit = false;
                // The URL and title are sent as Serializable bundle entries, and hide_back=false
                // keeps a back control on the web page. The menu selection is updated right after,
                // so the highlighted tab matches the page.
                LinphoneActivity.instance().change2WebFragment(FragmentsAvailable.MYWEB, data);
                LinphoneActivity.instance().selectMenu(FragmentsAvailable.MYWEB);
            }
            break;
            // Unlike the FAQ branch, this one includes the uuid and starts a separate activity.
            // The flag stays true, because this fragment is not replaced.
            case R.id.pay_for_friend:
            {
                String title = getString(R.string.my_menu_pay_for_friend);
                builder = new Uri.Builder();
                builder.scheme("https");
                builder.authority("voip-service.example");
                builder.appendPath("payment");
                builder.appendPath("phones");
                builder.appendQueryParameter("uuid", MyFunctions.getInstance().getUuid());
                builder.appendQueryParameter("device_name", MyFunctions.getInstance().getDeviceName());
                builder.appendQueryParameter("app_version", MyFunctions.getInstance().getAppVersion());
                builder.appendQueryParameter("os_version", Build.VERSION.RELEASE);
                builder.appendQueryParameter("os", "android");
                builder.appendQueryParameter("lang", MyFunctions.getInstance().getLang());
                String url = builder.build().toString();
                // The URL and title travel as String extras under the keys "url" and "title".
                Intent myapp = new Intent(getActivity(), MyPaymentWebActivity.class);
                Bundle extras = new Bundle();
                extras.putString("url", url);
                extras.putString("title", getString(R.string.my_menu_pay_for_friend));
                myapp.putExtras(extras);
                startActivity(myapp);
            }
            break;
            // Sign-in URL with uuid and device fields but no lang. It opens outside the app
            // through ACTION_VIEW, normally in a browser.
            case R.id.website:
                builder = new Uri.Builder();
                builder.scheme("https");
                builder.authority("voip-service.example");
                builder.appendPath("app");
                builder.appendPath("signin");
                builder.appendQueryParameter("uuid", MyFunctions.getInstance().getUuid());
                builder.appendQueryParameter("device_name", MyFunctions.getInstance().getDeviceName());
                builder.appendQueryParameter("app_version", MyFunctions.getInstance().getAppVersion());
                builder.appendQueryParameter("os_version", Build.VERSION.RELEASE);
                builder.appendQueryParameter("os", "android");
                Intent theIntent = new Intent(Intent.ACTION_VIEW, builder.build());
                // The intent is built again from the same builder, so both build() calls produce
                // the same URI.
                startActivity(new Intent(Intent.ACTION_VIEW, builder.build()));
                break;
            // The history pages add the device's time-zone ID, for example "Europe/Berlin", so the
            // server can show times in local time.
            case R.id.list_calls:
            {
                String title = getString(R.string.my_menu_call_history);
                builder = new Uri.Builder();
                builder.scheme("https");
                builder.authority("voip-service.example");
                builder.appendPath("app");
                builder.appendPath("cdr_list");
                builder.appendQueryParameter("uuid", MyFunctions.getInstance().getUuid());
                builder.appendQueryParameter("device_name", MyFunctions.getInstance().getDeviceName());
                builder.appendQueryParameter("app_version", MyFunctions.getInstance().getAppVersion());
                builder.appendQueryParameter("os_version", Build.VERSION.RELEASE);
                builder.appendQueryParameter("os", "android");
                builder.appendQueryParameter("tz", TimeZone.getDefault().getID());
                String url = builder.build().toString();
                Bundle data = new Bundle();
                data.putSerializable("url", url);
                data.putSerializable("title", title);
                data.putBoolean("hide_back", false);
                show_statusbar_on_exit = false;
                LinphoneActivity.instance().change2WebFragment(FragmentsAvailable.MYWEB, data);
                LinphoneActivity.instance().selectMenu(FragmentsAvailable.MYWEB);
            }
            break;
            case R.id.list_payments:
            {
                String title = getString(R.string.my_menu_payment_history);
                builder = new Uri.Builder();
                builder.scheme("https");
                builder.authority("voip-service.example");
                builder.appendPath("app");
                builder.appendPath("payments_list");
                builder.appendQueryParameter("uuid", MyFunctions.getInstance().getUuid());
                builder.appendQueryParameter("device_name", MyFunctions.getInstance().getDeviceName());
                builder.appendQueryParameter("app_version", MyFunctions.getInstance().getAppVersion());
                builder.appendQueryParameter("os_version", Build.VERSION.RELEASE);
                builder.appendQueryParameter("os", "android");
                builder.appendQueryParameter("tz", TimeZone.getDefault().getID());
                String url = builder.build().toString();
                Bundle data = new Bundle();
                data.putSerializable("url", url);
                data.putSerializable("title", title);
                data.putBoolean("hide_back", false);
                show_statusbar_on_exit = false;
                LinphoneActivity.instance().change2WebFragment(FragmentsAvailable.MYWEB, data);
                LinphoneActivity.instance().selectMenu(FragmentsAvailable.MYWEB);
            }
            break;
            // Clearing the flag before each in-app switch keeps onDestroyView from bringing the
            // status bar back over the next page.
            case R.id.social:
                show_statusbar_on_exit = false;
                LinphoneActivity.instance().change2Fragment(FragmentsAvailable.MYSOCIAL, null);
                break;
            case R.id.terms_and_conditions:
                show_statusbar_on_exit = false;
                LinphoneActivity.instance().go2mypage(FragmentsAvailable.MYTERMS);
                LinphoneActivity.instance().selectMenu(FragmentsAvailable.MYTERMS);
                break;
            case R.id.about:
                show_statusbar_on_exit = false;
                LinphoneActivity.instance().go2mypage(FragmentsAvailable.MYABOUT);
                LinphoneActivity.instance().selectMenu(FragmentsAvailable.MYABOUT);
                break;
            // Popping the back stack destroys this view with the flag still true, so the status
            // bar comes back.
            case R.id.back:
                getFragmentManager().popBackStack();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.e("MyMore", "onDestroyView");
        // The flag is false only when a branch in onClick navigated elsewhere inside the host
        // activity.
        if (show_statusbar_on_exit) {
            // Any exception from reaching the activity or showing the bar is swallowed, so a
            // torn-down host cannot crash view destruction.
            try {
                LinphoneActivity.instance().showStatusBar();
            } catch (Exception e1) {
                ;
            }
        }
    }
}
