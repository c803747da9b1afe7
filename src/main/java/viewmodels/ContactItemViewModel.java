package viewmodels;

import androidx.lifecycle.MutableLiveData;

import org.linphone.core.ChatRoom;
import org.linphone.core.Friend;

/**
 * A chat room (or participant) row: names, status and counters, its icons and whether its selection,
 * status and menu show.
 */
public class ContactItemViewModel {
    private final MutableLiveData<Friend> contact = new MutableLiveData<>();
    private final MutableLiveData<String> name = new MutableLiveData<>();
    private final MutableLiveData<String> status = new MutableLiveData<>();
    private final MutableLiveData<String> contactAddress = new MutableLiveData<>();
    private final MutableLiveData<String> displayName = new MutableLiveData<>();
    private final MutableLiveData<String> messageDraft = new MutableLiveData<>();
    private final MutableLiveData<String> counterText = new MutableLiveData<>();
    private final MutableLiveData<String> secondaryText = new MutableLiveData<>();
    private final MutableLiveData<String> title = new MutableLiveData<>();
    private final MutableLiveData<Boolean> favorite = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> selectionVisible = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> statusVisible = new MutableLiveData<>(false);
    private final MutableLiveData<Integer> secondaryColor = new MutableLiveData<>(0);
    private final MutableLiveData<Integer> count = new MutableLiveData<>(0);
    private final MutableLiveData<Integer> iconResource = new MutableLiveData<>(0);
    private final MutableLiveData<Integer> iconBackgroundResource = new MutableLiveData<>(0);
    private final MutableLiveData<Integer> unreadCount = new MutableLiveData<>(0);
    private final MutableLiveData<Float> avatarTranslationY = new MutableLiveData<>(0f);
    private final ChatRoom chatRoom;
    private final boolean menuVisible;
    private final boolean actionEnabled;

    public ContactItemViewModel(ChatRoom chatRoom, boolean menuVisible, boolean actionEnabled) {
        this.chatRoom = chatRoom;
        this.menuVisible = menuVisible;
        this.actionEnabled = actionEnabled;
        contactAddress.setValue(chatRoom.getPeerAddress().asStringUriOnly());
        displayName.setValue(chatRoom.getPeerAddress().getDisplayName());
    }

    public MutableLiveData<Friend> getContact() {
        return contact;
    }

    public MutableLiveData<String> getName() {
        return name;
    }

    public MutableLiveData<String> getStatus() {
        return status;
    }

    public MutableLiveData<String> getContactAddress() {
        return contactAddress;
    }

    public MutableLiveData<String> getDisplayName() {
        return displayName;
    }

    public MutableLiveData<String> getMessageDraft() {
        return messageDraft;
    }

    public MutableLiveData<String> getCounterText() {
        return counterText;
    }

    public MutableLiveData<String> getSecondaryText() {
        return secondaryText;
    }

    public MutableLiveData<String> getTitle() {
        return title;
    }

    public MutableLiveData<Boolean> getFavorite() {
        return favorite;
    }

    public MutableLiveData<Boolean> getSelectionVisible() {
        return selectionVisible;
    }

    public MutableLiveData<Boolean> getStatusVisible() {
        return statusVisible;
    }

    public MutableLiveData<Integer> getSecondaryColor() {
        return secondaryColor;
    }

    public MutableLiveData<Integer> getCount() {
        return count;
    }

    public MutableLiveData<Integer> getIconResource() {
        return iconResource;
    }

    public MutableLiveData<Integer> getIconBackgroundResource() {
        return iconBackgroundResource;
    }

    public MutableLiveData<Integer> getUnreadCount() {
        return unreadCount;
    }

    public MutableLiveData<Float> getAvatarTranslationY() {
        return avatarTranslationY;
    }

    public ChatRoom getChatRoom() {
        return chatRoom;
    }

    public boolean isEmpty() {
        return chatRoom.getHistory().length == 0;
    }

    public boolean isSecondary() {
        return secondaryText.getValue() != null;
    }

    public boolean isMenuVisible() {
        return menuVisible;
    }

    public boolean isActionEnabled() {
        return actionEnabled;
    }

    public boolean isContactNameShown() {
        return contact.getValue() != null;
    }

    /** Opening the room reads its messages. */
    public void openChatRoom() {
        unreadCount.setValue(0);
    }
}
