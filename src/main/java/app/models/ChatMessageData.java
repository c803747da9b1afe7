package app.models;

import android.text.Spannable;
import android.text.SpannableString;

import androidx.lifecycle.MutableLiveData;

import org.linphone.core.ChatMessage;
import org.linphone.core.Content;
import org.linphone.core.Friend;

import java.util.ArrayList;

/**
 * One chat message as its bubble shows it: text, sender, header, delivery icon, the message it replies
 * to, its contents and the bubble's look.
 */
public class ChatMessageData {
    private final MutableLiveData<Spannable> text = new MutableLiveData<>();
    private final MutableLiveData<Spannable> replyText = new MutableLiveData<>();
    private final MutableLiveData<ArrayList<Content>> contents = new MutableLiveData<>(new ArrayList<>());
    private final MutableLiveData<ArrayList<Content>> replyContents = new MutableLiveData<>(new ArrayList<>());
    private final MutableLiveData<Integer> imdnIcon = new MutableLiveData<>(0);
    private final MutableLiveData<Integer> backgroundResource = new MutableLiveData<>(0);
    private final MutableLiveData<Boolean> showProgress = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> hideHeader = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> showImdn = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> hideAvatar = new MutableLiveData<>(false);
    private final MutableLiveData<String> headerText = new MutableLiveData<>();
    private final MutableLiveData<String> ephemeralLifetime = new MutableLiveData<>();
    private final MutableLiveData<String> displayName = new MutableLiveData<>();
    private final MutableLiveData<ChatMessageData> replyData = new MutableLiveData<>();
    private final MutableLiveData<Friend> contact = new MutableLiveData<>();
    private final ChatMessage chatMessage;

    public ChatMessageData(ChatMessage chatMessage) {
        this.chatMessage = chatMessage;
        StringBuilder body = new StringBuilder();
        for (Content content : chatMessage.getContents()) {
            if (content.getUtf8Text() != null) {
                body.append(content.getUtf8Text());
            } else {
                contents.getValue().add(content);
            }
        }
        text.setValue(new SpannableString(body));
    }

    public MutableLiveData<Spannable> getText() {
        return text;
    }

    public MutableLiveData<Spannable> getReplyText() {
        return replyText;
    }

    public MutableLiveData<ArrayList<Content>> getContents() {
        return contents;
    }

    public MutableLiveData<ArrayList<Content>> getReplyContents() {
        return replyContents;
    }

    public MutableLiveData<Integer> getImdnIcon() {
        return imdnIcon;
    }

    public MutableLiveData<Integer> getBackgroundResource() {
        return backgroundResource;
    }

    public MutableLiveData<Boolean> getShowProgress() {
        return showProgress;
    }

    public MutableLiveData<Boolean> getHideHeader() {
        return hideHeader;
    }

    public MutableLiveData<Boolean> getShowImdn() {
        return showImdn;
    }

    public MutableLiveData<Boolean> getHideAvatar() {
        return hideAvatar;
    }

    public MutableLiveData<String> getHeaderText() {
        return headerText;
    }

    public MutableLiveData<String> getEphemeralLifetime() {
        return ephemeralLifetime;
    }

    public MutableLiveData<String> getDisplayName() {
        return displayName;
    }

    public MutableLiveData<ChatMessageData> getReplyData() {
        return replyData;
    }

    public MutableLiveData<Friend> getContact() {
        return contact;
    }

    public ChatMessage getChatMessage() {
        return chatMessage;
    }
}
