package org.linphone.core;

/** Stand-in for the VoIP SDK's switch for collecting logs into a file. */
public enum LogCollectionState {
    Disabled, Enabled
}
