package org.linphone;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import java.io.File;
import java.net.NetworkInterface;
import java.text.DateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import app.device.DeviceInfo;
import app.module.Preferences;

/**
 * The older screens' helpers: what the requests say about the device and the app (the user id and
 * most device values are the ones the newer requests send, from DeviceInfo), the SIP account made
 * from a server reply, the unread support messages. MyFunctionsOld gives the static helpers.
 * Works on the application context given to init() when the app starts.
 */
public class MyFunctions extends MyFunctionsOld {
    private static final String PREFS = "MyPrefs";
    private static Context context;
    private static MyFunctions instance;

    protected final DeviceInfo deviceInfo;

    protected MyFunctions() {
        super(context);
        deviceInfo = new DeviceInfo(context, new Preferences(context));
    }

    /** Called once by the Application; the AMQP client gets the context too. */
    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
        MyRabbitMQ.init(context);
    }

    static Context context() {
        return context;
    }

    /** The older screens' own settings ("MyPrefs"). */
    static SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized MyFunctions getInstance() {
        if (instance == null) {
            instance = new MyFunctions();
        }
        return instance;
    }

    /** A new user id replaces the stored one (DeviceInfo keeps it). */
    public static void createUuid() {
        new Preferences(context).putString("UUIDUser", UUID.randomUUID().toString());
    }

    /** Starts the app again from its launch screen, on a new task, once the caller has returned. */
    public static void async_restart_app() {
        new Handler(Looper.getMainLooper()).post(() -> {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (intent != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
            }
        });
    }

    public static void writeEchoCalibrationFile(Context context, String uuid) {
        MyFile.writeEchoCalibrationFile(context, uuid);
    }

    public String getUuid() {
        return deviceInfo.getUuid();
    }

    public String getDeviceId() {
        return deviceInfo.getDeviceId();
    }

    public String getAndroidId() {
        return deviceInfo.androidId();
    }

    @SuppressWarnings("deprecation")
    public String getSerial() {
        return Build.SERIAL;
    }

    public String getDeviceName() {
        return deviceInfo.getDeviceName();
    }

    public String getAppVersion() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public String getOsVersion() {
        return deviceInfo.osVersion();
    }

    public String getLang() {
        return deviceInfo.getLang();
    }

    private TelephonyManager telephony() {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    /** The SIM's serial number; null without READ_PHONE_STATE (and on Android 10 and later). */
    @SuppressLint({"HardwareIds", "MissingPermission"})
    public String getSimId() {
        try {
            return telephony().getSimSerialNumber();
        } catch (SecurityException e) {
            return null;
        }
    }

    public String getSimCountryIso() {
        return deviceInfo.simCountry();
    }

    public String getSimOperatorName() {
        return telephony().getSimOperatorName();
    }

    public String getNetworkCountryIso() {
        return deviceInfo.networkCountryCode();
    }

    public String getNetworkOperatorName() {
        return telephony().getNetworkOperatorName();
    }

    public String getRoaming() {
        return String.valueOf(telephony().isNetworkRoaming());
    }

    public String getNetworkType() {
        return deviceInfo.networkType();
    }

    /** The Wi-Fi interface's hardware address, or null. */
    public String getMacAddr() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = nif.getHardwareAddress();
                if (nif.getName().equalsIgnoreCase("wlan0") && mac != null) {
                    StringBuilder text = new StringBuilder();
                    for (byte b : mac) {
                        text.append(text.length() == 0 ? "" : ":").append(String.format("%02X", b));
                    }
                    return text.toString();
                }
            }
        } catch (Exception e) {
            android.util.Log.e("MyFunctions", e.toString());
        }
        return null;
    }

    @SuppressWarnings("deprecation")
    private android.net.wifi.WifiInfo wifi() {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        return wifiManager == null ? null : wifiManager.getConnectionInfo();
    }

    public String getCurrentSSID() {
        android.net.wifi.WifiInfo info = wifi();
        return info == null ? null : info.getSSID();
    }

    public String getWifiIPAddress() {
        android.net.wifi.WifiInfo info = wifi();
        int ip = info == null ? 0 : info.getIpAddress();
        return ip == 0 ? null : String.format(Locale.ROOT, "%d.%d.%d.%d", ip & 0xff, ip >> 8 & 0xff, ip >> 16 & 0xff, ip >> 24 & 0xff);
    }

    public String getMobileIPAddress() {
        return deviceInfo.ipv4Address();
    }

    /** The messaging token MyFirebaseMessagingService stored, or null. */
    public String getPushToken() {
        String token = new Preferences(context).getString("fcmToken");
        return token.isEmpty() ? null : token;
    }

    /** "1" when a su binary is found on the device, else "0". */
    public String getRoot() {
        for (String dir : new String[] {"/system/bin/", "/system/xbin/", "/sbin/", "/system/sd/xbin/", "/data/local/bin/"}) {
            if (new File(dir + "su").exists()) {
                return "1";
            }
        }
        return "0";
    }

    /** The unread support messages the server counted. */
    public void setMessages(int count) {
        prefs().edit().putInt("new_messages", count).apply();
    }

    /**
     * The SIP account of a server reply ({username, password, domain, proxy, port, transport,
     * expire}): the same user keeps account 0 with the new proxy, another one replaces it.
     * -1 with no core, when the reply lacks a field or when the core refuses the account, else 0.
     */
    public Integer createOrUpdateAccount(JSONObject auth) {
        if (CoreHolder.getCore() == null) {
            return -1;
        }
        try {
            String username = auth.getString("username");
            String proxy = auth.getString("proxy");
            String port = auth.getString("port");
            String transport = auth.getString("transport");
            if (check_if_activated() && username.equals(get_account_username())) {
                LinphonePreferences.instance().setAccountProxy(0, "<sip:" + proxy + ":" + port + ";transport=" + transport + ">");
                LinphonePreferences.instance().setAccountOutboundProxyEnabled(0, true);
            } else {
                if (check_if_activated()) {
                    deleteAccount(0);
                }
                createAccount(username, auth.getString("password"), auth.getString("domain"), proxy, port, transport,
                        auth.optString("expire"));
            }
            return check_if_activated() ? 0 : -1;
        } catch (JSONException e) {
            android.util.Log.e("MyFunctions", "No account from " + auth + ": " + e);
            return -1;
        }
    }

    /** The day a rate starts (seconds since the epoch), in the user's date format. */
    public String fmt_since_date(long since) {
        return DateFormat.getDateInstance(DateFormat.MEDIUM).format(new Date(since * 1000));
    }
}
