package tags;

import androidx.lifecycle.MutableLiveData;

/**
 * The numpad's model (the dialer hands it to the numpad include): each key tapped goes at the end
 * of the number being entered, as the in-call numpad's keys do (CallControlsViewModel.onKeyClick).
 */
public class TagsModel {
    private final MutableLiveData<String> number;

    public TagsModel(MutableLiveData<String> number) {
        this.number = number;
    }

    public void onKeyClick(char key) {
        String entered = number.getValue();
        number.setValue((entered == null ? "" : entered) + key);
    }
}
