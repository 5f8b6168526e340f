package com.squareup.print;

/**
 * Runs work on the print job queue away from the main thread, and hands results back on the main
 * thread.
 */
public interface PrintQueueExecutor {
  /** Work on the print job queue. */
  interface PrintWork {
    void perform(PrintJobQueue queue);
  }

  /** Work on the print job queue that gives a result. */
  interface PrintTask<T> {
    T perform(PrintJobQueue queue);
  }

  void execute(PrintWork work);

  /** Runs {@code work}, then {@code afterWorkOnMainThread} on the main thread. */
  void execute(PrintWork work, Runnable afterWorkOnMainThread);

  /** Runs {@code task}; its result (or failure) goes to {@code callback} on the main thread. */
  <T> void execute(PrintTask<T> task, PrintCallback<T> callback);
}
