package org.linphone.core;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The app's settings, kept as keys of section "app" in the VoIP SDK config. Until the config is
 * set, they are read from a config opened on the same two files. applyDefaults writes the factory
 * file (the defaults layer under the user's values) from the table below, which is also the
 * fallback of every getter.
 */
public final class CorePreferences {
  private static final String SECTION = "app";
  private static final Map<String, String> DEFAULTS = new LinkedHashMap<>();

  static {
    DEFAULTS.put("keep_service_alive", "0");
    DEFAULTS.put("logcat_logs", "1");
    DEFAULTS.put("debug_logs", "0");
    DEFAULTS.put("animations", "1");
    DEFAULTS.put("first_start", "1");
    DEFAULTS.put("call_right_away", "0");
    DEFAULTS.put("debug_popup_code", "*#*#0#*#*");
    DEFAULTS.put("last_update_check", "0");
    // One day, in seconds.
    DEFAULTS.put("update_check_interval", "86400");
    DEFAULTS.put("use_telecom_manager", "0");
    DEFAULTS.put("telecom_manager_disabled_by_user", "0");
    DEFAULTS.put("notifications_permission_requested", "0");
  }

  private final Context context;
  private Config config;

  public CorePreferences(Context context) {
    this.context = context;
  }

  public String getConfigPath() {
    return new File(context.getFilesDir(), "core.rc").getAbsolutePath();
  }

  public String getFactoryConfigPath() {
    return new File(context.getFilesDir(), "core_factory.rc").getAbsolutePath();
  }

  public Config getConfig() {
    if (config == null) {
      config = Factory.instance().createConfigWithFactory(getConfigPath(), getFactoryConfigPath());
    }
    return config;
  }

  public void setConfig(Config config) {
    this.config = config;
  }

  /** Rewrites the factory file on every start, so that defaults of a newer app version apply. */
  public void applyDefaults() {
    try (Writer writer = new FileWriter(getFactoryConfigPath())) {
      writer.write("[" + SECTION + "]\n");
      for (Map.Entry<String, String> entry : DEFAULTS.entrySet()) {
        writer.write(entry.getKey() + "=" + entry.getValue() + "\n");
      }
    } catch (IOException e) {
      org.linphone.core.tools.Log.e("[Preferences] Can't write factory config: ", e);
    }
    config = null;
  }

  private boolean getBool(String key) {
    return getConfig().getBool(SECTION, key, !"0".equals(DEFAULTS.get(key)));
  }

  private int getInt(String key) {
    return getConfig().getInt(SECTION, key, Integer.parseInt(DEFAULTS.get(key)));
  }

  public boolean shouldStopService() {
    return !getBool("keep_service_alive");
  }

  public boolean isLogcatLogsEnabled() {
    return getBool("logcat_logs");
  }

  /** Verbose logs are the debug logs a user turns on from the dialer's debug popup. */
  public boolean isVerboseEnabled() {
    return getDebugLogs();
  }

  public boolean getDebugLogs() {
    return getBool("debug_logs");
  }

  public void setDebugLogs(boolean enabled) {
    getConfig().setBool(SECTION, "debug_logs", enabled);
  }

  public boolean getEnableAnimations() {
    return getBool("animations");
  }

  public boolean getFirstStart() {
    return getBool("first_start");
  }

  public boolean getCallRightAway() {
    return getBool("call_right_away");
  }

  public String getDebugPopupCode() {
    return getConfig().getString(SECTION, "debug_popup_code", DEFAULTS.get("debug_popup_code"));
  }

  public int getLastUpdateCheckTimestamp() {
    return getInt("last_update_check");
  }

  public void setLastUpdateCheckTimestamp(int timestamp) {
    getConfig().setInt(SECTION, "last_update_check", timestamp);
  }

  public int getUpdateCheckInterval() {
    return getInt("update_check_interval");
  }

  public boolean getUseTelecomManager() {
    return getBool("use_telecom_manager");
  }

  public void setUseTelecomManager(boolean use) {
    getConfig().setBool(SECTION, "use_telecom_manager", use);
  }

  public boolean getManuallyDisabledTelecomManager() {
    return getBool("telecom_manager_disabled_by_user");
  }

  public boolean getPostNotificationsPermissionRequested() {
    return getBool("notifications_permission_requested");
  }

  public void setPostNotificationsPermissionRequested(boolean requested) {
    getConfig().setBool(SECTION, "notifications_permission_requested", requested);
  }
}
