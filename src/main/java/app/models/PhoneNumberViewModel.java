package app.models;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.function.Consumer;

/**
 * The contact phone form: the person's name and phone number, e-mail (and its hint), country, whether
 * the form is checked and shown, and whether it can go on, which it can with a phone number; going on
 * hands the form to the next step given when it was made.
 */
public class PhoneNumberViewModel extends ContactViewModel {
    private final MutableLiveData<String> email = new MutableLiveData<>();
    private final MutableLiveData<String> emailHint = new MutableLiveData<>();
    private final MutableLiveData<String> country = new MutableLiveData<>();
    private final MutableLiveData<Boolean> checked = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> visible = new MutableLiveData<>(false);
    private final MediatorLiveData<Boolean> enabled = new MediatorLiveData<>();
    private final Consumer<PhoneNumberViewModel> next;

    public PhoneNumberViewModel(Consumer<PhoneNumberViewModel> next) {
        this.next = next;
        enabled.addSource(getPhone(), value -> enabled.setValue(value != null && !value.trim().isEmpty()));
    }

    public MutableLiveData<String> getEmail() {
        return email;
    }

    public MutableLiveData<String> getEmailHint() {
        return emailHint;
    }

    public MutableLiveData<String> getCountry() {
        return country;
    }

    public MutableLiveData<Boolean> getChecked() {
        return checked;
    }

    public MutableLiveData<Boolean> getVisible() {
        return visible;
    }

    public MediatorLiveData<Boolean> isEnabled() {
        return enabled;
    }

    public void onNext() {
        if (Boolean.TRUE.equals(enabled.getValue())) {
            next.accept(this);
        }
    }
}
