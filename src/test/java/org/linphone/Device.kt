package org.linphone

import android.app.Activity
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import org.linphone.core.Core
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * What Android does around the Application that Robolectric does not: the device has an Android
 * id, each test is a new process (no VoIP core left by an earlier test), the manifest's content
 * providers are started, and the launcher activity is the one the manifest names.
 */
object Device {
    fun launch(): ActivityController<out Activity> {
        val app = RuntimeEnvironment.getApplication()
        newProcess(app as LinphoneApplication)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a" + System.nanoTime())
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty().forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>, it.authority)
        }
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val activity = Class.forName(intent.component!!.className) as Class<Activity>
        val controller = Robolectric.buildActivity(activity, intent).setup()
        idle()
        return controller
    }

    /**
     * Robolectric keeps static fields from test to test but drops the main looper's queue: a core an
     * earlier test started would no longer be iterated, and its config lies in that test's files. As
     * in a new process, it is stopped and dropped, and the Application's core setup runs again on
     * this test's files.
     */
    private fun newProcess(app: LinphoneApplication) {
        LinphoneApplication.coreContext?.core?.stop()
        LinphoneApplication.coreContext = null
        LinphoneApplication.Companion.coreContext = null
        LinphoneApplication.corePreferences = null
        LinphoneApplication.Companion.corePreferences = null
        LinphoneApplication.Companion.init(LinphoneApplication.Companion, app, app.telzPrefs)
        // The older screens' AMQP client: its connections closed, then made again on this test's files.
        MyRabbitMQ.getInstance().disconnect()
        for ((owner, field) in listOf(MyFunctions::class.java to "instance", AccountManager::class.java to "instance",
                MyJobManager::class.java to "instance", ApiClient::class.java to "subscribed")) {
            owner.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        }
    }

    /** The VoIP core as the launcher activity's start creates it, for screens tested without it. */
    fun startCore(): Core {
        val app = RuntimeEnvironment.getApplication() as LinphoneApplication
        newProcess(app)
        LinphoneApplication.Companion.createCoreContext(app, false, null, false, false)
        return LinphoneApplication.coreContext.core
    }

    fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idle() }
}
