package calls;

import androidx.lifecycle.MutableLiveData;

import app.address.AbstractAddressItem;
import org.linphone.core.Call;
import org.linphone.core.Friend;

/**
 * One call as the call screens show it: its contact, state texts and whether it is muted. Pausing and
 * resuming go to the call itself.
 */
public class CallInfo extends AbstractAddressItem {
    private final MutableLiveData<Friend> contact = new MutableLiveData<>();
    private final MutableLiveData<String> status = new MutableLiveData<>();
    private final MutableLiveData<String> statusText = new MutableLiveData<>();
    private final MutableLiveData<Boolean> paused = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> muteState = new MutableLiveData<>(false);
    private final Call call;

    public CallInfo(Call call) {
        super(call.getRemoteAddress());
        this.call = call;
    }

    public MutableLiveData<Friend> getContact() {
        return contact;
    }

    public MutableLiveData<String> getStatus() {
        return status;
    }

    public MutableLiveData<String> getStatusText() {
        return statusText;
    }

    public MutableLiveData<Boolean> getMuteState() {
        return muteState;
    }

    public void togglePause() {
        if (Boolean.TRUE.equals(paused.getValue())) {
            call.resume();
            paused.setValue(false);
        } else {
            call.pause();
            paused.setValue(true);
        }
    }

    /** The paused-call row's icon resumes (or pauses) the call. */
    public void onIconClick() {
        togglePause();
    }
}
