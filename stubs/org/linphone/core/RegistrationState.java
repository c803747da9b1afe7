package org.linphone.core;

/** Stand-in for the VoIP SDK's registration states of an account. */
public enum RegistrationState {
    None, Progress, Ok, Cleared, Failed
}
