package org.linphone.activities.main

import kotlin.jvm.internal.Lambda
import u9.n_2.b_2

/**
 * Stateless singleton, so every call passes the same fixed value to d.
 */
internal object RemoteConfigSettingsInit : Lambda<Unit>(1), (b_2) -> Unit {
    override fun invoke(settings: b_2) {
        settings.d(3600)
    }
}
