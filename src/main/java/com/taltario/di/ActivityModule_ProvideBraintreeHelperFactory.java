/*
 * Supplies a BraintreeHelper to the Dagger graph. Each get() pulls a Context, a PaymentRepository
 * and Preferences from their providers and passes them to ActivityModule.createBraintreeHelper.
 * The static provideBraintreeHelper does the same work for callers that already have the
 * arguments.
 */
package com.taltario.di;

import android.content.Context;

import com.taltario.features.braintree.BraintreeHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.network2.PaymentRepository;

import app.module.Preferences;

public final class ActivityModule_ProvideBraintreeHelperFactory implements Factory<BraintreeHelper> {
	/**
	 * The module that builds the helper; it is kept so that every get() can call its create method
	 * again.
	 */
	private ActivityModule module;

	private javax.inject.Provider<Context> contextProvider;

	private javax.inject.Provider<PaymentRepository> paymentRepositoryProvider;

	private javax.inject.Provider<Preferences> sharedPrefsProvider;

	public ActivityModule_ProvideBraintreeHelperFactory(ActivityModule module,
	    javax.inject.Provider<Context> contextProvider,
	    javax.inject.Provider<PaymentRepository> paymentRepositoryProvider,
	    javax.inject.Provider<Preferences> sharedPrefsProvider) {
		this.module = module;
		this.contextProvider = contextProvider;
		this.paymentRepositoryProvider = paymentRepositoryProvider;
		this.sharedPrefsProvider = sharedPrefsProvider;
	}

	public static ActivityModule_ProvideBraintreeHelperFactory create(ActivityModule module,
	    javax.inject.Provider<Context> contextProvider,
	    javax.inject.Provider<PaymentRepository> paymentRepositoryProvider,
	    javax.inject.Provider<Preferences> sharedPrefsProvider) {
		return new ActivityModule_ProvideBraintreeHelperFactory(module, contextProvider, paymentRepositoryProvider, sharedPrefsProvider);
	}

	/**
	 * Resolves the three providers in argument order on each call and caches nothing, so every
	 * call reaches the module method.
	 */
	@Override
	public BraintreeHelper get() {
		return provideBraintreeHelper(module, contextProvider.get(), paymentRepositoryProvider.get(), sharedPrefsProvider.get());
	}

	public static BraintreeHelper provideBraintreeHelper(ActivityModule instance, Context activity,
	    PaymentRepository paymentRepository, Preferences sharedPrefs) {
		// If createBraintreeHelper returns null, this throws a NullPointerException, so the graph
		// never receives a null helper.
		return Preconditions.checkNotNullFromProvides(instance.createBraintreeHelper(activity, paymentRepository, sharedPrefs));}
}
