package org.linphone.core;

/** Stand-in for the VoIP SDK's error thrown when the core refuses an operation. */
public class CoreException extends RuntimeException {
    public CoreException(String message) {
        super(message);
    }
}
