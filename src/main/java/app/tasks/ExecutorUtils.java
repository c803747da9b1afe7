package app.tasks;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Executors for the task helpers. */
final class ExecutorUtils {
    private ExecutorUtils() {
    }

    /** One daemon thread under the given name, so a waiting continuation never keeps the process alive. */
    static ExecutorService newExecutor(String name) {
        return Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, name);
            thread.setDaemon(true);
            return thread;
        });
    }
}
