package org.linphone.activities.voip.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The page dots under the call screen's scrollable pages. */
public class ScrollDotsView extends View {
    public ScrollDotsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
