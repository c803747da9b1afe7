package call;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The in-call controls: the numpad and what was typed on it.
 */
public class CallControlsViewModel extends ViewModel {
    private final MutableLiveData<Boolean> numpadVisible = new MutableLiveData<>(false);
    private final MutableLiveData<String> enteredText = new MutableLiveData<>("");

    public MutableLiveData<Boolean> getNumpadVisible() {
        return numpadVisible;
    }

    public MutableLiveData<String> getEnteredText() {
        return enteredText;
    }

    /** A numpad key: appends it to what was typed. */
    public void onKeyClick(char key) {
        enteredText.setValue(enteredText.getValue() + key);
    }

    /** The numpad's action button closes the numpad. */
    public void onActionClick() {
        numpadVisible.setValue(false);
    }
}
