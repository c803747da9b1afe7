package org.linphone.core;

/** Stand-in for the VoIP SDK's kinds of authentication a server asks for. */
public enum AuthMethod {
    HttpDigest
}
