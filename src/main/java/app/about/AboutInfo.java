package app.about;

/**
 * The versions the about screen shows: the app and the VoIP SDK.
 */
public class AboutInfo {
    private final String appVersion;
    private final String sdkVersion;

    public AboutInfo(String appVersion, String sdkVersion) {
        this.appVersion = appVersion;
        this.sdkVersion = sdkVersion;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }
}
