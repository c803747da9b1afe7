package org.linphone.core;

/** Stand-in for the VoIP SDK's transports setting: the SIP port (-1 asks for a random one). */
public class Transports {
    private int udpPort;

    public int getUdpPort() {
        return udpPort;
    }

    public void setUdpPort(int port) {
        udpPort = port;
    }
}
