package org.linphone.core;

/**
 * Stand-in for the older VoIP SDK generation's core, of which only the tunnel settings are used;
 * Core is one, so one object serves callers of either generation.
 */
public interface LinphoneCore {
    enum TunnelMode {
        disable, enable
    }

    /** Whether this core can use a tunnel (the stand-in keeps tunnel settings, so it can). */
    boolean isTunnelAvailable();

    void tunnelSetMode(TunnelMode mode);

    TunnelMode tunnelGetMode();

    void tunnelCleanServers();

    void tunnelAddServer(TunnelConfig config);

    TunnelConfig[] tunnelGetServers();

    void tunnelEnableDualMode(boolean enable);

    /** Whether SIP goes through the tunnel as well as media. */
    void tunnelEnableSip(boolean enable);

    boolean tunnelSipEnabled();
}
