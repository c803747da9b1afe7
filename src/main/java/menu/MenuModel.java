/*
 * Keeps a row's title, icon and tint fixed from the constructor, while the subtitle is live data
 * so it can change later. The conference fields (date, contact, participants) start unset or empty
 * and are filled through their getters.
 */
package menu;

import androidx.lifecycle.MutableLiveData;

import contactviewmodels.ContactViewModel;

import java.util.ArrayList;

/**
 * A menu row: title, subtitle, icon and its tint; as the header of a scheduled conference also its
 * date, organiser (a contact) and participants.
 */
public class MenuModel {
    private final String title;
    /**
     * Live data, unlike the title, so a bound view follows later changes; it is seeded with the
     * constructor's subtitle, which may be null.
     */
    private final MutableLiveData<String> subtitle;
    private final int iconRes;
    private final int tintColor;
    private final MutableLiveData<String> date = new MutableLiveData<>();
    private final MutableLiveData<ContactViewModel> contact = new MutableLiveData<>();
    /**
     * Starts as an empty list rather than null, so a plain row shows no participants.
     */
    private final MutableLiveData<ArrayList<ContactViewModel>> participants = new MutableLiveData<>(new ArrayList<>());

    public MenuModel(String title, String subtitle, int iconRes, int tintColor) {
        this.title = title;
        this.subtitle = new MutableLiveData<>(subtitle);
        this.iconRes = iconRes;
        this.tintColor = tintColor;
    }

    public String getTitle() {
        return title;
    }

    public MutableLiveData<String> getSubtitle() {
        return subtitle;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getTintColor() {
        return tintColor;
    }

    public MutableLiveData<String> getDate() {
        return date;
    }

    public MutableLiveData<ContactViewModel> getContact() {
        return contact;
    }

    public MutableLiveData<ArrayList<ContactViewModel>> getParticipants() {
        return participants;
    }
}
