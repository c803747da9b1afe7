/*
 * Creates the Play Integrity helper and the device info repository, rejecting null arguments
 * first.
 */
package com.taltario.di;

import android.content.Context;

import com.taltario.features.deviceinfo.DeviceInfoRepository;
import com.taltario.features.deviceinfo.DeviceInfoRepositoryImpl;
import com.taltario.features.playintegrity.PlayIntegrityHelper;

import kotlin.jvm.internal.Intrinsics;

import app.module.Preferences;

public final class FeaturesModule {
    public final com.taltario.features.playintegrity.PlayIntegrityHelper createPlayIntegrityHelper(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // A new PlayIntegrityHelper is built on every call, and no instance is kept.
        return new PlayIntegrityHelper(context);
    }

    /**
     * Returns a DeviceInfoRepositoryImpl behind the DeviceInfoRepository interface, built from the
     * context and preferences.
     */
    public final com.taltario.features.deviceinfo.DeviceInfoRepository createDeviceInfoRepository(Context context, Preferences sharedPrefs) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sharedPrefs, "sharedPrefs");
        return new DeviceInfoRepositoryImpl(context, sharedPrefs);
    }
}
