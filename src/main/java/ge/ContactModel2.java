package ge;

import androidx.lifecycle.ViewModel;

import org.linphone.LinphoneApplication;
import org.linphone.core.Core;
import org.linphone.core.LinphoneCore;
import org.linphone.core.TunnelConfig;

import settings.SettingItem;

/**
 * The tunnel settings screen's view model, read from the VoIP core: the tunnel server's host and
 * port (443 for a new one) and whether calls go through the tunnel. Each row's item hands its value
 * to the core, which keeps it.
 */
public class ContactModel2 extends ViewModel {
    private final Core core = LinphoneApplication.Companion.getCoreContext().getCore();
    private final TunnelConfig server = core.tunnelGetServers().length > 0 ? core.tunnelGetServers()[0] : new TunnelConfig();

    private final SettingItem hostItem = new SettingItem(value -> {
        server.setHost(String.valueOf(value).trim());
        saveServer();
    });
    private final SettingItem portItem = new SettingItem(value -> {
        try {
            server.setPort(Integer.parseInt(String.valueOf(value).trim()));
            saveServer();
        } catch (NumberFormatException e) {
            // the kept port stays
        }
    });
    private final SettingItem enabledItem = new SettingItem(value ->
            core.tunnelSetMode((Boolean) value ? LinphoneCore.TunnelMode.enable : LinphoneCore.TunnelMode.disable));

    public ContactModel2() {
        if (server.getPort() == 0) {
            server.setPort(443);
        }
    }

    private void saveServer() {
        core.tunnelCleanServers();
        core.tunnelAddServer(server);
    }

    public String getHost() {
        return server.getHost();
    }

    public String getPort() {
        return String.valueOf(server.getPort());
    }

    public boolean isEnabled() {
        return core.tunnelGetMode() == LinphoneCore.TunnelMode.enable;
    }

    public SettingItem hostItem() {
        return hostItem;
    }

    public SettingItem portItem() {
        return portItem;
    }

    public SettingItem enabledItem() {
        return enabledItem;
    }
}
