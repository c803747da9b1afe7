/*
 * Wraps Play Services Tasks with four helpers: a blocking wait with a fixed timeout, an
 * interrupt-tolerant latch wait, running a task-producing callable on an executor, and racing two
 * tasks. await hooks a latch-releasing continuation onto the task, then blocks on that latch.
 * submit runs the callable, then copies its task's outcome into a completion source. whenEither
 * and whenEitherOn attach one shared continuation to both tasks, so the first outcome that settles
 * wins.
 */
package app.tasks;

import android.os.Looper;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class TaskUtils {
    /**
     * Continuations for await run here rather than on the main thread, so a main-thread caller
     * blocked on the latch cannot stall the continuation that releases it.
     */
    private static final ExecutorService continuationExecutor = ExecutorUtils.newExecutor("awaitEvenIfOnMainThread task continuation executor");

    // Waits a bounded time for the task, shorter on the main thread.
    public static Object await(Task task) throws InterruptedException, TimeoutException {
        CountDownLatch latch = new CountDownLatch(1);
        task.continueWith(
                continuationExecutor,
                completed -> countDownOnComplete(latch, completed));

        // The main thread waits 3 seconds and other threads wait 4. The latch's own result is
        // ignored, and the task's state decides the outcome below.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            latch.await(3, TimeUnit.SECONDS);
        } else {
            latch.await(4, TimeUnit.SECONDS);
        }

        // A task still incomplete after the wait reaches the TimeoutException branch, and a failed
        // task has its exception wrapped in IllegalStateException.
        if (task.isSuccessful()) {
            return task.getResult();
        } else if (task.isCanceled()) {
            throw new CancellationException("Task is already canceled");
        } else if (task.isComplete()) {
            throw new IllegalStateException(task.getException());
        } else {
            throw new TimeoutException();
        }
    }

    /**
     * Returns true if the latch reaches zero within the timeout, otherwise false. An interrupt
     * does not end the wait: with 2 seconds given and an interrupt at 0.5 seconds, it resumes for
     * the remaining ~1.5 seconds and restores the interrupt flag before returning.
     */
    public static boolean awaitUninterruptibly(CountDownLatch latch, long timeout, TimeUnit unit) {
        boolean interrupted = false;
        try {
            long remainingNanos = unit.toNanos(timeout);
            long end = System.nanoTime() + remainingNanos;

            while (true) {
                try {
                    // CountDownLatch treats negative timeouts just like zero.
                    return latch.await(remainingNanos, TimeUnit.NANOSECONDS);
                } catch (InterruptedException e) {
                    interrupted = true;
                    remainingNanos = end - System.nanoTime();
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public static Task submit(Executor executor, Callable callable) {
        final TaskCompletionSource completion = new TaskCompletionSource<>();
        // The callable runs on the executor, and the outcome of the task it returns is copied into
        // completion on that same executor.
        executor.execute(() -> runCallable(callable, executor, completion));
        return completion.getTask();
    }

    private static Object countDownOnComplete(CountDownLatch latch, Task task) {
        latch.countDown();
        return null;
    }

    /**
     * Uses setResult and setException, not their try variants, so the source must not already be
     * set. A cancellation without an exception becomes a CancellationException.
     */
    private static Object copyResult(TaskCompletionSource tcs, Task task) {
        if (task.isSuccessful()) {
            //noinspection unchecked
            tcs.setResult(task.getResult());
        } else if (task.getException() != null) {
            tcs.setException(task.getException());
        } else if (task.isCanceled()) {
            tcs.setException(new CancellationException("Task is already canceled"));
        }
        return null;
    }

    private static void runCallable(Callable callable, Executor executor, TaskCompletionSource completion) {
        try {
            Task task = (Task) callable.call();
            //noinspection unchecked
            task.continueWith(executor, result -> copyResult(completion, result));
        } catch (Exception e) {
            // A throw from the callable, including a failed cast of its return value to Task,
            // fails the returned task.
            completion.setException(e);
        }
    }

    /**
     * The try-set calls keep only the first outcome. A cancellation without an exception sets
     * nothing, leaving the source to the other task.
     */
    private static Void propagateResult(TaskCompletionSource source, Task task) {
        if (task.isSuccessful()) {
            source.trySetResult(task.getResult());
        } else if (task.getException() != null) {
            source.trySetException(task.getException());
        }
        return null;
    }

    /**
     * Behaves the same as propagateResult and serves whenEitherOn.
     */
    private static Void propagateResultAlt(TaskCompletionSource source, Task task) {
        if (task.isSuccessful()) {
            //noinspection unchecked
            source.trySetResult(task.getResult());
        } else if (task.getException() != null) {
            source.trySetException(task.getException());
        }
        return null;
    }

    // Completes with whichever of the two tasks finishes first.
    public static Task whenEither(Task first, Task second) {
        TaskCompletionSource source = new TaskCompletionSource<>();
        Continuation<Object, ?> continuation = completedTask -> propagateResult(source, completedTask);
        //noinspection unchecked
        first.continueWith(continuation);
        //noinspection unchecked
        second.continueWith(continuation);

        return source.getTask();
    }

    /**
     * Same race as whenEither, but both continuations run on the given executor.
     */
    public static Task whenEitherOn(Executor executor, Task first, Task second) {
        TaskCompletionSource source = new TaskCompletionSource<>();
        Continuation<Object, ?> continuation = completedTask -> propagateResultAlt(source, completedTask);
        //noinspection unchecked
        first.continueWith(executor, continuation);
        //noinspection unchecked
        second.continueWith(executor, continuation);

        return source.getTask();
    }
}
