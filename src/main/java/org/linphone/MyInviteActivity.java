/*
 * Shows the user's invite link: it asks the server for the user's promo code, turns it into a
 * short Firebase dynamic link, and lets the user share it or copy it. onCreate disables the invite
 * button, shows a progress bar and sends a "get_promo_code" request whose reply arrives in
 * InviteHandler. The handler builds the link asynchronously; its success listener stores
 * promoLink, enables the button and shows the link text. Only then does an invite tap reach
 * shareInvite, which builds an app chooser. The handler also reacts to "set_promo_code" replies
 * with a status toast and then closes the screen.
 */
package org.linphone;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.LabeledIntent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.taltario.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyInviteActivity extends Activity implements View.OnClickListener {

    /**
     * Log tag shared by the activity and its inner handler.
     */
    String tag = "MyInviteActivity";
    /**
     * Set at the end of onCreate and used as the Context for toasts shown from the handler and the
     * Task listeners.
     */
    Activity activity;
    /**
     * Stays null until the dynamic-link Task succeeds, so onClick's null check blocks sharing
     * before a link exists.
     */
    private Uri promoLink;

    /**
     * Builds a system chooser over a base SEND intent and adds one labelled, component-pinned SEND
     * intent for each installed app whose package name matches one of the listed substrings. The
     * subject is formatted with the username and the body with the link.
     */
    public void shareInvite(String username, Uri link) {
        String share_link = link.toString();
        String share_subject = String.format(getString(R.string.share_subject), username);
        String share_text = String.format(getString(R.string.share_text), share_link);

        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_TEXT, share_text);
        share.putExtra(Intent.EXTRA_SUBJECT, share_subject);
        // The base intent carries both text and subject and is typed as mail.
        share.setType("message/rfc822");
        final PackageManager pm = getPackageManager();
        // Only used as a query template to find apps that accept a plain-text SEND; it is never
        // started itself.
        final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        emailIntent.setType("text/plain");
        final String CHOOSER_TITLE = "Share with";
        Intent chooserIntent = Intent.createChooser(share, CHOOSER_TITLE);

        // Flags 0 means no extra match filtering. Each returned ResolveInfo names one activity
        // that can take the query intent.
        final List<ResolveInfo> activities = pm.queryIntentActivities(emailIntent, 0);
        List<LabeledIntent> chooserIntentArr = new ArrayList<>();
        for (int i = 0; i < activities.size(); i++) {
            ResolveInfo ri = activities.get(i);
            String packageName = ri.activityInfo.packageName;

            // A package matching "android.email" pins the base intent to that package instead of
            // becoming an extra chooser entry.
            if (packageName.contains("android.email")) {
                share.setPackage(packageName);
            } else if (packageName.contains("com.whatsapp") || // whatsapp
                    packageName.contains("com.viber") || // viber
                    packageName.contains("twitter") || // twitter
                    packageName.contains("facebook") || // facebook
                    packageName.contains("mms") || // sms
                    packageName.contains("android.gm") ) { // gmail
                // The explicit component makes the entry open exactly the resolved activity rather
                // than prompting again.
                Intent intent = new Intent();
                intent.setComponent(new ComponentName(packageName, ri.activityInfo.name));
                intent.setAction(Intent.ACTION_SEND);
                intent.setType("text/plain");
                if (packageName.contains("whatsapp")) {
                    intent.putExtra(Intent.EXTRA_TEXT, share_text);
                } else if (packageName.contains("viber")) {
                    intent.putExtra(Intent.EXTRA_TEXT, share_text);
                } else if (packageName.contains("twitter")) {
                    intent.putExtra(Intent.EXTRA_TEXT, share_text);
                } else if (packageName.contains("facebook")) {
                    intent.putExtra(Intent.EXTRA_TEXT, share_text);
                } else if (packageName.contains("mms")) {
                    intent.putExtra(Intent.EXTRA_TEXT, share_text);
                } else if (packageName.contains("android.gm")) {
                    intent.putExtra(Intent.EXTRA_TEXT, share_text);
                    intent.putExtra(Intent.EXTRA_SUBJECT, share_subject);
                    intent.setType("message/rfc822");
                }

                // Uses the app's own label and icon so the chooser entry looks like the normal app
                // entry.
                chooserIntentArr.add(new LabeledIntent(intent, packageName, ri.loadLabel(pm), ri.icon));
            }
        }

        LabeledIntent[] extraIntents = chooserIntentArr.toArray(new LabeledIntent[chooserIntentArr.size()]);
        // EXTRA_INITIAL_INTENTS places these labelled intents in the chooser alongside the targets
        // resolved for the base intent.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents);
        // Starts the chooser in a new task.
        chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // resolveActivity returns null when nothing can handle the chooser, and in that case
        // nothing is shown.
        ComponentName app = chooserIntent.resolveActivity(getPackageManager());
        if (app != null)
            startActivity(chooserIntent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.invite_friends_button:
                Log.e(tag,"invite_friends_button is pressed");
                // Taps before the link exists do nothing. The button is also disabled until then.
                if (promoLink != null) {
                    shareInvite(AccountManager.getUsername(), promoLink);
                }
                break;

            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.myinvite);

        ImageView b = findViewById(R.id.back);
        b.setOnClickListener(this);
        Button sa = findViewById(R.id.invite_friends_button);
        sa.setOnClickListener(this);
        ProgressBar p = findViewById(R.id.progressBar);
        p.setVisibility(View.VISIBLE);
        ((Button)findViewById(R.id.invite_friends_button)).setEnabled(false);
        ApiClient client = ApiClient.getInstance();
        // Sends "get_promo_code" with no further arguments. The reply is delivered as a Message to
        // InviteHandler.
        client.sendRequest(new InviteHandler(),
                "get_promo_code",
                null,
                null,
                null);
        activity = this;

    }

    /**
     * Inner, non-static handler, so it reads and writes promoLink and looks up the activity's
     * views. It expects msg.obj to be a JSONObject holding a "response" object with "method" and
     * "status" strings.
     */
    class InviteHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            JSONObject response = null;
            Boolean ok = false;
            // If "response" is missing, the JSONException is swallowed and response stays null.
            // The next getString then throws, and the outer catch only logs it.
            try {
                response = ((JSONObject)msg.obj).getJSONObject("response");
            } catch (JSONException e) {
            }
            Log.e(tag, "GET RESPONSE:" + response);
            try {
                String method = response.getString("method");
                if (method.equals("get_promo_code")) {
                    String stat = response.getString("status");
                    // The status match ignores case, so "OK" and "ok" both set ok.
                    if (stat.toLowerCase().equals("ok")) {
                        ok = true;
                    }
                    // The link is built only when the status is ok and "data" is present and not
                    // JSON null.
                    if (ok == true  && response.has("data") && !response.isNull("data")) {

                        String promo_code;
                        promo_code = response.getJSONObject("data").getString("promo_code");
                        // The promo code is appended to the invite address as the invitedby query
                        // value.
                        String invite_link = "https://callapp.example/from?invitedby=" + promo_code;

                        // Requests a short dynamic link that wraps the invite address under the
                        // link domain, with Android and iOS package identifiers and minimum
                        // versions. The result comes back asynchronously through the Task
                        // listeners.
                        Task<ShortDynamicLink> task = FirebaseDynamicLinks.getInstance().createDynamicLink()
                                .setLink(Uri.parse(invite_link))
                                .setDomainUriPrefix("https://links.callapp.example")
                                .setAndroidParameters(new DynamicLink.AndroidParameters.Builder("com.example.callapp")
                                .setMinimumVersion(125)
                                .build())
                                .setIosParameters(new DynamicLink.IosParameters.Builder("com.example.callapp.ios")
                                .setAppStoreId("YOUR_APP_STORE_ID")
                                .setMinimumVersion("1.0.1")
                                .build())
                                .buildShortDynamicLink();
                        task.addOnSuccessListener(new OnSuccessListener<ShortDynamicLink>() {
                                    @Override
                                    public void onSuccess(ShortDynamicLink shortDynamicLink) {
                                        // Setting promoLink here is what makes later invite taps
                                        // call shareInvite.
                                        promoLink = shortDynamicLink.getShortLink();
                                        Log.e("MyInviteFriends:", promoLink.toString());
                                        ((Button)findViewById(R.id.invite_friends_button)).setEnabled(true);
                                        ProgressBar p = findViewById(R.id.progressBar);
                                        p.setVisibility(View.GONE);

                                        ((TextView) findViewById(R.id.promo_link)).setText(promoLink.toString());
                                        ((TextView) findViewById(R.id.promo_link)).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Copies the stored link as plain text when the
                                                // clipboard service exists. The toast is shown even
                                                // when it does not.
                                                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                                                if (clipboard != null) {
                                                    clipboard.setPrimaryClip(ClipData.newPlainText("invite_link", promoLink.toString()));
                                                }
                                                Toast.makeText(activity, getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                    }
                                });
                        task.addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(Exception e) {
                                Log.w(tag, " getDynamicLink:onFailure", e);
                                Toast.makeText(activity, getString(R.string.no_link), Toast.LENGTH_SHORT).show();
                            }});

                    }
                }
                // A separate check rather than an else. Each status maps to its own message, and
                // any status not listed falls through to promo_incorrect.
                if (method.equals("set_promo_code")) {
                    String stat = response.getString("status");
                    if (stat.toLowerCase().equals("ok")) {
                        Toast toast = Toast.makeText(activity, getString(R.string.promo_correct), Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER,0,0);
                        toast.show();
                        // On success the screen goes back. finish() below still runs afterwards.
                        activity.onBackPressed();
                    } else {
                        if (stat.toLowerCase().equals("referrer_exists")) {
                            Toast toast = Toast.makeText(activity, getString(R.string.referrer_exists), Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        } else {
                            if (stat.toLowerCase().equals("old_customer")) {
                                Toast toast = Toast.makeText(activity, R.string.old_promo_customer, Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                            } else {
                                if (stat.toLowerCase().equals("own_promo_code")) {
                                    Toast toast = Toast.makeText(activity, R.string.own_promo_code, Toast.LENGTH_SHORT);
                                    toast.setGravity(Gravity.CENTER,0,0);
                                    toast.show();
                                } else {
                                    if (stat.toLowerCase().equals("child_promo_code")) {
                                        Toast toast = Toast.makeText(activity, R.string.child_promo_code, Toast.LENGTH_SHORT);
                                        toast.setGravity(Gravity.CENTER,0,0);
                                        toast.show();
                                    } else {
                                        Toast toast = Toast.makeText(activity, getString(R.string.promo_incorrect), Toast.LENGTH_SHORT);
                                        toast.setGravity(Gravity.CENTER, 0, 0);
                                        toast.show();
                                    }
                                }
                            }
                        }
                    }
                    // Runs for every status in this branch, so the screen always closes after a
                    // "set_promo_code" reply.
                    finish();
                }

            } catch (Exception ex) {
                // Catches any parse error, including missing keys or a null response, and only
                // logs it. No UI state changes.
                Log.e(tag, "Exception" + ex);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

}
