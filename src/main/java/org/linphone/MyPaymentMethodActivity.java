/*
 * Offers two ways to buy credits: Google Play in-app purchase through MyInApp, or a direct payment
 * opened by LinphoneActivity's goToPayment; back and cancel close the screen. On Lollipop and
 * later the window draws under the status bar in colorA, and the content's top margin is then set
 * to the status bar height so nothing is hidden beneath it.
 */
package org.linphone;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import org.linphone.activities.LinphoneActivity;

public class MyPaymentMethodActivity extends Activity implements View.OnClickListener {
    String TAG = "MyPaymentMethodActivity";
    static Fragment current_fragment;
    ArrayAdapter<String> adapter_account;
    String[] names_login = {"", ""};
    Boolean show_statusbar_on_exit = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.e(TAG, "onCreate MySupport");
        super.onCreate(savedInstanceState);
        show_statusbar_on_exit = true;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Fullscreen layout lets content extend under the status bar; drawing system bar
            // backgrounds lets setStatusBarColor take effect, and translucent status is cleared so
            // it does not override that color.
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            this.getWindow().setStatusBarColor(getResources().getColor(R.color.colorA));
        }

        // Must come before the margin step, which reads the first child of the content view that
        // only exists once the layout is set.
        setContentView(R.layout.my_payment_method);

        // Push the content below the status bar, which the layout now draws under
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            DisplayMetrics dm = new DisplayMetrics();
            ((android.view.WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);

            int statusBarHeight = 0;
            // If the system dimen exists but is 0, a fallback of 24 dp (M and later) or 25 dp is
            // scaled by density and rounded up, e.g. 24 × 2.75 = 66 px; if it is absent the margin
            // is 0.
            int resId= getResources().getIdentifier("status_bar_height", "dimen", "android");
            if ( resId>0 ) {
                statusBarHeight = getResources().getDimensionPixelSize(resId);
                if ( statusBarHeight == 0) {
                    int statw = (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M)?24:25;
                    statusBarHeight = (int) Math.ceil(statw * getResources().getDisplayMetrics().density);
                }
            }

            ViewGroup rootView = (ViewGroup) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
            ViewGroup.LayoutParams params = rootView.getLayoutParams();
            // Only margin-capable layout params can take the offset; other roots keep their layout
            // unchanged.
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) params).topMargin = statusBarHeight;
            }
        }


        ((ImageView)findViewById(R.id.cancel)).setOnClickListener(this);
        ((ImageView)findViewById(R.id.back)).setOnClickListener(this);
        ((TextView)findViewById(R.id.buy_credits_via_google_play)).setOnClickListener(this);
        ((TextView)findViewById(R.id.buy_credits_directly)).setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        Uri.Builder builder;

        builder = new Uri.Builder();
        switch (id) {
            case R.id.buy_credits_via_google_play:
                startActivity(new Intent(this, MyInApp.class));
                break;
            case R.id.buy_credits_directly:
                LinphoneActivity.instance().goToPayment();
                break;
            // Back and cancel both finish this activity, returning to the previous screen.
            case R.id.back:
            case R.id.cancel:
                finish();
                break;
        }
    }
}
