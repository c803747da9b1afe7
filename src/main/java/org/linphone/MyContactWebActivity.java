/*
 * Shows a contact page in a web view, with a text box for sending new messages. onCreate places
 * the content below the status bar and wires the message box, the send control and the back
 * control. When MyFunctions.create_contact_us_url() returns a URL, it also sets up and loads the
 * web view, showing a progress bar while each page loads. Sending passes the typed text to
 * MyRabbitMQ under the method "support_post". The reply comes back on UIHandler, which reloads the
 * web view when the reply names that method, so the page can show the new message.
 */
package org.linphone;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import org.json.JSONException;
import org.json.JSONObject;
import org.linphone.activities.LinphoneLauncherActivity;
import org.linphone.mediastream.Log;

public class MyContactWebActivity extends Activity  {
    ProgressBar progressBar;
    private static MyContactWebActivity instance;
    /**
     * Static so the text-box listeners and UIHandler can reach it; it stays null when no URL is
     * available, which is why the listeners check it first.
     */
    public static WebView webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Create logger
        new Log(getResources().getString(R.string.app_name), !getResources().getBoolean(R.bool.disable_every_log));

        if (getResources().getBoolean(R.bool.orientation_portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // From Lollipop on, the layout extends under the status bar and the bar's background is
        // painted with colorA; the top margin set further down pushes the content back out from
        // under it.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            if (android.os.Build.VERSION.SDK_INT >= 21) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                getWindow().setStatusBarColor(getResources().getColor(R.color.colorA));
            }
        }

        setContentView(R.layout.mycontactweb);

        // Push the content below the status bar
        int statusBarHeight=0;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            DisplayMetrics metrics = new DisplayMetrics();
            WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(metrics);

            Resources myResources = getResources();
            // Looks up the platform's own status bar dimension by name; if the lookup returns 0,
            // statusBarHeight stays 0 and the margin is set to 0.
            int idStatusBarHeight = myResources.getIdentifier("status_bar_height", "dimen", "android");

            if (idStatusBarHeight > 0)
            {
                statusBarHeight = getResources().getDimensionPixelSize(idStatusBarHeight);
                // Fallback when the dimension resolves to 0: 25dp before API 23 and 24dp after, in
                // pixels and rounded up, e.g. density 1.5 gives ceil(37.5) = 38 and density 2.0 on
                // API 23 gives 48.
                if (statusBarHeight==0) {
                    int px = 25;
                    if (Build.VERSION.SDK_INT>=23) px = 24;
                    statusBarHeight = (int) Math.ceil(px * getResources().getDisplayMetrics().density);
                }
            }

            // The first child of the content frame is the root of the inflated mycontactweb
            // layout; its margin is changed only if its layout params support margins.
            ViewGroup rootView = (ViewGroup)((ViewGroup) this
                    .findViewById(android.R.id.content)).getChildAt(0);

            ViewGroup.LayoutParams layoutParams2 = rootView.getLayoutParams();
            if (layoutParams2 instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) layoutParams2).topMargin = statusBarHeight;
            }
        }

        // Pans the window instead of resizing it when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        final String url = MyFunctions.create_contact_us_url();

        final EditText new_text = (EditText) findViewById(R.id.edit_new_text);
        new_text.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
               if (hasFocus) {
                   Log.e("new message Focus set");
                   // Scrolls the web view to a very large offset to bring the end of the page,
                   // where the latest messages sit, into view.
                   if (webview != null) webview.scrollTo(0,100000);
               } else {
                   Log.e("new message Focus lost");
               }
            }
        });
        new_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("new_text click");
                if (webview != null) webview.scrollTo(0,100000);
            }
        });

        final Button send_button = (Button) findViewById(R.id.send_button);
        send_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The send work runs 200 ms later, after the click has been handled; the keyboard
                // is hidden and focus cleared before the request goes out.
                send_button.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //close keypad
                        try {
                            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(new_text.getWindowToken(), 0);
                        } catch (Exception e) {

                        }

                        //set focus out from edit text
                        getWindow().getDecorView().clearFocus();

                        //send request to server
                        MyRabbitMQ.getInstance().setBody(new_text.getText().toString());
                        // The text is read before the box is cleared below. The UIHandler is
                        // created inside this runnable, which runs on the UI thread, so its
                        // replies are handled there and may touch the views.
                        MyRabbitMQ.getInstance().get(new UIHandler(), "support_post", new_text.getText().toString(), null, null);

                        //clear edit text
                        new_text.setText("");
                    }
                }, 200);



            }
        });

        final ImageView cancel = (ImageView) findViewById(R.id.cancel);
        cancel.setVisibility(View.INVISIBLE);

        // Back
        final ImageView back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                //close keypad
                try {
                    InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(new_text.getWindowToken(), 0);
                } catch (Exception e) {

                }
                // Hides the keyboard first, so it is not left open after the activity closes.
                MyContactWebActivity.this.finish();
            }
        });

        if (url != null) {
            webview = (WebView) findViewById(R.id.webView);
            WebSettings webSettings = webview.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setAppCacheEnabled(false);

            progressBar = (ProgressBar) findViewById(R.id.webprogressBar);
            webview.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    // The page stays hidden while it loads and the progress bar shows in its
                    // place; onPageFinished swaps them back.
                    view.setVisibility(View.INVISIBLE);
                    progressBar.setVisibility(ProgressBar.VISIBLE);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    view.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(ProgressBar.GONE);
                }
            });
            webview.loadUrl(url);

            webview.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Back on key-down closes the activity. Because the method returns true at the
                    // end as well, every other key event on the web view is reported as handled
                    // too.
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        switch (keyCode)
                        {
                            case KeyEvent.KEYCODE_BACK:
                                Log.e("Press Back on webview");
                                MyContactWebActivity.this.finish();
                                return true;
                        }
                    }
                    return true;
                }
            });
        }

        instance = this;
    }

    @Override
    public void onResume() {
        super.onResume();
        android.util.Log.e("MyContactWebActivity:","onResume ok");
        // If the Linphone manager is not running, this screen closes and the launcher activity
        // starts with the same intent instead.
        if (!LinphoneManager.isInstanciated()) {
            MyContactWebActivity.this.finish();
            startActivity(getIntent().setClass(MyContactWebActivity.this, LinphoneLauncherActivity.class));
            return;
        }
    }

    /**
     * Receives MyRabbitMQ replies. msg.obj is cast to a JSONObject, and its "response" object is
     * read for a "method" name.
     */
    class UIHandler extends Handler {
        public UIHandler() {
            super();
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            JSONObject jResponse = null;
            try {
                // If "response" is missing, jResponse stays null. The getString call below then
                // throws, the exception is logged, method stays null and nothing is reloaded.
                jResponse = ((JSONObject) msg.obj).getJSONObject("response");
            } catch (JSONException e) {

            }
            String method = null;

            try {
                Log.e("GET RESPONSE:" + jResponse);


                try {
                    method = jResponse.getString("method");
                } catch (Exception ex) {
                    Log.e("Exception"+ex);
                }
                if (method != null ) {
                    // A "support_post" reply reloads the page so it shows the message just sent.
                    if (method.equals("support_post")) {
                        Log.e("support_post recently arrived");
                        webview.reload();
                    }
                }
                // Hides the progress bar whatever method was returned; any exception here,
                // including one from a null view, is only logged.
                MyContactWebActivity.this.progressBar.setVisibility(ProgressBar.GONE);
            } catch (Exception ex) {
                Log.e(ex);
            }
        }
    }
}
