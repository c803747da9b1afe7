package com.judemanutd.autostarter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Stand-in for autostarter's AutoStartPermissionHelper. The real library knows each maker's own autostart screen;
 * this one opens the app's system settings page, where background start is managed on a stock device.
 */
public final class AutoStartPermissionHelper {
    private static final AutoStartPermissionHelper INSTANCE = new AutoStartPermissionHelper();

    private AutoStartPermissionHelper() {
    }

    public static AutoStartPermissionHelper getInstance() {
        return INSTANCE;
    }

    /** True when the settings page was opened. */
    public boolean getAutoStartPermission(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
