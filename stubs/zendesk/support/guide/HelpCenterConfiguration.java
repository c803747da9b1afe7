package zendesk.support.guide;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the Zendesk Support SDK's help-center configuration, whose builder opens HelpCenterActivity.
 */
public class HelpCenterConfiguration {
    private HelpCenterConfiguration() {
    }

    public static class Builder {
        Builder() {
        }

        public void show(Context context) {
            context.startActivity(new Intent(context, HelpCenterActivity.class));
        }
    }
}
