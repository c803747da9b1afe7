package app.main;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The main activity's state the layouts show: whether the call overlay is shown.
 */
public class MainViewModel2 extends ViewModel {
    private final MutableLiveData<Boolean> callOverlayVisible = new MutableLiveData<>(false);

    public MutableLiveData<Boolean> getCallOverlayVisible() {
        return callOverlayVisible;
    }
}
