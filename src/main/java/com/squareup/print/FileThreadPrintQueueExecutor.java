/*
 * Moves print queue operations from the main thread onto a file-thread executor, and posts any
 * result or follow-up back to the main thread. Each public execute first confines the caller to
 * the main thread and checks its arguments for null. It then queues a lambda that fetches the
 * PrintJobQueue from the proxy when the lambda runs. Task results go through executeOnFileThread,
 * which catches any Throwable. The callback then gets either a supplier of the value or a Failure
 * that rethrows when read. The constructor migrates the proxy's database before any work can be
 * queued.
 */
package com.squareup.print;

import com.squareup.logging.RemoteLog;
import com.squareup.print.db.PrintJobQueueProxy;
import com.squareup.thread.FileThread;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.thread.executor.MainThread;
import com.squareup.util.Preconditions;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import javax.inject.Inject;

/**
 * Performs {@link PrintJobQueue} operations on the file thread.
 */
public class FileThreadPrintQueueExecutor implements PrintQueueExecutor {
    private final PrintJobQueueProxy printJobQueueProxy;
    private final MainThread mainThread;
    private final Executor fileThreadExecutor;
    private final ThreadEnforcer threadEnforcer;

    @Inject FileThreadPrintQueueExecutor(PrintJobQueueProxy printJobQueueProxy, MainThread mainThread,
            @FileThread Executor fileThreadExecutor, @Main ThreadEnforcer threadEnforcer) {
        this.mainThread = mainThread;
        this.fileThreadExecutor = fileThreadExecutor;
        this.threadEnforcer = threadEnforcer;
        this.printJobQueueProxy = printJobQueueProxy;
        // Called on the constructing thread, so migration is requested before the first execute
        // can queue work that reads the queue.
        printJobQueueProxy.migrateDatabase();
    }

    @SuppressWarnings("Convert2Lambda") @Override public void execute(final PrintWork work) {
        enforceMainThread();

        Preconditions.nonNull(work, "work");
        // The queue is looked up inside the lambda, on the file thread, not when execute is
        // called.
        fileThreadExecutor.execute(() -> work.perform(printJobQueueProxy.getPrintJobQueue()));
    }

    @SuppressWarnings("Convert2Lambda") @Override public void execute(final PrintWork work,
            final Runnable afterWork) {
        enforceMainThread();

        Preconditions.nonNull(work, "work");
        Preconditions.nonNull(afterWork, "afterWork");
        fileThreadExecutor.execute(() -> {
            work.perform(printJobQueueProxy.getPrintJobQueue());
            // afterWork is posted only if perform returns normally; an exception from perform
            // skips it and escapes on the file thread.
            mainThread.execute(afterWork);
        });
    }

    @SuppressWarnings("Convert2Lambda") @Override public <T> void execute(final PrintTask<T> task,
            PrintCallback<T> callback) {
        enforceMainThread();

        Preconditions.nonNull(task, "task");
        Preconditions.nonNull(callback, "callback");
        executeOnFileThread(() -> task.perform(printJobQueueProxy.getPrintJobQueue()), callback);
    }

    @SuppressWarnings("Convert2Lambda") private <T> void executeOnFileThread(final Callable<T> work,
            final PrintCallback<T> callback) {
        fileThreadExecutor.execute(() -> {
            T result;
            try {
                result = work.call();
            } catch (Throwable e) {
                // Any Throwable, checked or not, is logged and wrapped in a RuntimeException. It
                // then reaches the callback as a failure instead of escaping the file thread.
                RemoteLog.w(e, "Error executing print task.");
                RuntimeException exception = new RuntimeException(e);
                fail(mainThread, callback, exception);
                return;
            }
            succeed(mainThread, callback, result);
        });
    }

    private void enforceMainThread() {
        threadEnforcer.confine("Cannot interact with tickets from outside of main thread.");
    }

    private static final class Failure<T> implements PrintCallback.PrintCallbackResult<T> {
        private final Throwable t;

        Failure(Throwable t) {
            this.t = t;
        }

        /**
         * Reading the result rethrows a RuntimeException as it is and wraps anything else.
         * Failures from executeOnFileThread already arrive wrapped, so the callback sees a
         * RuntimeException whose cause is the original error.
         */
        @Override public T get() {
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            } else {
                throw new RuntimeException(t);
            }
        }
    }

    private static <T> void succeed(final MainThread mainThread, final PrintCallback<T> callback,
            final T result) {
        // The callback runs on the main thread and gets a supplier that just returns the captured
        // result.
        mainThread.execute(() -> callback.call(() -> result));
    }

    private static <T> void fail(final MainThread mainThread, final PrintCallback<T> callback,
            final Throwable t) {
        mainThread.execute(() -> callback.call(new Failure<>(t)));
    }
}
