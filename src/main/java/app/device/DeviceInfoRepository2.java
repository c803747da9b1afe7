package app.device;

/**
 * What the server calls send about the device and the app (DeviceInfo reads them from the
 * system). The get* members read as properties from Kotlin.
 */
public interface DeviceInfoRepository2 {
    String androidId();

    String osVersion();

    String getUuid();

    /** The id sent in the first argument of the auth, stat-button and gift calls. */
    String getDeviceId();

    String getLang();

    String getDeviceName();

    String userAgent();

    String networkType();

    String networkCountryCode();

    String simCountry();

    String ipv4Address();

    String ipv6Address();
}
