package org.linphone

import org.junit.Test
import org.junit.runner.RunWith
import org.linphone.activities.main.MainActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The README's start command (mvn test -Dtest=Start, with the backend stand-in up): starts the
 * program under Robolectric as Android would, its Application then its launcher activity, and
 * prints what is running. Not a test of its own (no *Test name).
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication() as LinphoneApplication
        println("Application: ${app.javaClass.name}")
        println("  telzPrefs = ${app.telzPrefs}")
        println("  deviceInfoRepository = ${app.deviceInfoRepository} (device ${app.deviceInfoRepository.uuid})")
        println("  core configuration: ${LinphoneApplication.corePreferences.configPath}")
        println("  image loader: ${coil.Coil.imageLoader(app)}")

        val activity = Device.launch().get()
        println("Launcher activity: ${activity.javaClass.name}, ${(activity as MainActivity).lifecycle.currentState}")
        val nav = activity.navController
        val shown = nav.currentDestination!!
        val below = nav.previousBackStackEntry?.destination
        println("Shown: ${activity.resources.getResourceEntryName(shown.id)} (${shown.navigatorName})" +
            (below?.let { " over ${activity.resources.getResourceEntryName(it.id)}" } ?: ""))
    }
}
