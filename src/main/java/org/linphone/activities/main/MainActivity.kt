package org.linphone.activities.main

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.chat.ChatViewModel
import app.databinding.MainActivityBinding
import app.main.MainActivityInjector
import coil.imageLoader
import coil.request.ImageRequest
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.taltario.R
import com.taltario.TelzFeatureFlag
import com.taltario.features.braintree.BraintreeHelper
import com.taltario.ui.activities.main.MainActivityTaltario
import dagger.hilt.android.AndroidEntryPoint
import events.ShowIntro
import events.UserLoggedIn
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.linphone.LinphoneApplication
import org.linphone.activities.main.login.viewmodels.LoginViewModel
import org.linphone.activities.main.mainactivity.viewmodel.MainViewModel
import org.linphone.activities.main.fragments.StatusFragment
import org.linphone.activities.main.sidemenu.fragments.SideMenuFragment
import org.linphone.activities.main.viewmodels.StatusViewModel
import mainscreen.FcmTokenEvent
import mainscreen.GiftCheckEvent
import mainscreen.MainEffect
import mainscreen.RunEvent
import view.DialerVisibilityEvent

/**
 * The host of the app's screens: the drawer with the side-menu place, the status bar and the
 * navigation host, which opens on the dialer. A device with no account is shown the welcome, the
 * way into the login; for a logged-in user the dialer's UserLoggedIn and ShowIntro start the main
 * view model's run requests and welcome-gift check.
 */
@AndroidEntryPoint
class MainActivity : MainActivityTaltario() {
    lateinit var binding: MainActivityBinding

    @JvmField
    var braintreeHelper: BraintreeHelper? = null

    /** What the screens tell the activity (UserLoggedIn, ShowIntro), kept until it is read. */
    val uiEvents = UiEvents()

    private val loginViewModel: LoginViewModel by viewModels()
    private val mainViewModel: MainViewModel by viewModels()
    private val sharedViewModel: ChatViewModel by viewModels()
    private val statusViewModel: StatusViewModel by viewModels()
    private val effects = Effects()
    private val panel = Panel()
    private val avatarLoader = AvatarLoader()

    val navController: NavController
        get() = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    override fun inject() {
        super.inject()
        (generatedComponent() as MainActivityInjector).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The VoIP core the screens and view models use, once per process.
        LinphoneApplication.Companion.createCoreContext(applicationContext, false, null, false, false)
        // The feature flags the login screens read come from Remote Config; in the app, typed
        // numbers are checked on the device (libphonenumber) until the config says otherwise.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf(TelzFeatureFlag.FEAT_289_AUTH_NUMBER_CLIENT_VALIDATE.name to true))
        TelzFeatureFlag.Config.INSTANCE.setFirebaseRemoteConfig(FirebaseRemoteConfig.getInstance())
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.main_activity, null, false)
        setContentView(binding.root)
        binding.lifecycleOwner = this
        binding.root.addOnAttachStateChangeListener(TtfdReportListener(binding.root, this))
        if (savedInstanceState == null) {
            val navHost = NavHostFragment.create(R.xml.main_nav_graph)
            supportFragmentManager.beginTransaction()
                .replace(R.id.status_fragment, StatusFragment())
                .replace(R.id.side_menu_fragment, SideMenuFragment())
                .replace(R.id.nav_host_fragment, navHost)
                .setPrimaryNavigationFragment(navHost)
                .commitNow()
        }

