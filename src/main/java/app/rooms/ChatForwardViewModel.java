/*
 * Plain state holder for the share and forward chat picker: five LiveData defaulting to false or
 * an empty list, exposed as mutable holders. It has no logic of its own, so nothing here derives
 * shareButtonVisible from the selection or the sharing mode.
 */
package app.rooms;

import androidx.lifecycle.MutableLiveData;

import org.linphone.core.ChatRoom;

import java.util.ArrayList;

/**
 * The chat picker shown to forward or share: what is being shared, the chats picked and whether the
 * share button shows.
 */
public class ChatForwardViewModel {
    private final MutableLiveData<Boolean> fileSharing = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> forwarding = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> textSharing = new MutableLiveData<>(false);
    /**
     * Observers are notified only by setValue or postValue, so adding to the held list in place
     * changes nothing on screen; set a new list instead.
     */
    private final MutableLiveData<ArrayList<ChatRoom>> selectedChats = new MutableLiveData<>(new ArrayList<>());
    private final MutableLiveData<Boolean> shareButtonVisible = new MutableLiveData<>(false);

    public MutableLiveData<Boolean> getFileSharing() {
        return fileSharing;
    }

    public MutableLiveData<Boolean> getForwarding() {
        return forwarding;
    }

    public MutableLiveData<Boolean> getTextSharing() {
        return textSharing;
    }

    public MutableLiveData<ArrayList<ChatRoom>> getSelectedChats() {
        return selectedChats;
    }

    public MutableLiveData<Boolean> getShareButtonVisible() {
        return shareButtonVisible;
    }
}
