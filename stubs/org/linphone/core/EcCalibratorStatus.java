package org.linphone.core;

/** Stand-in for the VoIP SDK's outcomes of an echo canceller calibration. */
public enum EcCalibratorStatus {
    InProgress, Done, Failed, DoneNoEcho
}
