/*
 * Maps each analytics event to a Firebase event name and sends it with a single "method" string
 * parameter. Callers pick a constant and call logEvent, which checks the argument and hands off to
 * logAnalyticsEvent. That method fetches the Firebase Analytics handle on first use, builds a
 * Bundle and logs the event, turning any exception into an error log. Each constant keeps its own
 * handle, because the field belongs to each instance.
 */
package com.taltario;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

import org.linphone.core.tools.Log;

import kotlin.jvm.internal.Intrinsics;

/**
 * GA events.
 */
public enum TelzAnalytics {
    SIGN_UP("sign_up"),
    /**
     * Derived names reuse SIGN_UP's name, so SIGN_UP must stay declared first; this one becomes
     * "sign_up_started".
     */
    SIGN_UP_STARTED(
        TelzAnalytics.SIGN_UP.eventName + "_started"
    ),
    SIGN_UP_RETRY(
        TelzAnalytics.SIGN_UP.eventName + "_retry"
    ),
    SIGN_UP_FAILED(
        TelzAnalytics.SIGN_UP.eventName + "_failed"
    ),
    SIGN_UP_TECHNICAL_FAILURE(
        TelzAnalytics.SIGN_UP.eventName + "_technical_failure"
    ),
    ADD_ITEM("add_item"),
    FIRST_CALL("first_call"),
    CALL_SUCCESS("call_success"),
    CALL_FAILED("call_failed"),
    CALLBACK_SUCCESS("callback_success"),
    CALLBACK_FAILED("callback_failed"),
    BALANCE_EMPTY("balance_empty");

    private final String eventName;

    protected FirebaseAnalytics firebaseAnalytics;

    TelzAnalytics(String eventName) {
        this.eventName = eventName;
    }

    protected final FirebaseAnalytics getFirebaseAnalytics() {
        if (firebaseAnalytics != null) {
            return firebaseAnalytics;
        }
        // Reached only while the field is still null; this call throws
        // UninitializedPropertyAccessException, so the following return null is never executed.
        Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
        return null;
    }

    protected final void setFirebaseAnalytics(FirebaseAnalytics firebaseAnalytics) {
        this.firebaseAnalytics = firebaseAnalytics;
    }

    private void logAnalyticsEvent(String name, String method) {
        try {
            final String TAG = "[TelzAnalytics]";
            Log.i(TAG, "analyticsEvent: event: " + name + ", method: " + method);

            // lazily initialized on first use
            if (firebaseAnalytics == null) {
                setFirebaseAnalytics(AnalyticsKt.getAnalytics(Firebase.INSTANCE));
            }
            var analytics = getFirebaseAnalytics();
            var bundle = new Bundle();
            bundle.putString("method", method);
            analytics.logEvent(name, bundle);
        } catch (Exception e) {
            Log.e("[TelzAnalytics]", "analyticsEvent: firebaseAnalytics is not initialized, or error calling it: " + e.getMessage());
        }
    }

    public final void logEvent(String method) {
        // This check runs outside the try block, so a null method throws to the caller instead of
        // being logged.
        Intrinsics.checkNotNullParameter(method, "method");
        logAnalyticsEvent(this.eventName, method);
    }
}
