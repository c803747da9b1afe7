/*
 * Holds a contact detail screen's state as LiveData, set from the Friend at construction. The
 * screen's button clicks become calls on the CallActions it was given. The three flags that decide
 * which buttons show treat null actions as nothing offered.
 */
package vd;

import androidx.lifecycle.MutableLiveData;

import actions.CallActions;
import org.linphone.core.Friend;

import java.util.ArrayList;

/**
 * The contact detail: the contact, their name and organisation, their call history, whether it is
 * loading, and the call, chat and video-call actions offered for them.
 */
public class MenuModel {
    private final MutableLiveData<Friend> contact = new MutableLiveData<>();
    private final MutableLiveData<String> displayName = new MutableLiveData<>();
    /**
     * Starts as an empty list rather than null.
     */
    private final MutableLiveData<ArrayList<Object>> history = new MutableLiveData<>(new ArrayList<>());
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
    private final CallActions actions;

    public MenuModel(Friend friend, CallActions actions) {
        this.actions = actions;
        contact.setValue(friend);
        // The name is copied once; setting a new contact later does not update displayName.
        displayName.setValue(friend.getName());
    }

    public MutableLiveData<Friend> getContact() {
        return contact;
    }

    public MutableLiveData<String> getDisplayName() {
        return displayName;
    }

    public MutableLiveData<ArrayList<Object>> getHistory() {
        return history;
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public String getSubtitle() {
        // Read from the current contact on each call, so it is null whenever the contact value is
        // null.
        return contact.getValue() == null ? null : contact.getValue().getOrganization();
    }

    public boolean hasActions() {
        return actions != null && actions.showActions();
    }

    public boolean isMessagingDisabled() {
        // Unlike the other two flags this one is phrased negatively: null actions or no chat means
        // true.
        return actions == null || !actions.isChatAvailable();
    }

    public boolean isVideoEnabled() {
        return actions != null && !actions.isVideoButtonHidden();
    }

    /**
     * false asks for an audio call; the video variant goes through onOptionClicked.
     */
    public void onCallClicked() {
        actions.startCall(false);
    }

    /** The other actions: a video call, or else the chat. */
    public void onOptionClicked(boolean video) {
        if (video) {
            actions.startCall(true);
        } else {
            actions.openChat();
        }
    }
}
