/*
 * A persistent job-queue job that publishes one message string through MyRabbitMQ.publishToServer.
 * Its parameters give it priority 1, make it wait for network, keep it across restarts and tag it
 * SENDMSGTAG. A result of -1 is turned into a ConnectException, so the queue calls
 * shouldReRunOnThrowable and runs the job again with exponential backoff.
 */
package org.linphone;

import androidx.annotation.Nullable;
import android.util.Log;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

import java.net.ConnectException;

class SendMsgJob extends Job {
    public static final int PRIORITY = 1;
    private static final String TAG = "MyRabbitMQ SendMsgJob";

    /**
     * The only state the job carries; it is kept with the persisted job so it can be sent after a
     * restart.
     */
    private String msg;

    public SendMsgJob(String msg) {
        super(new Params(PRIORITY).requireNetwork().persist().addTags("SENDMSGTAG"));
        this.msg = msg;
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws Throwable {
        Log.e(TAG, "onRun:"+msg);
        int publish = MyRabbitMQ.getInstance().publishToServer(msg);


        // Only -1 counts as failure; any other return value completes the job.
        if (publish == -1) {
            throw new ConnectException("Not possible to publish message"); // Trigger a retry
        }
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount,
                                                     int maxRunCount) {
        Log.e(TAG, " shouldReRunOnThrowable");
        // The delay starts at 1000 ms and doubles with each run, e.g. 1 s after the first failure,
        // 2 s after the second and 4 s after the third. The cap on runs is the maxRunCount the
        // queue passes in.
        return RetryConstraint.createExponentialBackoff(runCount, 1000);
    }

    @Override
    protected void onCancel(int cancelReason, @Nullable Throwable throwable) {
        Log.e(TAG, " onCancel");
    }

}
