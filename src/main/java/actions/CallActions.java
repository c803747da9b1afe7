package actions;

import org.linphone.core.Account;
import org.linphone.core.Address;
import org.linphone.core.Core;

/**
 * The call and chat actions offered for one address: its name and address text, whether chat and video
 * are offered, and starting a call or a chat with it.
 */
public class CallActions {
    private final Core core;
    private final Address address;
    private final String name;
    private final boolean chatAvailable;
    private final boolean videoAvailable;

    public CallActions(Core core, Address address, String name, boolean chatAvailable, boolean videoAvailable) {
        this.core = core;
        this.address = address;
        this.name = name;
        this.chatAvailable = chatAvailable;
        this.videoAvailable = videoAvailable;
    }

    public Address getAddress() {
        return address;
    }

    public String getAddressText() {
        return address.asStringUriOnly();
    }

    public String getName() {
        return name;
    }

    /** The actions show while there is something to call. */
    public boolean showActions() {
        return address != null;
    }

    public boolean isChatAvailable() {
        return chatAvailable;
    }

    public boolean isVideoButtonHidden() {
        return !videoAvailable;
    }

    /** Calls the address. */
    public void startCall(boolean video) {
        core.inviteAddress(address);
    }

    /** Opens (creates if needed) the chat with the address from the default account; none without an account. */
    public void openChat() {
        Account account = core.getDefaultAccount();
        if (account != null) {
            core.getChatRoom(address, account.getParams().getIdentityAddress());
        }
    }
}
