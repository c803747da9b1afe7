package app.voip;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import calls.CallInfo;

/**
 * The call screens' current call. The bindings read it as callInfo.
 */
public class CallModel extends ViewModel {
    private final MutableLiveData<CallInfo> currentCall = new MutableLiveData<>();

    public MutableLiveData<CallInfo> getCallInfo() {
        return currentCall;
    }
}
