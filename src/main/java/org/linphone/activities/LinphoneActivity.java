package org.linphone.activities;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.taltario.R;

import org.json.JSONException;
import org.json.JSONObject;
import org.linphone.AccountManager;
import org.linphone.CoreHolder;
import org.linphone.MyAboutActivity;
import org.linphone.MyCallBackFragment;
import org.linphone.MyChangeNumber;
import org.linphone.MyGetPromo;
import org.linphone.MyInterceptionSettings;
import org.linphone.MyInviteFriends;
import org.linphone.MyMore;
import org.linphone.MyPaymentWebActivity;
import org.linphone.MySetPromo;
import org.linphone.MySocial;
import org.linphone.MyTerms;
import org.linphone.MyWebApi;
import org.linphone.MyWebFragment;
import org.linphone.fragments.FragmentsAvailable;
import org.linphone.menu.SideMenuFragment;

/**
 * The older main screen: a status bar with the account and balance, a container for the older
 * screens (platform fragments) and a tab bar; the dialer is what shows when the container is empty.
 * The older side menu opens from the menu button.
 */
public class LinphoneActivity extends DialogHelper {
    private static LinphoneActivity instance;

    private FragmentsAvailable currentFragment = FragmentsAvailable.DIALER;
    private SideMenuFragment sideMenu;

    public static boolean isInstanciated() {
        return instance != null;
    }

    public static LinphoneActivity instance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.linphone_activity);
        findViewById(R.id.footer).setOnClickListener(v -> change2Fragment(FragmentsAvailable.MYMORE, null));
        sideMenu = new SideMenuFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.side_menu_fragment, sideMenu).commitNow();
        sideMenu.setMenuLayouts((DrawerLayout) findViewById(R.id.side_menu), (RelativeLayout) findViewById(R.id.side_menu_content));
        sideMenu.setQuitListener(this::finish);
        findViewById(R.id.side_menu_button).setOnClickListener(v -> {
            sideMenu.refreshAccountsList();
            sideMenu.setMenuOpen(!sideMenu.isMenuOpen(), true);
        });
        instance = this;
        refreshBalance();
        startCall(getIntent());
    }

    /** The subscription is opened again when this screen comes back: a screen that closed may have closed it. */
    @Override
    protected void onResume() {
        super.onResume();
        MyWebApi.getInstance().send_undelivered_messages();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        startCall(intent);
    }

    /**
     * A call asked for by the interception screens (action CallLaunched, StartCall set): TypeToCall
     * 1 is a callback to called_e164, shown here; else an internet call to NumberToCall.
     */
    private void startCall(Intent intent) {
        if (!intent.getBooleanExtra("StartCall", false)) {
            return;
        }
        if (intent.getIntExtra("TypeToCall", 0) == 1) {
            Bundle called = new Bundle();
            called.putString("called", intent.getStringExtra("user_input"));
            called.putString("called_e164", intent.getStringExtra("called_e164"));
            change2Fragment(FragmentsAvailable.MYCALLBACK, called);
        } else {
            String number = intent.getStringExtra("NumberToCall");
            CoreHolder.getInstance().startCall(number, number);
        }
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    public void selectMenu(FragmentsAvailable fragment) {
        currentFragment = fragment;
    }

    public FragmentsAvailable getCurrentFragment() {
        return currentFragment;
    }

    public void hideStatusBar() {
        findViewById(R.id.status).setVisibility(View.GONE);
    }

    public void showStatusBar() {
        findViewById(R.id.status).setVisibility(View.VISIBLE);
    }

    public void hideTabBar(Boolean hide) {
        findViewById(R.id.footer).setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    /** Back to the dialer: every screen shown in the container is closed. */
    public void displayDialer() {
        getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        selectMenu(FragmentsAvailable.DIALER);
        hideTabBar(false);
        showStatusBar();
    }

    public void change2Fragment(FragmentsAvailable screen, Bundle extras) {
        Fragment fragment = newFragment(screen);
        if (fragment == null) {
            return;
        }
        fragment.setArguments(extras);
        getFragmentManager().beginTransaction().replace(R.id.fragmentContainer, fragment)
                .addToBackStack(screen.name()).commitAllowingStateLoss();
    }

    public void change2WebFragment(FragmentsAvailable screen, Bundle extras) {
        change2Fragment(screen, extras);
    }

    /** One of the app's own pages: about is a screen of its own, the others are shown here. */
    public void go2mypage(FragmentsAvailable page) {
        if (page == FragmentsAvailable.MYABOUT) {
            startActivity(new Intent(this, MyAboutActivity.class));
        } else {
            change2Fragment(page, null);
        }
    }

    private Fragment newFragment(FragmentsAvailable screen) {
        switch (screen) {
            case MYWEB: return new MyWebFragment();
            case MYTERMS: return new MyTerms();
            case MYGETPROMO: return new MyGetPromo();
            case MYSETPROMO: return new MySetPromo();
            case MYSOCIAL: return new MySocial();
            case MYCALLBACK: return new MyCallBackFragment();
            case MYSELECTSHARE: return new MyInviteFriends();
            case MYMORE: return new MyMore();
            case MYINTERCEPTIONSETTINGS: return new MyInterceptionSettings();
            case MYCHANGENUMBER: return new MyChangeNumber();
            default: return null;
        }
    }

    /** The status bar is part of this screen. */
    public LinphoneActivity getStatusFragment() {
        return this;
    }

    /** The account and the last balance the server sent ("balance" in MyPrefs). */
    public void refreshBalance() {
        String text = AccountManager.getUsername();
        try {
            String balance = getSharedPreferences("MyPrefs", MODE_PRIVATE).getString("balance", null);
            if (balance != null) {
                text = text + "  " + AccountManager.formatBalance(new JSONObject(balance), true);
            }
        } catch (JSONException e) {
            android.util.Log.e("LinphoneActivity", e.toString());
        }
        ((TextView) findViewById(R.id.status)).setText(text);
    }

    /** The callback screen when it is the one shown, else null. */
    public MyCallBackFragment getCallbackFragment() {
        Fragment fragment = getFragmentManager().findFragmentById(R.id.fragmentContainer);
        return fragment instanceof MyCallBackFragment ? (MyCallBackFragment) fragment : null;
    }

    public void ShowAlert(String title, String message) {
        showAlert(title, message);
    }

    public void welcome_gift(Double giftDisplay, String currencyDisplay) {
        showGiftDialog(giftDisplay, currencyDisplay);
    }

    /** Google Play's in-app review. */
    public void ask_app_rating(Activity activity) {
        ReviewManager manager = ReviewManagerFactory.create(activity);
        manager.requestReviewFlow().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                manager.launchReviewFlow(activity, task.getResult());
            }
        });
    }

    /** A SIP account was just made: the status bar shows it. */
    public void isNewProxyConfig() {
        refreshBalance();
    }

    /** The payment page of this user's own account, with the device's values as the service's other pages take them. */
    public void goToPayment() {
        AccountManager account = AccountManager.getInstance();
        Uri url = new Uri.Builder().scheme("https").authority("callapp.example").appendPath("payment")
                .appendQueryParameter("uuid", account.getUuid())
                .appendQueryParameter("device_name", account.getDeviceName())
                .appendQueryParameter("app_version", account.getAppVersion())
                .appendQueryParameter("os_version", android.os.Build.VERSION.RELEASE)
                .appendQueryParameter("os", "android")
                .appendQueryParameter("lang", account.getLanguage()).build();
        startActivity(new Intent(this, MyPaymentWebActivity.class).putExtra("url", url.toString())
                .putExtra("title", getString(R.string.my_menu_add_credit)));
    }
}
