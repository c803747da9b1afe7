package selection;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

/**
 * A list's selection: whether selection is on and which positions are selected. The bindings read the
 * flag as selectionMode, selectionEnabled or editionEnabled and the list as selectedItems, selectedIds
 * or selection: one flag and one list under those names.
 */
public class CallViewModel extends ViewModel {
    private final MutableLiveData<Boolean> selectionEnabled = new MutableLiveData<>(false);
    private final MutableLiveData<ArrayList<Integer>> selectedItems = new MutableLiveData<>(new ArrayList<>());

    public MutableLiveData<Boolean> selectionEnabled() {
        return selectionEnabled;
    }

    public MutableLiveData<Boolean> getSelectionEnabled() {
        return selectionEnabled;
    }

    public MutableLiveData<Boolean> getSelectionMode() {
        return selectionEnabled;
    }

    public MutableLiveData<Boolean> getEditionEnabled() {
        return selectionEnabled;
    }

    public MutableLiveData<ArrayList<Integer>> getSelectedItems() {
        return selectedItems;
    }

    public MutableLiveData<ArrayList<Integer>> getSelectedIds() {
        return selectedItems;
    }

    public MutableLiveData<ArrayList<Integer>> getSelection() {
        return selectedItems;
    }

    /** Selects the position, or unselects it when it was selected. */
    public void toggleSelection(Integer position) {
        ArrayList<Integer> selected = new ArrayList<>(selectedItems.getValue());
        if (!selected.remove(position)) {
            selected.add(position);
        }
        selectedItems.setValue(selected);
    }
}
