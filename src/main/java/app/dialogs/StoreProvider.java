/*
 * Deferred source of the activity's ViewModelStore, so a view model built through ViewModelLazy
 * lives as long as that store and is reused by later lookups of the same class in it.
 */
package app.dialogs;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class StoreProvider extends Lambda implements Function0 {
    final ComponentActivity activity;

    public StoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewModelStore invoke() {
        return activity.getViewModelStore();
    }
}
