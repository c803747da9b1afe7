package phoneinput;

import androidx.lifecycle.MutableLiveData;

/**
 * A phone or SIP-address field: the text typed, whether the field is hidden; its action button clears
 * it.
 */
public class PhoneInputViewModel {
    private final MutableLiveData<String> input = new MutableLiveData<>("");
    private final MutableLiveData<Boolean> hidden = new MutableLiveData<>(false);

    public MutableLiveData<String> getInput() {
        return input;
    }

    public MutableLiveData<Boolean> getHidden() {
        return hidden;
    }

    /** A SIP address rather than a phone number: it has a user and a domain. */
    public boolean isSipAddress() {
        String value = input.getValue();
        return value != null && value.contains("@");
    }

    public void onActionClick() {
        input.setValue("");
    }
}
