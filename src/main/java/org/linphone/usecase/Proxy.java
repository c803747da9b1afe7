/*
 * Holds a host, a port, a transport string and an int connection mode. It has no getters, so in
 * this code its fields are used only by equals, hashCode and toString.
 */
package org.linphone.usecase;

import kotlin.jvm.internal.Intrinsics;

public final class Proxy {
    private int connection_mode;
    private String host;
    private int port;
    private String transport;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Proxy)) {
            return false;
        }
        Proxy that = (Proxy)other;
        if (this.connection_mode != that.connection_mode) {
            return false;
        } else if (!Intrinsics.areEqual(this.host, that.host)) {
            return false;
        } else if (this.port != that.port) {
            return false;
        } else {
            return Intrinsics.areEqual(this.transport, that.transport);
        }
    }

    @Override
    public int hashCode() {
        // The ints enter the sum unchanged. For example, connection_mode 2 contributes 2*31^3 =
        // 59582 once host, port and transport have been folded in. host and transport must be
        // non-null.
        return ((this.connection_mode * 31 + this.host.hashCode()) * 31 + this.port) * 31 + this.transport.hashCode();
    }

    @Override
    public String toString() {
        int connectionMode = this.connection_mode;
        String host = this.host;
        int port = this.port;
        String transport = this.transport;
        return "Proxy(connection_mode=" + connectionMode + ", host=" + host + ", port=" + port + ", transport=" + transport + ")";
    }
}
