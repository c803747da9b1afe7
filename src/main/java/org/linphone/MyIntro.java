/*
 * Screen with links to the rates, terms, privacy and contact pages and a continue button that
 * starts MySmartActivation for a result with request code 1106. Only RESULT_OK from that activity
 * makes this one return RESULT_OK and finish; the back key reports RESULT_CANCELED to the caller.
 */
package org.linphone;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import org.linphone.activities.LinphoneLauncherActivity;

public class MyIntro extends Activity implements View.OnClickListener  {

    String TAG = "MyIntro";
    @Override
    public void onStart()
    {
        super.onStart();
    }


    @Override
    public void onResume()
    {
        super.onResume();

        // If LinphoneManager is not instantiated, this activity finishes and passes its own
        // intent, extras included, to LinphoneLauncherActivity; the return skips any further
        // resume work.
        if (!LinphoneManager.isInstanciated()) {
            finish();
            startActivity(getIntent().setClass(this, LinphoneLauncherActivity.class));
            return;
        }


    }

    @Override
    public void onPause()
    {
        super.onPause();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Log.e("MYINTRO","onCreate MYINTRO");
        // The layout extends under the status bar; from Lollipop the bar is drawn opaque in colorA
        // instead of translucent.
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);


        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            getWindow().setStatusBarColor(getResources().getColor(R.color.colorA));
        }


        setContentView(R.layout.myintro);

        Button my_go_rates = (Button) findViewById(R.id.my_go_rates);
        my_go_rates.setOnClickListener(this);
        Button my_continue = (Button) findViewById(R.id.my_continue);
        my_continue.setOnClickListener(this);
        TextView terms =(TextView) findViewById(R.id.terms);
        terms.setOnClickListener(this);
        TextView privacy_policy =(TextView) findViewById(R.id.privacy_policy);
        privacy_policy.setOnClickListener(this);
        TextView contact_us =(TextView) findViewById(R.id.contact_us);
        contact_us.setOnClickListener(this);


    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.my_go_rates:
                startActivity(new Intent(this, MyRatesWebActivity.class));
                break;
            case R.id.my_continue:
                Log.e("MYINTRO","going to start MYACTIVATION");

                Intent Activation = new Intent(this, MySmartActivation.class);;

                Bundle bundle= new Bundle();

                // change_number is false on this path.
                bundle.putBoolean("change_number",false);
                Activation.putExtras(bundle);

                // 1106 matches the reply to the check in onActivityResult.
                startActivityForResult(Activation,1106);
                break;
            case R.id.contact_us:
                Log.e("MyActivation:","Activation contact us");
                Intent contactwebActivity = new Intent(this, MyContactWebActivity.class);
                startActivity(contactwebActivity);
                break;
            case R.id.terms:
                Log.e("MyIntro","click Terms");
                // ACTION_VIEW with no app to handle it throws, and the catch shows a toast instead
                // of crashing.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://voxly.example/terms")));
                }
                catch (Exception e)
                {
                    Toast.makeText(this, "No browser found", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.privacy_policy:
                Log.e("MyIntro","click Privacy");
                try
                {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://voxly.example/privacy")));
                }
                catch (Exception e)
                {
                    Toast.makeText(this, "No browser found", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The result is set before the default handling finishes the activity, so the caller
            // sees a cancel.
            setResult(Activity.RESULT_CANCELED, null);
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e("MYINTRO","MyIntro onActivityResult");
        // Any other request code, or a result other than OK, leaves this screen open so activation
        // can be tried again.
        if (requestCode == 1106 &&  resultCode == Activity.RESULT_OK) {
            Log.e("MyIntro","Finishing... with RESULT_OK");
            setResult(Activity.RESULT_OK, null);
            finish();
        }
    }
}
