package org.linphone.core;

import android.content.Context;

import java.io.File;

/**
 * Stand-in for the VoIP SDK's factory: the process-wide entry point that sets up logging and
 * creates configs, cores, addresses, auth infos and contents.
 */
public class Factory {
    private static final Factory INSTANCE = new Factory();

    private final LoggingService loggingService = new LoggingService();
    private String logCollectionPath;
    private String cacheDir;

    private Factory() {
    }

    public static Factory instance() {
        return INSTANCE;
    }

    public LoggingService getLoggingService() {
        return loggingService;
    }

    public void setLoggerDomain(String domain) {
        loggingService.setDomain(domain);
    }

    public void enableLogcatLogs(boolean enable) {
        loggingService.setLogcatEnabled(enable);
    }

    public void setLogCollectionPath(String path) {
        logCollectionPath = path;
    }

    public void enableLogCollection(LogCollectionState state) {
        loggingService.setCollectionFile(state == LogCollectionState.Enabled && logCollectionPath != null
                ? new File(logCollectionPath, "core.log") : null);
    }

    public void setCacheDir(String path) {
        cacheDir = path;
    }

    public String getCacheDir() {
        return cacheDir;
    }

    /** A config kept in path (null: in memory only), with defaults read from factoryPath. */
    public Config createConfigWithFactory(String path, String factoryPath) {
        return new Config(path, factoryPath);
    }

    public Core createCoreWithConfig(Config config, Context context) {
        return new Core(config);
    }

    /** Parses a SIP address; null if the text is not one. */
    public Address createAddress(String address) {
        return Address.parse(address);
    }

    public AuthInfo createAuthInfo(String username, String password, String domain) {
        return new AuthInfo(username, password, domain);
    }

    public Content createContent() {
        return new Content();
    }
}
