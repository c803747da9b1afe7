package app.search;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

/**
 * A contact search: the text searched for, whether searching is on, the contacts picked and the
 * results; going back ends the search.
 */
public class SearchModel {
    private final MutableLiveData<String> searchText = new MutableLiveData<>("");
    private final MutableLiveData<Boolean> searchEnabled = new MutableLiveData<>(false);
    private final MutableLiveData<ArrayList<Object>> selectedContacts = new MutableLiveData<>(new ArrayList<>());
    private final MutableLiveData<ArrayList<Object>> results = new MutableLiveData<>(new ArrayList<>());

    public MutableLiveData<String> getSearchText() {
        return searchText;
    }

    public MutableLiveData<Boolean> getSearchEnabled() {
        return searchEnabled;
    }

    public MutableLiveData<ArrayList<Object>> getSelectedContacts() {
        return selectedContacts;
    }

    public MutableLiveData<ArrayList<Object>> getResults() {
        return results;
    }

    public void onBackClick() {
        searchText.setValue("");
        searchEnabled.setValue(false);
    }
}
