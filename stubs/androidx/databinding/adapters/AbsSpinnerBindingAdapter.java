package androidx.databinding.adapters;

import android.widget.AbsSpinner;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Stand-in for androidx.databinding.adapters.AbsSpinnerBindingAdapter (no registry serves the data-binding
 * runtime): shows a list's entries in a spinner, one plain text row per entry.
 */
public class AbsSpinnerBindingAdapter {
    public static <T> void setEntries(AbsSpinner view, List<T> entries) {
        if (entries == null) {
            view.setAdapter(null);
            return;
        }
        ArrayAdapter<T> adapter = new ArrayAdapter<>(view.getContext(), android.R.layout.simple_spinner_item, entries);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        view.setAdapter(adapter);
    }
}
