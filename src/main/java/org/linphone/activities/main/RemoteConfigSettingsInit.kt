package org.linphone.activities.main

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import kotlin.jvm.internal.Lambda

/**
 * Stateless singleton, so every call sets the same fixed minimum fetch interval.
 */
internal object RemoteConfigSettingsInit : Lambda<Unit>(1), (FirebaseRemoteConfigSettings.Builder) -> Unit {
    override fun invoke(settings: FirebaseRemoteConfigSettings.Builder) {
        settings.setMinimumFetchIntervalInSeconds(3600)
    }
}
