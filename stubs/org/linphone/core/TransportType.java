package org.linphone.core;

/** Stand-in for the VoIP SDK's SIP transports. */
public enum TransportType {
    Udp, Tcp, Tls
}
