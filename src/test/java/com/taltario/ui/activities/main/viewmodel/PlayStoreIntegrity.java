/*
 * Robolectric shadow of IntegrityManagerFactory.create. It returns an IntegrityManager, written as
 * a lambda over its single request method, and every request completes at once with a response
 * carrying TOKEN.
 */
package com.taltario.ui.activities.main.viewmodel;

import android.content.Context;

import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.integrity.IntegrityManager;
import com.google.android.play.core.integrity.IntegrityManagerFactory;
import com.google.android.play.core.integrity.IntegrityTokenResponse;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The Play Store's integrity service, which a test device lacks: every request gets the token TOKEN. */
@Implements(IntegrityManagerFactory.class)
public class PlayStoreIntegrity {
    /**
     * The field is package-private, so the test in this package can compare the reported token
     * with it.
     */
    static final String TOKEN = "integrity-verdict-of-this-device";

    @Implementation
    public static IntegrityManager create(Context context) {
        return request -> Tasks.forResult(new IntegrityTokenResponse() {
            @Override
            public String token() {
                return TOKEN;
            }

            @Override
            public com.google.android.gms.tasks.Task<Integer> showDialog(android.app.Activity activity, int code) {
                // showDialog completes at once with 0 and shows nothing.
                return Tasks.forResult(0);
            }
        });
    }
}
