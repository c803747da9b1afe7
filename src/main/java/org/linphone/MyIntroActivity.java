/*
 * Shows the intro screen and sends each of its five clickable views to onClick, which tells them
 * apart by id. Continue starts the activation screen for a result with request code 1106. When
 * that screen returns RESULT_OK, onActivityResult reports RESULT_OK to this activity's own caller
 * and closes the intro. Back sets RESULT_CANCELED before the default key handling runs. Rates and
 * contact open in-app web screens, while terms and privacy open an external viewer.
 */
package org.linphone;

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

import androidx.appcompat.widget.AppCompatButton;

import com.taltario.R;

import org.linphone.activities.BaseActivity;

public class MyIntroActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {

        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("MYINTRO","MyIntroActivity onActivityResult1");
        // Only the activation launch in onClick uses 1106, so a success from that screen closes
        // the intro and passes success upward. Any other request code, or a cancelled activation,
        // leaves the intro open.
        if (requestCode == 1106 && resultCode == RESULT_OK) {
            Log.e("MyIntroActivity", "Finishing... with RESULT_OK");
            setResult(RESULT_OK, null);
            finish();
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The result is set before super so that, if the default back handling finishes the
        // activity, the caller receives RESULT_CANCELED. Other keys pass through untouched.
        if (KeyEvent.KEYCODE_BACK == keyCode ) {
            Log.e("MYINTRO","MyIntroActivity onKeyDown");
            setResult(RESULT_CANCELED, null);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("MYINTRO","onCreate MYINTRO");
        // Lets the layout extend under the status bar. On Lollipop and later the bar background is
        // drawn by the window in colorA instead of being translucent.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorA));
        }

        setContentView(R.layout.myintro);
        // Every view registers this activity as its listener, so adding a clickable view also
        // needs a matching case in onClick.
        AppCompatButton da = findViewById(R.id.my_go_rates);
        da.setOnClickListener(this);
        
        Button b = findViewById(R.id.my_continue);
        b.setOnClickListener(this);
        TextView t = findViewById(R.id.terms);
        t.setOnClickListener(this);
        t = findViewById(R.id.privacy_policy);
        t.setOnClickListener(this);
        t = findViewById(R.id.contact_us);
        t.setOnClickListener(this);

    }

    @Override
    public void onStart(){
        super.onStart();

    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){

            case R.id.my_continue:
                Log.e("MYINTRO","going to start MYACTIVATION");
                Intent start = new Intent(this, MySmartActivationActivity.class);

                Bundle b = new Bundle();
                // Sends change_number as false in the extras, and uses the request code that
                // onActivityResult matches to close the intro on success.
                b.putBoolean("change_number",false);
                start.putExtras(b);
                startActivityForResult(start, 1106);
                break;

            case R.id.my_go_rates:
                Log.e("MYINTRO","go rates");
                            
                Intent goRates = new Intent(MyIntroActivity.this,
                        MyRatesWebActivity.class);
                startActivity(goRates);
                break;

            case R.id.terms:
                Log.e("MyIntroActivity", "click Terms");
                // Starting ACTION_VIEW throws when no installed app can handle the URI, so the
                // catch shows a toast instead of crashing.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://callapp.example/terms")));
                }
                catch (Exception e) {
                    Toast.makeText(this, "No browser found", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.privacy_policy:
                Log.e("MyIntroActivity", "click Privacy");
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://callapp.example/privacy")));
                }
                catch (Exception e) {
                    Toast.makeText(this, "No browser found", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.contact_us:
                Log.e("MyActivation:", "Activation contact us");
                startActivity(new Intent(this, MyContactWebActivity.class));
                break;

        }

    }


}
