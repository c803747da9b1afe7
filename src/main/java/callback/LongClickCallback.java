package callback;

import android.view.View;

/** A binding's long-click listener for one of its views: hands the long click on to the binding with the view's id. */
public final class LongClickCallback implements View.OnLongClickListener {
    private final LongClickHandler handler;
    private final int sourceId;

    public LongClickCallback(LongClickHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public boolean onLongClick(View view) {
        return handler.handleLongClick(sourceId, view);
    }

    public interface LongClickHandler {
        boolean handleLongClick(int sourceId, View view);
    }
}
