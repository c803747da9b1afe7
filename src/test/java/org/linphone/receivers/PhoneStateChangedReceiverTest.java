/*
 * The test starts the app, sets up the accounts alice and bob on voip.test, and places a call from
 * one to the other through the app's core context. It accepts the incoming leg and waits for media
 * on the outgoing call. Then it sends two PHONE_STATE broadcasts and reads that call's state after
 * each one. The last check shows that only the ringing state acts on the call, because idle leaves
 * it paused.
 */
package org.linphone.receivers;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.linphone.Device;
import org.linphone.LinphoneApplication;
import org.linphone.MyFunctions;
import org.linphone.core.Call;
import org.linphone.core.Core;
import org.linphone.core.Factory;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A GSM call (the system's PHONE_STATE broadcast to the manifest's receiver) puts the VoIP call on hold. */
@RunWith(RobolectricTestRunner.class)
public class PhoneStateChangedReceiverTest {
    @Test
    public void ringingGsmCallPausesTheVoipCall() {
        Device.INSTANCE.launch();
        Core core = LinphoneApplication.coreContext.getCore();
        MyFunctions.createAccount("alice", "a", "voip.test", "voip.test", "5060", "udp", "3600");
        MyFunctions.createAccount("bob", "b", "voip.test", "voip.test", "5060", "udp", "3600");
        // Each iterate() runs one pass of the core's loop, so the new accounts and then the call's
        // signalling move forward before the next step reads them.
        core.iterate();
        Call call = LinphoneApplication.coreContext.startCall(Factory.instance().createAddress("sip:bob@voip.test"));
        core.iterate();
        // Both accounts live in the one core, so the incoming leg of the same call appears in
        // getCalls beside the outgoing one. Only the incoming leg is accepted here.
        for (Call incoming : core.getCalls()) {
            if (incoming.getDir() == Call.Dir.Incoming) {
                incoming.accept();
            }
        }
        assertEquals(Call.State.StreamsRunning, call.getState());

        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING));
        Device.INSTANCE.idle();
        assertEquals(Call.State.Paused, call.getState());

        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_IDLE));
        Device.INSTANCE.idle();
        assertEquals("the end of the GSM call does not resume it", Call.State.Paused, call.getState());
    }
}
