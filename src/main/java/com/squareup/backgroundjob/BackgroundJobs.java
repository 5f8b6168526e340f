package com.squareup.backgroundjob;

import android.content.Context;
import android.os.PowerManager;

import com.evernote.android.job.Job;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class BackgroundJobs {
  /**
   * Three minutes, i.e. 180000 ms. ExecutorBackgroundJob reads this at construction, so a change
   * affects only jobs created afterwards.
   */
  @SuppressWarnings("WeakerAccess")
  static long DEFAULT_WAKE_LOCK_TIMEOUT_MS = TimeUnit.MINUTES.toMillis(3);

  /** Execute work guarded by a wake lock with default timeout. */
  public static void executeWithWakeLock(
      Context context,
      Executor executor,
      String wakeLockTag,
      Runnable work) {
    executeWithWakeLock(context, executor, DEFAULT_WAKE_LOCK_TIMEOUT_MS, wakeLockTag, work);
  }

  /** Execute work guarded by a wake lock. */
  @SuppressWarnings("WakelockTimeout")
  public static void executeWithWakeLock(
      Context context,
      Executor executor,
      long wakeLockTimeoutMs,
      String wakeLockTag,
      Runnable work) {
    // The lock is acquired on the calling thread before the work is queued, so the device stays
    // awake while the task waits on the executor.
    PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
    PowerManager.WakeLock wakeLock =
        powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, wakeLockTag);
    if (wakeLockTimeoutMs > 0) {
      // only use acquire with timeout if we have a real timeout
      wakeLock.acquire(wakeLockTimeoutMs);
    } else {
      // otherwise behave as expected if the caller chooses no wake lock timeout
      wakeLock.acquire();
    }
    executor.execute(() -> {
      try {
        work.run();
      } finally {
        // A timed lock may expire before the work ends, and releasing a lock that is not held
        // throws, hence the check.
        if (wakeLock.isHeld()) {
          wakeLock.release();
        }
      }
    });
  }

  /** Convert a set of jobs to a set of background jobs. */
  @SuppressWarnings("ConstantConditions")
  public static Set<BackgroundJob> asBackgroundJobs(Collection<? extends Job> jobs) {
    if (jobs == null) return new LinkedHashSet<>(); // null yields an empty set
    Set<BackgroundJob> backgroundJobs = new LinkedHashSet<>(jobs.size());
    // Any element that is not a BackgroundJob makes this cast throw ClassCastException. Iteration
    // order is kept, and duplicates collapse.
    for (Job job : jobs) {
      // all jobs are expected to be BackgroundJob instances
      backgroundJobs.add((BackgroundJob) job);
    }
    return backgroundJobs;
  }

  private BackgroundJobs() {
    throw new AssertionError();
  }
}
