package org.linphone.core;

/** Stand-in for the VoIP SDK's settings of one SIP account. */
public class AccountParams {
    private Address identityAddress;
    private String serverAddress;
    private TransportType transport = TransportType.Udp;
    private boolean registerEnabled = true;
    private boolean outboundProxyEnabled;

    AccountParams() {
    }

    @Override
    public AccountParams clone() {
        AccountParams copy = new AccountParams();
        copy.identityAddress = identityAddress;
        copy.serverAddress = serverAddress;
        copy.transport = transport;
        copy.registerEnabled = registerEnabled;
        copy.outboundProxyEnabled = outboundProxyEnabled;
        return copy;
    }

    public Address getIdentityAddress() {
        return identityAddress;
    }

    public void setIdentityAddress(Address identityAddress) {
        this.identityAddress = identityAddress;
    }

    public String getServerAddress() {
        return serverAddress;
    }

    public void setServerAddress(String serverAddress) {
        this.serverAddress = serverAddress;
    }

    public TransportType getTransport() {
        return transport;
    }

    /**
     * The transport is kept apart from the server address string, which stays as set; in the real
     * SDK the transport is carried by the server address itself.
     */
    public void setTransport(TransportType transport) {
        this.transport = transport;
    }

    public boolean isRegisterEnabled() {
        return registerEnabled;
    }

    public void setRegisterEnabled(boolean registerEnabled) {
        this.registerEnabled = registerEnabled;
    }

    /** Whether every request goes through the server address (the outbound proxy). */
    public boolean isOutboundProxyEnabled() {
        return outboundProxyEnabled;
    }

    public void setOutboundProxyEnabled(boolean outboundProxyEnabled) {
        this.outboundProxyEnabled = outboundProxyEnabled;
    }
}
