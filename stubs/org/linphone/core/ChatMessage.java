package org.linphone.core;

/** Stand-in for the VoIP SDK's chat message: its contents and how it was made, kept as plain state. */
public class ChatMessage {
    private final ChatRoom chatRoom;
    private final Content[] contents;
    private final boolean outgoing;
    private final boolean forward;
    private final boolean reply;
    private final boolean ephemeral;

    ChatMessage(ChatRoom chatRoom, Content[] contents, boolean outgoing, boolean forward, boolean reply) {
        this.chatRoom = chatRoom;
        this.contents = contents;
        this.outgoing = outgoing;
        this.forward = forward;
        this.reply = reply;
        this.ephemeral = chatRoom.isEphemeralEnabled();
    }

    public ChatRoom getChatRoom() {
        return chatRoom;
    }

    public Content[] getContents() {
        return contents.clone();
    }

    public boolean isOutgoing() {
        return outgoing;
    }

    public boolean isForward() {
        return forward;
    }

    public boolean isReply() {
        return reply;
    }

    public boolean isEphemeral() {
        return ephemeral;
    }

    /** Adds the message to its room's history (nothing leaves the device). */
    public void send() {
        chatRoom.add(this);
    }
}
