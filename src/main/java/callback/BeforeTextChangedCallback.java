package callback;

import androidx.databinding.adapters.TextViewBindingAdapter;

/** A binding's before-text-changed listener for one of its fields: hands the change on to the binding with the field's id. */
public final class BeforeTextChangedCallback implements TextViewBindingAdapter.BeforeTextChanged {
    private final BeforeTextChangedHandler handler;
    private final int sourceId;

    public BeforeTextChangedCallback(BeforeTextChangedHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        handler.handleBeforeTextChanged(sourceId, s, start, count, after);
    }

    public interface BeforeTextChangedHandler {
        void handleBeforeTextChanged(int sourceId, CharSequence s, int start, int count, int after);
    }
}
