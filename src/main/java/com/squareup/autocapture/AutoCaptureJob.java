/*
 * Defines the background job that runs when an auto-capture alarm fires, plus static builders for
 * its quick and slow job requests. A request carries the payment's unique key in its extras, and
 * runJob reads it back. If logged in, runJob stops all auto-capture timers and compares the key
 * with the current transaction's payment. A match posts PerformAutoCapture on the bus, a missing
 * payment voids any dangling authorization, and a different payment is only logged remotely.
 * runJob returns SUCCESS on every path.
 */
package com.squareup.autocapture;

import android.app.Application;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.support.PersistableBundleCompat;
import com.squareup.account.LoggedInStatusProvider;
import com.squareup.backgroundjob.ExecutorBackgroundJob;
import com.squareup.backgroundjob.JobParams;
import com.squareup.backgroundjob.notification.BackgroundJobNotificationManager;
import com.squareup.backgroundjob.notification.BackgroundJobNotifications;
import com.squareup.badbus.BadEventSink;
import com.squareup.crash.Breadcrumb;
import com.squareup.logging.RemoteLog;
import com.squareup.payment.AutoVoid;
import com.squareup.payment.Payment;
import com.squareup.payment.Transaction;
import com.squareup.thread.executor.MainThread;
import com.squareup.util.Objects;

import dagger.Lazy;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Does actual capture work for the auto capture feature.
 */
public class AutoCaptureJob extends ExecutorBackgroundJob {
  private static final String WAKE_LOCK_TAG = AutoCaptureJob.class.getName() + ":wake.lock.tag";
  /**
   * The extras key under which the payment's unique client id travels from scheduling to runJob.
   */
  static final String UNIQUE_KEY = AutoCaptureJob.class.getName() + ":unique.key";
  private static final String QUICK_DEBUG_NOTIFICATION_TITLE = "Debug: Quick Auto-Capture";
  private static final String QUICK_DEBUG_NOTIFICATION_TEXT_FORMAT_STRING = "Quick auto-capture job"
      + " scheduled to be run in %d min";
  private static final String SLOW_DEBUG_NOTIFICATION_TITLE = "Debug: Slow Auto-Capture";
  private static final String SLOW_DEBUG_NOTIFICATION_TEXT_FORMAT_STRING = "Slow auto-capture job"
      + " scheduled to be run in ~%d min";
  /**
   * These tags identify the job type: AutoCaptureJobCreator maps both to this class, and
   * AutoCaptureControlAlarmType cancels by them.
   */
  public static final String QUICK_AUTO_CAPTURE_TAG =
      AutoCaptureJob.class.getName() + ":quick.auto.capture.tag";
  public static final String SLOW_AUTO_CAPTURE_TAG =
      AutoCaptureJob.class.getName() + ":slow.auto.capture.tag";

  public static final String QUALIFIED_NAME = "com.squareup.autocapture.AutoCaptureJob";

  private final BadEventSink bus;
  private final AutoCaptureControl autoCaptureControl;
  private final AutoVoid autoVoid;
  /**
   * Lazy, so the transaction is obtained only when a run gets past the logged-in check.
   */
  private final Lazy<Transaction> lazyTransaction;
  private final LoggedInStatusProvider loggedInStatusProvider;

  @Inject public AutoCaptureJob(Application app, MainThread mainThread, BadEventSink bus,
      BackgroundJobNotificationManager jobNotificationManager,
      AutoCaptureControl autoCaptureControl, AutoVoid autoVoid,
      Lazy<Transaction> lazyTransaction,
      LoggedInStatusProvider loggedInStatusProvider) {
    super(app, mainThread, jobNotificationManager, WAKE_LOCK_TAG);
    this.bus = bus;
    this.autoCaptureControl = autoCaptureControl;
    this.autoVoid = autoVoid;
    this.lazyTransaction = lazyTransaction;
    this.loggedInStatusProvider = loggedInStatusProvider;
  }

