package org.linphone.core;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the VoIP SDK's core, without SIP, media or network. It keeps accounts and auth
 * infos (saved in its config as sections account_N and auth_info_N), registrations, calls, call
 * logs, friends and chat rooms, and reports changes to its listeners. Work that a real core would
 * wait for (the end of a registration, the ringing of a call) is done by the next iterate():
 * an account registers when an auth info matches its identity, else authentication is requested
 * and the registration fails; a call reaches only a registered account of this same core.
 */
public class Core implements LinphoneCore {
    private static final String ANONYMOUS = "sip:anonymous@invalid";

    private final Config config;
    private final List<CoreListener> listeners = new CopyOnWriteArrayList<>();
    private final List<Account> accounts = new CopyOnWriteArrayList<>();
    private final List<AuthInfo> authInfos = new CopyOnWriteArrayList<>();
    private final List<Call> calls = new CopyOnWriteArrayList<>();
    private final List<CallLog> callLogs = new CopyOnWriteArrayList<>();
    private final List<ChatRoom> chatRooms = new CopyOnWriteArrayList<>();
    private final FriendList defaultFriendList = new FriendList();
    private final VideoActivationPolicy videoActivationPolicy = new VideoActivationPolicy();
    private final Queue<Runnable> pending = new ConcurrentLinkedQueue<>();
    private final List<TunnelConfig> tunnelServers = new CopyOnWriteArrayList<>();
    private Account defaultAccount;
    private boolean started;
    private String logCollectionUploadServerUrl;
    private Object nativePreviewWindowId;
    private TunnelMode tunnelMode = TunnelMode.disable;
    private boolean tunnelDualMode;
    private boolean tunnelSip;
    private int savedAccounts;
    private int savedAuthInfos;

    Core(Config config) {
        this.config = config;
        for (int i = 0; config.getString("auth_info_" + i, "username", null) != null; i++) {
            String section = "auth_info_" + i;
            authInfos.add(new AuthInfo(config.getString(section, "username", null),
                    config.getString(section, "password", null), config.getString(section, "domain", null)));
        }
        for (int i = 0; config.getString("account_" + i, "identity", null) != null; i++) {
            String section = "account_" + i;
            AccountParams params = new AccountParams();
            params.setIdentityAddress(Address.parse(config.getString(section, "identity", null)));
            params.setServerAddress(config.getString(section, "server", null));
            params.setTransport(TransportType.valueOf(config.getString(section, "transport", "Udp")));
            params.setRegisterEnabled(config.getBool(section, "register", true));
            params.setOutboundProxyEnabled(config.getBool(section, "outbound_proxy", false));
            Account account = new Account(params);
            account.core = this;
            accounts.add(account);
        }
        savedAccounts = accounts.size();
        savedAuthInfos = authInfos.size();
        int index = config.getInt("accounts", "default", -1);
        defaultAccount = index >= 0 && index < accounts.size() ? accounts.get(index) : null;
    }

    public Config getConfig() {
        return config;
    }

