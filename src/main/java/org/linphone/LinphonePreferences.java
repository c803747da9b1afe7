/*
 * Reads and changes SIP accounts by position in the current core's account list, fetched anew from
 * CoreHolder on every call. An index therefore means whatever account sits at that position at
 * that moment, and an out-of-range index or a missing core gives null or no change. Account
 * changes all follow one pattern: clone the account's params, change the copy, and set it back.
 * Config-backed flags read as false with no core. AccountBuilder collects a new account's fields,
 * and saveNewAccount turns them into params, an account, credentials and possibly the default
 * account.
 */
package org.linphone;

import java.util.Locale;

import org.linphone.core.Account;
import org.linphone.core.AccountParams;
import org.linphone.core.Address;
import org.linphone.core.AuthInfo;
import org.linphone.core.Config;
import org.linphone.core.Core;
import org.linphone.core.CoreException;
import org.linphone.core.Factory;
import org.linphone.core.LinphoneProxyConfig;
import org.linphone.core.ProxyConfig;
import org.linphone.core.TransportType;
import org.linphone.core.TunnelConfig;

/**
 * The older screens' settings: the SIP accounts of the running core, by index, and values kept in
 * its config. With no core there are no accounts and no config.
 */
public class LinphonePreferences {
    /**
     * Eagerly created single instance; it holds no state of its own, since every method reads the
     * core afresh.
     */
    private static final LinphonePreferences instance = new LinphonePreferences();

    /**
     * Protected, so only subclasses and package code construct it; other callers go through
     * instance().
     */
    protected LinphonePreferences() {
    }

    public static LinphonePreferences instance() {
        return instance;
    }

    public Config getConfig() {
        Core core = CoreHolder.getCore();
        return core == null ? null : core.getConfig();
    }

    private Account[] accounts() {
        Core core = CoreHolder.getCore();
        // Empty array with no core, so callers can count and index without a null check.
        return core == null ? new Account[0] : core.getAccountList();
    }

    private Account account(int n) {
        Account[] accounts = accounts();
        // One check covers negative and too-large indices; with 2 accounts, n = 2 or n = -1
        // returns null.
        return n >= 0 && n < accounts.length ? accounts[n] : null;
    }

    public int getAccountCount() {
        return accounts().length;
    }

    public String getAccountUsername(int n) {
        Account account = account(n);
        return account == null ? null : account.getParams().getIdentityAddress().getUsername();
    }

    public String getAccountDisplayName(int n) {
        Account account = account(n);
        return account == null ? null : account.getParams().getIdentityAddress().getDisplayName();
    }

    public String getAccountProxy(int n) {
        Account account = account(n);
        return account == null ? null : account.getParams().getServerAddress();
    }

    public void setAccountProxy(int n, String proxy) {
        Account account = account(n);
        if (account != null) {
            // The account's params are edited on a clone and applied with setParams;
            // setAccountOutboundProxyEnabled uses the same pattern.
            AccountParams params = account.getParams().clone();
            params.setServerAddress(proxy);
            account.setParams(params);
        }
    }

    public void setAccountOutboundProxyEnabled(int n, boolean enabled) {
        Account account = account(n);
        if (account != null) {
            AccountParams params = account.getParams().clone();
            params.setOutboundProxyEnabled(enabled);
            account.setParams(params);
        }
    }

    public LinphoneProxyConfig getProxyConfig(int n) {
        Core core = CoreHolder.getCore();
        // Proxy configs are indexed in their own list, with the same bounds rule and the same
        // empty list when no core exists.
        ProxyConfig[] list = core == null ? new ProxyConfig[0] : core.getProxyConfigList();
        return n >= 0 && n < list.length ? list[n] : null;
    }

    /** A new tunnel server entry, for the core's tunnelAddServer. */
    public TunnelConfig getTunnelConfig() {
        return new TunnelConfig();
    }

