package ge;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import settings.SettingItem;

/**
 * The network settings screen's state: Wi-Fi only, IPv6 and random SIP ports (switch rows, two-way
 * bound) and the SIP port (a text row, used while random ports are off). Each row's item stores the
 * value the row hands it.
 */
public class NetworkSettingsViewModel extends ViewModel {
    private final MutableLiveData<Boolean> wifiOnly = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> ipv6 = new MutableLiveData<>(true);
    private final MutableLiveData<Boolean> randomPorts = new MutableLiveData<>(true);
    private final MutableLiveData<Integer> sipPort = new MutableLiveData<>(5060);

    private final SettingItem wifiOnlyItem = new SettingItem(value -> wifiOnly.setValue((Boolean) value));
    private final SettingItem ipv6Item = new SettingItem(value -> ipv6.setValue((Boolean) value));
    private final SettingItem randomPortsItem = new SettingItem(value -> randomPorts.setValue((Boolean) value));
    private final SettingItem sipPortItem = new SettingItem(value -> {
        try {
            sipPort.setValue(Integer.parseInt(String.valueOf(value).trim()));
        } catch (NumberFormatException e) {
            sipPort.setValue(sipPort.getValue()); // shows the kept port again
        }
    });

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
