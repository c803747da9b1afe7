package contacts;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

/**
 * The contacts list: the search filter, the rows, whether the list is being edited, whether its edit
 * button shows and whether it is loading.
 */
public class ContactsListViewModel extends ViewModel {
    private final MutableLiveData<String> searchFilter = new MutableLiveData<>("");
    private final MutableLiveData<Boolean> editState = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> showEditButton = new MutableLiveData<>(true);
    private final MutableLiveData<Boolean> waitState = new MutableLiveData<>(false);
    private final MutableLiveData<ArrayList<Object>> listItems = new MutableLiveData<>(new ArrayList<>());

    public MutableLiveData<String> getSearchFilter() {
        return searchFilter;
    }

    public MutableLiveData<Boolean> getEditState() {
        return editState;
    }

    public MutableLiveData<Boolean> getShowEditButton() {
        return showEditButton;
    }

    public MutableLiveData<Boolean> getWaitState() {
        return waitState;
    }

    public MutableLiveData<ArrayList<Object>> getListItems() {
        return listItems;
    }
}
