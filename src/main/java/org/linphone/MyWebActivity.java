/*
 * Shows a web page on a fixed screen. onCreate reads the title, the back-button choice and the URL
 * from the launching intent, ties a progress bar to the page load through both web clients, then
 * loads the URL. The WebView is kept in a field so onBackPressed can step back through its history
 * before closing the activity.
 */
package org.linphone;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.taltario.R;

/**
 * One of the service's pages (extras url, title; hide_back hides the back button). The back key
 * goes back through the page's history first.
 */
public class MyWebActivity extends Activity {
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myweb_activity);
        ((TextView) findViewById(R.id.menu_name)).setText(getIntent().getStringExtra("title"));
        View back = findViewById(R.id.back);
        if (getIntent().getBooleanExtra("hide_back", false)) {
            // INVISIBLE rather than GONE keeps the button's space in the layout.
            back.setVisibility(View.INVISIBLE);
        } else {
            back.setOnClickListener(v -> finish());
        }
        ProgressBar progressBar = findViewById(R.id.progressBar);
        webView = findViewById(R.id.webView);
        // JavaScript is on for every page loaded here.
        webView.getSettings().setJavaScriptEnabled(true);
        // The page-load callbacks show and hide the bar, while onProgressChanged moves its value
        // from 0 to 100 in between.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        // The activity closes only when the page history has nothing left to go back to.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
