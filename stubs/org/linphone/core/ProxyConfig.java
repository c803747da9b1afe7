package org.linphone.core;

/** Stand-in for the VoIP SDK's proxy config: the older view of an Account, sharing its state. */
public class ProxyConfig implements LinphoneProxyConfig {
    private final Account account;

    ProxyConfig(Account account) {
        this.account = account;
    }

    public Address getIdentityAddress() {
        return account.getParams().getIdentityAddress();
    }

    public RegistrationState getState() {
        return account.getState();
    }

    @Override
    public String toString() {
        return "ProxyConfig " + getIdentityAddress() + " " + getState();
    }
}
