package org.linphone;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.config.Configuration;

/** The job queue the AMQP client sends its messages through (kept across restarts, run when online). */
public class MyJobManager {
    private static MyJobManager instance;

    public final JobManager jobManager;

    private MyJobManager() {
        jobManager = new JobManager(new Configuration.Builder(MyFunctions.context()).id("requests").build());
    }

    public static synchronized MyJobManager getInstance() {
        if (instance == null) {
            instance = new MyJobManager();
        }
        return instance;
    }
}
