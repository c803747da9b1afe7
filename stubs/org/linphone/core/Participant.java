package org.linphone.core;

/** Stand-in for the VoIP SDK's chat room participant, with its one device. */
public class Participant {
    private final Address address;
    private final ParticipantDevice[] devices;

    Participant(Address address) {
        this.address = address;
        this.devices = new ParticipantDevice[] {new ParticipantDevice(address)};
    }

    public Address getAddress() {
        return address;
    }

    public ParticipantDevice[] getDevices() {
        return devices.clone();
    }

    /** Messages travel as clear text in this stand-in. */
    public ChatRoom.SecurityLevel getSecurityLevel() {
        return ChatRoom.SecurityLevel.ClearText;
    }
}
