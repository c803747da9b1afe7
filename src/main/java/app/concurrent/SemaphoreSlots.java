package app.concurrent;

import kotlinx.coroutines.internal.Symbol;

/** The slot layout of a semaphore segment: how many slots a segment has and the marker of a cancelled slot. */
final class SemaphoreSlots {
    private static final int SEGMENT_SIZE = 16;
    private static final Symbol CANCELLED = new Symbol("CANCELLED");

    private SemaphoreSlots() {
    }

    static int segmentSize() {
        return SEGMENT_SIZE;
    }

    static Symbol cancelledMarker() {
        return CANCELLED;
    }
}
