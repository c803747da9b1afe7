/*
 * Terms screen with two entries that open the terms and privacy pages through ACTION_VIEW intents,
 * and a back image that finishes the activity.
 */
package org.linphone;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltario.R;

public class MyTermsActivity extends Activity implements View.OnClickListener {

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myterms_and_conditions);

        TextView terms = (TextView) findViewById(R.id.terms);
        terms.setOnClickListener(this);
        TextView privacy_policy = (TextView) findViewById(R.id.privacy_policy);
        privacy_policy.setOnClickListener(this);
        ImageView back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        // The activity is the click listener for all three views, so it dispatches on the view id.
        // Ids outside these cases do nothing.
        switch (id) {

            case R.id.terms:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://voip.example/terms")));
                break;

            case R.id.privacy_policy:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://voip.example/privacy")));
                break;

            case R.id.back:
                finish();
                break;
        }
    }

}
