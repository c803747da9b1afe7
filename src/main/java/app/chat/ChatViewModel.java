package app.chat;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import org.linphone.core.Content;
import org.linphone.core.Friend;

import utils.Event;

/**
 * The view model the main screens share (the fragments' shared view model): flags the bound layouts
 * read to show the header, the top bar and the chat action.
 */
public class ChatViewModel extends ViewModel {
    private final MutableLiveData<Boolean> headerVisible = new MutableLiveData<>();
    private final MutableLiveData<Boolean> topBarVisible = new MutableLiveData<>();
    private final MutableLiveData<Boolean> chatEnabled = new MutableLiveData<>();

    public MutableLiveData<Boolean> getHeaderVisible() {
        return headerVisible;
    }

    public MutableLiveData<Boolean> isTopBarVisible() {
        return topBarVisible;
    }

    public MutableLiveData<Boolean> getChatEnabled() {
        return chatEnabled;
    }

    // What the screens hand each other through it.

    private final MutableLiveData<Event<Integer>> dialerTransitionDestination = new MutableLiveData<>();
    private final MutableLiveData<Event<Integer>> contactsTransitionDestination = new MutableLiveData<>();
    private final MutableLiveData<Event<Integer>> replaceFragment = new MutableLiveData<>();
    private final MutableLiveData<Event<Integer>> masterFragment = new MutableLiveData<>();
    private final MutableLiveData<Event<Boolean>> closeDialog = new MutableLiveData<>();
    private final MutableLiveData<Boolean> sharedAxisForward = new MutableLiveData<>();
    private final MutableLiveData<Friend> selectedFriend = new MutableLiveData<>();
    private final MutableLiveData<Content> content = new MutableLiveData<>();
    private final MutableLiveData<Boolean> accountRemovedEvent = new MutableLiveData<>();
    private final MutableLiveData<Object> dialerEvent = new MutableLiveData<>();
    private String dialerUri = "";
    private boolean pendingCallTransfer;

    public MutableLiveData<Event<Integer>> getDialerTransitionDestination() {
        return dialerTransitionDestination;
    }

    public MutableLiveData<Event<Integer>> getContactsTransitionDestination() {
        return contactsTransitionDestination;
    }

    public MutableLiveData<Event<Integer>> getReplaceFragment() {
        return replaceFragment;
    }

    public MutableLiveData<Event<Integer>> getMasterFragment() {
        return masterFragment;
    }

    public MutableLiveData<Event<Boolean>> getCloseDialog() {
        return closeDialog;
    }

    public MutableLiveData<Boolean> getSharedAxisForward() {
        return sharedAxisForward;
    }

    public MutableLiveData<Friend> getSelectedFriend() {
        return selectedFriend;
    }

    /** The file a viewer shows. */
    public MutableLiveData<Content> getContent() {
        return content;
    }

    public MutableLiveData<Boolean> getAccountRemovedEvent() {
        return accountRemovedEvent;
    }

    /** The status bar asks for the dialer (view.DialerVisibilityEvent). */
    public MutableLiveData<Object> getDialerEvent() {
        return dialerEvent;
    }

    /** What the dialer's field held when the dialer was left. */
    public String getDialerUri() {
        return dialerUri;
    }

    public void setDialerUri(String dialerUri) {
        this.dialerUri = dialerUri;
    }

    /** A call transfer waits for the number to transfer to. */
    public boolean getPendingCallTransfer() {
        return pendingCallTransfer;
    }

    public void setPendingCallTransfer(boolean pendingCallTransfer) {
        this.pendingCallTransfer = pendingCallTransfer;
    }

    public boolean getTransfer() {
        return pendingCallTransfer;
    }
}
