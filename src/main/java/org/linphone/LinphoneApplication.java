/*
 * Sets up the process-wide calling core. On application start it tags crash reports with the
 * device id and runs one-time setup of log collection, preferences and the core configuration. It
 * stores these in static fields that the rest of the app reads. The nested Companion owns that
 * shared state, and its init must run before createCoreContext, because building a CoreContext
 * reads the Config held by the core preferences. The CoreContext itself is created later, on
 * demand, and can be left unstarted. The class also serves as Coil's image loader factory,
 * registering decoders and sizing the memory and disk caches.
 */
package org.linphone;

import android.content.Context;
import android.util.Log;

import app.di.AppBaseApplication;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.taltario.R;

import app.device.DeviceInfoRepository2;

import coil.ComponentRegistry;
import coil.ImageLoader;
import coil.ImageLoaderFactory;
import coil.disk.DiskCache;
import coil.memory.MemoryCache;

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

import coil.decode.GifDecoder;
import coil.decode.ImageDecoderDecoder;
import coil.decode.SvgDecoder;
import coil.decode.VideoFrameDecoder;

import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class LinphoneApplication extends AppBaseApplication implements ImageLoaderFactory {

  /**
   * The Companion setters write these fields and their Companion copies together. The preferences
   * are set by initCore and the context by createCoreContext, and each stays null until then.
   */
  public static CoreContext coreContext;
  public static CorePreferences corePreferences;
  public static Preferences telzPreferences;
  public static final Companion Companion = new Companion();

  /**
   * Read through getDeviceInfoRepository, which throws while this is unset, so it has to be
   * assigned before onCreate reaches the crash reporter setup.
   */
  public DeviceInfoRepository2 deviceInfoRepository;

  public Preferences telzPrefs;

  @Override
  public void onCreate() {
    super.onCreate();

    final String appName = getString(R.string.app_name);
    Log.i("[" + appName + "]", "Application is being created");

    // The device id is attached before the core setup below, so a crash during that setup already
    // carries it.
    FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
    crashlytics.setUserId(getDeviceInfoRepository().getUuid());
    crashlytics.setCustomKey("userUuid", getDeviceInfoRepository().getUuid());

    Context context = getApplicationContext();
    MyFunctions.init(context);
    // Only prepares preferences, logging and config; no CoreContext exists after this, so callers
    // must still use createCoreContext.
    LinphoneApplication.Companion.init(LinphoneApplication.Companion, context, getTelzPrefs());

    org.linphone.core.tools.Log.i("[Application] userId: " + getDeviceInfoRepository().getUuid());
    org.linphone.core.tools.Log.i("[Application] Created");
  }

  @Override
  public ImageLoader newImageLoader() {
    ImageLoader.Builder builder = new ImageLoader.Builder(this);
    ComponentRegistry.Builder componentRegistry = new ComponentRegistry.Builder();
    componentRegistry.add(new VideoFrameDecoder.Factory());
    componentRegistry.add(new SvgDecoder.Factory());
    // On API 28 and above the platform decoder handles animated images; older versions fall back
    // to the GIF decoder.
    if (Version.sdkAboveOrEqual(28)) {
      componentRegistry.add(new ImageDecoderDecoder.Factory());
    } else {
      componentRegistry.add(new GifDecoder.Factory());
    }
    return builder
        .components(componentRegistry.build())
        .memoryCache(new Function0() {
          @Override
          public final Object invoke() {
            return new MemoryCache.Builder(LinphoneApplication.this)
                // Set the max size to 25% of the app's available memory.
                .maxSizePercent(0.25)
                .build();
          }
        })
        .diskCache(new Function0() {
          @Override
          public final Object invoke() {
            return new DiskCache.Builder()
                .directory(FilesKt.resolve(getCacheDir(), "image_cache"))
                // Set the max size to 2% of the device's free space.
                .maxSizePercent(0.02)
                .build();
          }
        }).build();
  }

  public final DeviceInfoRepository2 getDeviceInfoRepository() {
    DeviceInfoRepository2 deviceInfoRepository2 = this.deviceInfoRepository;
    if (deviceInfoRepository2 == null) {
      // This call always throws, so the null return is never reached; the other getters in this
      // file follow the same pattern.
      Intrinsics.throwUninitializedPropertyAccessException("deviceInfoRepository");
      return null;
    }
    return deviceInfoRepository2;
  }

  public final Preferences getTelzPrefs() {
    Preferences preferences = this.telzPrefs;
    if (preferences == null) {
      Intrinsics.throwUninitializedPropertyAccessException("telzPrefs");
      return null;
    }
    return preferences;
  }

  /**
   * Thin read-only view over the shared preferences. Each getter reads the stored value at call
   * time, so a wrapper reflects later writes to "userNumber" and "UUIDUser".
   */
  public static final class AccountPreferences {
    private final Preferences preferences;

    AccountPreferences(Preferences preferences) {
      this.preferences = preferences;
    }

    public String getAccountName() {
      return preferences.getString("userNumber");
    }

    public String getAccountId() {
      return preferences.getString("UUIDUser");
    }
  }

  public static final class Companion {

    // Copies of the outer fields, set with them, for Kotlin's
    // `import org.linphone.LinphoneApplication.Companion.coreContext` (and corePreferences).
    public static CoreContext coreContext;
    public static CorePreferences corePreferences;

    private Companion() {
    }

    /**
     * Static entry point that takes the Companion instance explicitly and only forwards to
     * initCore.
     */
    public static final void init(Companion $this, Context context, Preferences preferences) {
      $this.initCore(context, preferences);
    }

    /**
     * Runs once per process: the early return tests corePreferences, which is assigned below, so a
     * second call also leaves the first telzPreferences in place. Log and cache paths are given to
     * the factory before CorePreferences is built.
     */
    private final void initCore(Context context, Preferences preferences) {
      if (LinphoneApplication.corePreferences != null) return;

      setTelzPreferences(preferences);

      Factory.instance().setLogCollectionPath(context.getFilesDir().getAbsolutePath());
      Factory.instance().enableLogCollection(LogCollectionState.Enabled);
      Factory.instance().setCacheDir(context.getCacheDir().getAbsolutePath());

      setCorePreferences(new CorePreferences(context));
      getCorePreferences().applyDefaults();
      // When the preferences ask for it, the core service is stopped before the config is created.
      if (getCorePreferences().shouldStopService()) {
        CoreContext.Companion.stopService();
      }

      // The resulting Config is stored in the preferences, and it is the one every CoreContext
      // built in createCoreContext receives.
      Config config = Factory.instance().createConfigWithFactory(
          getCorePreferences().getConfigPath(), getCorePreferences().getFactoryConfigPath());
      Intrinsics.checkNotNullExpressionValue(config,
          "instance().createConfigW…rences.factoryConfigPath)");
      getCorePreferences().setConfig(config);

      String appName = context.getString(R.string.app_name);
      Intrinsics.checkNotNullExpressionValue(appName,
          "context.getString(org.linphone.R.string.app_name)");
      Factory.instance().setLoggerDomain(appName);

      Factory.instance().enableLogcatLogs(Companion.getCorePreferences().isLogcatLogsEnabled());
      // Verbose mode lowers the log level to Message; otherwise the logging service level is left
      // as it is.
      if (getCorePreferences().isVerboseEnabled()) {
        LoggingService loggingService = Factory.instance().getLoggingService();
        loggingService.setLogLevel(LogLevel.Message);
      }

      // Written on every initialization, so this value replaces whatever the stored config held
      // for that key.
      getCorePreferences().getConfig().setString("misc", "version_check_url_root", "https://updates.example/releases");

      org.linphone.core.tools.Log.i("[Application] Core config & preferences created");
    }

    /**
     * Each argument whose bit is set in the mask gets a default: 2 gives fromPush false, 4 gives
     * coreService null, 8 gives androidAutoIncallService false, and 16 gives startDormant false.
     * For example, i = 20 (16 + 4) keeps z and z2 as passed, uses a null service and starts the
     * core. The obj argument is ignored.
     */
    public static boolean createCoreContext$default(Companion companion, Context context,
        boolean z, CoreService coreService, boolean z2, boolean z3, int i, Object obj) {
      return companion.createCoreContext(context, (i & 2) != 0 ? false : z,
          (i & 4) != 0 ? null : coreService, (i & 8) != 0 ? false : z2,
          (i & 16) != 0 ? false : z3);
    }

    /**
     * Returns true as soon as a context has been stored, including a dormant one that was never
     * started.
     */
    public final boolean isCoreCreated() {
      return coreContext != null;
    }

    /**
     * Requires initCore to have run, since the config is read through getCorePreferences, which
     * throws otherwise. Returns true only when a new context was stored.
     */
    public static boolean createCoreContext(Context context, boolean fromPush, CoreService coreService,
        boolean androidAutoIncallService, boolean startDormant) {
      Intrinsics.checkNotNullParameter(context, "context");
      // Refuses creation only when a context exists and is started; in every other case a new
      // CoreContext is built and stored.
      if (coreContext != null && getCoreContext().isStarted()) {
        org.linphone.core.tools.Log.d("[Application] Skipping Core creation (push received? " + fromPush + ")");
        return false;
      }
      org.linphone.core.tools.Log.i("[Application] Core context is being created " + (fromPush ? "from push" : ""));
      Companion.setCoreContext(new CoreContext(context, Companion.getCorePreferences().getConfig(), coreService, androidAutoIncallService));
      // A dormant context stays unstarted, so until it is started a later call here replaces it.
      if (!startDormant) {
        getCoreContext().start();
      }
      return true;
    }

    /**
     * Throws instead of returning null, so code that may run before createCoreContext should check
     * isCoreCreated first.
     */
    public static final CoreContext getCoreContext() {
      CoreContext coreContext = LinphoneApplication.coreContext;
      if (coreContext == null) {
        Intrinsics.throwUninitializedPropertyAccessException("coreContext");
        return null;
      }
      return coreContext;
    }

    public final CorePreferences getCorePreferences() {
      CorePreferences corePreferences = LinphoneApplication.corePreferences;
      if (corePreferences == null) {
        Intrinsics.throwUninitializedPropertyAccessException("corePreferences");
        return null;
      }
      return corePreferences;
    }

    /** The signed-in account as the invite screen shares it: its number and its user id. */
    public final AccountPreferences getAccountPreferences() {
      return new AccountPreferences(getTelzPreferences());
    }

    public final Preferences getTelzPreferences() {
      Preferences preferences = LinphoneApplication.telzPreferences;
      if (preferences == null) {
        Intrinsics.throwUninitializedPropertyAccessException("telzPreferences");
        return null;
      }
      return preferences;
    }

    /**
     * Rejects null and points both the outer field and the Companion copy at the same object.
     */
    public final void setCoreContext(CoreContext coreContext) {
      Intrinsics.checkNotNullParameter(coreContext, "<set-?>");
      LinphoneApplication.coreContext = coreContext;
      Companion.coreContext = coreContext;
    }

    public final void setCorePreferences(CorePreferences corePreferences) {
      Intrinsics.checkNotNullParameter(corePreferences, "<set-?>");
      LinphoneApplication.corePreferences = corePreferences;
      Companion.corePreferences = corePreferences;
    }

    /**
     * Unlike the two setters above, this one has no Companion copy to update.
     */
    public final void setTelzPreferences(Preferences preferences) {
      Intrinsics.checkNotNullParameter(preferences, "<set-?>");
      LinphoneApplication.telzPreferences = preferences;
    }
  }
}
