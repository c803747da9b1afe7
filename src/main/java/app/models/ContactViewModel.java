/*
 * Holds one person's values for a call-log row and for the contact form, all as LiveData that
 * callers fill through the getters. There is no constructor work, so every value starts as null,
 * or as 0 or false where a default is given. Two helpers derive display decisions from the current
 * values: the name shows when displayName is set, and the type label shows when label has text.
 */
package app.models;

import android.text.SpannableStringBuilder;

import androidx.lifecycle.MutableLiveData;

import org.linphone.core.Friend;

/**
 * A person as a row shows them: the call-log row (name, count, label, duration, icon and direction)
 * and the contact form (phone number, first and last name).
 */
public class ContactViewModel {
    private final MutableLiveData<Friend> contact = new MutableLiveData<>();
    private final MutableLiveData<String> displayName = new MutableLiveData<>();
    private final MutableLiveData<String> alternateName = new MutableLiveData<>();
    private final MutableLiveData<String> label = new MutableLiveData<>();
    private final MutableLiveData<SpannableStringBuilder> duration = new MutableLiveData<>();
    /**
     * Count and icon values start at 0 until a row fills them.
     */
    private final MutableLiveData<Integer> count = new MutableLiveData<>(0);
    private final MutableLiveData<Integer> iconResource = new MutableLiveData<>(0);
    private final MutableLiveData<Integer> iconStyle = new MutableLiveData<>(0);
    /**
     * Both the icon and the direction marker stay hidden until a caller turns them on.
     */
    private final MutableLiveData<Boolean> iconVisible = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> directionVisible = new MutableLiveData<>(false);
    /**
     * phone, firstName and lastName have no defaults. PhoneNumberViewModel watches phone to decide
     * whether its form can go on.
     */
    private final MutableLiveData<String> phone = new MutableLiveData<>();
    private final MutableLiveData<String> firstName = new MutableLiveData<>();
    private final MutableLiveData<String> lastName = new MutableLiveData<>();

    public MutableLiveData<Friend> getContact() {
        return contact;
    }

    public MutableLiveData<String> getDisplayName() {
        return displayName;
    }

    public MutableLiveData<String> getAlternateName() {
        return alternateName;
    }

    public MutableLiveData<String> getLabel() {
        return label;
    }

    public MutableLiveData<SpannableStringBuilder> getDuration() {
        return duration;
    }

    public MutableLiveData<Integer> getCount() {
        return count;
    }

    public MutableLiveData<Integer> getIconResource() {
        return iconResource;
    }

    public MutableLiveData<Integer> getIconStyle() {
        return iconStyle;
    }

    public MutableLiveData<Boolean> getIconVisible() {
        return iconVisible;
    }

    public MutableLiveData<Boolean> getDirectionVisible() {
        return directionVisible;
    }

    public MutableLiveData<String> getPhone() {
        return phone;
    }

    public MutableLiveData<String> getFirstName() {
        return firstName;
    }

    public MutableLiveData<String> getLastName() {
        return lastName;
    }

    /** The name shows once it is known. */
    public boolean shouldShowName() {
        // Checks only for null. An empty string still counts as known, so a name set to "" makes
        // this true.
        return displayName.getValue() != null;
    }

    /** Whether the row has a type label. */
    public boolean hasType() {
        String value = label.getValue();
        // Null and "" both give false. A label of " " gives true, because nothing trims it.
        return value != null && !value.isEmpty();
    }
}
