/*
 * Schedules and runs background jobs that put a StoreAndForwardTask on the cross-session
 * store-and-forward task queue. A caller builds a JobRequest with enqueueTaskRequest, which stores
 * the user id and merchant name as extras and sets a delay. When the job library later asks this
 * creator for a job by tag, create() returns an EnqueueStoreAndForwardTaskJob, whose runJob reads
 * the extras back and adds the task. The tag and extra keys are shared by both halves, so they
 * must stay in step.
 */
package com.squareup.payment.offline;

import android.app.Application;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.support.PersistableBundleCompat;
import com.squareup.backgroundjob.BackgroundJobCreator;
import com.squareup.backgroundjob.BackgroundJobManager;
import com.squareup.backgroundjob.ExecutorBackgroundJob;
import com.squareup.backgroundjob.JobParams;
import com.squareup.backgroundjob.notification.BackgroundJobNotificationManager;
import com.squareup.backgroundjob.notification.BackgroundJobNotifications;
import com.squareup.logging.RemoteLog;
import com.squareup.queue.CrossSessionStoreAndForwardTasksQueueProvider;
import com.squareup.thread.executor.MainThread;
import com.squareup.util.Strings;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class StoreAndForwardJobCreator extends BackgroundJobCreator {

  private final Application application;
  private final MainThread mainThread;
  private final BackgroundJobNotificationManager jobNotificationManager;
  private final CrossSessionStoreAndForwardTasksQueueProvider storeAndForwardTasksQueueProvider;

  @Inject
  public StoreAndForwardJobCreator( //
      Application application,
      MainThread mainThread,
      BackgroundJobManager projectBackgroundJobManager,
      BackgroundJobNotificationManager jobNotificationManager,
      CrossSessionStoreAndForwardTasksQueueProvider storeAndForwardTasksQueueProvider) {
    super(projectBackgroundJobManager);
    this.application = application;
    this.mainThread = mainThread;
    this.jobNotificationManager = jobNotificationManager;
    this.storeAndForwardTasksQueueProvider = storeAndForwardTasksQueueProvider;
  }

  /**
   * Returns a job only for the enqueue tag, compared with equals, so a null tag or any other tag
   * falls through.
   */
  @Override public Job create(String tag) {
    if (EnqueueStoreAndForwardTaskJob.ENQUEUE_TAG.equals(tag)) {
      return new EnqueueStoreAndForwardTaskJob( //
          application,
          mainThread,
          jobNotificationManager,
          storeAndForwardTasksQueueProvider);
    }

    return null;
  }

  public static class EnqueueStoreAndForwardTaskJob extends ExecutorBackgroundJob {

    private static final String DEBUG_NOTIFICATION_TITLE = "Debug: Store-and-Forward";
    private static final String DEBUG_NOTIFICATION_TEXT_FORMAT_STRING =
        "Store-and-forward task job scheduled to be run in ~%d hrs";

    /**
     * Spelled out as a literal, this equals the binary name that Class.getName() gives this nested
     * class, with a $ before the inner name. It does not follow a rename the way the
     * getName()-based keys below do.
     */
    public static final String QUALIFIED_NAME =
        "com.squareup.payment.offline.StoreAndForwardJobCreator$EnqueueStoreAndForwardTaskJob";
    public static final String ENQUEUE_TAG =
        EnqueueStoreAndForwardTaskJob.class.getName() + ":enqueue.tag";

    /**
     * The extra keys, like the tag and the wake lock tag, start with the class name, which keeps
     * them apart from keys that other jobs put in the same bundle.
     */
    private static final String USER_ID_KEY =
        EnqueueStoreAndForwardTaskJob.class.getName() + ":user.id.key";
    private static final String MERCHANT_NAME_KEY =
        EnqueueStoreAndForwardTaskJob.class.getName() + ":merchant.name.key";

    private static final String WAKE_LOCK_TAG =
        EnqueueStoreAndForwardTaskJob.class.getName() + ":wake.lock.tag";

    private final CrossSessionStoreAndForwardTasksQueueProvider storeAndForwardTasksQueueProvider;

    public EnqueueStoreAndForwardTaskJob( //
        Application application,
        MainThread mainThread,
        BackgroundJobNotificationManager notificationManager,
        CrossSessionStoreAndForwardTasksQueueProvider storeAndForwardTasksQueueProvider) {
      super(application, mainThread, notificationManager, WAKE_LOCK_TAG);
      this.storeAndForwardTasksQueueProvider = storeAndForwardTasksQueueProvider;
    }

    public static JobRequest enqueueTaskRequest( //
        long delayMs,
        String userId,
        String merchantName) {
      PersistableBundleCompat extras = new PersistableBundleCompat();
      extras.putString(USER_ID_KEY, userId);
      extras.putString(MERCHANT_NAME_KEY, merchantName);

      // The window opens after delayMs and stays open one minute longer. For delayMs = 7,200,000
      // (two hours), the job may run between 7,200,000 and 7,260,000 ms after scheduling.
      JobRequest request = new JobRequest.Builder(ENQUEUE_TAG) //
          .setExecutionWindow(delayMs, TimeUnit.MINUTES.toMillis(1L) + delayMs)
          .setExtras(extras)
          .build();

      // toHours truncates, so the debug text rounds down: 5,400,000 ms reads ~1 hrs, and any delay
      // under an hour reads ~0 hrs.
      BackgroundJobNotifications.applyExtrasForNotification(request,
          DEBUG_NOTIFICATION_TITLE,
          String.format(Locale.US,
              DEBUG_NOTIFICATION_TEXT_FORMAT_STRING,
              TimeUnit.MILLISECONDS.toHours(delayMs)));
      return request;
    }

    @Override public Job.Result runJob(JobParams params) {
      PersistableBundleCompat extras = params.getExtras();
      // Missing extras fall back to the empty string, so a request built without a user id reaches
      // the blank check below as "" rather than as null.
      String userId = extras.getString(USER_ID_KEY, "");
      String merchantName = extras.getString(MERCHANT_NAME_KEY, "");
      // A blank user id is logged and the job still reports SUCCESS, so the request is dropped
      // without adding a task.
      if (Strings.isBlank(userId)) {
        RemoteLog.w(new IllegalArgumentException("userId cannot be blank"));
        return Job.Result.SUCCESS;
      }

      // A blank merchant name is only logged, and the task is still added with that name.
      if (Strings.isBlank(merchantName)) {
        RemoteLog.w(new IllegalArgumentException("merchantName should not be blank"),
            "Attempt to enqueue StoreAndForwardLoggedOutTask without a merchantName");
      }

      // Each run builds a new task and hands it to whichever queue the provider returns at run
      // time.
      storeAndForwardTasksQueueProvider.get().add(new StoreAndForwardTask(userId, merchantName));

      return Job.Result.SUCCESS;
    }
  }
}
