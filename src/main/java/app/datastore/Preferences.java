/*
 * Defines a read-only view of key-value preferences, with Key naming entries and subclasses
 * supplying lookup and a map view. Both conversion methods build a PreferencesMap from a fresh
 * mutable copy of asMap(), differing only in the boolean flag passed with it.
 */
package app.datastore;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public abstract class Preferences {

    public abstract static class Pair {}

    public static final class Key {
        private final String name;

        public Key(String name) {
            Intrinsics.checkNotNullParameter(name, "name");
            this.name = name;
        }

        public final String getName() {
            return this.name;
        }

        @Override
        public boolean equals(Object other) {
            // Only names are compared, so keys made by different typed factories with one name are
            // equal.
            return other instanceof Key ? Intrinsics.areEqual(getName(), ((Key) other).getName()) : false;
        }

        @Override
        public int hashCode() {
            return getName().hashCode();
        }

        @Override
        public String toString() {
            return getName();
        }
    }

    public abstract Object get(Key key);

    public abstract Map asMap();

    public final PreferencesMap toMutablePreferences() {
        return new PreferencesMap(kotlin.collections.MapsKt.toMutableMap(asMap()), false);
    }

    public final Preferences toPreferences() {
        return new PreferencesMap(kotlin.collections.MapsKt.toMutableMap(asMap()), true);
    }
}
