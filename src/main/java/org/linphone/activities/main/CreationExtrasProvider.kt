/*
 * Supplies CreationExtras for a ViewModel lookup, preferring the caller's producer and falling
 * back to the activity's defaults.
 */
package org.linphone.activities.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) : Lambda<CreationExtras>(0), () -> CreationExtras {
    /**
     * The fallback applies both when the producer itself is null and when it returns null.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
