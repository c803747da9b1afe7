/*
 * Shows recordings in a selectable RecyclerView list and groups them under day headers. The base
 * adapter receives the selection view model and RecordingDiffCallback. hasHeader places a header
 * by comparing each item's date with the previous item's date, and createHeaderView builds that
 * header with a Today, Yesterday or formatted date label. Each row is bound to its Recording, the
 * view lifecycle owner and the selection model, with one click handler for selection and one for
 * playback. A video can only play after setVideoSurface has been called.
 */
package ui.recordings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import adapters.SelectionListAdapter;

import app.view.DateFormats;
import app.view.HeaderProvider;

import com.taltario.R;

import data.Recording;

import app.databinding.OptionItemBinding;
import app.databinding.TextItemBindingBase;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

import selection.CallViewModel;

public final class RecordingListAdapter extends SelectionListAdapter implements HeaderProvider {
    private final LifecycleOwner viewLifecycleOwner;
    /**
     * Set only through setVideoSurface; tapping a video recording reads it and throws if it was
     * never set.
     */
    private TextureView videoSurface;

    public RecordingListAdapter(CallViewModel selectionVM, LifecycleOwner viewLifecycleOwner) {
        super(selectionVM, new RecordingDiffCallback());
        Intrinsics.checkNotNullParameter(selectionVM, "selectionVM");
        Intrinsics.checkNotNullParameter(viewLifecycleOwner, "viewLifecycleOwner");
        this.viewLifecycleOwner = viewLifecycleOwner;
    }

    /**
     * Checks today first and then yesterday, each returned as a localized string, and any older
     * date falls through to DateFormats.formatDate.
     */
    private final String formatDateLabel(Context context, long date) {
        DateFormats.Companion fmt = DateFormats.INSTANCE;
        if (!fmt.isToday(date, false)) {
            if (fmt.isYesterday(date, false)) {
                String string = context.getString(R.string.yesterday);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.yesterday)");
                return string;
            }
            return fmt.formatDate(date, true, false, false, false);
        }
        String string2 = context.getString(R.string.today);
        Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.string.today)");
        return string2;
    }

    @Override
    public View createHeaderView(Context context, int position) {
        Intrinsics.checkNotNullParameter(context, "context");
        Recording recording = (Recording) getItem(position);
        // The label uses the date of the item at this position, which at a header position is the
        // first recording of that day.
        String label = formatDateLabel(context, recording.getDate().getTime());

        // Inflated with no parent, so the returned root carries no layout params from a container,
        // and executePendingBindings applies the text at once rather than on the next frame.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.generic_list_header, null, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n            Lay…er, null, false\n        )");
        TextItemBindingBase header = (TextItemBindingBase) binding;
        header.setText(label);
        header.executePendingBindings();
        View root = header.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public boolean hasHeader(int position) {
        // Positions past the end never get a header, which keeps getItem from being called out of
        // range.
        if (position >= getItemCount()) {
            return false;
        } else {
            Recording recording = (Recording) getItem(position);
            Date date = recording.getDate();
            // a header starts each new day; the first item always gets one
            if (position - 1 >= 0) {
                Recording previous = (Recording) getItem(position - 1);
                Date pDate = previous.getDate();
                // Example: dates Mon, Mon, Tue give headers at positions 0 and 2, and position 1
                // returns false here because it shares Monday with position 0.
                if (DateFormats.INSTANCE.isSameDay(date, pDate)) {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Must be called before any video recording is tapped, because onRecordingClick attaches
     * playback to this surface.
     */
    public final void setVideoSurface(TextureView textureView) {
        Intrinsics.checkNotNullParameter(textureView, "textureView");
        this.videoSurface = textureView;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        RecordingViewHolder viewHolder = (RecordingViewHolder) holder;
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        viewHolder.bind((Recording) item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Every row uses the recording_list_cell layout whatever the viewType, and RecyclerView
        // attaches it to the parent later.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.recording_list_cell, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n            Lay…, parent, false\n        )");
        OptionItemBinding itemBinding = (OptionItemBinding) binding;
        return new RecordingViewHolder(itemBinding);
    }

    public final class RecordingViewHolder extends RecyclerView.ViewHolder {
        private final OptionItemBinding binding;

        public RecordingViewHolder(OptionItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        /**
         * Reads the position at click time rather than at bind, so a row moved by a later list
         * update toggles its current position.
         */
        private static final void onSelectClick(RecordingListAdapter adapter, RecordingViewHolder holder, View view) {
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            Intrinsics.checkNotNullParameter(holder, "this$1");

            // Comparing with true treats a null selection flag as disabled, so taps do nothing
            // outside selection mode.
            if (Intrinsics.areEqual(adapter.getSelectionVM().selectionEnabled().getValue(), true)) {
                adapter.getSelectionVM().toggleSelection(holder.getBindingAdapterPosition());
            }
        }

        private static final void onRecordingClick(Recording recording, RecordingListAdapter adapter, View view) {
            Intrinsics.checkNotNullParameter(recording, "$recording");
            Intrinsics.checkNotNullParameter(adapter, "this$0");

            // Works as a toggle: a playing recording is stopped, and any other state, including a
            // null playing value, starts playback.
            if (Intrinsics.areEqual(recording.playing().getValue(), true)) {
                recording.stop();
            } else {
                recording.play();
                if (recording.isVideo()) {
                    TextureView videoSurface = adapter.videoSurface;
                    // Throws UninitializedPropertyAccessException when setVideoSurface was never
                    // called.
                    if (videoSurface == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("videoSurface");
                        videoSurface = null;
                    }
                    recording.attachSurface(videoSurface);
                }
            }
        }

        public final void bind(Recording recording) {
            Intrinsics.checkNotNullParameter(recording, "recording");
            OptionItemBinding binding = this.binding;
            RecordingListAdapter adapter = RecordingListAdapter.this;
            binding.setViewModel(recording);
            binding.setLifecycleOwner(adapter.viewLifecycleOwner);
            // The layout's progress variable receives the holder's current adapter position.
            binding.setProgress(getBindingAdapterPosition());
            binding.setModel(adapter.getSelectionVM());
            // Both listeners are replaced on every bind, so a recycled holder never keeps
            // callbacks for its previous recording, and the playback lambda captures the item
            // bound here.
            binding.setClickListener(view -> onSelectClick(adapter, this, view));
            binding.setCancelListener(view -> onRecordingClick(recording, adapter, view));
            // Applies all variables at once so the row shows the new recording before it is drawn.
            binding.executePendingBindings();
        }
    }
}
