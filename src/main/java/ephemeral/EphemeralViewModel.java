/*
 * Exposes one live list of duration strings that starts empty, so observers see no choices until a
 * caller fills or replaces it.
 */
package ephemeral;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

/**
 * The choices of ephemeral-message durations.
 */
public class EphemeralViewModel {
    private final MutableLiveData<ArrayList<String>> durations = new MutableLiveData<>(new ArrayList<>());

    public MutableLiveData<ArrayList<String>> getDurations() {
        return durations;
    }
}
