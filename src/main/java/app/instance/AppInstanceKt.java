package app.instance;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import t7.g_2;

public abstract class AppInstanceKt {
    /**
     * The receiver is only null-checked; the returned value does not depend on it.
     */
    public static final g_2 getInstance(LogTag tag) {
        Intrinsics.checkNotNullParameter(tag, "<this>");
         return g_2.m();
    }

    /**
     * The receiver is only null-checked; only context is passed on.
     */
    public static final g_2 createInstance(LogTag tag, Context context) {
        Intrinsics.checkNotNullParameter(tag, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        return g_2.s(context);
    }
}
