/*
 * Shows the rates page in a WebView, loading an https address on the rates_js path with the
 * account's uuid, device name, app version and language, the OS release and "android" as query
 * parameters. onCreate configures the view, then attaches two clients. The WebViewClient hides the
 * progress bar when a page finishes or fails, and replaces the content with an inline offline page
 * on main-frame errors. The WebChromeClient copies load progress onto the bar. TLS errors open a
 * dialog whose button and cancellation both cancel the request, the back arrow hides the keyboard
 * and finishes, and onDestroy tears down the static WebView.
 */
package org.linphone;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.taltario.R;

public class MyRatesWebActivity extends Activity{


    /**
     * Static, so it outlives this instance. onDestroy destroys the view and clears the reference,
     * and each onCreate sets it again.
     */
    public static MyWebViewNoSuggestion webView;
    ProgressBar progressBar;
    /**
     * Tag for every log call here, including those made from the anonymous WebView clients.
     */
    String logTag = "MyRatesWebActivity";

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Portrait is forced only when this resource flag is true; otherwise the system's normal
        // orientation handling applies.
        if (getResources().getBoolean(R.bool.orientation_portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        Log.e(logTag, "onCreate");
        setContentView(R.layout.myweb_activity);

        //setup webview
        String url;
        final Uri.Builder builder = new Uri.Builder();
        builder.scheme("https").authority("voip.example").appendPath("rates_js").appendPath("");

        // appendQueryParameter percent-encodes each value, so a device name such as "My Phone" is
        // sent as My%20Phone; parameters appear in the order they are appended here.
        builder.appendQueryParameter("uuid", AccountManager.getInstance().getUuid());
        builder.appendQueryParameter("device_name", AccountManager.getInstance().getDeviceName());
        builder.appendQueryParameter("app_version", AccountManager.getInstance().getAppVersion());
        builder.appendQueryParameter("lang", AccountManager.getInstance().getLanguage());
        builder.appendQueryParameter("os_version", Build.VERSION.RELEASE);
        builder.appendQueryParameter("os", "android");
        url = builder.build().toString();

        TextView tv = (TextView) findViewById(R.id.menu_name);
        tv.setText(getString(R.string.my_menu_rates));

        if (url != null) {

            // The cast requires the layout's webView element to be a MyWebViewNoSuggestion, or it
            // throws ClassCastException; the result is stored in the static field that onDestroy
            // later clears.
            webView = (MyWebViewNoSuggestion) findViewById(R.id.webView);
            WebSettings settings = webView.getSettings();

            settings.setJavaScriptEnabled(true);
            // Overview mode together with a wide viewport scales a page laid out for a wide screen
            // down to the screen width.
            settings.setLoadWithOverviewMode(true);
            settings.setUseWideViewPort(true);
            settings.setAppCacheEnabled(false);
            settings.setDomStorageEnabled(true);
            settings.setDatabaseEnabled(true);

            // Below KitKat the Web SQL database is only used once a path is set; later releases
            // manage that path themselves, so the call is skipped there.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                String databasePath = "/data/data/" + webView.getContext().getPackageName() + "/databases/";
                settings.setDatabasePath(databasePath);
            }

            progressBar = (ProgressBar) findViewById(R.id.progressBar);
            // Stays visible until onPageFinished or onReceivedError hides it.
            progressBar.setVisibility(View.VISIBLE);

            final Activity activity = this;
            webView.setWebViewClient(new WebViewClient() {

                public void onPageStarted(WebView view, String url, Bitmap facIcon) {}
                public void onPageFinished(WebView view, String url) {

                    progressBar.setVisibility(View.GONE);
                }

                // Also reached from the API 23 overload below for main-frame failures. The failed
                // page is replaced by a one-line inline HTML message, so the user never sees
                // WebView's own error page.
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

                    String data = "<html><body><br><br><center><font size='50'>"+"No internet connection"+"</font></center></body></html>";
                    webView.loadData(data, "text/html", null);

                    progressBar.setVisibility(View.GONE);
                }

                // From API 23, WebView calls this overload instead, also for failed subresources.
                // It forwards main-frame errors to the older overload so both API levels show the
                // same offline page.
                @TargetApi(Build.VERSION_CODES.M)
                @Override
                public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
                    Log.e(logTag, "onReceivedError");
                    // Redirect to the deprecated callback
                    if (req.isForMainFrame()) {
                        onReceivedError(view, rerr.getErrorCode(), rerr.getDescription().toString(), req.getUrl().toString());
                    }
                }

                @Override
                public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                    Log.e(logTag, "onReceivedSSLError:" + error.toString());

                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    String message = "SSL Certificate error.";
                    switch (error.getPrimaryError()) {
                        case SslError.SSL_UNTRUSTED:
                            message = "The certificate authority is not trusted.";
                            break;
                        case SslError.SSL_EXPIRED:
                            message = "The certificate has expired.";
                            break;
                        case SslError.SSL_IDMISMATCH:
                            message = "The certificate Hostname mismatch.";
                            break;
                        case SslError.SSL_NOTYETVALID:
                            message = "The certificate is not yet valid.";
                            break;
                        case SslError.SSL_DATE_INVALID:
                            message = "The certificate date is invalid.";
                            break;
                        case SslError.SSL_INVALID:
                            message = "The certificate is invalid";
                            break;
                    }
                    builder.setTitle("SSL Certificate Error");
                    builder.setMessage(message);
                    builder.setNegativeButton(getString(R.string.my_cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            handler.cancel();
                        }
                    });
                    builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            handler.cancel();
                        }
                    });
                    final AlertDialog dialog = builder.create();

                    dialog.show();
                }

                @Override
                public void onReceivedHttpError (WebView view, WebResourceRequest request, WebResourceResponse errorResponse){
                    Log.e(logTag, "onReceivedHttpError");
                }
            });

            webView.setWebChromeClient(new WebChromeClient() {
                // Progress runs from 0 to 100. For example, 40 sets the bar to 40, while 100
                // resets it to 0, since onPageFinished hides the bar at that point.
                public void onProgressChanged(WebView view, int progress) {
                    if (progress >= 100) {

                        progressBar.setProgress(0);
                    } else {

                        progressBar.setProgress(progress);
                    }
                }

            });

            // setWebContentsDebuggingEnabled is available from KitKat on. It is turned on only
            // when the stored uuid equals one of two fixed values; the switch is process-wide, so
            // it stays on for every WebView in the app after that. The null check keeps equals
            // from being called on a null uuid.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

                if (AccountManager.getInstance().getUuid()!=null) {
                    if (AccountManager.getInstance().getUuid().equals("0ab4c913-f3ca-37f6-4355-025063329401") || AccountManager.getInstance().getUuid().equals("0b04a211-a230-a0ba-8354-201063622654")) {

                        WebView.setWebContentsDebuggingEnabled(true);
                        Log.e(logTag, "Webview debugging is ok");
                    }
                }
            }

            webView.loadUrl(url);
        }

        ImageView back_button = (ImageView)findViewById(R.id.back);
        // Hiding the keyboard uses the WebView's window token; any exception there is swallowed,
        // so finish() still runs.
        back_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(webView.getWindowToken(), 0);
                } catch (Exception e){

                }
                finish();
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (webView != null) {
            webView.destroy();
            webView = null;
        }

        Log.e(logTag, "onDestroy webView");
    }

    @Override
    protected void onPause() {
        super.onPause();

    }
    @Override
    protected void onResume() {
        super.onResume();

    }
}