    public void addListener(CoreListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void removeListener(CoreListener listener) {
        listeners.remove(listener);
    }

    // Life cycle

    public void start() {
        started = true;
        refreshRegisters();
    }

    public boolean isStarted() {
        return started;
    }

    /** Ends every call and unregisters every account. */
    public void stop() {
        for (Call call : calls) {
            call.terminate();
        }
        for (Account account : accounts) {
            unregister(account);
        }
        pending.clear();
        started = false;
    }

    /** Does the work left over by earlier calls (registration outcomes, call delivery). */
    public void iterate() {
        Runnable task;
        while ((task = pending.poll()) != null) {
            task.run();
        }
    }

    // Accounts, proxy configs and auth infos

    public AccountParams createAccountParams() {
        return new AccountParams();
    }

    public Account createAccount(AccountParams params) {
        return new Account(params);
    }

    public void addAccount(Account account) {
        if (account.getParams().getIdentityAddress() == null) {
            throw new CoreException("Account has no identity address");
        }
        account.core = this;
        accounts.add(account);
        saveAccounts();
        if (started) {
            register(account);
        }
    }

    /** An added account got new params: they are saved and, on a started core, registered. */
    void paramsChanged(Account account) {
        saveAccounts();
        if (started) {
            register(account);
        }
    }

    public void removeAccount(Account account) {
        if (accounts.remove(account)) {
            unregister(account);
            if (account == defaultAccount) {
                defaultAccount = null;
            }
            saveAccounts();
        }
    }

    public Account[] getAccountList() {
        return accounts.toArray(new Account[0]);
    }

    public Account getDefaultAccount() {
        return defaultAccount;
    }

    public void setDefaultAccount(Account account) {
        defaultAccount = account;
        saveAccounts();
    }

    public ProxyConfig getDefaultProxyConfig() {
        return defaultAccount == null ? null : new ProxyConfig(defaultAccount);
    }

    public ProxyConfig[] getProxyConfigList() {
        ProxyConfig[] list = new ProxyConfig[accounts.size()];
        for (int i = 0; i < list.length; i++) {
            list[i] = new ProxyConfig(accounts.get(i));
        }
        return list;
    }

    /** Removes every account (the proxy configs are the same entries). */
    public void clearProxyConfig() {
        for (Account account : accounts) {
            removeAccount(account);
        }
    }

    public void addAuthInfo(AuthInfo authInfo) {
        authInfos.add(authInfo);
        saveAuthInfos();
    }

    public void removeAuthInfo(AuthInfo authInfo) {
        authInfos.remove(authInfo);
        saveAuthInfos();
    }

    public void clearAllAuthInfo() {
        authInfos.clear();
        saveAuthInfos();
    }

    public AuthInfo[] getAuthInfoList() {
        return authInfos.toArray(new AuthInfo[0]);
    }

    /** Registers again every account that registers; the outcome comes with the next iterate(). */
    public void refreshRegisters() {
        if (!started) {
            return;
        }
        for (Account account : accounts) {
            register(account);
        }
    }

    private void register(Account account) {
        if (!account.getParams().isRegisterEnabled()) {
            return;
        }
        setRegistrationState(account, RegistrationState.Progress, "Registration in progress");
        pending.add(() -> {
            if (!accounts.contains(account) || account.getState() != RegistrationState.Progress) {
                return;
            }
            Address identity = account.getParams().getIdentityAddress();
            for (AuthInfo authInfo : authInfos) {
                if (authInfo.matches(identity)) {
                    setRegistrationState(account, RegistrationState.Ok, "Registration successful");
                    return;
                }
            }
            AuthInfo wanted = new AuthInfo(identity.getUsername(), null, identity.getDomain());
            for (CoreListener listener : listeners) {
                listener.onAuthenticationRequested(this, wanted, AuthMethod.HttpDigest);
            }
            setRegistrationState(account, RegistrationState.Failed, "Unauthorized");
        });
    }

    private void unregister(Account account) {
        RegistrationState state = account.getState();
        if (state == RegistrationState.Ok || state == RegistrationState.Progress) {
            setRegistrationState(account, RegistrationState.Cleared, "Unregistered");
        }
    }

    private void setRegistrationState(Account account, RegistrationState state, String message) {
        account.setState(state);
        for (CoreListener listener : listeners) {
            listener.onAccountRegistrationStateChanged(this, account, state, message);
        }
    }

    private void saveAccounts() {
        for (int i = 0; i < Math.max(savedAccounts, accounts.size()); i++) {
            config.cleanSection("account_" + i);
        }
        for (int i = 0; i < accounts.size(); i++) {
            AccountParams params = accounts.get(i).getParams();
            String section = "account_" + i;
            config.setString(section, "identity", params.getIdentityAddress().asStringUriOnly());
            config.setString(section, "server", params.getServerAddress());
            config.setString(section, "transport", params.getTransport().name());
            config.setBool(section, "register", params.isRegisterEnabled());
            config.setBool(section, "outbound_proxy", params.isOutboundProxyEnabled());
        }
        savedAccounts = accounts.size();
        config.setInt("accounts", "default", accounts.indexOf(defaultAccount));
    }

    private void saveAuthInfos() {
        for (int i = 0; i < Math.max(savedAuthInfos, authInfos.size()); i++) {
            config.cleanSection("auth_info_" + i);
        }
        for (int i = 0; i < authInfos.size(); i++) {
            AuthInfo authInfo = authInfos.get(i);
            String section = "auth_info_" + i;
            config.setString(section, "username", authInfo.getUsername());
            config.setString(section, "password", authInfo.getPassword());
            config.setString(section, "domain", authInfo.getDomain());
        }
        savedAuthInfos = authInfos.size();
    }

    // Calls and call logs

    /**
     * Starts a call from the default account (anonymous without one); null if the core is not
     * started. The callee is looked for among the registered accounts at the next iterate().
     */
    public Call inviteAddress(Address address) {
        if (!started) {
            return null;
        }
        Address local = defaultAccount == null ? Address.parse(ANONYMOUS) : defaultAccount.getParams().getIdentityAddress();
        Call call = new Call(this, Call.Dir.Outgoing, local, address);
        calls.add(call);
        call.setState(Call.State.OutgoingInit, "Starting outgoing call");
        call.setState(Call.State.OutgoingProgress, "Outgoing call in progress");
        pending.add(() -> {
            if (call.getState() != Call.State.OutgoingProgress) {
                return;
            }
            for (Account account : accounts) {
                if (account.getState() == RegistrationState.Ok && address.weakEqual(account.getParams().getIdentityAddress())) {
                    Call incoming = new Call(this, Call.Dir.Incoming, address, local);
                    incoming.peer = call;
                    call.peer = incoming;
                    calls.add(incoming);
                    incoming.setState(Call.State.IncomingReceived, "Incoming call");
                    call.setState(Call.State.OutgoingRinging, "Remote ringing");
                    return;
                }
            }
        });
        return call;
    }

    public Call[] getCalls() {
        return calls.toArray(new Call[0]);
    }

    public int getCallsNb() {
        return calls.size();
    }

    public void pauseAllCalls() {
        for (Call call : calls) {
            if (call.getState() == Call.State.StreamsRunning) {
                call.pause();
            }
        }
    }

    void callStateChanged(Call call, Call.State state, String message) {
        if (state == Call.State.Released) {
            calls.remove(call);
            callLogs.add(0, call.getCallLog());
        }
        for (CoreListener listener : listeners) {
            listener.onCallStateChanged(this, call, state, message);
        }
    }

    /** Newest first. */
    public CallLog[] getCallLogs() {
        return callLogs.toArray(new CallLog[0]);
    }

    /** Writes a call that happened elsewhere into the call logs (times in seconds since the epoch). */
    public CallLog createCallLog(Address from, Address to, Call.Dir dir, int duration, long startTime,
            long connectedTime, Call.Status status, boolean videoEnabled, float quality) {
        CallLog log = new CallLog(from, to, dir, startTime);
        log.end(duration, status);
        callLogs.add(0, log);
        return log;
    }

    // Friends and chat

    public Friend createFriend() {
        return new Friend();
    }

    public FriendList getDefaultFriendList() {
        return defaultFriendList;
    }

    public Friend findFriendByPhoneNumber(String phoneNumber) {
        return defaultFriendList.findFriendByPhoneNumber(phoneNumber);
    }

    /**
     * Part of the stand-in, for tests: a text message arrives from the network in the room with
     * [peerAddress] (as the service's own messages do) and the listeners hear of it.
     */
    public ChatMessage receiveMessage(Address peerAddress, Address localAddress, String text) {
        ChatRoom room = getChatRoom(peerAddress, localAddress);
        Content content = new Content();
        content.setUtf8Text(text);
        ChatMessage message = new ChatMessage(room, new Content[] {content}, false, false, false);
        room.add(message);
        for (CoreListener listener : listeners) {
            listener.onMessagesReceived(this, room, new ChatMessage[] {message});
        }
        return message;
    }

    /** The chat room between these two addresses, made on first use. */
    public ChatRoom getChatRoom(Address peerAddress, Address localAddress) {
        for (ChatRoom room : chatRooms) {
            if (room.getPeerAddress().weakEqual(peerAddress) && room.getLocalAddress().weakEqual(localAddress)) {
                return room;
            }
        }
        ChatRoom room = new ChatRoom(peerAddress, localAddress);
        chatRooms.add(room);
        return room;
    }

    // Audio, video and logs

    /**
     * The stand-in has no sound card to measure an echo with: listeners hear that the calibration
     * is in progress, then, at the next iterate(), that it failed.
     */
    public void startEchoCancellerCalibration() {
        for (CoreListener listener : listeners) {
            listener.onEcCalibrationResult(this, EcCalibratorStatus.InProgress, 0);
        }
        pending.add(() -> {
            for (CoreListener listener : listeners) {
                listener.onEcCalibrationResult(this, EcCalibratorStatus.Failed, -1);
            }
        });
    }

    public float getMicGainDb() {
        return config.getFloat("sound", "mic_gain_db", 0f);
    }

    public void setMicGainDb(float gain) {
        config.setFloat("sound", "mic_gain_db", gain);
    }

    public float getPlaybackGainDb() {
        return config.getFloat("sound", "playback_gain_db", 0f);
    }

    public void setPlaybackGainDb(float gain) {
        config.setFloat("sound", "playback_gain_db", gain);
    }

    public VideoActivationPolicy getVideoActivationPolicy() {
        return videoActivationPolicy;
    }

    /** The view the camera preview is drawn in. */
    public Object getNativePreviewWindowId() {
        return nativePreviewWindowId;
    }

    public void setNativePreviewWindowId(Object view) {
        nativePreviewWindowId = view;
    }

    public String getLogCollectionUploadServerUrl() {
        return logCollectionUploadServerUrl;
    }

    public void setLogCollectionUploadServerUrl(String url) {
        logCollectionUploadServerUrl = url;
    }

    /** The stand-in has no network: the collected logs stay on the device. */
    public void uploadLogCollection() {
        org.linphone.core.tools.Log.i("[Core] Log collection ", Factory.instance().getLoggingService().getCollectionFile(),
                " not uploaded to ", logCollectionUploadServerUrl, ": no network in this core");
    }

    /** The stand-in has no network: no newer version is ever found. */
    public void checkForUpdate(String currentVersion) {
        org.linphone.core.tools.Log.i("[Core] Version ", currentVersion, " not checked: no network in this core");
    }

    // Network settings, kept in the config as the SDK keeps them

    public boolean isWifiOnlyEnabled() {
        return config.getBool("net", "wifi_only", false);
    }

    public void setWifiOnlyEnabled(boolean enable) {
        config.setBool("net", "wifi_only", enable);
    }

    public boolean isIpv6Enabled() {
        return config.getBool("sip", "use_ipv6", true);
    }

    public void setIpv6Enabled(boolean enable) {
        config.setBool("sip", "use_ipv6", enable);
    }

    /** A copy of the SIP port setting (sip_port, -1 for a random port). */
    public Transports getTransports() {
        Transports transports = new Transports();
        transports.setUdpPort(config.getInt("sip", "sip_port", 5060));
        return transports;
    }

    public void setTransports(Transports transports) {
        config.setInt("sip", "sip_port", transports.getUdpPort());
    }

    // Tunnel (older API)

    @Override
    public boolean isTunnelAvailable() {
        return true;
    }

    @Override
    public void tunnelSetMode(TunnelMode mode) {
        tunnelMode = mode;
    }

    @Override
    public TunnelMode tunnelGetMode() {
        return tunnelMode;
    }

    @Override
    public void tunnelCleanServers() {
        tunnelServers.clear();
    }

    @Override
    public void tunnelAddServer(TunnelConfig config) {
        tunnelServers.add(config);
    }

    @Override
    public TunnelConfig[] tunnelGetServers() {
        return tunnelServers.toArray(new TunnelConfig[0]);
    }

    @Override
    public void tunnelEnableDualMode(boolean enable) {
        tunnelDualMode = enable;
    }

    @Override
    public void tunnelEnableSip(boolean enable) {
        tunnelSip = enable;
    }

    @Override
    public boolean tunnelSipEnabled() {
        return tunnelSip;
    }
}
