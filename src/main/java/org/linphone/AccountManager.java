package org.linphone;

import org.json.JSONObject;
import org.linphone.core.Account;
import org.linphone.core.Core;

/**
 * The newer screens' names for MyFunctions' helpers, and the server config kept for the settings
 * screen.
 */
public class AccountManager extends MyFunctions {
    private static AccountManager instance;

    public static synchronized AccountManager getInstance() {
        if (instance == null) {
            instance = new AccountManager();
        }
        return instance;
    }

    /** A SIP account is set up. */
    public static boolean isActivated() {
        return check_if_activated();
    }

    /** A SIP account is set up and the activation went through. */
    public static boolean isLoggedIn() {
        return isActivated() && prefs().getBoolean("registration_done", false);
    }

    public static String getUsername() {
        return get_account_username();
    }

    /** The core's default account, or null. */
    public static Account getAccount() {
        Core core = CoreHolder.getCore();
        return core == null ? null : core.getDefaultAccount();
    }

    public static String formatBalance(JSONObject balance, boolean shortOut) {
        return fmtBalance(balance, shortOut);
    }

    public String getLanguage() {
        return getLang();
    }

    /** The count setMessages stored; null before the server sent one. */
    public Integer getUnreadSupportMessages() {
        return prefs().contains("new_messages") ? prefs().getInt("new_messages", 0) : null;
    }

    public Integer storeAccount(JSONObject auth) {
        return createOrUpdateAccount(auth);
    }

    /** The config reply's account is applied and the config kept ("config") for the settings screen. */
    public Integer applyConfig(JSONObject config) {
        prefs().edit().putString("config", config.toString()).apply();
        return createOrUpdateAccount(config);
    }
}
