/*
 * Holds one chat room row's observable state for data binding. The constructor reads the room's
 * peer address once, to fill the address and the display name. The other LiveData fields start
 * empty, false or zero and are only changed from outside. isEmpty asks the room for its history on
 * each call, and isSecondary only checks whether secondaryText holds a value.
 */
package viewmodels;

import androidx.lifecycle.MutableLiveData;

import org.linphone.core.ChatRoom;
import org.linphone.core.Friend;

/**
 * A chat room (or participant) row: its contact, names, address and status, whether it is a
 * favourite, its colour and count, and its room.
 */
public class ContactItemViewModel {
    private final MutableLiveData<Friend> contact = new MutableLiveData<>();
    private final MutableLiveData<String> name = new MutableLiveData<>();
    private final MutableLiveData<String> status = new MutableLiveData<>();
    private final MutableLiveData<String> contactAddress = new MutableLiveData<>();
    private final MutableLiveData<String> displayName = new MutableLiveData<>();
    private final MutableLiveData<String> secondaryText = new MutableLiveData<>();
    private final MutableLiveData<Boolean> favorite = new MutableLiveData<>(false);
    private final MutableLiveData<Integer> secondaryColor = new MutableLiveData<>(0);
    private final MutableLiveData<Integer> count = new MutableLiveData<>(0);
    /**
     * Kept for getChatRoom and isEmpty. The constructor dereferences it at once, so a null room
     * fails during construction.
     */
    private final ChatRoom chatRoom;

    public ContactItemViewModel(ChatRoom chatRoom) {
        this.chatRoom = chatRoom;
        // Both values are read once here from the peer address, and nothing in this class updates
        // them later.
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

    public MutableLiveData<Boolean> getFavorite() {
        return favorite;
    }

    public MutableLiveData<Integer> getSecondaryColor() {
        return secondaryColor;
    }

    public MutableLiveData<Integer> getCount() {
        return count;
    }

    public ChatRoom getChatRoom() {
        return chatRoom;
    }

    /**
     * Fetches the whole history array on each call and is not cached, so a room with no messages
     * gives true.
     */
    public boolean isEmpty() {
        return chatRoom.getHistory().length == 0;
    }

    /**
     * True whenever secondaryText holds any non-null value; its text itself is not looked at.
     */
    public boolean isSecondary() {
        return secondaryText.getValue() != null;
    }
}
