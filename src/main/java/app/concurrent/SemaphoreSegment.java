/*
 * Holds one node of a kotlinx coroutines segment list, with a fixed array of atomic slots sized by
 * SemaphoreSlots.segmentSize(). Callers reach the slots through getSlots(). When a waiter is
 * cancelled, its slot is overwritten with a marker and the base Segment is then notified.
 */
package app.concurrent;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.Segment;
import kotlinx.coroutines.internal.Symbol;

final class SemaphoreSegment extends Segment {
    private final AtomicReferenceArray slots;

    public SemaphoreSegment(long id, SemaphoreSegment prev, int pointers) {
        super(id, prev, pointers);
        // One slot per index in [0, segment size - 1].
        this.slots = new AtomicReferenceArray(SemaphoreSlots.segmentSize());
    }

    @Override
    public int getNumberOfSlots() {
        return SemaphoreSlots.segmentSize();
    }

    @Override
    public void onCancellation(int index, Throwable cause, CoroutineContext coroutineContext) {
        // Replace the cancelled slot with the cancelled marker and report it as cleaned.
        Symbol cancelled = SemaphoreSlots.cancelledMarker();
        getSlots().set(index, cancelled);
        // Runs only after the marker is stored, so the base Segment counts this slot as cleaned.
        onSlotCleaned();
    }

    public final AtomicReferenceArray getSlots() {
        return slots;
    }

    @Override
    public String toString() {
        return "SemaphoreSegment[id=" + id + ", hashCode=" + hashCode() + "]";
    }
}
