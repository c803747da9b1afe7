/*
 * Chained builder that takes an Activity and then builds its component instance.
 */
package app.builder;

import android.app.Activity;

import app.instance.ActivityComponentInstance;

public interface ActivityComponentBuilder {

    ActivityComponentBuilder setActivity(Activity activity);

    ActivityComponentInstance build();
}