    /** The credentials of account n (same user name and domain), or null. */
    public AuthInfo getAuthInfo(int n) {
        Account account = account(n);
        if (account == null) {
            return null;
        }
        Address identity = account.getParams().getIdentityAddress();
        for (AuthInfo authInfo : CoreHolder.getCore().getAuthInfoList()) {
            // The user name must match exactly. An entry with no domain matches any domain;
            // otherwise the domain is compared ignoring case, so Example.org matches example.org.
            // The first match in the core's list wins.
            if (identity.getUsername().equals(authInfo.getUsername())
                    && (authInfo.getDomain() == null || authInfo.getDomain().equalsIgnoreCase(identity.getDomain()))) {
                return authInfo;
            }
        }
        return null;
    }

    public void deleteAccount(int n) {
        Account account = account(n);
        if (account != null) {
            // The index only finds the account; removal goes by the account object itself.
            CoreHolder.getCore().removeAccount(account);
        }
    }

    public boolean isEchoCancellationEnabled() {
        Config config = getConfig();
        // With no core this reads false, although the default is true when a core exists but the
        // key is absent.
        return config != null && config.getBool("sound", "echocancellation", true);
    }

    public void setEchoCancellation(boolean enabled) {
        Config config = getConfig();
        if (config != null) {
            // Does nothing without a core, so the value is not kept for a core created later.
            config.setBool("sound", "echocancellation", enabled);
        }
    }

    /** Whether calls dialled in the phone's own dialer are placed through this app instead. */
    public boolean getNativeDialerCall() {
        Config config = getConfig();
        // False both with no core and when the key is absent.
        return config != null && config.getBool("app", "native_dialer_call", false);
    }

    /** Collects a new SIP account's settings; saveNewAccount() adds it, with its credentials, to the core. */
    public static class AccountBuilder {
        /**
         * Core the account is added to; each setter returns this so calls can be chained before
         * saveNewAccount.
         */
        private final Core core;
        private String username;
        private String password;
        private String domain;
        private String serverAddr;
        private boolean outboundProxyEnabled;
        /**
         * UDP unless setTransport is called.
         */
        private TransportType transport = TransportType.Udp;

        public AccountBuilder(Core core) {
            this.core = core;
        }

        public AccountBuilder setUsername(String username) {
            this.username = username;
            return this;
        }

        public AccountBuilder setPassword(String password) {
            this.password = password;
            return this;
        }

        public AccountBuilder setDomain(String domain) {
            this.domain = domain;
            return this;
        }

        /** "host:port" of the server the account registers with. */
        public AccountBuilder setServerAddr(String serverAddr) {
            this.serverAddr = serverAddr;
            return this;
        }

        public AccountBuilder setOutboundProxyEnabled(boolean enabled) {
            this.outboundProxyEnabled = enabled;
            return this;
        }

        public AccountBuilder setTransport(TransportType transport) {
            this.transport = transport;
            return this;
        }

        /** The first account added becomes the default one. */
        public void saveNewAccount() throws CoreException {
            AccountParams params = core.createAccountParams();
            params.setIdentityAddress(Factory.instance().createAddress("sip:" + username + "@" + domain));
            // The transport is appended as a lower-case URI parameter: sip.example.org:5060 with
            // TransportType.Tls gives <sip:sip.example.org:5060;transport=tls>. Locale.ROOT keeps
            // the lower-casing independent of the device language.
            params.setServerAddress("<sip:" + serverAddr + ";transport=" + transport.name().toLowerCase(Locale.ROOT) + ">");
            params.setTransport(transport);
            params.setOutboundProxyEnabled(outboundProxyEnabled);
            Account account = core.createAccount(params);
            core.addAccount(account);
            // Credentials go into a separate AuthInfo holding the user name and domain, which is
            // what getAuthInfo matches on later.
            core.addAuthInfo(Factory.instance().createAuthInfo(username, password, domain));
            // A default is set only when none exists, so after a second account is added the
            // earlier default stays.
            if (core.getDefaultAccount() == null) {
                core.setDefaultAccount(account);
            }
        }
    }
}
