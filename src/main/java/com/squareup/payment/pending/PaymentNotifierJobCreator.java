/*
 * Creates and schedules background jobs that refresh the pending-payment notification.
 * updatePaymentNotifierRequest builds a JobRequest whose tag starts with UPDATE_TAG and ends with
 * an hour bucket of the expiration time. It gives the request a one-minute execution window and
 * attaches debug notification extras. When the job system asks for a job by tag, create matches
 * that prefix and returns an UpdatePaymentNotifierJob. Its runJob calls
 * PaymentNotifier.updateNotification only while a user is logged in.
 */
package com.squareup.payment.pending;

import android.app.Application;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.support.PersistableBundleCompat;
import com.squareup.account.LoggedInStatusProvider;
import com.squareup.backgroundjob.BackgroundJobCreator;
import com.squareup.backgroundjob.BackgroundJobManager;
import com.squareup.backgroundjob.ExecutorBackgroundJob;
import com.squareup.backgroundjob.JobParams;
import com.squareup.backgroundjob.notification.BackgroundJobNotificationManager;
import com.squareup.backgroundjob.notification.BackgroundJobNotifications;
import com.squareup.thread.executor.MainThread;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class PaymentNotifierJobCreator extends BackgroundJobCreator {

  private final Application application;
  private final MainThread mainThread;
  private final BackgroundJobNotificationManager jobNotificationManager;
  private final PaymentNotifier paymentNotifier;
  private final LoggedInStatusProvider loggedInStatusProvider;

  public PaymentNotifierJobCreator(Application application,
      MainThread mainThread,
      BackgroundJobNotificationManager jobNotificationManager,
      BackgroundJobManager jobManager,
      PaymentNotifier paymentNotifier,
      LoggedInStatusProvider loggedInStatusProvider) {
    super(jobManager);
    this.application = application;
    this.mainThread = mainThread;
    this.jobNotificationManager = jobNotificationManager;
    this.paymentNotifier = paymentNotifier;
    this.loggedInStatusProvider = loggedInStatusProvider;
  }

  /**
   * Uses startsWith rather than equals because request tags carry a ":<hour>" suffix after
   * UPDATE_TAG. For any other tag it returns null, meaning this creator does not handle it.
   */
  @Override public Job create(String tag) {
    return tag.startsWith(UpdatePaymentNotifierJob.UPDATE_TAG)
        ? new UpdatePaymentNotifierJob(application,
        mainThread,
        jobNotificationManager,
        paymentNotifier,
        loggedInStatusProvider)
        : null;
  }

  public static class UpdatePaymentNotifierJob extends ExecutorBackgroundJob {
    /**
     * Prefix shared by every request tag. create relies on it to recognise its own jobs.
     */
    public static final String UPDATE_TAG =
        UpdatePaymentNotifierJob.class.getName() + ":update.tag";
    /**
     * Wake-lock tag handed to the executor base class for this job type.
     */
    private static final String WAKE_LOCK_TAG =
        UpdatePaymentNotifierJob.class.getName() + ":wake.lock.tag";
    private static final String DEBUG_NOTIFICATION_TITLE = "Debug: Payment Notifier";
    private static final String DEBUG_NOTIFICATION_TEXT_FORMAT_STRING =
        "Payment notification job scheduled to be run in ~%d min";

    /**
     * Spells out the nested class's binary name, with '$' separating outer and inner. Renaming or
     * moving the class will not update this string.
     */
    public static final String QUALIFIED_NAME = "com.squareup.payment.pending.PaymentNotifierJobCreator$"
        + "UpdatePaymentNotifierJob";

    private final PaymentNotifier paymentNotifier;
    private final LoggedInStatusProvider loggedInStatusProvider;

    public UpdatePaymentNotifierJob(Application application,
        MainThread mainThread,
        BackgroundJobNotificationManager jobNotificationManager,
        PaymentNotifier paymentNotifier,
        LoggedInStatusProvider loggedInStatusProvider) {
      super(application, mainThread, jobNotificationManager, WAKE_LOCK_TAG);
      this.paymentNotifier = paymentNotifier;
      this.loggedInStatusProvider = loggedInStatusProvider;
    }

    /**
     * Example: expirationTimeMillis=7,200,000 becomes 120 minutes, and 120 / 60 gives 2, so the
     * tag is UPDATE_TAG + ":2". Integer division floors, so 7,199,999 ms gives 119 minutes and
     * bucket 1. The extras bundle is left empty apart from what the notification helper adds.
     */
    public static JobRequest updatePaymentNotifierRequest(long expirationTimeMillis,
        long delayMs) {
      PersistableBundleCompat extras = new PersistableBundleCompat();
      // One tag per expiration hour, so requests for the same hour replace each other.
      String jobTag = UPDATE_TAG
          + ':' + TimeUnit.MILLISECONDS.toMinutes(expirationTimeMillis) / 60L;
      // With delayMs=600,000 the job may run between 600,000 and 660,000 ms from now.
      // setUpdateCurrent(true) replaces a pending request that has the same tag instead of adding
      // a second one.
      JobRequest request = new JobRequest.Builder(jobTag)
          .setExecutionWindow(delayMs, delayMs + TimeUnit.MINUTES.toMillis(1))
          .setUpdateCurrent(true)
          .setExtras(extras).build();

      // The minutes value is floored, so a delay of 90,000 ms is shown as "~1 min" and anything
      // under 60,000 ms as "~0 min".
      String notificationContentText = String.format(Locale.US,
          DEBUG_NOTIFICATION_TEXT_FORMAT_STRING,
          TimeUnit.MILLISECONDS.toMinutes(delayMs));

      // Deriving the notification id from the tag's hash means requests for the same hour bucket
      // reuse one notification id.
      BackgroundJobNotifications.applyExtrasForNotification(request,
          jobTag.hashCode(),
          DEBUG_NOTIFICATION_TITLE,
          notificationContentText);

      return request;
    }

    @Override
    public Job.Result runJob(JobParams params) {
      // Skips the refresh when logged out but still reports SUCCESS, so a logged-out run is not
      // reported as a failure.
      if (loggedInStatusProvider.isLoggedIn()) {
        paymentNotifier.updateNotification();
      }
      return Job.Result.SUCCESS;
    }
  }
}