  public static JobRequest quickAutoCaptureRequest(long triggerInMillis, String uniqueKey) {
    PersistableBundleCompat extra = new PersistableBundleCompat();
    extra.putString(UNIQUE_KEY, uniqueKey);
    // Exact timing with update-current: scheduling again with this tag replaces a pending quick
    // job instead of adding a second one.
    JobRequest jobRequest = new JobRequest.Builder(QUICK_AUTO_CAPTURE_TAG) //
        .setExact(triggerInMillis) //
        .setUpdateCurrent(true) //
        .setExtras(extra)
        .build();

    // Minutes are truncated: 150000 ms becomes 2, so the text reads "scheduled to be run in 2
    // min".
    String debugText = String.format(Locale.US, QUICK_DEBUG_NOTIFICATION_TEXT_FORMAT_STRING,
        TimeUnit.MILLISECONDS.toMinutes(triggerInMillis));
    // The tag's hash code serves as the notification id here; the slow request uses the overload
    // without an id.
    BackgroundJobNotifications.applyExtrasForNotification(
        jobRequest,
        QUICK_AUTO_CAPTURE_TAG.hashCode(),
        QUICK_DEBUG_NOTIFICATION_TITLE,
        debugText);
    return jobRequest;
  }

  public static JobRequest slowAutoCaptureRequest(long triggerInMillis, String uniqueKey) {
    PersistableBundleCompat extra = new PersistableBundleCompat();
    extra.putString(UNIQUE_KEY, uniqueKey);
    // The slow job may run anywhere in a one-minute window, for example from 600000 to 660000 ms,
    // and no update-current flag is set for it.
    JobRequest jobRequest = new JobRequest.Builder(SLOW_AUTO_CAPTURE_TAG) //
        .setExecutionWindow(triggerInMillis, triggerInMillis + TimeUnit.MINUTES.toMillis(1)) //
        .setExtras(extra).build();

    String debugText = String.format(Locale.US, SLOW_DEBUG_NOTIFICATION_TEXT_FORMAT_STRING,
        TimeUnit.MILLISECONDS.toMinutes(triggerInMillis));
    BackgroundJobNotifications.applyExtrasForNotification(jobRequest,
        SLOW_DEBUG_NOTIFICATION_TITLE, debugText);
    return jobRequest;
  }

  @Override public Job.Result runJob(JobParams params) {
    // A request without the key yields an empty string, which then goes through the same checks
    // below.
    String jobTag = params.getExtras().getString(UNIQUE_KEY, "");

    // The logged-out case is reported remotely and returned as SUCCESS, which in android-job means
    // the job is not retried.
    if (!loggedInStatusProvider.isLoggedIn()) {
      RemoteLog.w(new LoggedOut(jobTag));
      return Job.Result.SUCCESS;
    }

    Breadcrumb.drop("AUTO_CAPTURE -" + String.format("%s received %s", logName(), jobTag));
    // All auto-capture timers are stopped before the cart is inspected, so this happens on every
    // logged-in run, whether or not a capture follows.
    autoCaptureControl.stop();

    Transaction cart = lazyTransaction.get();
    Payment payment = cart.getPayment();
    if (payment == null) {
      Breadcrumb.drop(
          "AUTO_CAPTURE - " + String.format("%s no payment, cart.hasNoPayment? %s", logName(),
              cart.hasLostPayment()));
      // With no payment in the cart there is nothing to capture, so any authorization left
      // dangling is voided instead.
      autoVoid.voidDanglingAuthAfterCrash("Null payment in " + this.getClass().getSimpleName());
    } else if (payment.getUniqueClientId().equals(jobTag)) {
      Breadcrumb.drop("AUTO_CAPTURE - " + String.format("%s capturing %s", logName(), jobTag));
      // The capture itself is done by whatever subscribes to PerformAutoCapture on the bus.
      bus.post(new PerformAutoCapture());
    } else {
      // When the cart holds a different payment, the mismatch is only logged; nothing is captured
      // or voided.
      RemoteLog.w(new KeyMismatch(jobTag, payment.getUniqueClientId()));
    }
    return Job.Result.SUCCESS;
  }

  private String logName() {
    return Objects.getHumanClassName(this);
  }

  /**
   * An inner class, so its message can call logName(). In this code it is built only to be handed
   * to RemoteLog.w, never thrown.
   */
  class KeyMismatch extends RuntimeException {

    private KeyMismatch(String fromIntent, String inCart) {
      super(String.format("%s auto capture of %s failed, found %s in cart", logName(), fromIntent,
          inCart));
    }
  }

  /**
   * Also inner for logName(), and likewise only passed to RemoteLog.w.
   */
  class LoggedOut extends RuntimeException {

    private LoggedOut(String jobTag) {
      super(String.format("%s logged out but received AutoCapture broadcast for %s", logName(),
          jobTag));
    }
  }
}
