package adapters;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import selection.CallViewModel;

/** A list whose items can be selected; the selection is kept in the given view model. */
public abstract class SelectionListAdapter<T> extends ListAdapter<T, RecyclerView.ViewHolder> {
    private final CallViewModel selectionVM;

    protected SelectionListAdapter(CallViewModel selectionVM, DiffUtil.ItemCallback<T> diffCallback) {
        super(diffCallback);
        this.selectionVM = selectionVM;
    }

    public CallViewModel getSelectionVM() {
        return selectionVM;
    }
}
