package model;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.function.Consumer;

/**
 * The phone login form: the user name part, the display name, phone number and country (with their
 * hints), whether to remember the login, the continue button's text and state, and whether it is
 * signing in. Continuing hands the form to the sign-in given when it was made.
 */
public class PhoneEntryModel extends UsernameEntryModel {
    private final MutableLiveData<Boolean> remember = new MutableLiveData<>(false);
    private final MutableLiveData<String> displayName = new MutableLiveData<>();
    private final MutableLiveData<String> phone = new MutableLiveData<>();
    private final MutableLiveData<String> phoneHint = new MutableLiveData<>();
    private final MutableLiveData<String> country = new MutableLiveData<>();
    private final MutableLiveData<String> countryHint = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
    private final MutableLiveData<String> continueText = new MutableLiveData<>();
    private final MediatorLiveData<Boolean> continueEnabled = new MediatorLiveData<>();
    private final Consumer<PhoneEntryModel> signIn;

    public PhoneEntryModel(Consumer<PhoneEntryModel> signIn) {
        this.signIn = signIn;
        // Continuing needs a phone number.
        continueEnabled.addSource(phone, value -> continueEnabled.setValue(value != null && !value.trim().isEmpty()));
    }

    public MutableLiveData<Boolean> isRemember() {
        return remember;
    }

    public MutableLiveData<String> getDisplayName() {
        return displayName;
    }

    public MutableLiveData<String> getPhone() {
        return phone;
    }

    public MutableLiveData<String> getPhoneHint() {
        return phoneHint;
    }

    public MutableLiveData<String> getCountry() {
        return country;
    }

    public MutableLiveData<String> getCountryHint() {
        return countryHint;
    }

    public MutableLiveData<Boolean> isLoading() {
        return loading;
    }

    public MutableLiveData<String> getContinueText() {
        return continueText;
    }

    public MediatorLiveData<Boolean> isContinueEnabled() {
        return continueEnabled;
    }

    public void onContinue() {
        if (Boolean.TRUE.equals(continueEnabled.getValue()) && !Boolean.TRUE.equals(loading.getValue())) {
            loading.setValue(true);
            signIn.accept(this);
        }
    }
}
