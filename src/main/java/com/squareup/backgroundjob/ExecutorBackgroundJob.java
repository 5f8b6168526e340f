package com.squareup.backgroundjob;

import android.content.Context;

import com.evernote.android.job.Job;
import com.squareup.backgroundjob.notification.BackgroundJobNotificationManager;

import java.util.concurrent.Executor;

/**
 * Job whose logic runs on a supplied executor under a wake lock, not on the job library's thread.
 */
public abstract class ExecutorBackgroundJob extends BackgroundJob {
  private final Context context;
  private final Executor executor;
  private final String wakeLockTag;
  private final long wakeLockTimeoutMs;

  /** Constructor for subclasses of {@link ExecutorBackgroundJob}, with default wake lock timeout. */
  protected ExecutorBackgroundJob(
      Context context,
      Executor executor,
      BackgroundJobNotificationManager jobNotificationManager,
      String wakeLockTag) {
    // The default timeout is read at construction. A timeout of zero or less holds the lock until
    // the work ends, with no expiry.
    this(context, executor, jobNotificationManager, wakeLockTag,
        BackgroundJobs.DEFAULT_WAKE_LOCK_TIMEOUT_MS);
  }

  /** Constructor for subclasses of {@link ExecutorBackgroundJob}. */
  protected ExecutorBackgroundJob(
      Context context,
      Executor executor,
      BackgroundJobNotificationManager jobNotificationManager,
      String wakeLockTag, long wakeLockTimeoutMs) {
    super(jobNotificationManager);

    this.context = context;
    this.executor = executor;
    this.wakeLockTag = wakeLockTag;
    this.wakeLockTimeoutMs = wakeLockTimeoutMs;
  }

  /**
   * This method kicks off the provided {@link Executor} and immediately returns.  The
   * actual job logic ({@link #runJob(JobParams)}) is run on the {@link Executor}.
   */
  @Override
  protected final Job.Result onRunJob(Job.Params params) {
    // Wrap the Params object.
    JobParams jobParams = new RealParams(params);

    onStartRunJob(jobParams);
    // onStartRunJob runs on the library's thread, while runJob and onFinishRunJob run later on the
    // executor. runJob's Result is ignored, and if it throws, the notification stays shown but the
    // wake lock is still released.
    BackgroundJobs.executeWithWakeLock(context, executor, wakeLockTimeoutMs, wakeLockTag, () -> {
      runJob(jobParams);
      onFinishRunJob(jobParams);
    });
    return Job.Result.SUCCESS; // the job itself runs on the executor
  }
}