        sharedViewModel.dialerEvent.observe(this) { event ->
            if ((event as? DialerVisibilityEvent)?.visible == true) showDialer(null)
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                uiEvents.events.collect { event ->
                    when (event) {
                        // A logged-in start: the main view model's run requests.
                        UserLoggedIn -> {
                            setLoginMode(false)
                            mainViewModel.sendEvent(RunEvent)
                            mainViewModel.sendEvent(FcmTokenEvent)
                        }
                        // Once after the login: the welcome gift, shown by the effects when there is one.
                        ShowIntro -> mainViewModel.sendEvent(GiftCheckEvent)
                    }
                }
            }
        }
        lifecycleScope.launch { LaunchEffectsCoroutine(this@MainActivity).invokeWith(this) }
        // The main view model follows the core: registrations (the SIP login retry) and ended calls (the rating prompt).
        LinphoneApplication.Companion.getCoreContext().core.addListener(mainViewModel.coreListener)
        // The device values every login request carries.
        loginViewModel.initUuid()

        // With no account, the dialer (the start, or where a login screen goes back to) gives way
        // to the welcome.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            if (destination.id == R.id.dialerFragment && !loginViewModel.isLogged()) {
                setLoginMode(true)
                showWelcome()
            }
        }
    }

    override fun onDestroy() {
        LinphoneApplication.Companion.getCoreContext().core.removeListener(mainViewModel.coreListener)
        super.onDestroy()
    }

    /** Back to the dialer, the start of the graph, or to a new one with [args]. */
    fun showDialer(args: Bundle?) {
        if (args != null || !navController.popBackStack(R.id.dialerFragment, false)) navController.navigate(R.id.dialerFragment, args)
    }

    /** The welcome, a dialog over the dialer that leads to the login choice. */
    private fun showWelcome() {
        loginViewModel.loadAuthList()
        if (navController.currentDestination?.id != R.id.telzAboutFragment) navController.navigate(R.id.telzAboutFragment)
    }

    /** The main view model's effects, for LaunchEffectsCoroutine. */
    fun effectViewModel() = effects

    /** What the bonus dialog refreshes: the balance and the status bar. */
    fun getMainViewModel() = panel

    fun getAvatarLoader() = avatarLoader

    fun showToast(message: String) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

    fun showMessage(message: String) = Snackbar.make(binding.coordinatorLayout, message, Snackbar.LENGTH_LONG).show()

    fun showSnackBar(resId: Int) = Snackbar.make(binding.coordinatorLayout, resId, Snackbar.LENGTH_LONG).show()

    fun showSnackBarWithAction(resId: Int, actionResId: Int, action: () -> Unit) =
        Snackbar.make(binding.coordinatorLayout, resId, Snackbar.LENGTH_LONG).setAction(actionResId) { action() }.show()

    /** Opens the screen of a tab given by its destination id. */
    fun openTab(destinationId: Int) = navController.navigate(destinationId)

    /** Before a support request opens: the drawer is closed. */
    fun prepareContactSupport() = binding.drawerLayout.closeDrawers()

    /** Login screens: no status bar and no drawer. */
    fun setLoginMode(loginMode: Boolean) {
        binding.settingsFragmentContainer.isVisible = !loginMode
        binding.drawerLayout.setDrawerLockMode(if (loginMode) DrawerLayout.LOCK_MODE_LOCKED_CLOSED else DrawerLayout.LOCK_MODE_UNLOCKED)
    }

    fun setLoginScreenShown(shown: Boolean) = setLoginMode(shown)

    fun showTabBar(show: Boolean) {
        binding.navigationBinding?.tabsFragment?.isVisible = show
    }

    fun setBottomBarVisible(visible: Boolean) = showTabBar(visible)

    /** A sub-screen covers the whole window: no status bar. */
    fun setSubScreenMode(subScreen: Boolean) {
        binding.settingsFragmentContainer.isVisible = !subScreen
    }

    inner class Effects {
        fun getEffects(): Flow<MainEffect?> = mainViewModel.observeEffects()

        fun send(effect: MainEffect) = mainViewModel.sendEffect(effect)
    }

    inner class Panel {
        fun refresh() = loginViewModel.refreshBalance()

        fun updatePanel() = statusViewModel.refreshStatus()
    }

    /** The user's picture (files/avatar.png), read with the app's image loader and shown in the side-menu place. */
    inner class AvatarLoader {
        fun loadAsync(scope: CoroutineScope): Deferred<Drawable?> = scope.async {
            val picture = File(filesDir, "avatar.png")
            if (picture.exists()) imageLoader.execute(ImageRequest.Builder(this@MainActivity).data(picture).build()).drawable else null
        }

        fun load(picture: Drawable, onLoaded: () -> Unit) {
            binding.rootLayout.background = picture
            onLoaded()
        }
    }

    /** Full screen: the status bar goes away (the caller hides the system bars with PermissionHelper.setImmersive). */
    override fun setImmersive(immersive: Boolean) {
        super.setImmersive(immersive)
        setSubScreenMode(immersive)
    }
}

/** A queue of the screens' messages to the activity; they wait until the activity reads them. */
class UiEvents {
    private val channel = Channel<Any>(Channel.UNLIMITED)
    val events = channel.receiveAsFlow()

    fun post(event: Any) {
        channel.trySend(event)
    }
}
