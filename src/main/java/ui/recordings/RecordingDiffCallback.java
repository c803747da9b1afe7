/*
 * Tells a RecyclerView list differ how to match recordings: two items count as the same when
 * compareId returns zero.
 */
package ui.recordings;

import androidx.recyclerview.widget.DiffUtil;

import data.Recording;

import kotlin.jvm.internal.Intrinsics;

final class RecordingDiffCallback extends DiffUtil.ItemCallback<Recording> {
    public RecordingDiffCallback() {}

    @Override
    public boolean areItemsTheSame(Recording oldItem, Recording newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return oldItem.compareId(newItem) == 0;
    }

    @Override
    public boolean areContentsTheSame(Recording oldItem, Recording newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Always false, so every item matched by id is treated as changed and rebound on each list
        // update.
        return false;
    }
}
