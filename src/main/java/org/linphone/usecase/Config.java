/*
 * Holds a settings record of seventeen fields: username, password, domain, proxy, port and
 * transport, plus connection, expiry, review, beep and tunnel settings and a list of Proxy
 * entries. The six getters expose only username, password, domain, proxy, port and transport. The
 * remaining fields are read only by equals, hashCode and toString, which each walk every field in
 * declaration order.
 */
package org.linphone.usecase;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class Config {
    private boolean confirmed;
    private int connection_mode;
    private String domain;
    private int expire;
    private boolean in_review;
    private String password;
    private boolean play_beep;
    private int port;
    /**
     * proxies compares through List.equals, so two configs match only when their lists hold equal
     * Proxy entries in the same order.
     */
    private List<Proxy> proxies;
    private String proxy;
    private String transport;
    private int tunnel;
    private String tunnel_ip1;
    private String tunnel_ip2;
    private String tunnel_port1;
    private String tunnel_port2;
    private String username;

    public final String getDomain() {
        return domain;
    }

    public final String getPassword() {
        return password;
    }

    public final int getPort() {
        return port;
    }

    public final String getProxy() {
        return proxy;
    }

    public final String getTransport() {
        return transport;
    }

    public final String getUsername() {
        return username;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Config)) return false;
        Config other = (Config) o;
        // Ints and booleans compare with ==, while strings and the list go through
        // Intrinsics.areEqual, so a null field matches only a null field.
        return confirmed == other.confirmed &&
                connection_mode == other.connection_mode &&
                Intrinsics.areEqual(domain, other.domain) &&
                expire == other.expire &&
                in_review == other.in_review &&
                Intrinsics.areEqual(password, other.password) &&
                play_beep == other.play_beep &&
                port == other.port &&
                Intrinsics.areEqual(proxies, other.proxies) &&
                Intrinsics.areEqual(proxy, other.proxy) &&
                Intrinsics.areEqual(transport, other.transport) &&
                tunnel == other.tunnel &&
                Intrinsics.areEqual(tunnel_ip1, other.tunnel_ip1) &&
                Intrinsics.areEqual(tunnel_ip2, other.tunnel_ip2) &&
                Intrinsics.areEqual(tunnel_port1, other.tunnel_port1) &&
                Intrinsics.areEqual(tunnel_port2, other.tunnel_port2) &&
                Intrinsics.areEqual(username, other.username);
    }

    @Override
    public int hashCode() {
        // Starts from confirmed as 1 or 0 and folds in each later field as result = 31*result +
        // part. For example, confirmed true and connection_mode 2 give 31*1 + 2 = 33 before domain
        // is added.
        int result = confirmed ? 1 : 0;
        result = 31 * result + connection_mode;
        result = 31 * result + domain.hashCode();
        result = 31 * result + expire;
        result = 31 * result + (in_review ? 1 : 0);
        result = 31 * result + password.hashCode();
        result = 31 * result + (play_beep ? 1 : 0);
        result = 31 * result + port;
        // The list hash depends on element order, in line with the ordered comparison in equals.
        result = 31 * result + proxies.hashCode();
        result = 31 * result + proxy.hashCode();
        result = 31 * result + transport.hashCode();
        result = 31 * result + tunnel;
        result = 31 * result + tunnel_ip1.hashCode();
        result = 31 * result + tunnel_ip2.hashCode();
        result = 31 * result + tunnel_port1.hashCode();
        result = 31 * result + tunnel_port2.hashCode();
        result = 31 * result + username.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // The text lists all seventeen fields in the same order as equals, password included.
        return "Config(confirmed=" + confirmed + ", connection_mode=" + connection_mode + ", domain=" + domain + ", expire=" + expire + ", in_review=" + in_review + ", password=" + password + ", play_beep=" + play_beep + ", port=" + port + ", proxies=" + proxies + ", proxy=" + proxy + ", transport=" + transport + ", tunnel=" + tunnel + ", tunnel_ip1=" + tunnel_ip1 + ", tunnel_ip2=" + tunnel_ip2 + ", tunnel_port1=" + tunnel_port1 + ", tunnel_port2=" + tunnel_port2 + ", username=" + username + ")";
    }
}
