package org.linphone.mediastream;

import android.os.Build;

/** Stand-in for the VoIP SDK's Android version checks. */
public final class Version {
    private Version() {
    }

    public static boolean sdkAboveOrEqual(int version) {
        return Build.VERSION.SDK_INT >= version;
    }
}
