/*
 * Holds the call history's state as two live values: the filter, which starts at all calls, and
 * the list of call logs, which starts empty.
 */
package org.linphone.activities.main.history.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.calls.CallFilter;
import org.linphone.core.CallLog;

import java.util.ArrayList;
import java.util.List;

/**
 * The call history: the call logs and which of them show (all or the missed ones).
 */
public class CallLogsListViewModel extends ViewModel {
    private final MutableLiveData<CallFilter> filter = new MutableLiveData<>(CallFilter.ALL);
    private final MutableLiveData<List<CallLog>> list = new MutableLiveData<>(new ArrayList<>());

    public MutableLiveData<CallFilter> getFilter() {
        return filter;
    }

    public MutableLiveData<List<CallLog>> getList() {
        return list;
    }

    public void showAllCallLogs() {
        // setValue must run on the main thread, and it notifies the filter's active observers even
        // when the value is unchanged.
        filter.setValue(CallFilter.ALL);
    }

    public void showMissedCallLogs() {
        filter.setValue(CallFilter.MISSED);
    }
}
