/*
 * Supplies CreationExtras to a ViewModelLazy, preferring a caller-given producer and otherwise
 * using the activity's defaults.
 */
package app.dialogs;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ExtrasProvider extends Lambda implements Function0 {
    final Function0 extrasProducer;
    final ComponentActivity activity;

    public ExtrasProvider(Function0 extrasProducer, ComponentActivity activity) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.activity = activity;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras extras;
        Function0 producer = extrasProducer;
        // A null producer and a producer that yields null both fall through to the activity
        // defaults; RatingDialog passes null, so it always gets the defaults.
        if (producer != null) {
            extras = (CreationExtras) producer.invoke();
            if (extras != null) {
                return extras;
            }
        }

        extras = activity.getDefaultViewModelCreationExtras();
        return extras;
    }
}
