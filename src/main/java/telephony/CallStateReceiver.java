/*
 * Listens for phone-state broadcasts. When the state is ringing and the intent carries an incoming
 * number, it passes that number as a String to the listener given at construction, and it ignores
 * other actions, other states and intents without a number.
 */
package telephony;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CallStateReceiver extends BroadcastReceiver {
    private final Function1 listener;

    public CallStateReceiver(Function1 callListener) {
        super();
        Intrinsics.checkNotNullParameter(callListener, "callListener");
        this.listener = callListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent yields a null action, which never matches the phone-state action, so the
        // intent is not read further.
        String action = intent != null ? intent.getAction() : null;
        boolean isStateChanged = Intrinsics.areEqual(action, "android.intent.action.PHONE_STATE");

        if (isStateChanged) {
            String state = intent.getStringExtra("state");
            if (Intrinsics.areEqual(state, TelephonyManager.EXTRA_STATE_RINGING)) {
                String phoneNumber = intent.getStringExtra("incoming_number");
                if (phoneNumber != null) {
                    listener.invoke(phoneNumber);
                }
            }
        }
    }
}
