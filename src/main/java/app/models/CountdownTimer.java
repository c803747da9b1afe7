/*
 * Immutable countdown snapshot that records whether the current time already equals the target
 * and, when fired, passes the target to its TickListener.
 */
package app.models;

import kotlin.jvm.internal.Intrinsics;

public final class CountdownTimer {
    private final int id;
    private final long target;

    private final TickListener listener;
    private final boolean reached;

      public CountdownTimer(int id, long current, long target, TickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");

        this.id = id;
        this.target = target;
        this.listener = listener;
        // Only exact equality counts: current 5000 with target 5000 gives true, while 4999 or 5001
        // gives false.
        this.reached = current == target;
    }

    public final boolean isReached() {
        return this.reached;
    }

    public final int getId() {
        return this.id;
    }


    public final void fire() {
        this.listener.onTick(this.target);
    }
}
