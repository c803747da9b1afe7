/*
 * Declares a lock that callers acquire through a Continuation-taking call. It also provides a
 * static helper that fills in the default owner argument before delegating to unlock.
 */
package app.concurrent;

import kotlin.coroutines.Continuation;

public interface Mutex {
    boolean isLocked();

    void unlock(Object owner);

    Object lock(Object owner, Continuation continuation);

    abstract class MutexDefaults {
        public static void unlock(Mutex mutex, Object owner, int mask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: unlock");
            }
            // Bit 0 of the mask marks owner as omitted, so it falls back to null.
            if ((mask & 1) != 0) {
                owner = null;
            }
            mutex.unlock(owner);
        }
    }
}
