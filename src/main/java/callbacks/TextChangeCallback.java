package callbacks;

import adapters.TextBindingAdapter;

/** A binding's before-text-changed listener for one of its fields: hands the change on to the binding with the field's id. */
public final class TextChangeCallback implements TextBindingAdapter.TextBeforeListener {
    private final TextChangeHandler handler;
    private final int sourceId;

    public TextChangeCallback(TextChangeHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        handler.onTextChanged(sourceId, s, start, count, after);
    }

    public interface TextChangeHandler {
        void onTextChanged(int sourceId, CharSequence s, int start, int count, int after);
    }
}
