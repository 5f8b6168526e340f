/*
 * Stores a fingerprint of the most recently started RetrofitTask in preferences and counts
 * consecutive starts of an identical task. startTask serialises the task's class name and contents
 * to JSON with Gson and compares that with the stored value. A match while connected raises the
 * count and logs on every tenth repeat; a mismatch resets the count to 1 and clears the retry
 * flag. taskCompleted clears the fingerprint, and taskRequiresRetry only sets the flag. The check
 * runs on the file-thread scheduler, and completion is delivered on the main scheduler.
 */
package com.squareup.queue;

import com.f2prateek.rx.preferences2.Preference;
import com.google.gson.Gson;
import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.crash.Breadcrumb;
import com.squareup.logging.RemoteLog;
import com.squareup.queue.retrofit.RetrofitTask;
import com.squareup.thread.FileThread;

import io.reactivex.Completable;
import io.reactivex.Scheduler;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Keeps track of the task in execution. Watches for the same
 * task being started over and over again and logs an exception when that happens.
 */
public class TaskWatcher {
  /**
   * Logging fires whenever the count is a multiple of this value, for example at 10, 20 and 30,
   * not only once.
   */
  private static final int REPEAT_THRESHOLD = 10;
  /**
   * A single instance is reused for every log, so its stack trace points at class initialisation
   * rather than at the repeated start.
   */
  private static final Exception REPEATED_START_EXCEPTION = new RepeatedStartException();
  private final Scheduler mainScheduler;
  private final Preference<String> lastTaskSetting;
  private final Preference<Integer> lastTaskCountSetting;
  private final Preference<Boolean> lastTaskRequiresRetry;
  private final Gson gson;
  private final ConnectivityMonitor connectivityMonitor;
  private final Scheduler fileThreadScheduler;

  TaskWatcher(Scheduler mainScheduler,
      Preference<String> lastTaskSetting,
      Preference<Integer> lastTaskCountSetting,
      Preference<Boolean> lastTaskRequiresRetry,
      Gson gson,
      ConnectivityMonitor connectivityMonitor,
      @FileThread Scheduler fileThreadScheduler) {
    this.mainScheduler = mainScheduler;
    this.lastTaskSetting = lastTaskSetting;
    this.lastTaskCountSetting = lastTaskCountSetting;
    this.lastTaskRequiresRetry = lastTaskRequiresRetry;
    this.gson = gson;
    this.connectivityMonitor = connectivityMonitor;
    this.fileThreadScheduler = fileThreadScheduler;
  }

  Completable startTask(final RetrofitTask task) {
    return Completable.fromAction(() -> {
      // The class name is included so that two task types whose fields serialise to the same JSON
      // still produce different fingerprints.
      String lastTaskString =
          gson.toJson(Arrays.asList(new Serializable[] {task.getClass().getName(), task}));

      String secondLastTaskString = lastTaskSetting.get();
      // The new fingerprint is written before the comparison, so the next call compares against
      // this start.
      lastTaskSetting.set(lastTaskString);
      // Only notify if repeatedly executed & we have connectivity...
      if (lastTaskString.equals(secondLastTaskString)) {
        // While offline the count is left untouched: repeats neither raise it nor reset it.
        if (connectivityMonitor.isConnected()) {
          // For example, with a stored count of 9 and a matching fingerprint while connected,
          // taskCount becomes 10. 10 % 10 == 0 logs the error, and 10 is stored.
          int taskCount = lastTaskCountSetting.get() + 1;
          if (taskCount % REPEAT_THRESHOLD == 0) {
            logError(REPEATED_START_EXCEPTION, "Task %s was executed %d times",
                task.secureCopyWithoutPIIForLogs(), taskCount);
          }
          lastTaskCountSetting.set(taskCount);
        }
      } else {
        // A different task starts a new run of count 1 and drops any earlier retry request.
        lastTaskCountSetting.set(1);
        lastTaskRequiresRetry.set(false);
      }
    }).subscribeOn(fileThreadScheduler).observeOn(mainScheduler);
  }

  void taskRequiresRetry() {
    lastTaskRequiresRetry.set(true);
  }

  void taskCompleted() {
    // Clearing the fingerprint means the next start of even an identical task takes the reset
    // branch, so a completed task is never counted as a repeat.
    lastTaskSetting.set("");
    lastTaskRequiresRetry.set(false);
  }

  private void logError(Throwable e, String message, Object... args) {
    String formattedMessage = String.format(message, args);
    // The breadcrumb carries the formatted message, while the remote log records only the shared
    // exception.
    Breadcrumb.drop("QUEUE - " + this + " " + formattedMessage);
    RemoteLog.w(e);
  }

  private static class RepeatedStartException extends Exception {

    private static final long serialVersionUID = 1L;

    RepeatedStartException() {
      super("Task is getting restarted a lot");
    }
  }
}
