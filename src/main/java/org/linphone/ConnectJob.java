/*
 * Defines a background queue job whose run only logs. Its parameters make the queue wait for a
 * network, keep the job across restarts and tag it "CONNECTTAG". A throwing run is retried with
 * exponential backoff.
 */
package org.linphone;

import androidx.annotation.Nullable;
import android.util.Log;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

class ConnectJob extends Job {
    public static final int PRIORITY = 2;
    private static final String TAG = "MyRabbitMQ ConnectJob";

    public ConnectJob() {
        super(new Params(PRIORITY).requireNetwork().persist().addTags("CONNECTTAG"));
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
       Log.e(TAG,"onRun ConnectJob");
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        Log.e(TAG," shouldReRunOnThrowable");
        // The backoff delay grows with runCount from a 1000 ms base.
        return RetryConstraint.createExponentialBackoff(runCount, 1000);
    }


    @Override
    protected void onCancel(int reason, @Nullable Throwable throwable) {
        Log.e(TAG," onCancel");
    }

}
