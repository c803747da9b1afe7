package viewmodels;

import android.view.inputmethod.EditorInfo;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * A chat room's screen state: its subject, whether it is muted, and whether its text can be edited.
 */
public class ChatRoomViewModel extends ViewModel {
    private final MutableLiveData<String> subject = new MutableLiveData<>();
    private final MutableLiveData<Boolean> muted = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> editable = new MutableLiveData<>(true);

    public MutableLiveData<String> getSubject() {
        return subject;
    }

    public MutableLiveData<Boolean> getMuted() {
        return muted;
    }

    public MutableLiveData<Boolean> getEditable() {
        return editable;
    }

    public int getImeOptions() {
        return EditorInfo.IME_ACTION_SEND;
    }
}
