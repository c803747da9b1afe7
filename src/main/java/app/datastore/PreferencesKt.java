/*
 * Builds preference maps: an empty one created with the true flag, and one filled from pairs
 * created with the false flag.
 */
package app.datastore;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public abstract class PreferencesKt {

    public static final Preferences emptyPreferences() {
        return new PreferencesMap(null, true, 1, null);
    }

    public final static PreferencesMap preferencesOf(Preferences.Pair... pairs) {
        Intrinsics.checkNotNullParameter(pairs, "pairs");
        PreferencesMap preferencesMap = new PreferencesMap(null, false, 1, null);
        // The array is copied first, so later changes to the caller's array do not reach the map.
        preferencesMap.putAll(Arrays.copyOf(pairs, pairs.length));
        return preferencesMap;
    }
}
