package org.linphone.core;

/** Stand-in for the VoIP SDK's tunnel server entry: a host and port, and an optional second pair. */
public class TunnelConfig {
    private String host;
    private int port;
    private String host2;
    private int port2;

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void setHost2(String host2) {
        this.host2 = host2;
    }

    public void setPort2(int port2) {
        this.port2 = port2;
    }

    @Override
    public String toString() {
        return host + ":" + port + (host2 == null ? "" : ", " + host2 + ":" + port2);
    }
}
