/*
 * Supplies the activity's ViewModelStore through a zero-argument function, with the same behaviour
 * as ActivityStoreProvider.
 */
package org.linphone.activities.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class ActivityStoreProviderAlt(
    private val activity: ComponentActivity
) : Lambda<ViewModelStore>(0), () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
