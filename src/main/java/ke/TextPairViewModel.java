package ke;

import androidx.lifecycle.MutableLiveData;

/**
 * A titled text (bound as the data model of a text pair): the fixed content and the text, which may
 * change.
 */
public class TextPairViewModel {
    private final TextPairContent content;
    private final MutableLiveData<String> text = new MutableLiveData<>();

    public TextPairViewModel(TextPairContent content, String text) {
        this.content = content;
        this.text.setValue(text);
    }

    public TextPairContent content() {
        return content;
    }

    public MutableLiveData<String> text() {
        return text;
    }
}
