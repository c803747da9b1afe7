package org.linphone.core;

/** Stand-in for the VoIP SDK's log levels, from the most verbose to the least. */
public enum LogLevel {
    Debug, Message, Warning, Error
}
