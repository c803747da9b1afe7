package app.users

import android.content.Context
import android.content.IntentFilter
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import telephony.CallStateReceiver

/**
 * The phone's incoming calls, for the login by call: the code is the end of the number the
 * service calls from. The login view model knows it as callhelper.LoginCallHelper. Reading the
 * number needs READ_PHONE_STATE and READ_CALL_LOG.
 */
class UserRepository(private val context: Context) {

    /** The number of each call that rings while the flow is collected. */
    fun callEvents(): Flow<String> = callbackFlow {
        val receiver = CallStateReceiver { number: String -> trySend(number) }
        ContextCompat.registerReceiver(
            context,
            receiver,
            IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED),
            ContextCompat.RECEIVER_EXPORTED
        )
        awaitClose { context.unregisterReceiver(receiver) }
    }
}
