package org.linphone.core;

/** Stand-in for the VoIP SDK's core listener: the events a core reports. */
public interface CoreListener {
    void onAccountRegistrationStateChanged(Core core, Account account, RegistrationState state, String message);

    void onAuthenticationRequested(Core core, AuthInfo authInfo, AuthMethod method);

    void onCallStateChanged(Core core, Call call, Call.State state, String message);

    void onMessagesReceived(Core core, ChatRoom chatRoom, ChatMessage[] messages);

    void onEcCalibrationResult(Core core, EcCalibratorStatus status, int delayMs);
}
