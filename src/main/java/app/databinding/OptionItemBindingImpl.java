/*
 * Keeps one boolean instead of per-variable dirty bits, so executeBindings cannot tell what
 * changed and recomputes every view and listener on each pass. The three LiveData registrations
 * are renewed in slots 0 to 2 on each pass, so replacing the recording or the selection model
 * moves observation to the new objects and drops the old ones. setVariable maps five ids to the
 * typed setters, each of which stores its value and invalidates.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.taltario.R;

import data.Recording;
import selection.CallViewModel;

import java.util.ArrayList;

/**
 * Binding of a recording row (layout recording_list_cell): the play or pause icon after the
 * recording's playing state, the thumbnail only for a video, the selection checkbox shown while
 * selection is on and checked when the row's position (progress) is selected; the left side and the
 * checkbox select (clickListener), the right side plays or stops (cancelListener). Any change of a
 * variable or of an observed value rebinds the whole row.
 */
public class OptionItemBindingImpl extends OptionItemBinding {
    private boolean dirty;

    public OptionItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }

    private OptionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // observed: 0 playing, 1 selection enabled, 2 selected positions
        super(bindingComponent, root, 3, (CheckBox) bindings[1], (ImageView) bindings[2], (LinearLayout) bindings[3],
                (LinearLayout) bindings[4], (ImageView) bindings[5], (SeekBar) bindings[6]);
        // Each of the seven slots, root included, must hold a View, since each one is cast and has
        // its tag cleared.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (24 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (22 == variableId) {
            setCancelListener((View.OnClickListener) variable);
        } else if (104 == variableId) {
            setProgress((Integer) variable);
        } else if (148 == variableId) {
            setViewModel((Recording) variable);
        } else if (124 == variableId) {
            setModel((CallViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable Recording viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public void setCancelListener(@Nullable View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
        invalidateAll();
    }

    @Override
    public void setProgress(@Nullable Integer progress) {
        this.progress = progress;
        invalidateAll();
    }

    @Override
    public void setModel(@Nullable CallViewModel model) {
        this.model = model;
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any observed slot and any field id mark the row dirty; returning true asks the library
        // to schedule the rebind.
        synchronized (this) {
            dirty = true;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // Clearing before reading means a change that lands during this pass sets the flag again
        // and gets its own pass.
        synchronized (this) {
            dirty = false;
        }
        Recording recording = viewModel;
        CallViewModel selection = model;
        // With no recording or no selection model, null is registered, which drops any observer on
        // that slot.
        LiveData<Boolean> playing = recording != null ? recording.playing() : null;
        updateLiveDataRegistration(0, playing);
        LiveData<Boolean> selectionEnabled = selection != null ? selection.getSelectionEnabled() : null;
        updateLiveDataRegistration(1, selectionEnabled);
        LiveData<ArrayList<Integer>> selected = selection != null ? selection.getSelectedItems() : null;
        updateLiveDataRegistration(2, selected);

        // safeUnbox turns a null Boolean into false, so an unset playing value shows the play
        // icon.
        iconView.setImageResource(playing != null && safeUnbox(playing.getValue())
                ? R.drawable.record_pause_dark : R.drawable.record_play_dark);
        thumbView.setVisibility(recording != null && recording.isVideo() ? View.VISIBLE : View.GONE);
        // GONE rather than INVISIBLE, so the box takes no space while selection is off.
        checkBox.setVisibility(selectionEnabled != null && safeUnbox(selectionEnabled.getValue()) ? View.VISIBLE : View.GONE);
        // contains uses Integer equals: with selected [0, 3] and progress 3 the box is checked,
        // and a null progress matches only a null entry.
        checkBox.setChecked(selected != null && selected.getValue() != null && selected.getValue().contains(progress));
        // The checkbox and the left side share clickListener, so tapping either selects the row;
        // the right container gets cancelListener only.
        checkBox.setOnClickListener(clickListener);
        leftContainer.setOnClickListener(clickListener);
        rightContainer.setOnClickListener(cancelListener);
    }
}
