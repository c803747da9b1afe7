package org.linphone;

import org.linphone.core.Call;
import org.linphone.core.Core;

/**
 * The oldest screens' name for the core holder: "instanciated" once the app's CoreContext exists;
 * getLc() is its core, which serves both SDK generations (Core is a LinphoneCore).
 */
public class LinphoneManager extends CoreHolder {
    private static LinphoneManager instance;

    private boolean callGsmOn;
    private boolean echoTesterRunning;

    public static boolean isInstanciated() {
        return getCoreContext() != null;
    }

    public static synchronized LinphoneManager getInstance() {
        if (instance == null) {
            instance = new LinphoneManager();
        }
        return instance;
    }

    public static Core getLc() {
        return getCore();
    }

    public static Core getLcIfManagerNotDestroyedOrNull() {
        return getCore();
    }

    /** Registers the accounts again, as after a change of network. */
    public void updateNetworkReachability() {
        Core core = getCore();
        if (core != null) {
            core.refreshRegisters();
        }
    }

    /** Whether a GSM call is ringing or going on (set by PhoneStateChangedReceiver). */
    public void setCallGsmON(boolean on) {
        callGsmOn = on;
    }

    /** Ends the call going on, the first of the core's calls. */
    public void terminateCall() {
        Core core = getCore();
        if (core != null && core.getCallsNb() > 0) {
            Call call = core.getCalls()[0];
            call.terminate();
        }
    }

    public boolean getEchoTesterStatus() {
        return echoTesterRunning;
    }

    /** 1 if an echo test was running and is now stopped, else 0. */
    public int stopEchoTester() {
        boolean wasRunning = echoTesterRunning;
        echoTesterRunning = false;
        return wasRunning ? 1 : 0;
    }

    public void startEcCalibration() {
        getAudioController().startEchoCalibration();
    }

    public void routeAudioToReceiver() {
        getAudioController().routeAudioToReceiver();
    }
}
