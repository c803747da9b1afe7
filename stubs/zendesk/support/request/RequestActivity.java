package zendesk.support.request;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

/**
 * Stand-in for the Zendesk Support SDK's new-request screen: shows the request's subject and tags. No support
 * server is reached, so no request is filed.
 */
public class RequestActivity extends Activity {
    static final String EXTRA_SUBJECT = "zendesk.support.request.SUBJECT";
    static final String EXTRA_TAGS = "zendesk.support.request.TAGS";

    public static RequestConfiguration.Builder builder() {
        return new RequestConfiguration.Builder();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String subject = getIntent().getStringExtra(EXTRA_SUBJECT);
        String[] tags = getIntent().getStringArrayExtra(EXTRA_TAGS);
        setTitle(subject != null ? subject : "Contact us");
        TextView text = new TextView(this);
        text.setText(tags != null ? TextUtils.join(", ", tags) : "");
        setContentView(text);
    }
}
