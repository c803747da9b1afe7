/*
 * Shows a web page, given by the "url" argument, in a full-screen fragment. The "title" argument
 * labels it and "hide_back" controls the back icon. While open, the fragment selects the MYWEB
 * menu and hides LinphoneActivity's status and tab bars. During each page load a tinted progress
 * bar replaces the WebView, and a host-lookup failure leads to a dialog that closes the fragment.
 * The back key walks web history before popping the fragment, and onDestroyView tears down and
 * clears the shared static WebView.
 */
package org.linphone;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.linphone.activities.LinphoneActivity;
import org.linphone.fragments.FragmentsAvailable;
import org.linphone.mediastream.Log;

public class MyWebFragment extends Fragment implements View.OnClickListener {
	/**
	 * A single static reference shared by all instances. It is assigned only when a url is given
	 * and reset to null in onDestroyView.
	 */
	public static WebView webview;
	Boolean hide_back;
	ProgressBar progressBar;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// getArguments() must be non-null; each of "url", "title" and "hide_back" is read from it.
		String url = getArguments().getString("url");
		String title = getArguments().getString("title");

		Log.e("Title:"+title," URL:"+url);

		// The menu and bar changes are applied only when LinphoneActivity exists.
		if (LinphoneActivity.isInstanciated()) {
			LinphoneActivity.instance().selectMenu(FragmentsAvailable.MYWEB);
			LinphoneActivity.instance().hideStatusBar();
			LinphoneActivity.instance().hideTabBar(true);
		}
		View view = inflater.inflate(R.layout.myweb_fragment, container, false);

		ImageView cancel = view.findViewById(R.id.cancel);
		cancel.setOnClickListener(this);


		ImageView back = view.findViewById(R.id.back);
		hide_back = getArguments().getBoolean("hide_back");
		// With hide_back set, the back icon is invisible and gets no listener, so only the back
		// key can leave through web history.
		if (hide_back) {
			back.setVisibility(View.INVISIBLE);
		} else {
			back.setOnClickListener(this);
		}

		if (title != null) {
			TextView menu_name = (TextView) view.findViewById(R.id.menu_name);
			menu_name.setText(title);
		}

		// Without a url, the WebView is neither configured nor loaded and the static field keeps
		// its previous value.
		if (url != null) {
			webview = view.findViewById(R.id.webView);
			WebSettings webSettings = webview.getSettings();
			webSettings.setJavaScriptEnabled(true);
			webSettings.setLoadWithOverviewMode(true);
			webSettings.setUseWideViewPort(true);

			progressBar = (ProgressBar) view.findViewById(R.id.progressBar);

			// Tint lists need API 21. Older versions tint the progress drawable with a color
			// filter instead. Both parse the colorA resource from its string form.
			if (Build.VERSION.SDK_INT >= 21) {
				progressBar.setProgressTintList(ColorStateList.valueOf(Color.parseColor(getResources().getString(R.color.colorA))));
				progressBar.setSecondaryProgressTintList(ColorStateList.valueOf(Color.parseColor(getResources().getString(R.color.colorA))));
			} else {
				if (progressBar.getProgressDrawable() != null) {
					progressBar.getProgressDrawable().setColorFilter(Color.parseColor(getResources().getString(R.color.colorA)), PorterDuff.Mode.SRC_IN);
				}
			}

			// Extends webClient, whose shouldOverrideUrlLoading returns false, so links keep
			// loading inside this WebView.
			webview.setWebViewClient(new webClient(){
				@Override
				public void onPageStarted(WebView view, String url, Bitmap favicon) {
					// The page is hidden while it loads and the progress bar takes its place;
					// onPageFinished swaps them back.
					view.setVisibility(View.GONE);
					progressBar.setVisibility(View.VISIBLE);
				}

				@Override
				public void onPageFinished(WebView view, String url) {
					view.setVisibility(View.VISIBLE);
					progressBar.setVisibility(View.GONE);
				}

				@Override
				public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
					Log.e("Your Internet Connection May not be active ");

					// Only DNS failures are handled. Loading empty data hides the error page, and
					// OK pops the fragment. Other errors are only logged.
					if (errorCode == ERROR_HOST_LOOKUP) {
						view.loadData("", "", null);
						AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
						alertDialog.setCancelable(false);
						alertDialog.setTitle("Payment");
						alertDialog.setMessage("Your data services are not working.Please check your internet connection.");
						alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {public void onClick(DialogInterface dialog, int which) {
							MyWebFragment.this.getFragmentManager().popBackStack();
						}});
						alertDialog.show();
					}
				}
			});

			webview.setWebChromeClient(new WebChromeClient(){
				@Override
				public void onProgressChanged(WebView view, int newProgress) {
					// Resets the bar to 0 once loading reaches 100, so a finished page leaves no
					// full bar behind.
					if(newProgress>=100)
					{
						progressBar.setProgress(0);
					}
					else
					{
						progressBar.setProgress(newProgress);
					}
				}
			});
			webview.loadUrl(url);

			webview.setOnKeyListener(new View.OnKeyListener() {
				public boolean onKey(View v, int keyCode, KeyEvent event) {
					// The back key steps back through web history. With no history left, it pops
					// the fragment and restores the status and tab bars; both hide_back branches
					// do the same. true is returned whenever the back key is handled here.
					if(event.getAction() == KeyEvent.ACTION_DOWN){
						if (keyCode == KeyEvent.KEYCODE_BACK) {
							Log.e("Press Back on webview");
							if (webview != null) {
								if (!webview.canGoBack()) {
									Log.e("no more pages on webview");
									if (hide_back) {
										MyWebFragment.this.getFragmentManager().popBackStack();
										LinphoneActivity.instance().showStatusBar();
										LinphoneActivity.instance().hideTabBar(false);
									} else {
										MyWebFragment.this.getFragmentManager().popBackStack();

										LinphoneActivity.instance().showStatusBar();
										LinphoneActivity.instance().hideTabBar(false);
									}
									return true;
								}
								webview.goBack();
								return true;
							}
						}
					}
					return false;
				}
			});
		}

		return view;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.back:
				// The back icon only pops the fragment and does not restore the status and tab
				// bars, unlike the back-key path.
				getFragmentManager().popBackStack();
				break;
			case R.id.cancel:
				// After showing the dialer, the cancel case falls through to default, which only
				// breaks.
				LinphoneActivity.instance().displayDialer();
			default:
				break;
		}

	}

	@Override
	public void onDestroyView() {
        super.onDestroyView();
        if (webview != null) {
            Log.e("OnDestroy webview ok");
            // Children, history and cache are cleared and a blank page is loaded before destroy().
            // The static field is then nulled so no later callback touches the destroyed view.
            webview.removeAllViews();
            webview.clearHistory();
            webview.clearCache(true);
            webview.loadUrl("about:blank");
			webview.destroy();
			webview = null;
        }

    }

	/**
	 * Returning false lets the WebView load every requested URL itself instead of handing it to
	 * another app.
	 */
	private class webClient extends WebViewClient {
	    @Override
	    public boolean shouldOverrideUrlLoading(WebView view, String url) {
	        return false;
	    }
	}
}
