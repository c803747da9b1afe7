package org.linphone.core;

/** Stand-in for the VoIP SDK's device of a chat room participant. */
public class ParticipantDevice {
    private final Address address;

    ParticipantDevice(Address address) {
        this.address = address;
    }

    public Address getAddress() {
        return address;
    }

    /** The device's display name, when its address carries one. */
    public String getName() {
        return address.getDisplayName();
    }

    /** Messages travel as clear text in this stand-in. */
    public ChatRoom.SecurityLevel getSecurityLevel() {
        return ChatRoom.SecurityLevel.ClearText;
    }
}
