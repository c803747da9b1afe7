package app.module

import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.taltario.TelzFeatureFlag
import org.linphone.LinphoneApplication
import org.linphone.activities.main.login.viewmodels.LoginViewModel
import org.linphone.core.Core
import org.linphone.core.CoreContext
import org.linphone.core.CorePreferences

/** The app's VoIP core as LinphoneApplication holds it, started on a fresh config. */
fun startCore(context: Context): Core {
    val preferences = CorePreferences(context)
    val coreContext = CoreContext(context, preferences.config, null, false).also { it.start() }
    // What LinphoneApplication.Companion's setters do: the fields and their copies for Kotlin.
    LinphoneApplication.corePreferences = preferences
    LinphoneApplication.Companion.corePreferences = preferences
    LinphoneApplication.coreContext = coreContext
    LinphoneApplication.Companion.coreContext = coreContext
    // As the app does at start: the feature flags read Remote Config.
    TelzFeatureFlag.Config.INSTANCE.setFirebaseRemoteConfig(FirebaseRemoteConfig.getInstance())
    return LinphoneApplication.coreContext.core
}

/** LoginViewModel as the app graph builds it. */
fun Graph.loginViewModel() = LoginViewModel(
    useCase, prefs, ProvideUserRepositoryFactory.provide(context), ProvidePushTokenRepositoryFactory.provide(), auth,
    ProvideSettingsRepositoryFactory.provide(), ProvideContactRepositoryFactory.provide(context), payments, statButtons
)
