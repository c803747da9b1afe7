package zendesk.support.guide;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Stand-in for the Zendesk Support SDK's help-center screen. No help-center server is reached, so the screen
 * offers no articles; it only stands where the help center would open.
 */
public class HelpCenterActivity extends Activity {

    public static HelpCenterConfiguration.Builder builder() {
        return new HelpCenterConfiguration.Builder();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Help Center");
        TextView text = new TextView(this);
        text.setText("No help articles are available.");
        setContentView(text);
    }
}
