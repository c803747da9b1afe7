package org.linphone.settings;

import org.linphone.CoreHolder;
import org.linphone.LinphonePreferences;
import org.linphone.core.Account;
import org.linphone.core.Core;

/** The newer screens' names for LinphonePreferences' settings. */
public class AccountSettings extends LinphonePreferences {
    private static final AccountSettings instance = new AccountSettings();

    public static AccountSettings getInstance() {
        return instance;
    }

    /** Logs can be sent when the core has a server to upload them to. */
    public boolean isLogSendingEnabled() {
        Core core = CoreHolder.getCore();
        return core != null && core.getLogCollectionUploadServerUrl() != null;
    }

    /** Index of the default account, -1 without one. */
    public int getDefaultAccountIndex() {
        Core core = CoreHolder.getCore();
        if (core == null) {
            return -1;
        }
        Account[] accounts = core.getAccountList();
        for (int i = 0; i < accounts.length; i++) {
            if (accounts[i] == core.getDefaultAccount()) {
                return i;
            }
        }
        return -1;
    }

    /** The phone number account n is registered as. */
    public String getAccountNumber(int n) {
        return getAccountUsername(n);
    }

    public void setEchoCancellationEnabled(boolean enabled) {
        setEchoCancellation(enabled);
    }
}
