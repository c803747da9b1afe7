/*
 * Supplies a DeviceInfoRepository by resolving a Context and Preferences from their providers on
 * every get() and passing them to FeaturesModule.createDeviceInfoRepository. The static method
 * takes arguments that are already resolved, and a null from the module ends in an exception.
 */
package com.taltario.di;

import android.content.Context;

import com.taltario.features.deviceinfo.DeviceInfoRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.module.Preferences;

public final class FeaturesModule_ProvideDeviceInfoRepositoryFactory implements Factory<DeviceInfoRepository> {
	private FeaturesModule module;

	private javax.inject.Provider<Context> contextProvider;

	private javax.inject.Provider<Preferences> sharedPrefsProvider;

	public FeaturesModule_ProvideDeviceInfoRepositoryFactory(FeaturesModule module,
	    javax.inject.Provider<Context> contextProvider, javax.inject.Provider<Preferences> sharedPrefsProvider) {
		this.module = module;
		this.contextProvider = contextProvider;
		this.sharedPrefsProvider = sharedPrefsProvider;
	}

	@Override
	public DeviceInfoRepository get() {
		return provideDeviceInfoRepository(module, contextProvider.get(), sharedPrefsProvider.get());
	}

	public static DeviceInfoRepository provideDeviceInfoRepository(FeaturesModule instance,
	    Context context, Preferences sharedPrefs) {
		// Nothing is cached here, so each get() calls the module method again with freshly
		// provided arguments.
		return Preconditions.checkNotNullFromProvides(instance.createDeviceInfoRepository(context, sharedPrefs));}
}
