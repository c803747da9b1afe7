/*
 * Checks scoping in the app's dependency graph as the application itself builds it. Injecting the
 * application a second time must leave the same preferences and device repository instances in
 * place. A screen opened inside the main activity must receive the activity's own helper instance.
 * Each listed view model key must name a class that the activity's default factory builds, with a
 * new instance for each fresh store.
 */
package app.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.taltario.R
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.linphone.LinphoneApplication
import org.linphone.activities.main.MainActivity
import org.linphone.activities.main.menu.AddCreditsFragment
import org.linphone.Device
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The rules of the app graph (DaggerAppComponent) as the program's own start builds it. */
@RunWith(RobolectricTestRunner::class)
class GraphRulesTest {
    private val application = RuntimeEnvironment.getApplication() as LinphoneApplication

    /**
     * Runs the queued main-thread work; it is used after navigation so the new fragment is in
     * place.
     */
    private fun idle() = Device.idle()

    @Test
    fun singletonsAreOneInstanceAcrossInjections() {
        // Captured before the second injection, so identity can be compared after it.
        val prefs = application.telzPrefs
        val device = application.deviceInfoRepository
        (application.generatedComponent() as AppInjector).inject(application)
        assertSame(prefs, application.telzPrefs)
        assertSame(device, application.deviceInfoRepository)

        // Activity scope: the activity and its screens share one helper.
        val activity = Device.launch().get() as MainActivity
        // Navigating through the global action and then idling lets the fragment be created under
        // the nav host.
        activity.navController.navigate(R.id.action_global_addCreditsFragment)
        idle()
        // single() fails if the nav host holds zero or several AddCreditsFragment instances.
        val screen = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.fragments.filterIsInstance<AddCreditsFragment>().single()
        assertSame(activity.braintreeHelper, screen.braintreeHelper)
    }

    @Test
    fun eachViewModelIsBuiltWithItsOwnDependencies() {
        val activity = Device.launch().get() as MainActivity
        // Each entry yields a class name string, which the loop loads with Class.forName.
        val keys = listOf(
            app.countrypicker.CountryPickerViewModelKey.provide(), app.dialer.DialerViewModelKey.provide(),
            app.iap.InAppPurchaseViewModelKey.provide(), app.login.LoginViewModelKey.provide(),
            app.mainview.MainViewModelKey.provide(), app.status.StatusViewModelKey.provide(),
            app.dialogs.ViewModelNameResolver.resolveViewModelClassName(),
            com.taltario.ui.activities.main.viewmodel.MainActivityTaltarioViewModel_HiltModules_KeyModule_ProvideFactory.provide()
        )
        for (key in keys) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(key) as Class<ViewModel>
            // A store of its own, so each model is built afresh through the graph's factory.
            val first = ViewModelProvider(ViewModelStore(), activity.defaultViewModelProviderFactory, activity.defaultViewModelCreationExtras)[type]
            // A second fresh store as well: reusing the first store would return its cached model,
            // so assertNotSame could not show that the factory builds a new one.
            val second = ViewModelProvider(ViewModelStore(), activity.defaultViewModelProviderFactory, activity.defaultViewModelCreationExtras)[type]
            // The key string is the failure message, so a broken entry is named when the test
            // fails.
            assertTrue(key, type.isInstance(first))
            assertNotSame(key, first, second)
        }
    }
}
