package org.linphone.core;

/** Stand-in for the VoIP SDK's chat room history events; only their kinds are used. */
public class EventLog {
    public enum Type {
        None, ConferenceChatMessage
    }

    private EventLog() {
    }
}
