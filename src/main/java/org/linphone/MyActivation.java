/*
 * Collects a phone number for account activation and sends it to the service. The default region
 * comes from the SIM, then the locale, then "US"; it fills in the country name and calling code,
 * and libphonenumber's AsYouTypeFormatter reformats the number as it is typed. Tapping the country
 * name or code opens a WebView dialog, and the chosen country comes back as an intercepted URL
 * that resets the region and reformats the digits. Confirming the number parses it to E.164, and
 * send_pre_auth then asks for pre_auth or change_pre_auth through MyRabbitMQ with a UIHandler.
 * UIHandler then shows an error, creates an account and finishes, or starts MyConfirmation for
 * request code 1106, whose RESULT_OK also finishes this activity.
 */
package org.linphone;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.i18n.phonenumbers.AsYouTypeFormatter;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;
import org.linphone.activities.LinphoneLauncherActivity;
import org.linphone.core.CoreListenerStub;

public class MyActivation extends Activity implements View.OnClickListener{

	/**
	 * Assigned on the confirm path in onClick and read by UIHandler for the confirmation intent
	 * and the finishing check. The local variable of the same name in onCreate does not set this
	 * field.
	 */
	Activity activity;
	/**
	 * Static, so it outlives a single instance; onCreate overwrites it only when the launching
	 * intent has extras, otherwise the previous value stays. It picks change_pre_auth over
	 * pre_auth and is forwarded to MyConfirmation.
	 */
	private static boolean change_number;
	static AlertDialog confirmation_dialog;
	/**
	 * Set each time the confirmation dialog is built; it is the number sent by send_pre_auth and
	 * handed on to MyConfirmation.
	 */
	private String phone_number_e164;
	/**
	 * International-format text shown in the confirmation dialog and passed to MyConfirmation; on
	 * a parse failure it equals the E.164 fallback.
	 */
	private String phone_number_int;
	private TextView actphoneError;
	/**
	 * ISO region code such as "US", used to parse the number and to build the formatter; replaced
	 * when a country is picked in the web dialog.
	 */
	String selected_country_code =null;
	/**
	 * Shared by the TextWatcher and the country callback; each user clears it before feeding
	 * digits and again afterwards, so no state leaks between passes.
	 */
	AsYouTypeFormatter formatter;
	private EditText countryName,countryCode,phoneNumber;
	PhoneNumberUtil phoneUtil;
	private ImageView apply;
	/**
	 * Re-entry guard. Text set by code would otherwise fire afterTextChanged again and start
	 * another reformat pass.
	 */
	boolean isInAfterTextChanged = false;
	/**
	 * Records whether the latest key event had code 67; the next afterTextChanged then skips
	 * reformatting once and resets it.
	 */
	boolean keyDel=false;
	private CoreListenerStub mListener;
	private ProgressBar activation_progress;
	private LinearLayout activation_form;
	/**
	 * Static so onDestroy can drop it along with the dialog that holds it.
	 */
	public static MyWebViewNoSuggestion webview;
	public static Dialog dialog_country_selection;
	String TAG ="MyActivation";

	ProgressBar progressBar;

