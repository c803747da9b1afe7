/*
 * Builds a BraintreeHelper from a context, a payment repository and preferences, after rejecting
 * null arguments.
 */
package com.taltario.di;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.taltario.features.braintree.BraintreeHelper;

import app.network2.PaymentRepository;

import kotlin.jvm.internal.Intrinsics;

import app.module.Preferences;

/**
 * Dagger module providing the BraintreeHelper.
 */
public final class ActivityModule {
    public final com.taltario.features.braintree.BraintreeHelper createBraintreeHelper(Context activity, PaymentRepository paymentRepository, Preferences sharedPrefs) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(paymentRepository, "paymentRepository");
        Intrinsics.checkNotNullParameter(sharedPrefs, "sharedPrefs");
        // The context is passed on only when it is a FragmentActivity, so an application or
        // service context yields a null activity argument.
        return new BraintreeHelper((activity instanceof FragmentActivity) ? (FragmentActivity) activity : null, paymentRepository, sharedPrefs);
    }
}
