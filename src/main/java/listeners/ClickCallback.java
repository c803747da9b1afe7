package listeners;

import android.view.View;

/**
 * A binding's click listener for one of its views: hands the click on to the binding with the id the
 * binding gave that view, so one handler method serves all of the binding's clickable views.
 */
public final class ClickCallback implements View.OnClickListener {
    private final ClickHandler handler;
    private final int sourceId;

    public ClickCallback(ClickHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        handler.onClickInternal(sourceId, view);
    }

    public interface ClickHandler {
        void onClickInternal(int sourceId, View view);
    }
}
