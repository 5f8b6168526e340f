/*
 * Builds and runs background jobs that start the queue service a few minutes after they are
 * scheduled. Two static builders make the requests: one tagged for a plain start, and one tagged
 * for a start that waits for a network connection. Both put the start reason in the request extras
 * and attach debug notification text. When the scheduler hands back a tag, create returns a
 * StartQueueServiceJob for either of these tags. Its runJob reads the reason back out of the
 * extras and passes it to the QueueServiceStarter.
 */
package com.squareup.queue;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.support.PersistableBundleCompat;
import com.squareup.backgroundjob.BackgroundJob;
import com.squareup.backgroundjob.BackgroundJobCreator;
import com.squareup.backgroundjob.BackgroundJobManager;
import com.squareup.backgroundjob.JobParams;
import com.squareup.backgroundjob.notification.BackgroundJobNotificationManager;
import com.squareup.backgroundjob.notification.BackgroundJobNotifications;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class QueueJobCreator extends BackgroundJobCreator {

  private final BackgroundJobNotificationManager jobNotificationManager;
  private final QueueServiceStarter queueServiceStarter;

  @Inject
  public QueueJobCreator(
      BackgroundJobNotificationManager jobNotificationManager, BackgroundJobManager jobManager,
      QueueServiceStarter queueServiceStarter) {
    super(jobManager);
    this.jobNotificationManager = jobNotificationManager;
    this.queueServiceStarter = queueServiceStarter;
  }

  /**
   * Returns null for any tag other than the two start tags, so this creator makes jobs for those
   * two tags only.
   */
  @Override public Job create(String tag) {
    if (StartQueueServiceJob.START_TAG.equals(tag)
        || StartQueueServiceJob.START_WITH_NETWORK_TAG.equals(tag)) {
      return new StartQueueServiceJob(jobNotificationManager, queueServiceStarter);
    }
    return null;
  }

  public static class StartQueueServiceJob extends BackgroundJob {

    public static final String QUALIFIED_NAME = "com.squareup.queue.QueueJobCreator$StartQueueServiceJob";
    /**
     * Both tags begin with the job's class name, so they cannot match tags that other creators
     * build in the same way.
     */
    public static final String START_TAG = StartQueueServiceJob.class.getName() + ":start.tag";
    public static final String START_WITH_NETWORK_TAG =
        StartQueueServiceJob.class.getName() + ":start.with.network.tag";

    private static final String DEBUG_NOTIFICATION_TITLE =
        "Debug: Start Queue Service";
    private static final String DEBUG_NOTIFICATION_TITLE_WITH_NETWORK =
        "Debug: Start Queue Service with Network";
    private static final String DEBUG_NOTIFICATION_TEXT_FORMAT_STRING =
        "Start queue service job scheduled to be run in ~%d min";

    /**
     * The extras key written by both request builders and read back in runJob; all three must use
     * the same key.
     */
    static final String START_REASON_KEY = StartQueueServiceJob.class.getName() + ":start.reason.key";

    /**
     * Together with the maximum, this gives a start window of 5 to 6 minutes after scheduling.
     */
    static final long MIN_TIME_UNTIL_START_MS = TimeUnit.MINUTES.toMillis(5);
    static final long MAX_TIME_UNTIL_START_MS = TimeUnit.MINUTES.toMillis(6);
    /**
     * With the linear policy, each retry waits 5 more minutes than the one before.
     */
    private static final long INITIAL_BACKOFF_INTERVAL_MS = TimeUnit.MINUTES.toMillis(5);

    private final QueueServiceStarter queueServiceStarter;

    public StartQueueServiceJob(
        BackgroundJobNotificationManager jobNotificationManager,
        QueueServiceStarter queueServiceStarter) {
      super(jobNotificationManager);
      this.queueServiceStarter = queueServiceStarter;
    }

    /**
     * Returns a {@link JobRequest} to start the queue service within a few minutes, with extras
     * for a debug notification attached.
     *
     * @param reason Specify the reason why we're starting the queue service.
     */
    public static JobRequest startQueueServiceRequest(String reason) {
      PersistableBundleCompat extras = new PersistableBundleCompat();
      extras.putString(START_REASON_KEY, reason);

      JobRequest jobRequest = new JobRequest.Builder(START_TAG)
          .setExecutionWindow(MIN_TIME_UNTIL_START_MS, MAX_TIME_UNTIL_START_MS)
          .setExtras(extras)
          .build();

      // The text shows the window's lower bound: 5 minutes converts to 5, giving "~5 min".
      BackgroundJobNotifications.applyExtrasForNotification(jobRequest,
          DEBUG_NOTIFICATION_TITLE,
          String.format(Locale.US, DEBUG_NOTIFICATION_TEXT_FORMAT_STRING,
              TimeUnit.MILLISECONDS.toMinutes(MIN_TIME_UNTIL_START_MS)));

      return jobRequest;
    }

    /**
     * Returns a {@link JobRequest} to start the queue service within a few minutes once a network
     * connection is available, replacing any pending request with the same tag.
     */
    public static JobRequest startQueueServiceRequestWithNetwork(String reason) {
      PersistableBundleCompat extras = new PersistableBundleCompat();
      extras.putString(START_REASON_KEY, reason);

      // The update-current flag makes a new request replace one that is still pending under this
      // tag, so repeated calls leave one scheduled start. Enforcing the requirement keeps the job
      // from running without a connection.
      JobRequest jobRequest = new JobRequest.Builder(START_WITH_NETWORK_TAG)
          .setExecutionWindow(MIN_TIME_UNTIL_START_MS, MAX_TIME_UNTIL_START_MS)
          .setUpdateCurrent(true)
          .setRequiredNetworkType(JobRequest.NetworkType.CONNECTED)
          .setRequirementsEnforced(true)
          // Retry with a linear backoff.
          .setBackoffCriteria(INITIAL_BACKOFF_INTERVAL_MS, JobRequest.BackoffPolicy.LINEAR)
          .setExtras(extras)
          .build();

      String notificationText = String.format(Locale.US,
          DEBUG_NOTIFICATION_TEXT_FORMAT_STRING,
          TimeUnit.MILLISECONDS.toMinutes(MIN_TIME_UNTIL_START_MS));
      // This overload passes an explicit notification id taken from the tag's hash, so repeated
      // requests reuse one notification id.
      BackgroundJobNotifications.applyExtrasForNotification(jobRequest, START_WITH_NETWORK_TAG.hashCode(),
          DEBUG_NOTIFICATION_TITLE_WITH_NETWORK, notificationText);

      return jobRequest;
    }

    @Override public Job.Result runJob(JobParams params) {
      // A request without a stored reason starts the service with an empty reason.
      String startReason = params.getExtras().getString(START_REASON_KEY, "");
      queueServiceStarter.start(startReason);
      // Reports success whenever start returns without throwing, so the scheduler does not retry
      // on this path.
      return Job.Result.SUCCESS;
    }
  }
}
