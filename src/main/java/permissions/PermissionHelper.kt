/*
 * Checks and requests runtime permissions, checks the full-screen-intent permission and opens its
 * settings page, and toggles the system bars. Instance checks use the context given at
 * construction, and each get() makes a new instance over the core context's context. The companion
 * functions take their context or activity per call instead. The Telecom check and request share
 * one array, so what is requested is exactly what is checked.
 */
package permissions

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.Window
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import org.linphone.LinphoneApplication.Companion.coreContext

/**
 * The app's permission checks and requests (the screens also know it as utils.PermissionHelper,
 * utils.AppPermissions and helpers.PermissionHelper). The static-like calls take a context; get()
 * answers for the core context's application.
 */
class PermissionHelper private constructor(private val context: Context) {

    /**
     * Any result other than PERMISSION_GRANTED, such as denied, counts as not granted.
     */
    private fun granted(permission: String) =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    fun hasRecordAudioPermission() = granted(Manifest.permission.RECORD_AUDIO)

    fun hasReadPhoneStatePermission() = granted(Manifest.permission.READ_PHONE_STATE)

    companion object {
        /** What the Telecom framework needs for the app's own calls. */
        private val TELECOM_PERMISSIONS = arrayOf(Manifest.permission.READ_PHONE_STATE, Manifest.permission.MANAGE_OWN_CALLS)

        @JvmStatic
        fun get() = PermissionHelper(coreContext.context)

        // Below API 34 there is no runtime check for this, so the answer is true; from 34 on
        // NotificationManager decides.
        @JvmStatic
        fun hasFullScreenIntentPermission(context: Context): Boolean =
            Build.VERSION.SDK_INT < 34 || context.getSystemService(NotificationManager::class.java)!!.canUseFullScreenIntent()

        @JvmStatic
        fun openFullScreenIntentPermissionSettings(context: Context) {
            // The action is the system settings page for this permission, and the package URI
            // opens it for this app. NEW_TASK lets a non-activity context start it.
            context.startActivity(
                Intent("android.settings.MANAGE_APP_USE_FULL_SCREEN_INTENT", Uri.parse("package:" + context.packageName))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }

        @JvmStatic
        fun hasTelecomManagerPermissions(context: Context) = TELECOM_PERMISSIONS.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }

        // The outcome arrives later in the activity's permission-result callback, tagged with
        // requestCode.
        @JvmStatic
        fun requestTelecomManagerPermissions(activity: Activity, requestCode: Int) =
            ActivityCompat.requestPermissions(activity, TELECOM_PERMISSIONS, requestCode)

        @JvmStatic
        fun supportsConnectionService(context: Context) =
            context.packageManager.hasSystemFeature(PackageManager.FEATURE_CONNECTION_SERVICE)

        /** Hides the system bars of [window] while [immersive]. */
        @JvmStatic
        fun setImmersive(immersive: Boolean, window: Window) {
            val controller = WindowCompat.getInsetsController(window, window.decorView)
            // Both branches act on the status and navigation bars together.
            if (immersive) controller.hide(WindowInsetsCompat.Type.systemBars()) else controller.show(WindowInsetsCompat.Type.systemBars())
        }
    }
}
