/*
 * Holds the state a settings screen binds to: two text LiveData set through their SettingItem
 * callbacks, four visibility flags fixed at construction, and SettingItems whose callbacks ignore
 * the value they receive and pass a fixed key to the opener given to the constructor. Nothing here
 * is recomputed after construction, so a changed flag needs a new instance.
 */
package app.panes;

import androidx.lifecycle.MutableLiveData;

import settings.SettingItem;

import java.util.function.Consumer;

/**
 * The settings page: the account's display name and user name (edited in their rows), which sections
 * show, and the rows' items; a row that opens a screen hands its key to the page's opener.
 */
public class ContactModel {
    private final MutableLiveData<String> displayNameText = new MutableLiveData<>();
    private final MutableLiveData<String> usernameText = new MutableLiveData<>();
    private final boolean audioVisible;
    private final boolean callVisible;
    private final boolean networkVisible;
    private final boolean advancedVisible;
    /**
     * The value is cast to String, so a callback fed anything else throws ClassCastException.
     * LiveData.setValue also requires the main thread.
     */
    private final SettingItem displayNameItem = new SettingItem(value -> displayNameText.setValue((String) value));
    private final SettingItem usernameItem = new SettingItem(value -> usernameText.setValue((String) value));
    private final SettingItem phoneItem;
    private final SettingItem currencyItem;
    private final SettingItem audioItem;
    private final SettingItem callItem;
    private final SettingItem networkItem;
    private final SettingItem advancedItem;
    private final SettingItem testCallItem;

    /**
     * The opener is not kept in a field; each navigating item captures it in its callback and
     * calls it with one of the keys phone, currency, audio, call, network, advanced or test_call.
     */
    public ContactModel(Consumer<String> open, boolean audioVisible, boolean callVisible, boolean networkVisible,
            boolean advancedVisible) {
        this.audioVisible = audioVisible;
        this.callVisible = callVisible;
        this.networkVisible = networkVisible;
        this.advancedVisible = advancedVisible;
        phoneItem = new SettingItem(value -> open.accept("phone"));
        currencyItem = new SettingItem(value -> open.accept("currency"));
        audioItem = new SettingItem(value -> open.accept("audio"));
        callItem = new SettingItem(value -> open.accept("call"));
        networkItem = new SettingItem(value -> open.accept("network"));
        advancedItem = new SettingItem(value -> open.accept("advanced"));
        testCallItem = new SettingItem(value -> open.accept("test_call"));
    }

    /**
     * Returned as the mutable holder itself, so whoever holds it can also set it. It has no value
     * until first set.
     */
    public MutableLiveData<String> getDisplayNameText() {
        return displayNameText;
    }

    public MutableLiveData<String> getUsernameText() {
        return usernameText;
    }

    public boolean isAudioVisible() {
        return audioVisible;
    }

    public boolean isCallVisible() {
        return callVisible;
    }

    public boolean isNetworkVisible() {
        return networkVisible;
    }

    public boolean isAdvancedVisible() {
        return advancedVisible;
    }

    public SettingItem getDisplayNameItem() {
        return displayNameItem;
    }

    public SettingItem getUsernameItem() {
        return usernameItem;
    }

    public SettingItem getPhoneItem() {
        return phoneItem;
    }

    public SettingItem getCurrencyItem() {
        return currencyItem;
    }

    public SettingItem getAudioItem() {
        return audioItem;
    }

    public SettingItem getCallItem() {
        return callItem;
    }

    public SettingItem getNetworkItem() {
        return networkItem;
    }

    public SettingItem getAdvancedItem() {
        return advancedItem;
    }

    public SettingItem getTestCallItem() {
        return testCallItem;
    }
}
