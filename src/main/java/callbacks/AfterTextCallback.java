package callbacks;

import android.text.Editable;

import adapters.TextBindingAdapter;

/** A binding's after-text-changed listener for one of its fields: hands the change on to the binding with the field's id. */
public final class AfterTextCallback implements TextBindingAdapter.TextAfterListener {
    private final AfterTextHandler handler;
    private final int sourceId;

    public AfterTextCallback(AfterTextHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void afterTextChanged(Editable s) {
        handler.afterTextChanged(sourceId, s);
    }

    public interface AfterTextHandler {
        void afterTextChanged(int sourceId, Editable s);
    }
}
