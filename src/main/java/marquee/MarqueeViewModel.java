package marquee;

import androidx.lifecycle.MutableLiveData;

import settings.SettingItem;

/**
 * A marquee row: its label, the value it stands for and the listener a click hands that value to.
 */
public class MarqueeViewModel {
    private final MutableLiveData<String> label = new MutableLiveData<>();
    private final Object value;
    private final SettingItem listener;

    public MarqueeViewModel(String label, Object value, SettingItem listener) {
        this.label.setValue(label);
        this.value = value;
        this.listener = listener;
    }

    public MutableLiveData<String> getLabel() {
        return label;
    }

    public Object getValue() {
        return value;
    }

    public SettingItem getListener() {
        return listener;
    }
}
