/*
 * Static forms of extension functions on Firebase. The receiver is only null-checked and is
 * otherwise unused, and each method then fetches the default FirebaseApp or initializes it from
 * the given context.
 */
package app.instance;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.Firebase;
import com.google.firebase.FirebaseApp;

public abstract class AppInstanceKt {
    public static final FirebaseApp getInstance(Firebase tag) {
        Intrinsics.checkNotNullParameter(tag, "<this>");
         return FirebaseApp.getInstance();
    }

    public static final FirebaseApp createInstance(Firebase tag, Context context) {
        Intrinsics.checkNotNullParameter(tag, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        return FirebaseApp.initializeApp(context);
    }
}
