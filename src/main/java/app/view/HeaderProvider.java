package app.view;

import android.content.Context;
import android.view.View;

/** A list that shows a section header above some of its items. */
public interface HeaderProvider {
    View createHeaderView(Context context, int position);

    boolean hasHeader(int position);
}
