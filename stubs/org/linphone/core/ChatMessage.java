package org.linphone.core;

/** Stand-in for the VoIP SDK's chat message: its contents and how it was made, kept as plain state. */
public class ChatMessage {
    /** Where a message is: made, or handed on (sent, or received). */
    public enum State {
        Idle, Delivered
    }

    private final String messageId = java.util.UUID.randomUUID().toString();
    private final long time = System.currentTimeMillis() / 1000;
    private State state;
    private final Content[] contents;
    private final boolean outgoing;
    private final boolean forward;
    private final boolean reply;
    private final boolean ephemeral;

    ChatMessage(ChatRoom chatRoom, Content[] contents, boolean outgoing, boolean forward, boolean reply) {
        this.contents = contents;
        this.outgoing = outgoing;
        this.forward = forward;
        this.reply = reply;
        this.ephemeral = chatRoom.isEphemeralEnabled();
        this.state = outgoing ? State.Idle : State.Delivered;
    }

    public String getMessageId() {
        return messageId;
    }

    /** When it was made, in seconds. */
    public long getTime() {
        return time;
    }

    public State getState() {
        return state;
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
}
