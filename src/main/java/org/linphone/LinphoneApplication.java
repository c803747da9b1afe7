package org.linphone;

import android.content.Context;
import android.util.Log;

import app.di.AppBaseApplication;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.taltario.R;

import app.device.DeviceInfoRepository2;

import o2.b_2;
import o2.f_2;

import org.linphone.core.Config;
import org.linphone.core.CoreContext;
import org.linphone.core.CorePreferences;
import org.linphone.core.CoreService;
import org.linphone.core.Factory;
import org.linphone.core.LogCollectionState;
import org.linphone.core.LogLevel;
import org.linphone.core.LoggingService;
import org.linphone.mediastream.Version;

import app.module.Preferences;

import q2.j0_2;
import q2.u_2;
import q2.w0_2;
import q2.x0_2;

import qb.d_2;

/**
 * Sets up the core config and preferences once per process; the CoreContext itself is built later
 * and only through createCoreContext.
 */
public final class LinphoneApplication extends AppBaseApplication implements f_2 {

  public static CoreContext coreContext;
  public static CorePreferences corePreferences;
  public static Preferences telzPreferences;
  public static final Companion Companion = new Companion();

  public DeviceInfoRepository2 deviceInfoRepository;

  public Preferences telzPrefs;

  @Override
  public void onCreate() {
    // Runs first so that deviceInfoRepository and telzPrefs are populated before the getters below
    // read them; if either is still unset, its getter returns null.
    super.onCreate();

    final String appName = getString(R.string.app_name);
    Log.i("[" + appName + "]", "Application is being created");

    FirebaseCrashlytics crashlytics = y8.a_2.a(p9.a_2.a);
    crashlytics.h(getDeviceInfoRepository().getUuid());
    crashlytics.g("userUuid", getDeviceInfoRepository().getUuid());

    Context context = getApplicationContext();
    // Guarded by corePreferences, so calling this again keeps the first preferences and ignores
    // the new argument.
    LinphoneApplication.Companion.init(LinphoneApplication.Companion, context, getTelzPrefs());

    org.linphone.core.tools.Log.i("[Application] userId: " + getDeviceInfoRepository().getUuid());
    org.linphone.core.tools.Log.i("[Application] Created");
  }

  @Override
  public o2.e_2 a() {
    o2.e_2.a_2 builder = new o2.e_2.a_2(this);
    b_2.a_2 componentRegistry = new b_2.a_2();
    componentRegistry.a(new x0_2.b_2());
    componentRegistry.a(new w0_2.b_2(false, 1, null));
    // Exactly one of these two components is registered, chosen by whether the SDK level is at
    // least 28.
    if (Version.sdkAboveOrEqual(28)) {
      componentRegistry.a(new j0_2.a_2(false, 1, null));
    } else {
      componentRegistry.a(new u_2.b_2(false, 1, null));
    }
    return builder
        .c(componentRegistry.e())
        .e(new sb.a_2() {
          @Override
          public final Object invoke() {
            // With 512 MB available to the app, this memory cache tops out near 128 MB.
            return new x2.c_2.a_2(LinphoneApplication.this)
                // Set the max size to 25% of the app's available memory.
                .b(0.25)
                .a();
          }
        })
        .d(new sb.a_2() {
          @Override
          public final Object invoke() {
            // With 10 GB free, this disk cache may grow to about 200 MB.
            return new r2.a_2.a_3()
                .b(d_2.g(getCacheDir(), "image_cache"))
                // Set the max size to 2% of the device's free space.
                .d(0.02)
                .a();
          }
        }).b();
  }

  /**
   * Returns null if the field was never set.
   */
  public final DeviceInfoRepository2 getDeviceInfoRepository() {
    DeviceInfoRepository2 deviceInfoRepository2 = this.deviceInfoRepository;
    if (deviceInfoRepository2 == null) {
      tb.m_2.t("deviceInfoRepository");
      return null;
    }
    return deviceInfoRepository2;
  }

  public final Preferences getTelzPrefs() {
    Preferences preferences = this.telzPrefs;
    if (preferences == null) {
      tb.m_2.t("telzPrefs");
      return null;
    }
    return preferences;
  }

  public static final class Companion {

    private Companion() {
    }

    public static final void init(Companion $this, Context context, Preferences preferences) {
      $this.initCore(context, preferences);
    }

