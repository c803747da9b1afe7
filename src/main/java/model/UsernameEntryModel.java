/*
 * Holds three independent live string fields, all unset at first; the phone form subclass inherits
 * them, and nothing here checks or links their values.
 */
package model;

import androidx.lifecycle.MutableLiveData;

/**
 * A login form's user name and password, with the password field's hint.
 */
public class UsernameEntryModel {
    private final MutableLiveData<String> username = new MutableLiveData<>();
    private final MutableLiveData<String> password = new MutableLiveData<>();
    /**
     * The hint is its own live value, so it can change without touching the password.
     */
    private final MutableLiveData<String> passwordHint = new MutableLiveData<>();

    public MutableLiveData<String> getUsername() {
        return username;
    }

    public MutableLiveData<String> getPassword() {
        return password;
    }

    public MutableLiveData<String> getPasswordHint() {
        return passwordHint;
    }
}
