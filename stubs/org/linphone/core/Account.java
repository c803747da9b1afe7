package org.linphone.core;

/** Stand-in for the VoIP SDK's SIP account: its settings and its registration state. */
public class Account {
    private final AccountParams params;
    private RegistrationState state = RegistrationState.None;

    Account(AccountParams params) {
        this.params = params;
    }

    public AccountParams getParams() {
        return params;
    }

    public RegistrationState getState() {
        return state;
    }

    void setState(RegistrationState state) {
        this.state = state;
    }
}