    private final void initCore(Context context, Preferences preferences) {
      // corePreferences is assigned only below, so this makes the whole setup run at most once.
      if (LinphoneApplication.corePreferences != null) return;

      setTelzPreferences(preferences);

      // Logs are collected under the app's files directory and the core cache goes under its cache
      // directory, both set before any config is created.
      Factory.instance().setLogCollectionPath(context.getFilesDir().getAbsolutePath());
      Factory.instance().enableLogCollection(LogCollectionState.Enabled);
      Factory.instance().setCacheDir(context.getCacheDir().getAbsolutePath());

      setCorePreferences(new CorePreferences(context));
      // Defaults are applied before shouldStopService is read, so that check sees them.
      getCorePreferences().applyDefaults();
      if (getCorePreferences().shouldStopService()) {
        CoreContext.Companion.stopService();
      }

      // Reads both paths from corePreferences, so it must come after setCorePreferences.
      Config config = Factory.instance().createConfigWithFactory(
          getCorePreferences().getConfigPath(), getCorePreferences().getFactoryConfigPath());
      tb.m_2.e(config,
          "instance().createConfigW…rences.factoryConfigPath)");
      getCorePreferences().setConfig(config);

      String appName = context.getString(R.string.app_name);
      tb.m_2.e(appName,
          "context.getString(org.linphone.R.string.app_name)");
      Factory.instance().setLoggerDomain(appName);

      Factory.instance().enableLogcatLogs(Companion.getCorePreferences().isLogcatLogsEnabled());
      // Raises the level only when verbose is on; otherwise the Factory's level is left unchanged.
      if (getCorePreferences().isVerboseEnabled()) {
        LoggingService loggingService = Factory.instance().getLoggingService();
        loggingService.setLogLevel(LogLevel.Message);
      }

      // Overwrites the stored value on every startup.
      getCorePreferences().getConfig().setString("misc", "version_check_url_root", "https://updates.example/releases");

      org.linphone.core.tools.Log.i("[Application] Core config & preferences created");
    }

    /**
     * Default-argument bridge: the bits of i pick the defaults (2 gives fromPush false, 4 gives
     * coreService null, 8 gives androidAutoIncallService false, 16 gives startDormant false). For
     * example, i = 6 defaults fromPush and coreService and keeps the other arguments as passed.
     */
    public static boolean createCoreContext$default(Companion companion, Context context,
        boolean z, CoreService coreService, boolean z2, boolean z3, int i, Object obj) {
      return companion.createCoreContext(context, (i & 2) != 0 ? false : z,
          (i & 4) != 0 ? null : coreService, (i & 8) != 0 ? false : z2,
          (i & 16) != 0 ? false : z3);
    }

    /**
     * True as soon as a context exists, even a dormant one that was never started.
     */
    public final boolean isCoreCreated() {
      return coreContext != null;
    }

    public final boolean createCoreContext(Context context, boolean fromPush, CoreService coreService,
        boolean androidAutoIncallService, boolean startDormant) {
      tb.m_2.f(context, "context");
      // Refuses creation only when a context exists and is not started; in every other case a new
      // CoreContext is built and stored.
      if (coreContext != null && !getCoreContext().isStarted()) {
        org.linphone.core.tools.Log.d("[Application] Skipping Core creation (push received? " + fromPush + ")");
        return false;
      }
      org.linphone.core.tools.Log.i("[Application] Core context is being created " + (fromPush ? "from push" : ""));
      setCoreContext(new CoreContext(context, getCorePreferences().getConfig(), coreService, androidAutoIncallService));
      // A dormant context stays unstarted, so until it is started every later call here returns
      // false.
      if (!startDormant) {
        getCoreContext().start();
      }
      return true;
    }

    public final CoreContext getCoreContext() {
      CoreContext coreContext = LinphoneApplication.coreContext;
      if (coreContext == null) {
        tb.m_2.t("coreContext");
        return null;
      }
      return coreContext;
    }

    public final CorePreferences getCorePreferences() {
      CorePreferences corePreferences = LinphoneApplication.corePreferences;
      if (corePreferences == null) {
        tb.m_2.t("corePreferences");
        return null;
      }
      return corePreferences;
    }

    public final Preferences getTelzPreferences() {
      Preferences preferences = LinphoneApplication.telzPreferences;
      if (preferences == null) {
        tb.m_2.t("telzPreferences");
        return null;
      }
      return preferences;
    }

    public final void setCoreContext(CoreContext coreContext) {
      tb.m_2.f(coreContext, "<set-?>");
      LinphoneApplication.coreContext = coreContext;
    }

    public final void setCorePreferences(CorePreferences corePreferences) {
      tb.m_2.f(corePreferences, "<set-?>");
      LinphoneApplication.corePreferences = corePreferences;
    }

    public final void setTelzPreferences(Preferences preferences) {
      tb.m_2.f(preferences, "<set-?>");
      LinphoneApplication.telzPreferences = preferences;
    }
  }
}
