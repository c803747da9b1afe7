package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The payment choice: whether in-app purchase is offered and whether the options show.
 */
public class CallViewModel extends ViewModel {
    private final MutableLiveData<Boolean> hasInApp = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> showOptions = new MutableLiveData<>(true);

    public MutableLiveData<Boolean> getHasInApp() {
        return hasInApp;
    }

    public MutableLiveData<Boolean> getShowOptions() {
        return showOptions;
    }
}
