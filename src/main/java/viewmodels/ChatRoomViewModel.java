package viewmodels;

import android.view.inputmethod.EditorInfo;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.models.ChatMessageData;

import java.util.ArrayList;

/**
 * A chat room's screen state: the message being written (and the one it replies to), attachments, the
 * subject, and which of the composer's buttons and bars show.
 */
public class ChatRoomViewModel extends ViewModel {
    private final MutableLiveData<String> messageText = new MutableLiveData<>("");
    private final MutableLiveData<String> subject = new MutableLiveData<>();
    private final MutableLiveData<Boolean> muted = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> editable = new MutableLiveData<>(true);
    private final MutableLiveData<Boolean> replying = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> microphoneEnabled = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> showEmojis = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> replyVisible = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> recording = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> ephemeralVisible = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> nonEphemeralChat = new MutableLiveData<>(true);
    private final MutableLiveData<Boolean> sendAvailable = new MutableLiveData<>(false);
    private final MutableLiveData<ArrayList<Object>> attachments = new MutableLiveData<>(new ArrayList<>());
    private final MutableLiveData<ChatMessageData> replyMessage = new MutableLiveData<>();

    public MutableLiveData<String> getMessageText() {
        return messageText;
    }

    public MutableLiveData<String> getSubject() {
        return subject;
    }

    public MutableLiveData<Boolean> getMuted() {
        return muted;
    }

    public MutableLiveData<Boolean> getEditable() {
        return editable;
    }

    public MutableLiveData<Boolean> getReplying() {
        return replying;
    }

    public MutableLiveData<Boolean> getMicrophoneEnabled() {
        return microphoneEnabled;
    }

    public MutableLiveData<Boolean> getShowEmojis() {
        return showEmojis;
    }

    public MutableLiveData<Boolean> getReplyVisible() {
        return replyVisible;
    }

    public MutableLiveData<Boolean> getRecording() {
        return recording;
    }

    public MutableLiveData<Boolean> getEphemeralVisible() {
        return ephemeralVisible;
    }

    public MutableLiveData<Boolean> getNonEphemeralChat() {
        return nonEphemeralChat;
    }

    public MutableLiveData<Boolean> getSendAvailable() {
        return sendAvailable;
    }

    public MutableLiveData<ArrayList<Object>> getAttachments() {
        return attachments;
    }

    public MutableLiveData<ChatMessageData> getReplyMessage() {
        return replyMessage;
    }

    public int getImeOptions() {
        return EditorInfo.IME_ACTION_SEND;
    }

    /** Drops the message being written and the reply it was for. */
    public void deleteMessage() {
        messageText.setValue("");
        replyMessage.setValue(null);
        replying.setValue(false);
    }

    /** Reopens the message for writing. */
    public void editMessage() {
        editable.setValue(true);
    }
}
