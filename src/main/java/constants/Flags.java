/*
 * Keeps a fixed set of integer ids, 7 and 20, that can be read through the static getIds or
 * through the shared Companion instance INSTANCE, whose getIds forwards to the static getter so
 * both paths return the same set.
 */
package constants;

import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class Flags {
    public static final Companion INSTANCE = new Companion((DefaultConstructorMarker) null);
    private static final Set<Integer> ids = SetsKt.setOf(new Integer[]{7, 20});
    private static final int version = 1;

    public static final Set<Integer> getIds() {
        return ids;
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Set<Integer> getIds() {
            return Flags.getIds();
        }
    }
}
