/*
 * Base class for jobs run by the job library. onRunJob wraps the library's Params into a
 * JobParams, logs the start, and delegates to runJob. It then hides that job's notification before
 * returning the result. Subclasses supply runJob and may override the start and finish hooks.
 */
package com.squareup.backgroundjob;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobConfig;
import com.squareup.backgroundjob.notification.BackgroundJobNotificationManager;

import timber.log.Timber;

public abstract class BackgroundJob extends Job {
  private final BackgroundJobNotificationManager jobNotificationManager;

  public BackgroundJob(BackgroundJobNotificationManager jobNotificationManager) {
    this.jobNotificationManager = jobNotificationManager;
  }

  /**
   * Processes this job: wraps the params, runs {@link #runJob(JobParams)} and hides the job's
   * notification afterwards.
   *
   * @see BackgroundJobCreator
   */
  @Override
  protected Result onRunJob(Params params) {
    // Wrap the Params object.
    JobParams jobParams = new RealParams(params);

    onStartRunJob(jobParams);
    // If runJob throws, onFinishRunJob is skipped and the job's notification stays visible.
    Result result = runJob(jobParams);
    onFinishRunJob(jobParams);

    return result;
  }

  /**
   * Job logic of implementing classes; called by {@link #onRunJob(Params)}.
   */
  public abstract Result runJob(JobParams params);

  protected void onStartRunJob(JobParams jobParams) {
    logExecuting(jobParams);
  }

  protected void onFinishRunJob(JobParams jobParams) {
    jobNotificationManager.hideNotificationFor(jobParams);
  }

  private void logExecuting(JobParams jobParams) {
    Timber.Tree tag = Timber.tag("BackgroundJob");
    int id = jobParams.getId();
    String jobTag = jobParams.getTag();
    long scheduledAt = jobParams.getScheduledAt();
    // Read from the job library's clock rather than the system clock, so any clock set in
    // JobConfig is used here as well.
    long executedAt = JobConfig.getClock().currentTimeMillis();
    tag.d("Executing background job: id=%d, tag=%s, scheduled_at=%d, executed_at=%d", id, jobTag,
        scheduledAt, executedAt);
  }
}