	/**
	 * Always makes the error view visible; passing "" clears the message while leaving the view
	 * shown. The first argument does not affect the result.
	 */
	private static void displayError(Boolean invalid, TextView txt, String text) {
		txt.setVisibility(View.VISIBLE);
		txt.setText(text);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		Log.e("MyActivation:","onCreate MyActivation");
		super.onCreate(savedInstanceState);

		Bundle extras = getIntent().getExtras();

		if (extras != null) {
			// Only read when extras exist; a missing key yields false from getBoolean.
			change_number = getIntent().getExtras().getBoolean("change_number");
		}
		Log.e("MyActivation:","Change_number:"+change_number);

		setContentView(R.layout.myactivate);
		getTheme().applyStyle(R.style.MyActivationTheme, true);


		ImageView navBack = (ImageView) findViewById(R.id.navBack);
		navBack.setOnClickListener(this);
		navBack.setVisibility(View.VISIBLE);

		countryName = (EditText) findViewById(R.id.countryName);
		countryCode = (EditText) findViewById(R.id.countryCode);
		phoneNumber = (EditText) findViewById(R.id.phoneNumber);
		actphoneError = (TextView) findViewById(R.id.actphoneError);
		phoneNumber.requestFocus();
		activation_progress = (ProgressBar) findViewById(R.id.activation_progress);
		activation_form = (LinearLayout) findViewById(R.id.activation_form);
		apply = (ImageView) findViewById(R.id.activationOk);
		Button verify_phone = (Button) findViewById(R.id.verify_phone);
		verify_phone.setOnClickListener(this);

		TextView contact_us = (TextView) findViewById(R.id.activation_contact_us);
		contact_us.setOnClickListener(this);
		TextView contact_us_descr = (TextView) findViewById(R.id.activation_contact_us_descr);
		contact_us_descr.setOnClickListener(this);

		// No uuid, or the value "1", hides both contact links; they are shown again once the
		// phone-state permission is granted.
		if (MyFunctions.getInstance().getUuid()==null || MyFunctions.getInstance().getUuid().equals("1")){
			contact_us.setVisibility(View.INVISIBLE);
			contact_us_descr.setVisibility(View.INVISIBLE);
		}else{
			contact_us.setVisibility(View.VISIBLE);
			contact_us_descr.setVisibility(View.VISIBLE);
		}

		TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

		if (selected_country_code == null) {
			try {
				// getSimCountryIso gives a lowercase ISO code such as "fr"; any failure here is
				// caught and falls through to the locale check.
				selected_country_code = tm.getSimCountryIso().toUpperCase();
				Log.e("MyActivation:","Country via sim:"+selected_country_code);
			}catch (Exception e){
			}
			//check by locale
			if (selected_country_code==null || selected_country_code.isEmpty()){
				final Locale loc =  this.getResources().getConfiguration().locale;
				selected_country_code = loc.getCountry().toUpperCase();
				Log.e("MyActivation:","Found country via locale:"+selected_country_code);
			}

			// Last fallback, so the later Locale and PhoneNumberUtil calls always get a non-empty
			// region.
			if (selected_country_code.isEmpty()) selected_country_code = "US";

		}

		phoneUtil  = PhoneNumberUtil.getInstance();
		Locale loc = new Locale("", selected_country_code);
		countryName.setText(loc.getDisplayCountry());
		countryName.setTag(countryName.getKeyListener());

		// libphonenumber returns 0 for a region it does not know, which leaves the code field
		// empty. Example: "US" gives 1, shown as "+1".
		Integer countryTelCode = phoneUtil.getCountryCodeForRegion(selected_country_code);
		if (countryTelCode!=0){
			String fmt_tel_code = "+"+countryTelCode;
			countryCode.setText(fmt_tel_code);
			Log.e("MyActivation:","Found Country Telephone code:"+fmt_tel_code);
		}else{
			countryCode.setText("");
		}


		formatter = phoneUtil.getAsYouTypeFormatter(selected_country_code);

		Activity activity = this;
		// One listener serves both the country name and the country code fields; each click builds
		// a fresh dialog and web page.
		View.OnClickListener listener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Log.e("MyActivation:","Country on click");

				dialog_country_selection = null;
				dialog_country_selection = new Dialog(activity, R.style.DialogTheme);
				dialog_country_selection.setContentView(R.layout.my_country_selection);
				Button cancel = (Button) dialog_country_selection.findViewById(R.id.Cancel);
				cancel.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						dialog_country_selection.dismiss();
					}
				});

				// SET SIZE
				WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
				WindowManager.LayoutParams params = new WindowManager.LayoutParams();
				//copy the dialog's layout params to the new params object
				params.copyFrom(dialog_country_selection.getWindow().getAttributes());
				DisplayMetrics metrics = new DisplayMetrics();
				wm.getDefaultDisplay().getMetrics(metrics);
				// Tablets get a fixed 800 by 800 window. On phones a 1080 by 1920 display gives a
				// width of 1080 - 60 = 1020 and a height of 1920 / 2 = 960.
				if (activity.getResources().getBoolean(R.bool.isTablet)) {
					params.width = 800;
				} else {
					params.width = metrics.widthPixels - 60;
				}
				wm.getDefaultDisplay().getMetrics(metrics);
				if (activity.getResources().getBoolean(R.bool.isTablet)) {
					params.height = 800;
				} else {
					params.height = metrics.heightPixels/2;
				}
				params.gravity = Gravity.TOP;
				// The size is applied after copying the dialog's own attributes, so the other
				// window settings are kept.
				dialog_country_selection.getWindow().setAttributes(params);

				dialog_country_selection.setCanceledOnTouchOutside(true);
				dialog_country_selection.setCancelable(true);

				dialog_country_selection.show();
				Log.e(TAG,"dialog_country_selection shown"+dialog_country_selection);

				// The query carries the device and app details the country page is built from.
				Uri uri_gen = null;
				Uri.Builder builder = new Uri.Builder();
				builder.scheme("https").authority("voip-service.example").appendPath("countries_js").appendPath("");
				builder.appendQueryParameter("uuid", MyFunctions.getInstance().getUuid());
				builder.appendQueryParameter("device_name", MyFunctions.getInstance().getDeviceName());
				builder.appendQueryParameter("app_version", MyFunctions.getInstance().getAppVersion());
				builder.appendQueryParameter("lang", MyFunctions.getInstance().getLang());
				builder.appendQueryParameter("os_version", Build.VERSION.RELEASE);
				builder.appendQueryParameter("os", "android");
				uri_gen = builder.build();


				final String url = uri_gen.toString();
				if (url!=null){
					webview = (MyWebViewNoSuggestion) dialog_country_selection.findViewById(R.id.countryWebView);
					WebSettings webSettings = webview.getSettings();
					webSettings.setJavaScriptEnabled(true);
					webSettings.setLoadWithOverviewMode(true);
					webSettings.setUseWideViewPort(true);
					webSettings.setLoadWithOverviewMode(true);
					webSettings.setAppCachePath(getApplicationContext().getCacheDir().getAbsolutePath());
					webSettings.setAllowFileAccess(true);
					webSettings.setAppCacheEnabled(true);
					// LOAD_CACHE_ELSE_NETWORK serves a cached copy whenever one exists, even a
					// stale one, and reaches the network only on a miss.
					webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
					webSettings.setDomStorageEnabled(true);
					webSettings.setDatabaseEnabled(true);
					if (Build.VERSION.SDK_INT<19) {
						webSettings.setDatabasePath("/data/data/" + webview.getContext().getPackageName() + "/databases/");
					}
					progressBar = (ProgressBar) dialog_country_selection.findViewById(R.id.webprogressBar);
					progressBar.getIndeterminateDrawable().setColorFilter(0xffcccccc, android.graphics.PorterDuff.Mode.MULTIPLY);

					progressBar.setVisibility(View.VISIBLE);

					// The page stays hidden behind the progress bar until onPageFinished makes it
					// visible, so a half-loaded list is never shown.
					webview.setVisibility(View.INVISIBLE);

					webview.setWebViewClient(new WebViewClient() {

						@Override
						public void onPageStarted(WebView view, String url, Bitmap favicon){
							progressBar.setVisibility(View.VISIBLE);
							try {
								((InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(webview.getWindowToken(), 0);
							}catch (Exception e){}
						}
						@Override
						public void onPageFinished(WebView view, String url) {
							view.setVisibility(View.VISIBLE);
							progressBar.setVisibility(View.GONE);
						}

						@Override
						public void onReceivedHttpError (WebView view, WebResourceRequest request, WebResourceResponse errorResponse){
							org.linphone.mediastream.Log.e("onReceivedHttpError");
							// An HTTP error replaces the page with a blank one rather than showing
							// the server's error body.
							view.loadUrl("about:blank");
						};

						@Override
						public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
							org.linphone.mediastream.Log.e("onReceivedError");
							// Detaching the client first means the blank page load no longer
							// triggers these callbacks, and the progress bar stays up.
							webview.setWebViewClient(null);
							view.loadUrl("about:blank");
							progressBar.setVisibility(View.VISIBLE);
						}

						@Override
						public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
							org.linphone.mediastream.Log.e("onReceivedSSLError:"+error);
							// The load is cancelled before the dialog appears, so the dialog only
							// explains the error and offers no way to continue.
							handler.cancel();
							AlertDialog.Builder builder = new AlertDialog.Builder(activity);
							String message = "SSL Certificate error.";
							// Error kinds not listed keep the generic "SSL Certificate error."
							// text.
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

							builder.setNegativeButton(getString(R.string.my_cancel),
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											dialog.dismiss();
										}
									});

							final AlertDialog dialog = builder.create();
							dialog.show();
						}

						@Override
						public boolean shouldOverrideUrlLoading(WebView view, String url) {
							Log.e("My Webview", url);
							if(url.startsWith("https://voip-service.example/webview/country")){
								view.stopLoading();
								my_parseUrl(view,url);
								return true;
							}else return false;
						}

						@TargetApi(Build.VERSION_CODES.N)
						@Override
						public boolean shouldOverrideUrlLoading(final WebView view, WebResourceRequest request) {
							Log.e("My Webview", request.getUrl().toString());
							if(request.getUrl().toString().startsWith("https://voip-service.example/webview/country")) {
								view.stopLoading();
								my_parseUrl(view,request.getUrl().toString());
								return true;
							}else  return false;
						}

						// Runs when the page signals a choice. It closes the dialog after one
						// second, resets the region from the JSON, and reformats the existing
						// digits for the new region.
						public void my_parseUrl(WebView view, String url) {
							super.onLoadResource(view, url);
							Log.e(TAG,"Caught url1:"+url);
							Uri uri = Uri.parse(url);
							String scheme = uri.getScheme();
							String authority = uri.getAuthority();
							String path = uri.getPath();
							// the selected country arrives as JSON in the first query parameter name
							String url_args = uri.getQueryParameterNames().iterator().next();
							Log.e(TAG,"url_args:"+url_args);

							final android.os.Handler handler = new android.os.Handler();
							// The one-second delay keeps the dialog up briefly after the choice;
							// any exception from cancel is ignored.
							handler.postDelayed(new Runnable() {
								@Override
								public void run() {
									try{
										dialog_country_selection.cancel();
									}catch (Exception e){}
								}
							}, 1000);

							// Reset first, so a JSON parse failure leaves null rather than the
							// previous region.
							selected_country_code = null;
							try {
								JSONObject jo = new JSONObject(url_args);
								selected_country_code = jo.getString("country_code");
							} catch (JSONException e) {
							}

							final android.os.Handler handler2 = new android.os.Handler();
							// The synthetic down and up events reach the click listener on the
							// field, which moves the cursor to the end of the text.
							handler2.postDelayed(new Runnable() {
								@Override
								public void run() {
									// simulate a tap on the phone number field
									try {
										long downTime = SystemClock.uptimeMillis();
										long eventTime = SystemClock.uptimeMillis();
										phoneNumber.dispatchTouchEvent(MotionEvent.obtain(downTime, eventTime, MotionEvent.ACTION_DOWN, 0, 0, 0));
										phoneNumber.dispatchTouchEvent(MotionEvent.obtain(downTime, eventTime, MotionEvent.ACTION_UP, 0, 0, 0));
									}catch (Exception e){}
								}
							}, 100);

							Log.e("MyActivation:","onSelectCountry1 called:"+selected_country_code);
							Locale loc = new Locale("", selected_country_code);
							countryName.setText(loc.getDisplayCountry());

							// For "FR" this gives 33 and the field shows "+33". Only a known
							// region gets a new formatter; otherwise the previous formatter stays
							// in use.
							Integer countryTelCode = phoneUtil.getCountryCodeForRegion(selected_country_code);
							if (countryTelCode!=0){
								String fmt_tel_code = "+"+countryTelCode;
								countryCode.setText(fmt_tel_code);
								formatter = phoneUtil.getAsYouTypeFormatter(selected_country_code);
								formatter.clear();
								Log.e("MyActivation:","Formatter.clear()");
							}else{
								countryCode.setText("");
							}
							String fmtNumber=null;
							// Only digits are fed here; a leading '+' is dropped. The last
							// inputDigit result is the full formatted number, and text with no
							// digits leaves fmtNumber null.
							for (int i = 0; i<phoneNumber.getText().length(); i++) {
								char c = phoneNumber.getText().charAt(i);
								if (Character.isDigit(c)) {
									fmtNumber = formatter.inputDigit(phoneNumber.getText().charAt(i));
								}
							}
							Log.e("MyActivation:","fmtNumber after new country:"+fmtNumber);

							// Raising the guard makes the TextWatcher skip this setText, so the
							// text keeps the formatting for the new region.
							isInAfterTextChanged = true;
							phoneNumber.setText(fmtNumber);
							isInAfterTextChanged = false;
							formatter.clear();

						}
					});

					//On older device doesn't work
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
						// Enabled only from KitKat on, where the static method exists.
						MyWebViewNoSuggestion.setWebContentsDebuggingEnabled(true);
					}

					// Loads the country page built above into the dialog's WebView.
					webview.loadUrl(url);

					webview.clearCache(true);

				}

			}

		};
		countryName.setOnClickListener(listener);
		countryCode.setTag(countryCode.getKeyListener());
		countryCode.setOnClickListener(listener);

		apply.setOnClickListener(this);

		MyFunctions.getInstance().getUuid();

		phoneNumber.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Tapping the field always puts the cursor at the end, which matches the watcher
				// appending the reformatted text there.
				phoneNumber.setSelection(phoneNumber.getText().length());
			}
		});

		phoneNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
				// Enter on a hardware keyboard or the IME "done" action both go through apply's
				// click, that is the same onClick path as the OK image.
				if((keyEvent != null && (keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)){
					Log.e("MyActivation:","Ok on softkeabord pressed");
					apply.performClick();
					return true;
				}
				return false;
			}
		});

		phoneNumber.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
				if (keyCode == 67) {
					keyDel = true;
				}else{
					keyDel = false;
				}
				// Returning false lets the key be handled normally; only the keyDel flag changes.
				return false;
			}
		});


		phoneNumber.addTextChangedListener(new TextWatcher() {

			public void afterTextChanged(Editable textView) {

				// After a key event with code 67 one reformat pass is skipped, so deleting a
				// separator is not undone at once by reformatting.
				if (keyDel) {
					keyDel=false;
					return;
				}

				// The digits (and any '+') of the whole field are fed again, one by one, into a
				// cleared formatter on every change. The result therefore depends only on the
				// current text, not on the order of earlier edits.
				if (!isInAfterTextChanged) {
					isInAfterTextChanged = true;
					formatter.clear();
					String fmt_number= null;
					for (int i = 0; i < textView.length(); i++) {
						char c = textView.charAt(i);
						// Unlike the country callback, this keeps '+' so an international prefix
						// typed by the user reaches the formatter.
						if (Character.isDigit(c) || c == '+') {
							fmt_number = formatter.inputDigit(c);
						}
					}
					Log.e("MyActivation:","current entered phone:"+textView+"| fmt_number:"+fmt_number+"|");
					// clear() and append() each fire this watcher again; the raised guard makes
					// those nested calls return without work.
					textView.clear();
					if (fmt_number!=null) {
						textView.append(fmt_number);
					}
					phoneNumber.setSelection(phoneNumber.getText().length());

					formatter.clear();
					isInAfterTextChanged = false;
				}
			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Any edit hides the previous error text by setting it to "".
				displayError(true,actphoneError,"");

			}
		});

		final android.os.Handler handler = new android.os.Handler();
		// The 500 ms delay lets the layout settle before focus is requested and the soft keyboard
		// is forced open.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				try {
					phoneNumber.requestFocus();
					((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
				}catch (Exception e){}
			}
		},500);

	}

	@Override
	public void onStop() {
		Log.e("MyActivation:","onStop ok");
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		// Static references would otherwise keep the dialog and its WebView alive after this
		// activity is gone.
		if (dialog_country_selection != null) {
			dialog_country_selection.dismiss();
		}
		dialog_country_selection = null;
		webview = null;
		super.onDestroy();
	}


	@Override
	public void onResume() {
		super.onResume();

		Log.e("MyActivation:","MyActivation onResume");

		// Without an initialized LinphoneManager this screen cannot continue. It finishes and
		// reopens through the launcher with the same intent, extras included.
		if (!LinphoneManager.isInstanciated()) {
			finish();
			startActivity(getIntent().setClass(this, LinphoneLauncherActivity.class));
			return;
		}

	}

	@Override
	public void onClick(View view) {
		int id = view.getId();

		if (id == R.id.navBack) {
			// The 200 ms delay lets the keyboard hide before finish(). The return skips the
			// confirm checks below.
			phoneNumber.postDelayed(new Runnable() {
				public void run() {
					try {
						((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(phoneNumber.getWindowToken(), 0);
					}catch (Exception e){}
					finish();
				}
			}, 200);
			return;
		}else if (id == R.id.activation_contact_us || id == R.id.activation_contact_us_descr) {
			Log.e("MyActivation:", "Activation contact us");
			startActivity(new Intent(this, MyContactWebActivity.class));
		}

		if (id == R.id.activationOk || id == R.id.verify_phone) {
			// The length counts the formatted text, separators included, so "12-34" passes with
			// only four digits.
			if (phoneNumber!=null && phoneNumber.getText().length()>=5) {

				activity = this;
				AlertDialog.Builder alert = new AlertDialog.Builder(this);
				alert.setTitle("");

				phone_number_int = "";
				try {
					// The region is used only when the text has no leading '+'. Example: "650 253
					// 0000" with "US" gives E.164 "+16502530000" and international "+1
					// 650-253-0000".
					Phonenumber.PhoneNumber phoneno = phoneUtil.parse(phoneNumber.getText().toString(), selected_country_code);
					String phone_formatted = phoneUtil.format(phoneno, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
					phone_number_e164 = phoneUtil.format(phoneno, PhoneNumberUtil.PhoneNumberFormat.E164);
					phone_number_int = phoneUtil.format(phoneno, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
				} catch (NumberParseException e) {
					// Fallback on a parse failure: the raw text gets a '+' prefix, so "12345"
					// becomes "+12345" and is used for both forms.
					phone_number_e164 = "+"+phoneNumber.getText().toString();
					phone_number_int = phone_number_e164;
					Log.e("MyActivation:",e.toString());
				}
				alert.setMessage(getString(R.string.phone_correct)+"\n\n"+phone_number_int+"\n");
				alert.setCancelable(true);
				alert.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						dialog.dismiss();
					}
				});
				alert.setNegativeButton(R.string.my_no, new Dialog.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
				alert.setPositiveButton(R.string.my_yes, new Dialog.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();

						// From API 23 on, READ_PHONE_STATE is a runtime permission. If it is
						// missing, the request with code 999 is answered in
						// onRequestPermissionsResult, which then sends the request.
						if (Build.VERSION.SDK_INT >= 23) {
							View view = getCurrentFocus();
							if (view != null) {
								InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
								imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
							}

							String SMS_Permission[] = {Manifest.permission.READ_PHONE_STATE};
							if (!MyFunctions.hasPermissions(activity, SMS_Permission)) {
								requestPermissions(SMS_Permission,999);
							} else {
								if (change_number){
									send_pre_auth();
								}else{
									send_pre_auth();
								}
							}

						} else {
							send_pre_auth();
						}

					}
				});
				// The dialog is kept in a static field; any error while showing it or centring its
				// message is swallowed.
				confirmation_dialog = alert.create();
				try{
					confirmation_dialog.show();
					((TextView) confirmation_dialog.findViewById(android.R.id.message)).setGravity(Gravity.CENTER_HORIZONTAL);
				}catch (Exception e){}
			}else{
				displayError(false, actphoneError, getResources().getString(R.string.phonenumber_invalid));
			}
		}
	}

	/**
	 * Sends phone_number_e164 with "1" as the third argument. The answer reaches a new UIHandler
	 * on this thread, and the form stays hidden behind the progress bar until that handler
	 * restores it.
	 */
	private void send_pre_auth() {

		if (change_number) {
			MyRabbitMQ.getInstance().get(new UIHandler(), "change_pre_auth", phone_number_e164, "1", null);
		}else{
			MyRabbitMQ.getInstance().get(new UIHandler(), "pre_auth", phone_number_e164, "1", null);
		}

		activation_form.setVisibility(View.INVISIBLE);
		activation_progress.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 1106 is the request code used when UIHandler starts MyConfirmation; its success is
		// passed up and this screen closes too.
		if (requestCode==1106 && resultCode==RESULT_OK){
			Log.e("MyActivition","Finishing... with RESULT_OK");
			setResult(RESULT_OK,null);
			finish();
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		if (requestCode == 999) {
			boolean isPermissionOn = true;
			// With an empty grantResults array, isPermissionOn stays true and the request goes
			// ahead.
			if (grantResults.length > 0) {
				for (int i=0; i<permissions.length; i++) {
					if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
						isPermissionOn = false;
						break;
					}
				}
			}
			if (isPermissionOn) {
				if (change_number){
					send_pre_auth();
				}else{
					send_pre_auth();
				}
				TextView tv = (TextView) findViewById(R.id.activation_contact_us);
				tv.setVisibility(View.VISIBLE);
				tv = (TextView) findViewById(R.id.activation_contact_us_descr);
				tv.setVisibility(View.VISIBLE);
			} else {
				android.app.AlertDialog.Builder alert = new android.app.AlertDialog.Builder(this, R.style.MyDialog);
				alert.setTitle("");
				alert.setMessage(getString(R.string.no_incoming_call_permission));
				alert.setCancelable(true);
				// "Ask again" clicks the OK image, which rebuilds the confirmation dialog and
				// requests the permission once more.
				alert.setNegativeButton(getString(R.string.ask_again), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						ImageView imgView = (ImageView) findViewById(R.id.activationOk);
						imgView.performClick();
					}
				});
				alert.setPositiveButton(getString(R.string.my_cancel), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
				AlertDialog alertDialog = alert.create();

				try {
					alertDialog.show();
				} catch (Exception e) {
					org.linphone.mediastream.Log.e(e);
				}
			}
		}
	}


	/**
	 * Created fresh for each request in send_pre_auth. It expects msg.obj to be a JSONObject with
	 * a "response" object; anything else leaves answer null and is treated as a lost connection.
	 */
	class UIHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			JSONObject answer = null;
			try {
				answer = ((JSONObject) msg.obj).getJSONObject("response");
			} catch (JSONException e) {

			}
			Log.e("MyActivation:","GET RESPONSE:"+(answer!=null ? answer.optString("method")+" "+answer.optString("status") : null));
			if (answer!=null) {
				try {
					final String method = answer.getString("method");
					final String status = answer.getString("status");

					final android.os.Handler handler2 = new android.os.Handler();
					// The form comes back one second after any parsed answer, whether the request
					// succeeded or not.
					handler2.postDelayed(new Runnable() {
						@Override
						public void run() {

							activation_form.setVisibility(View.VISIBLE);
							activation_progress.setVisibility(View.INVISIBLE);

						}
					},1000);

					if (method.equals("pre_auth") || method.equals("change_pre_auth")){
						try {
							// Unregistering a receiver that is not registered throws; that case is
							// logged and ignored.
							unregisterReceiver(MyConfirmation.receiver1);
						} catch (Exception e ) {
							Log.e("MyActivation:","BroadCastReceiver has been already finished");
						}

						// Status text is compared in lowercase, so "OK" and "ok" both count as
						// success.
						if (status.toLowerCase().equals("not_allowed")){
							displayError(false, actphoneError, getString(R.string.registration_forbidden));
						}else if (status.toLowerCase().equals("too_many_requests")){
							displayError(false, actphoneError, getString(R.string.too_many_attempts));
						}else if (status.toLowerCase().equals("wrong_number")){
							displayError(false, actphoneError, getString(R.string.registration_wrong_number));
						}else if (status.toLowerCase().equals("ok")){
							// An "auth" object means the account is granted directly. Any existing
							// account at index 0 is removed first and a new one is made from the
							// seven auth fields; otherwise the number must be confirmed in
							// MyConfirmation.
							if (answer.has("auth") && !answer.isNull("auth")) {
								JSONObject acc_settings = answer.getJSONObject("auth");
								org.linphone.mediastream.Log.e("auth received");
								//first delete current SIP Account (deactivate)
								if (MyFunctions.check_if_activated()) MyFunctions.deleteAccount(0);
								//Create SIP Account
								if (activity!=null) {
									try {
										MyFunctions.createAccount(acc_settings.getString("username"), acc_settings.getString("password"), acc_settings.getString("domain"), acc_settings.getString("proxy"), acc_settings.getString("port"), acc_settings.getString("transport"), acc_settings.getString("expire"));
									} catch (JSONException e ){
										org.linphone.mediastream.Log.e(e);
									}
									finish();
								}
							}else{
								Bundle b = new Bundle();
								b.putBoolean("change_number",change_number);
								b.putSerializable("phone_number_e164",phone_number_e164);
								b.putSerializable("phone_number_int",phone_number_int);
								Intent signin = new Intent(activity, MyConfirmation.class);
								signin.putExtras(b);
								// The result with code 1106 is handled in onActivityResult.
								startActivityForResult(signin, 1106);
							}

						}else {
							displayError(false, actphoneError, getString(R.string.unknown_error));
						}

					}

				}catch (Exception e){
					Log.e("MyActivation:","Exception"+e);
				}
				phoneNumber.requestFocus();

			}else {

				// When answer is null, activity must be non-null here; the check keeps a dialog
				// from being shown on a finishing activity.
				if (!activity.isFinishing()) {

					activation_form.setVisibility(View.VISIBLE);
					activation_progress.setVisibility(View.INVISIBLE);

					AlertDialog.Builder alert = new AlertDialog.Builder(activity);
					alert.setTitle("");
					alert.setMessage(getString(R.string.connection_lost));
					alert.setInverseBackgroundForced(true);
					// Not cancelable, so the user has to press OK to dismiss the connection-lost
					// message.
					alert.setCancelable(false);
					alert.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int arg1) {
							dialog.dismiss();
						}
					});
					AlertDialog alertDialog = alert.create();
					alertDialog.show();
				}
				phoneNumber.requestFocus();
			}
		}
	}

}
