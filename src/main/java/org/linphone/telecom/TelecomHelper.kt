/*
 * Keeps one process-wide instance whose construction registers a self-managed phone account tied
 * to the app's core service. create must run before get, since get throws while no instance
 * exists; exists lets callers check first.
 */
package org.linphone.telecom

import android.content.ComponentName
import android.content.Context
import android.telecom.PhoneAccount
import android.telecom.PhoneAccountHandle
import android.telecom.TelecomManager
import org.linphone.core.CoreService
import org.linphone.core.tools.Log

/**
 * The app's calls as the Telecom framework's: created once, it registers the app's self-managed
 * phone account with the TelecomManager.
 */
class TelecomHelper private constructor(context: Context) {
    /**
     * The handle pairs the core service component with the package name as its id.
     */
    val handle = PhoneAccountHandle(ComponentName(context, CoreService::class.java), context.packageName)

    init {
        val account = PhoneAccount.builder(handle, context.applicationInfo.loadLabel(context.packageManager))
            .setCapabilities(PhoneAccount.CAPABILITY_SELF_MANAGED)
            .build()
        // The !! throws if the TelecomManager system service is unavailable.
        context.getSystemService(TelecomManager::class.java)!!.registerPhoneAccount(account)
        Log.i("[Telecom Helper] Phone account registered")
    }

    companion object {
        private var instance: TelecomHelper? = null

        @JvmStatic
        fun exists() = instance != null

        @JvmStatic
        fun create(context: Context) {
            // Later calls keep the first instance, so within a process the account is registered
            // once and later contexts are ignored.
            if (instance == null) instance = TelecomHelper(context)
        }

        @JvmStatic
        fun get() = instance!!
    }
}
