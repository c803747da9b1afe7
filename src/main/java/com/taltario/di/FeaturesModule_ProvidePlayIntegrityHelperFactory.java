/*
 * Supplies a PlayIntegrityHelper by taking a Context from its provider on every get() and passing
 * it to FeaturesModule.createPlayIntegrityHelper, with nothing kept between calls.
 */
package com.taltario.di;

import android.content.Context;

import com.taltario.features.playintegrity.PlayIntegrityHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeaturesModule_ProvidePlayIntegrityHelperFactory implements Factory<PlayIntegrityHelper> {
	private FeaturesModule module;

	private javax.inject.Provider<Context> contextProvider;

	public FeaturesModule_ProvidePlayIntegrityHelperFactory(FeaturesModule module,
	    javax.inject.Provider<Context> contextProvider) {
		this.module = module;
		this.contextProvider = contextProvider;
	}

	@Override
	public PlayIntegrityHelper get() {
		return providePlayIntegrityHelper(module, contextProvider.get());
	}

	public static PlayIntegrityHelper providePlayIntegrityHelper(FeaturesModule instance,
	    Context context) {
		// Throws a NullPointerException if createPlayIntegrityHelper returns null, so consumers
		// never receive a null helper.
		return Preconditions.checkNotNullFromProvides(instance.createPlayIntegrityHelper(context));}
}
