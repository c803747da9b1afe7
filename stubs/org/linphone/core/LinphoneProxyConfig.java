package org.linphone.core;

/** Stand-in for the older VoIP SDK generation's name of a proxy config; ProxyConfig is one. */
public interface LinphoneProxyConfig {
}
