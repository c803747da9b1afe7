package zendesk.support.request;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the Zendesk Support SDK's request configuration, whose builder opens RequestActivity with a subject
 * and tags.
 */
public class RequestConfiguration {
    private RequestConfiguration() {
    }

    public static class Builder {
        private String subject;
        private String[] tags;

        Builder() {
        }

        public Builder withRequestSubject(String subject) {
            this.subject = subject;
            return this;
        }

        public Builder withTags(String... tags) {
            this.tags = tags;
            return this;
        }

        public void show(Context context) {
            context.startActivity(new Intent(context, RequestActivity.class)
                    .putExtra(RequestActivity.EXTRA_SUBJECT, subject)
                    .putExtra(RequestActivity.EXTRA_TAGS, tags));
        }
    }
}
