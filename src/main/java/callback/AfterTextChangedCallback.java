package callback;

import android.text.Editable;

import androidx.databinding.adapters.TextViewBindingAdapter;

/** A binding's after-text-changed listener for one of its fields: hands the change on to the binding with the field's id. */
public final class AfterTextChangedCallback implements TextViewBindingAdapter.AfterTextChanged {
    private final AfterTextChangedHandler handler;
    private final int sourceId;

    public AfterTextChangedCallback(AfterTextChangedHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void afterTextChanged(Editable s) {
        handler.handleAfterTextChanged(sourceId, s);
    }

    public interface AfterTextChangedHandler {
        void handleAfterTextChanged(int sourceId, Editable s);
    }
}
