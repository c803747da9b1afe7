package org.linphone.core;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the VoIP SDK's one-to-one chat room: its addresses and history. */
public class ChatRoom {
    public enum SecurityLevel {
        ClearText, Encrypted, Safe, Unsafe
    }

    private final Address peerAddress;
    private final Address localAddress;
    private final List<ChatMessage> history = new ArrayList<>();

    ChatRoom(Address peerAddress, Address localAddress) {
        this.peerAddress = peerAddress;
        this.localAddress = localAddress;
    }

    public Address getPeerAddress() {
        return peerAddress;
    }

    public Address getLocalAddress() {
        return localAddress;
    }

    /** Nothing turns ephemeral messages on here. */
    public boolean isEphemeralEnabled() {
        return false;
    }

    synchronized void add(ChatMessage message) {
        history.add(message);
    }

    /**
     * The real SDK's getHistory takes the number of messages wanted, while this one always returns
     * the whole history.
     */
    public synchronized ChatMessage[] getHistory() {
        return history.toArray(new ChatMessage[0]);
    }
}
