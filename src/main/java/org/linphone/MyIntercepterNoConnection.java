/*
 * Reads the "Text" extra, shows it in a long toast after a fixed prefix, then finishes at once, so
 * its layout only appears briefly.
 */
package org.linphone;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

public class MyIntercepterNoConnection extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        String text=bundle.getString("Text");
        setContentView(R.layout.my_interception_no_connection);
        Toast.makeText(this, "Telz...."+text, Toast.LENGTH_LONG).show();
        finish();
    }
}
