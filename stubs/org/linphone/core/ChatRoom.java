package org.linphone.core;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the VoIP SDK's one-to-one chat room: its addresses, participant and history. */
public class ChatRoom {
    public enum SecurityLevel {
        ClearText, Encrypted, Safe, Unsafe
    }

    private final Address peerAddress;
    private final Address localAddress;
    private final Participant peer;
    private final List<ChatMessage> history = new ArrayList<>();
    private boolean ephemeralEnabled;

    ChatRoom(Address peerAddress, Address localAddress) {
        this.peerAddress = peerAddress;
        this.localAddress = localAddress;
        this.peer = new Participant(peerAddress);
    }

    public Address getPeerAddress() {
        return peerAddress;
    }

    public Address getLocalAddress() {
        return localAddress;
    }

    public Participant[] getParticipants() {
        return new Participant[] {peer};
    }

    public boolean isEphemeralEnabled() {
        return ephemeralEnabled;
    }

    public void setEphemeralEnabled(boolean enabled) {
        ephemeralEnabled = enabled;
    }

    public ChatMessage createMessageFromUtf8(String text) {
        return new ChatMessage(this, new Content[] {text(text)}, true, false, false);
    }

    public ChatMessage createForwardMessage(ChatMessage message) {
        return new ChatMessage(this, message.getContents(), true, true, false);
    }

    public ChatMessage createReplyMessage(ChatMessage message, String text) {
        return new ChatMessage(this, new Content[] {text(text)}, true, false, true);
    }

    private static Content text(String text) {
        Content content = new Content();
        content.setUtf8Text(text);
        return content;
    }

    synchronized void add(ChatMessage message) {
        history.add(message);
    }

    public synchronized ChatMessage[] getHistory() {
        return history.toArray(new ChatMessage[0]);
    }
}
