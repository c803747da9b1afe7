package org.linphone;

import android.content.Context;
import android.media.AudioManager;

import org.linphone.core.Address;
import org.linphone.core.Core;
import org.linphone.core.CoreContext;
import org.linphone.core.Factory;
import org.linphone.core.tools.Log;

/**
 * The older screens' way to the VoIP core: the core of the app's CoreContext (null until the
 * context is created), its audio for echo calibration, and a call with the number the call screen
 * shows.
 */
public class CoreHolder {
    private static CoreHolder instance;
    private static final AudioController audioController = new AudioController();

    /** What the call screen shows of the call being placed. */
    public String callNumber;
    public String callDisplayNumber;
    public String callCountry;
    public String callIpAddress;

    public static synchronized CoreHolder getInstance() {
        if (instance == null) {
            instance = new CoreHolder();
        }
        return instance;
    }

    static CoreContext getCoreContext() {
        return LinphoneApplication.coreContext;
    }

    public static Core getCore() {
        CoreContext coreContext = getCoreContext();
        return coreContext == null ? null : coreContext.getCore();
    }

    public static AudioController getAudioController() {
        return audioController;
    }

    /** Calls a number at the default account's domain, shown under displayName; false if not placed. */
    public boolean startCall(String number, String displayName) {
        CoreContext coreContext = getCoreContext();
        Address to = coreContext == null ? null : coreContext.interpretUrl(number, null);
        if (to == null) {
            Log.w("[CoreHolder] No call to ", number, ": no core or no account");
            return false;
        }
        Address named = Factory.instance().createAddress("\"" + displayName + "\" <" + to.asStringUriOnly() + ">");
        return coreContext.startCall(named != null ? named : to) != null;
    }

    /** The phone's audio while the core calibrates its echo canceller. */
    public static class AudioController {
        public void startEchoCalibration() {
            Core core = getCore();
            if (core == null) {
                return;
            }
            audioManager().setMode(AudioManager.MODE_IN_COMMUNICATION);
            audioManager().setSpeakerphoneOn(true);
            core.startEchoCancellerCalibration();
        }

        public void finishEchoCalibration() {
            routeAudioToReceiver();
        }

        public void routeAudioToReceiver() {
            if (getCoreContext() != null) {
                audioManager().setSpeakerphoneOn(false);
            }
        }

        private AudioManager audioManager() {
            return (AudioManager) getCoreContext().getContext().getSystemService(Context.AUDIO_SERVICE);
        }
    }
}
