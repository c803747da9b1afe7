/*
 * Pauses active VoIP calls whenever the phone goes off-hook or starts ringing on the cellular
 * network, and records in the call manager whether a cellular call is active.
 */
package org.linphone.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import org.linphone.LinphoneManager;
import org.linphone.core.Core;

public class PhoneStateChangedReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
		// Does nothing until the call manager exists, so early phone-state broadcasts are ignored.
		if (!LinphoneManager.isInstanciated()) {
			return;
		}
		if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(state) || TelephonyManager.EXTRA_STATE_RINGING.equals(state)) {
			LinphoneManager.getInstance().setCallGsmON(true);
			
			// Pause Linphone calls while a GSM call is active
			Core core = LinphoneManager.getLcIfManagerNotDestroyedOrNull();
			// The core may already be destroyed even though the manager still exists.
			if (core == null)
				return;
			
			core.pauseAllCalls();
		} else if (TelephonyManager.EXTRA_STATE_IDLE.equals(state)) {
			LinphoneManager.getInstance().setCallGsmON(false);
		}
	}
}
