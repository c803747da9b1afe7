/*
 * Holds an Android context and a Preferences instance for device info, and rejects null for either
 * at construction; the class defines no other members.
 */
package com.taltario.features.deviceinfo;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import app.module.Preferences;

public final class DeviceInfoRepositoryImpl implements DeviceInfoRepository {

    private final Context context;

    private final Preferences sharedPrefs;
    public DeviceInfoRepositoryImpl(final Context context, final Preferences sharedPrefs){
        // Both checks throw before any field is set, so a constructed instance never holds null.
        Intrinsics.checkNotNullParameter(context,"context");
        Intrinsics.checkNotNullParameter(sharedPrefs,"sharedPrefs");
        this.context = context;
        this.sharedPrefs = sharedPrefs;
    }
}
