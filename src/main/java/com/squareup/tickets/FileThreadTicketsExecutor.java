/*
 * Runs ticket work on a file-thread executor and sends the results back to the main thread. Both
 * execute methods first check that they are called from the main thread, then check their
 * arguments for null. Task work runs against the single database given at construction. Any
 * Throwable from a task is logged, wrapped and delivered to the callback as a Failure, so the
 * callback is always run on the main thread exactly once, either with a value or with a failure.
 */
package com.squareup.tickets;

import com.squareup.logging.RemoteLog;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.thread.executor.MainThread;
import com.squareup.util.Preconditions;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Executes tickets tasks on the file thread, posting results back to the main thread.
 *
 * 1) Enforces thread confinement - actions may ONLY be submitted from the main thread.
 * 2) Catches exceptions on the file thread and routes them to the callback as failures.
 */
public class FileThreadTicketsExecutor<D extends TicketDatabase> implements TicketsExecutor<D> {
  private final MainThread mainThread;
  private final D ticketDb;
  private final Executor fileThreadExecutor;
  private final ThreadEnforcer threadEnforcer;

  public FileThreadTicketsExecutor(MainThread mainThread, D ticketDb,
      Executor fileThreadExecutor, @Main ThreadEnforcer threadEnforcer) {
    this.mainThread = mainThread;
    this.ticketDb = ticketDb;
    this.fileThreadExecutor = fileThreadExecutor;
    this.threadEnforcer = threadEnforcer;
  }

  @Override public void execute(final Runnable work) {
    // The thread check comes before the null checks, so a call from the wrong thread fails even
    // when the arguments are also null.
    threadEnforcer.confine("Cannot interact with tickets from outside of main thread.");
    Preconditions.nonNull(work, "work");
    // Unlike the task overload, nothing here catches exceptions thrown by the work, and nothing
    // reports back to the main thread when it finishes.
    fileThreadExecutor.execute(new Runnable() {
      @Override public void run() {
        work.run();
      }
    });
  }

  @Override public <T> void execute(final TicketsTask<T, D> task, final TicketsCallback<T> callback) {
    threadEnforcer.confine("Cannot interact with tickets from outside of main thread.");
    Preconditions.nonNull(task, "task");
    Preconditions.nonNull(callback, "callback");

    // Binds the task to the shared database, so executeOnFileThread handles only a plain Callable.
    Callable<T> work = new Callable<T>() {
      @Override public T call() throws Exception {
        return task.perform(ticketDb);
      }
    };
    executeOnFileThread(work, callback);
  }

  private <T> void executeOnFileThread(final Callable<T> work, final TicketsCallback<T> callback) {
    fileThreadExecutor.execute(new Runnable() {
      @Override public void run() {
        T result;
        try {
          result = work.call();
        } catch (Throwable e) {
          RemoteLog.w(e, "Error executing ticket task.");
          // The Throwable is always wrapped in a new RuntimeException here, so Failure.get later
          // throws this wrapper as it is, with the task's own error as its cause.
          RuntimeException runtimeException = new RuntimeException(e);
          fail(mainThread, callback, runtimeException);
          return;
        }

        // Reached only when work.call returned normally, so succeed and fail are never both posted
        // for one task.
        succeed(mainThread, callback, result);
      }
    });
  }

  private static <T> void succeed(MainThread mainThread, final TicketsCallback<T> callback,
      final T result) {
    mainThread.execute(new Runnable() {
      @Override public void run() {
        callback.call(TicketsResults.of(result));
      }
    });
  }

  private static <T> void fail(MainThread mainThread, final TicketsCallback<T> callback,
      final Throwable t) {
    mainThread.execute(new Runnable() {
      @Override public void run() {
        callback.call(new Failure<T>(t));
      }
    });
  }

  /**
   * A result whose get throws instead of returning a value, so a callback that reads the result
   * sees the task's error at that point.
   */
  private static final class Failure<T> implements TicketsResult<T> {
    private final Throwable t;

    Failure(Throwable t) {
      this.t = t;
    }

    @Override public T get() {
      // RuntimeExceptions are thrown unchanged so they are not wrapped twice; any other Throwable
      // is wrapped so get needs no checked throws clause.
      if (t instanceof RuntimeException) {
        throw (RuntimeException) t;
      } else {
        throw new RuntimeException(t);
      }
    }
  }
}
