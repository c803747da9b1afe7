package org.linphone.core;

/** Stand-in for the VoIP SDK's SIP account: its settings and its registration state. */
public class Account {
    private AccountParams params;
    private RegistrationState state = RegistrationState.None;
    /** The core this account was added to; it saves and registers the account again on new params. */
    Core core;

    Account(AccountParams params) {
        this.params = params;
    }

    public AccountParams getParams() {
        return params;
    }

    public void setParams(AccountParams params) {
        this.params = params;
        if (core != null) {
            core.paramsChanged(this);
        }
    }

    public RegistrationState getState() {
        return state;
    }

    void setState(RegistrationState state) {
        this.state = state;
    }
}
