package app.viewmodels;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import org.linphone.core.TransportType;

/**
 * A SIP account's form: host, port, password, display name and transport, the account's registration
 * state, and whether the form can be saved.
 */
public class SipAccountViewModel extends ViewModel {
    private final MutableLiveData<String> host = new MutableLiveData<>();
    private final MutableLiveData<String> port = new MutableLiveData<>();
    private final MutableLiveData<String> password = new MutableLiveData<>();
    private final MutableLiveData<String> displayName = new MutableLiveData<>();
    private final MutableLiveData<TransportType> transport = new MutableLiveData<>(TransportType.Udp);
    private final MutableLiveData<Boolean> registrationState = new MutableLiveData<>(false);
    private final MediatorLiveData<Boolean> enabled = new MediatorLiveData<>();
    private final Runnable onSave;

    /** onSave applies the saved form (the screen that makes the form knows where to). */
    public SipAccountViewModel(Runnable onSave) {
        this.onSave = onSave;
        // The form can be saved once it has a host.
        enabled.addSource(host, value -> enabled.setValue(value != null && !value.isEmpty()));
    }

    public MutableLiveData<String> getHost() {
        return host;
    }

    public MutableLiveData<String> getPort() {
        return port;
    }

    public MutableLiveData<String> getPassword() {
        return password;
    }

    public MutableLiveData<String> getDisplayName() {
        return displayName;
    }

    public MutableLiveData<TransportType> getTransport() {
        return transport;
    }

    public MutableLiveData<Boolean> getRegistrationState() {
        return registrationState;
    }

    public MediatorLiveData<Boolean> getEnabled() {
        return enabled;
    }

    public void setTransport(TransportType type) {
        transport.setValue(type);
    }

    public void save() {
        if (Boolean.TRUE.equals(enabled.getValue())) {
            onSave.run();
        }
    }
}
