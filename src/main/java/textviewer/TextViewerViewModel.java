package textviewer;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The PDF viewer's state: whether it is still loading the pages.
 */
public class TextViewerViewModel extends ViewModel {
    private final MutableLiveData<Boolean> waitState = new MutableLiveData<>(true);

    public MutableLiveData<Boolean> getWaitState() {
        return waitState;
    }
}
