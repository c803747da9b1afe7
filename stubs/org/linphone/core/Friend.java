package org.linphone.core;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the VoIP SDK's contact entry, kept as plain state. */
public class Friend {
    private String name;
    private String refKey;
    private String organization;
    private final List<String> phoneNumbers = new ArrayList<>();

    Friend() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** The key of the native contact this entry comes from. */
    public String getRefKey() {
        return refKey;
    }

    public void setRefKey(String refKey) {
        this.refKey = refKey;
    }

    public String getOrganization() {
        return organization;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    /** A favourite contact; nothing marks one here. */
    public boolean isStarred() {
        return false;
    }

    public void addPhoneNumber(String phoneNumber) {
        phoneNumbers.add(phoneNumber);
    }

    public String[] getPhoneNumbers() {
        return phoneNumbers.toArray(new String[0]);
    }

    /** Whether one of the numbers has the same digits as the given one. */
    boolean hasPhoneNumber(String number) {
        String digits = digits(number);
        for (String phoneNumber : phoneNumbers) {
            if (!digits.isEmpty() && digits.equals(digits(phoneNumber))) {
                return true;
            }
        }
        return false;
    }

    private static String digits(String number) {
        return number == null ? "" : number.replaceAll("[^0-9]", "");
    }
}
