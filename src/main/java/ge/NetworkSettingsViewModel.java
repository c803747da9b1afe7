package ge;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import org.linphone.LinphoneApplication;
import org.linphone.core.Core;
import org.linphone.core.Transports;

import settings.SettingItem;

/**
 * The network settings screen's state, read from the VoIP core: Wi-Fi only, IPv6 and random SIP
 * ports (switch rows, two-way bound) and the SIP port (a text row, used while random ports are
 * off). Each row's item stores the value the row hands it, and the core takes it.
 */
public class NetworkSettingsViewModel extends ViewModel {
    private final Core core = LinphoneApplication.Companion.getCoreContext().getCore();
    private final MutableLiveData<Boolean> wifiOnly = new MutableLiveData<>(core.isWifiOnlyEnabled());
    private final MutableLiveData<Boolean> ipv6 = new MutableLiveData<>(core.isIpv6Enabled());
    private final MutableLiveData<Boolean> randomPorts = new MutableLiveData<>(core.getTransports().getUdpPort() == -1);
    private final MutableLiveData<Integer> sipPort = new MutableLiveData<>(randomPorts.getValue() ? 5060 : core.getTransports().getUdpPort());

    private final SettingItem wifiOnlyItem = new SettingItem(value -> {
        wifiOnly.setValue((Boolean) value);
        core.setWifiOnlyEnabled((Boolean) value);
    });
    private final SettingItem ipv6Item = new SettingItem(value -> {
        ipv6.setValue((Boolean) value);
        core.setIpv6Enabled((Boolean) value);
    });
    private final SettingItem randomPortsItem = new SettingItem(value -> {
        randomPorts.setValue((Boolean) value);
        setPort((Boolean) value ? -1 : sipPort.getValue());
    });
    private final SettingItem sipPortItem = new SettingItem(value -> {
        try {
            sipPort.setValue(Integer.parseInt(String.valueOf(value).trim()));
            setPort(sipPort.getValue());
        } catch (NumberFormatException e) {
            sipPort.setValue(sipPort.getValue()); // shows the kept port again
        }
    });

    private void setPort(int port) {
        Transports transports = core.getTransports();
        transports.setUdpPort(port);
        core.setTransports(transports);
    }

    public MutableLiveData<Boolean> wifiOnlyEnabled() {
        return wifiOnly;
    }

    public MutableLiveData<Boolean> ipv6Enabled() {
        return ipv6;
    }

    public MutableLiveData<Boolean> randomPortsEnabled() {
        return randomPorts;
    }

    public MutableLiveData<Integer> sipPort() {
        return sipPort;
    }

    public SettingItem wifiOnlyItem() {
        return wifiOnlyItem;
    }

    public SettingItem ipv6Item() {
        return ipv6Item;
    }

    public SettingItem randomPortsItem() {
        return randomPortsItem;
    }

    public SettingItem sipPortItem() {
        return sipPortItem;
    }
}
